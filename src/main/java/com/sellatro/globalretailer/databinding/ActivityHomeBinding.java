/*
 * Binds the home screen's drawer layout to a HomeProductViewModel and also hosts an included
 * toolbar binding. The view model is only forwarded to the included left navigation binding.
 * Invalidation and pending checks cascade to both included bindings. Each executeBindings pass
 * first pushes the view model down when its bit is set, then runs the included bindings' own
 * passes.
 */
package com.sellatro.globalretailer.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.sellatro.globalretailer.BR;
import com.sellatro.globalretailer.R;
import com.sellatro.globalretailer.drawer.viewmodel.HomeProductViewModel;

public class ActivityHomeBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are five binding slots. The left navigation layout is included under slot 0 and
        // lands in slot 3. The toolbar is included under slot 1 and lands in slot 2. The content
        // frame is found by id as slot 4.
        includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        includedLayouts.setIncludes(0, new String[] {"left_navigation"},
            new int[] {3}, new int[] { R.layout.left_navigation});
        includedLayouts.setIncludes(1, new String[] {"common_toolbar"},
            new int[] {2}, new int[] { R.layout.common_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 4);
    }
    // views
    public final android.widget.FrameLayout contentFrame;
    public final android.support.v4.widget.DrawerLayout drawerLayout;
    // variables
    private HomeProductViewModel viewModel;
    // Dirty Flag
    private  long mDirtyFlags = -1L;
    private final com.sellatro.globalretailer.databinding.LeftNavigationBinding leftNavigation;
    private final android.support.design.widget.AppBarLayout appBarLayout;
    public final com.sellatro.globalretailer.databinding.CommonToolbarBinding commonToolbar;

    /**
     * The count 2 covers local field 0, the view model, and local field 1, the toolbar binding
     * that onFieldChange routes to its handler.
     */
    public ActivityHomeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 2);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, sViewsWithIds);
        this.contentFrame = (android.widget.FrameLayout) bindings[4];
        this.drawerLayout = (android.support.v4.widget.DrawerLayout) bindings[0];
        this.drawerLayout.setTag(null);
        this.leftNavigation = (com.sellatro.globalretailer.databinding.LeftNavigationBinding) bindings[3];
        this.setContainedBinding(this.leftNavigation);
        this.appBarLayout = (android.support.design.widget.AppBarLayout) bindings[1];
        this.appBarLayout.setTag(null);
        this.commonToolbar = (com.sellatro.globalretailer.databinding.CommonToolbarBinding) bindings[2];
        this.setContainedBinding(this.commonToolbar);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x4 marks a full refresh. The included bindings are invalidated as well, so the
     * executeBindingsOn calls later redraw them too.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        commonToolbar.invalidateAll();
        leftNavigation.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding or either included binding still has work queued.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (commonToolbar.hasPendingBindings()) {
            return true;
        }
        if (leftNavigation.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // BR.viewModel is the id of viewModel here.
        if (BR.viewModel == variableId) {
            setViewModel((HomeProductViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Re-registers the observer at slot 0 and sets bit 0x1. That bit matches mask 0x5, so the next
     * pass hands the view model to leftNavigation.
     */
    public void setViewModel(HomeProductViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public HomeProductViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((HomeProductViewModel) object, fieldId);
            case 1 :
                return onChangeCommonToolbar((com.sellatro.globalretailer.databinding.CommonToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) counts. Any single-property change returns false, since
     * nothing in this binding reads view model properties.
     */
    private boolean onChangeViewModel(HomeProductViewModel viewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole toolbar change sets bit 0x2. The bit requests a rebind of this binding but matches
     * no mask in executeBindings; the toolbar's own pass runs through executeBindingsOn either
     * way.
     */
    private boolean onChangeCommonToolbar(com.sellatro.globalretailer.databinding.CommonToolbarBinding CommonToolbar, int fieldId) {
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
        HomeProductViewModel viewModel = this.viewModel;

        // 0x5 is bits 0x4 and 0x1, so a full invalidate or a new view model passes the current
        // one, possibly null, to the navigation binding.
        if ((dirtyFlags & 0x5L) != 0) {


            this.leftNavigation.setViewModel(viewModel);
        }
        // Runs after the hand-off above, so the navigation binding's pass sees the new view model.
        executeBindingsOn(commonToolbar);
        executeBindingsOn(leftNavigation);
    }

    /**
     * Throws RuntimeException, with the actual tag in the message, unless the root carries this
     * layout's tag.
     */
    public static ActivityHomeBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHomeBinding(bindingComponent, view);
    }
   
}
