/*
 * Binds a NavigationView drawer to a HomeProductViewModel: the model supplies a progress bar
 * visibility and a layout manager and adapter for the RecyclerView. Setting the model or receiving
 * its change notifications sets dirty bits, and executeBindings uses masks over those bits so that
 * only the affected view is rewritten. Bit 0x8 is a full refresh, bit 0x1 a new or wholly changed
 * model, and bits 0x2 and 0x4 come from field ids 38 and 46.
 */
package com.sellatro.globalretailer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import com.xwray.groupie.GroupAdapter;
import com.sellatro.globalretailer.BR;
import com.sellatro.globalretailer.drawer.viewmodel.HomeProductViewModel;

public class LeftNavigationBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id table, all three views are reached through their tags, which is why each one has
     * its tag cleared below.
     */
    private static final SparseIntArray sViewsWithIds = null;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final NavigationView navigationView;

    private HomeProductViewModel viewModel;

    /**
     * The constructor's invalidateAll narrows the all-bits start value to 0x8.
     */
    private long dirtyFlags = -1L;
    public LeftNavigationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.progressBar = (ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        this.navigationView = (NavigationView) bindings[0];
        this.navigationView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x8 falls in both masks used by executeBindings, 0xb and 0xd, so a full refresh
            // rewrites the progress bar and the list.
            dirtyFlags = 0x8;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // BR.viewModel is the binding id of the view model variable
        if (BR.viewModel == variableId) {
            setViewModel((HomeProductViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(HomeProductViewModel viewModel) {
        // Registers the model in local slot 0, so its notifications come back through
        // onFieldChange with localFieldId 0.
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((HomeProductViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(HomeProductViewModel viewModel, int fieldId) {
        // Field id 0 (the whole object) sets 0x1, field 38 sets 0x2 and field 46 sets 0x4; any
        // other id returns false and causes no rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1;
                }
                return true;
            }
            case 38: {
                synchronized(this) {
                    dirtyFlags |= 0x2;
                }
                return true;
            }
            case 46: {
                synchronized(this) {
                    dirtyFlags |= 0x4;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so notifications that arrive during
            // the pass schedule a new one instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GroupAdapter viewModelAdapterGetValue = null;
        int viewModelVisibilityGetValue = 0;
        RecyclerView.LayoutManager viewModelLayoutManager = null;
        com.sellatro.globalretailer.drawer.viewmodel.HomeProductViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0xf) != 0) {


            // 0xd is 0x1|0x4|0x8; for example, a field 46 notification gives 0x4, which passes
            // here but fails the 0xb test, so only the list is rebound.
            if ((dirtyFlags & 0xd) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getAdapter()
                        viewModelAdapterGetValue = viewModel.getAdapter();
                        // read viewModel.getLayoutManager()
                        viewModelLayoutManager = viewModel.getLayoutManager();
                    }
            }
            // 0xb is 0x1|0x2|0x8; a field 38 notification gives 0x2, so only the visibility is
            // re-read and the progress bar updated.
            if ((dirtyFlags & 0xb) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getVisibility()
                        viewModelVisibilityGetValue = viewModel.getVisibility();
                    }
            }
        }
        if ((dirtyFlags & 0xb) != 0) {

            this.progressBar.setVisibility(viewModelVisibilityGetValue);
        }
        if ((dirtyFlags & 0xd) != 0) {

            // With a null model both the layout manager and the adapter are passed as null.
            BindingAdapter.setupRecyclerView(this.recyclerView, viewModelLayoutManager, viewModelAdapterGetValue);
        }
    }
    public static LeftNavigationBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/left_navigation_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }

        return new LeftNavigationBinding(bindingComponent, view);
    }
}
