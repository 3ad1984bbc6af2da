/*
 * Binds the history detail layout to a HistoryDetailViewModel. The constructor maps the layout's
 * root, RecyclerView and ProgressBar once, and after that setViewModel and observed view model
 * changes set bits in dirtyFlags. Each rebind request ends in executeBindings, which takes a copy
 * of the flags, clears them under the object lock and updates only the views those bits affect.
 * The adapter and layout manager are set again when the view model itself changes, and the
 * progress bar visibility is set again on any view model or observed property change. bind only
 * accepts a root view whose tag names this layout.
 */
package com.sellatro.globalretailer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import com.xwray.groupie.GroupAdapter;
import com.sellatro.globalretailer.orderhistory.viewmodel.HistoryDetailViewModel;

public class FragmentHistoryDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap = null;
    public final ProgressBar progressBar;
    private final ConstraintLayout constraintLayout;
    private final RecyclerView recyclerView;
    private HistoryDetailViewModel viewModel;
    // 0x1: view model, 0x2: view model property 57, 0x4: invalidate all
    private long dirtyFlags = -1;

    public FragmentHistoryDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument reserves one observer slot, and setViewModel uses slot 0 for the view
        // model.
        super(bindingComponent, root, 1);
        // mapBindings fills three slots from the root's view tree. With no id map and no includes,
        // every slot comes from a binding tag, which is why each mapped view's tag is cleared
        // next.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap);
        this.constraintLayout = (ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.progressBar = (ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        setRootTag(root);
        // The first frame must bind everything, so the flags start as invalidate-all and a rebind
        // is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the flags rather than ORing into them, because bit 0x4 alone is
            // enough: every mask in executeBindings includes it.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only this one variable id is accepted. Any other id returns false, telling the caller
        // this layout does not use that variable.
        if (42 == variableId) {
            setViewModel((HistoryDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(HistoryDetailViewModel viewModel) {
        // Moves the observer in slot 0 to the new view model, so its later property changes arrive
        // in onFieldChange with localFieldId 0.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((HistoryDetailViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(HistoryDetailViewModel ViewModel, int fieldId) {
        // A fieldId of 0 is treated like a new view model and sets the same bit, so the adapter,
        // layout manager and visibility are all refreshed.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 57) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The copy and the clear happen together under the lock, so bits set while the bind
            // runs are kept for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GroupAdapter viewModelAdapter = null;
        HistoryDetailViewModel viewModel = this.viewModel;
        int viewModelIsExpandedViewVISIBLEViewGONE = 0;
        boolean viewModelIsExpanded = false;
        GridLayoutManager viewModelLayoutManager = null;

        // Example: if only property 57 changed, the flags are 0x2. Since 0x2 & 0x7 is nonzero,
        // isExpanded is read again; since 0x2 & 0x5 is zero, the adapter block is skipped.
        if ((dirtyFlags & 0x7L) != 0) {
            // With no view model, isExpanded stays false and the progress bar is set to GONE.
            if (viewModel != null) {
                viewModelIsExpanded = viewModel.isExpanded();
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelIsExpanded) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            viewModelIsExpandedViewVISIBLEViewGONE = ((viewModelIsExpanded) ? (View.VISIBLE) : (View.GONE));
        }

        // When the view model is null, both values stay null and are passed to the RecyclerView as
        // null.
        if ((dirtyFlags & 0x5L) != 0) {
            if (viewModel != null) {
                viewModelAdapter = viewModel.getAdapter();
                viewModelLayoutManager = viewModel.getLayoutManager();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.recyclerView.setAdapter(viewModelAdapter);
            this.recyclerView.setLayoutManager(viewModelLayoutManager);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.progressBar.setVisibility(viewModelIsExpandedViewVISIBLEViewGONE);
        }
    }

    public static FragmentHistoryDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag does not name this layout, so this binding is only built over
        // the view tree it expects.
        if (!"layout/fragment_history_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHistoryDetailBinding(bindingComponent, view);
    }
}
