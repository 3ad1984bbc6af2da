/*
 * Connects a thank-you screen's view tree to a ThankYouViewModel. The constructor collects the
 * views once. After that, setViewModel or a change notice from the model marks the binding dirty,
 * and executeBindings later copies the model's adapter and layout manager into the RecyclerView. A
 * dirty-flag word, guarded by the binding's own lock, is the state shared by the setters,
 * hasPendingBindings and executeBindings. bind accepts only a root tagged for this layout.
 */
package com.sellatro.globalretailer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.xwray.groupie.GroupAdapter;
import com.sellatro.globalretailer.BR;
import com.sellatro.globalretailer.R;
import com.sellatro.globalretailer.thankyou.viewmodels.ThankYouViewModel;

public class ActivityThankYouBinding extends ViewDataBinding {
    private static final IncludedLayouts includedLayouts = null;
    /**
     * Maps view ids to slots in the array mapBindings returns, for views reachable only by id;
     * slots 0 and 1 are filled from binding tags instead.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    public final Button button;
    public final ConstraintLayout constraintLayout;
    public final LinearLayout linearLayout;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;
    /**
     * Bit 1 marks a new or changed view model and bit 2 marks a full invalidation; starting at -1
     * sets every bit, so the first pass always runs.
     */
    private long mDirtyFlags = -1;
    private ThankYouViewModel viewModel;

    static {
        viewIds.put(2131362370, 2);
        viewIds.put(R.id.linearLayout2, 3);
        viewIds.put(2131361933, 4);
    }

    public ActivityThankYouBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observer slot, which setViewModel fills through updateRegistration(0,
        // ...).
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, viewIds);
        this.button = (Button) bindings[4];
        this.constraintLayout = (ConstraintLayout) bindings[3];
        this.linearLayout = (LinearLayout) bindings[0];
        // Tagged views carry that tag only so mapBindings can locate them; it is cleared once the
        // view is stored in its field.
        this.linearLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.toolbar = (Toolbar) bindings[2];
        setRootTag(root);
        // Sets bit 2 and schedules the first executeBindings, so the RecyclerView is initialised
        // even before a model is set, receiving a null adapter in that case.
        invalidateAll();
    }

    public static ActivityThankYouBinding bind(View root, DataBindingComponent bindingComponent) {
        // The root of this layout carries this marker tag; any other tag, including none, means
        // the view is not this layout and the method throws.
        if ("layout/activity_thank_you_0".equals(root.getTag())) {
            return new ActivityThankYouBinding(bindingComponent, root);
        }
        throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending bit 1 is replaced; mask 3 in executeBindings
            // still reacts to bit 2, so the pass still happens.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the view model id is accepted; any other id returns false and leaves the state
        // untouched.
        if (BR.viewModel == variableId) {
            setViewModel((ThankYouViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ThankYouViewModel viewModel) {
        // Moves observer slot 0 to the new model and drops the old one, so later notifications
        // from the new model reach onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public ThankYouViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((ThankYouViewModel) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Field id 0 is the whole-object change that notifyChange sends; it sets bit 1 and returns
     * true so a rebind follows. Any other property id returns false and triggers nothing.
     */
    private boolean onViewModelChanged(ThankYouViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        GroupAdapter adapter = null;
        RecyclerView.LayoutManager layoutManager = null;
        synchronized (this) {
            // Takes a snapshot and clears the flags under the lock; a change arriving after this
            // point sets a fresh bit and schedules another pass rather than being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ThankYouViewModel viewModel = this.viewModel;
        // Example: after construction and setViewModel the flags are 3 and the model is present,
        // so its adapter and layout manager are read; with a null model both stay null.
        if (!((dirtyFlags & 3) == 0 || viewModel == null)) {
            adapter = viewModel.getAdapter();
            layoutManager = viewModel.getLayoutManager();
        }
        // Runs whenever either bit was set, so a null model clears the RecyclerView's adapter and
        // layout manager.
        if ((dirtyFlags & 3) != 0) {
            this.recyclerView.setAdapter(adapter);
            this.recyclerView.setLayoutManager(layoutManager);
        }
    }
}
