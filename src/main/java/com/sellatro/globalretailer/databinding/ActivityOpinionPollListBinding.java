/*
 * Binds the opinion poll list screen, mapping its toolbar, list and progress bar into public
 * fields. It forwards an ErrorViewModel to an included error view binding, which is the only
 * data-bound part. Invalidation and pending checks cascade to the error view. Each pass hands over
 * the view model when needed, then runs the error view's own pass.
 */
package com.sellatro.globalretailer.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.sellatro.globalretailer.BR;
import com.sellatro.globalretailer.R;
import com.sellatro.globalretailer.commons.viewmodel.ErrorViewModel;

public class ActivityOpinionPollListBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are six slots. The error view is included inside slot 1 and placed in slot 2,
        // while toolbar, list and progress bar are found by id as slots 3 to 5.
        includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        includedLayouts.setIncludes(1, new String[] {"layout_error_view"},
            new int[] {2}, new int[] { R.layout.layout_error_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.progress, 5);
    }
    // views
    public final android.support.constraint.ConstraintLayout rootLayout;
    // variables
    private ErrorViewModel viewModel;
    // Dirty Flag
    private  long mDirtyFlags = -1L;
    public final com.sellatro.globalretailer.databinding.LayoutErrorViewBinding errorView;
    private final android.support.design.widget.CoordinatorLayout coordinatorLayout;
    public final android.widget.ProgressBar progressBar;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final android.support.v7.widget.Toolbar toolbar;

    /**
     * The count 2 covers local field 0 for the view model and local field 1 for the error view.
     * rootLayout is slot 1, the constraint layout holding the error view, while slot 0 is the
     * coordinator layout.
     */
    public ActivityOpinionPollListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 2);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, sViewsWithIds);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.errorView = (com.sellatro.globalretailer.databinding.LayoutErrorViewBinding) bindings[2];
        this.setContainedBinding(this.errorView);
        this.coordinatorLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[5];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[4];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x4 forces the next pass to hand the view model over again. The error view is
     * invalidated along with this binding.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        errorView.invalidateAll();
        requestRebind();
    }

    /**
     * Counts as pending if this binding has any bit set or the error view still has work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (errorView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // BR.viewModel is the id of viewModel.
        if (BR.viewModel == variableId) {
            setViewModel((ErrorViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x1 after re-registering the slot 0 observer, so the next pass gives errorView the
     * new view model.
     */
    public void setViewModel(ErrorViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public ErrorViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ErrorViewModel) object, fieldId);
            case 1 :
                return onChangeErrorView((com.sellatro.globalretailer.databinding.LayoutErrorViewBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only whole-object changes count. Property-level ids return false and schedule nothing.
     */
    private boolean onChangeViewModel(ErrorViewModel viewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 matches no mask in executeBindings. The error view's pass runs on every call
     * regardless.
     */
    private boolean onChangeErrorView(com.sellatro.globalretailer.databinding.LayoutErrorViewBinding ErrorView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ErrorViewModel viewModel = this.viewModel;

        // 0x5 covers the full-refresh bit 0x4 and the view model bit 0x1. A null view model is
        // passed on as is.
        if ((dirtyFlags & 0x5L) != 0) {


            this.errorView.setViewModel(viewModel);
        }
        executeBindingsOn(errorView);
    }

    /**
     * Throws RuntimeException, with the actual tag in the message, unless the root's tag is this
     * layout's tag.
     */
    public static ActivityOpinionPollListBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_opinion_poll_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOpinionPollListBinding(bindingComponent, view);
    }
   
}
