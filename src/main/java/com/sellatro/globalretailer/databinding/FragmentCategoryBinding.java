/*
 * Binds the category fragment layout: it finds a recycler, two arrow buttons and a progress bar,
 * and it forwards one ErrorViewModel to an included error-view layout. Setting the model, a change
 * of the model, or invalidation raises bits in dirtyFlags under the object lock and requests a
 * rebind. executeBindings later copies and clears those bits. It pushes the model into the
 * included binding only for bit 1 or 4, and then always lets that binding run its own pending
 * work.
 */
package com.sellatro.globalretailer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.sellatro.globalretailer.R;
import com.sellatro.globalretailer.commons.viewmodel.ErrorViewModel;

public class FragmentCategoryBinding extends ViewDataBinding {

    /**
     * Six binding slots: slot 0, the root, includes layout_error_view, and that layout's binding
     * is placed in slot 1.
     */
    private static final IncludedLayouts includedLayouts;
    /**
     * Maps view ids to slots 2–5 so mapBindings can find these views without a binding tag.
     */
    private static final SparseIntArray sparseViewIds;
    public final FloatingActionButton downArrow;
    public final LayoutErrorViewBinding errorView;
    private final FrameLayout rootLayout;
    public final ProgressBar progressBar;
    private ErrorViewModel errorViewModel;
    public final RecyclerView recyclerView;
    public final FloatingActionButton upArrow;
    /**
     * Bit 1 means the model was set or changed, bit 2 means the included error view changed, and
     * bit 4 means full invalidation.
     */
    private long dirtyFlags;

    static {
        includedLayouts = new IncludedLayouts(6);
        includedLayouts.setIncludes(0, new String[] {"layout_error_view"}, new int[] {1}, new int[] {R.layout.layout_error_view});
        sparseViewIds = new SparseIntArray();
        sparseViewIds.put(R.id.recyclerView, 2);
        sparseViewIds.put(R.id.upArrow, 3);
        sparseViewIds.put(R.id.downArrow, 4);
        sparseViewIds.put(R.id.progress, 5);
    }

    public FragmentCategoryBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 reserves local field id 0 for the model and id 1 for the included binding,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        this.dirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 6, includedLayouts, sparseViewIds);
        this.downArrow = (FloatingActionButton) bindings[4];
        this.errorView = (LayoutErrorViewBinding) bindings[1];
        // Makes this binding the container of the included binding, so the included layout is
        // rebound through this parent.
        setContainedBinding(this.errorView);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[5];
        this.recyclerView = (RecyclerView) bindings[2];
        this.upArrow = (FloatingActionButton) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigning 4 replaces any pending bits. The included binding is invalidated as well,
            // so both layouts rebind.
            this.dirtyFlags = 4L;
        }
        this.errorView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Bindings are still pending while the included layout has its own dirty state, even when
        // this object has none.
        if (this.errorView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 28 is the only variable id accepted. Any other id returns false and leaves the state
        // unchanged.
        if (28 == variableId) {
            setErrorViewModel((ErrorViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setErrorViewModel(ErrorViewModel ErrorViewModel) {
        // Registers the model under local field id 0, so its later change notifications reach
        // onFieldChange.
        updateRegistration(0, ErrorViewModel);
        this.errorViewModel = ErrorViewModel;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    public ErrorViewModel getErrorViewModel() {
        return errorViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeErrorViewModel((ErrorViewModel) object, fieldId);
            case 1:
                return onChangeErrorView((LayoutErrorViewBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeErrorViewModel(ErrorViewModel ErrorViewModel, int fieldId) {
        // Only fieldId 0, a change of the whole observable, marks the model dirty. Any other
        // property id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeErrorView(LayoutErrorViewBinding LayoutErrorView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The bits are copied and reset inside the lock, so a change that arrives while the
            // views are being bound sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ErrorViewModel ErrorViewModel = this.errorViewModel;
        // Mask 5 covers bits 1 and 4. After invalidateAll (4) or setErrorViewModel (1) the model
        // is pushed again; a change of only the included view (2) skips this step.
        if ((dirtyFlags & 5L) != 0) {
            this.errorView.setViewModel(ErrorViewModel);
        }
        // Runs whatever the flags are, so the included layout applies anything it has pending.
        executeBindingsOn(this.errorView);
    }

    public static FragmentCategoryBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other tag, including null, throws.
        if ("layout/fragment_category_0".equals(view.getTag())) {
            return new FragmentCategoryBinding(bindingComponent, view);
        } else {
            throw new RuntimeException(new StringBuilder().append("view tag isn't correct on view:").append(view.getTag()).toString());
        }
    }

}
