/*
 * Binds a popup menu built around three RecyclerViews (a product list, a filter list and a
 * secondary list) to a MenuViewModel. The model supplies each list's adapter, layout manager and
 * visibility, the titles' visibility, an overlay's visibility and a loading flag for the progress
 * bar. Setting the model or receiving its notifications sets dirty bits, and executeBindings reads
 * the model and then writes the views, grouping them by mask. Bit 0x4 is a full refresh, 0x1 a new
 * or wholly changed model, and 0x2 comes from field id 58, which only affects the loading
 * indicator.
 */
package com.sellatro.globalretailer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sellatro.globalretailer.R;
import com.sellatro.globalretailer.productdetail.adapter.ProductFilterAdapter;
import com.sellatro.globalretailer.productdetail.viewmodel.MenuViewModel;
import com.sellatro.globalretailer.productlisting.adapter.ProductListLightAdapter;

public class PopUpDetailMenuBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only emptyView is found by id and placed in slot 8; the other views, slots 0 to 7, are
        // reached through tags, which gives the count of 9.
        sViewsWithIds.put(R.id.emptyView, 8);
    }
    public final RecyclerView productListRecycler;
    public final View emptyView;
    public final RecyclerView filterRecycler;
    /**
     * The root layout, overlay and progress bar are private, so only this binding changes them.
     */
    private final ConstraintLayout rootLayout;
    private final View overlayView;
    private final ProgressBar loadingProgressBar;
    public final RecyclerView secondaryListRecycler;
    public final TextView secondaryTitleText;
    public final TextView titleText;
    private MenuViewModel viewModel;

    /**
     * The constructor's invalidateAll narrows the all-bits start value to 0x4.
     */
    private long dirtyFlags = -1L;
    public PopUpDetailMenuBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.productListRecycler = (RecyclerView) bindings[3];
        this.productListRecycler.setTag(null);
        this.emptyView = (View) bindings[8];
        this.filterRecycler = (RecyclerView) bindings[2];
        this.filterRecycler.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.overlayView = (View) bindings[4];
        this.overlayView.setTag(null);
        this.loadingProgressBar = (ProgressBar) bindings[7];
        this.loadingProgressBar.setTag(null);
        this.secondaryListRecycler = (RecyclerView) bindings[6];
        this.secondaryListRecycler.setTag(null);
        this.secondaryTitleText = (TextView) bindings[5];
        this.secondaryTitleText.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x4 falls inside both the 0x5 and 0x7 masks, so a full refresh rewrites every bound
            // view.
            dirtyFlags = 0x4;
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
        // 42 is the binding id of the view model variable
        if (42 == variableId) {
            setViewModel((MenuViewModel) variable);
        }
        else {
            // Any other id leaves the model unchanged and reports that it was not set.
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(MenuViewModel viewModel) {
        // Registers the model in local slot 0, so its notifications reach onFieldChange with
        // localFieldId 0.
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((MenuViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(MenuViewModel viewModel, int fieldId) {
        // Field id 0 sets 0x1 and field 58 sets 0x2; any other field id returns false and no
        // rebind is requested.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1;
                }
                return true;
            }
            case 58: {
                synchronized(this) {
                    dirtyFlags |= 0x2;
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
            // The bits are copied and cleared under the lock so that a change arriving mid-pass
            // schedules another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean viewModelIsFilterVisible = false;
        boolean viewModelIsProgressVisible = false;
        LinearLayoutManager viewModelProductListLayoutManager = null;
        LinearLayoutManager viewModelFilterLayoutManager = null;
        LinearLayoutManager viewModelSecondaryListLayoutManager = null;
        ProductFilterAdapter viewModelFilterAdapter = null;
        ProductListLightAdapter viewModelProductListAdapter = null;
        ProductListLightAdapter viewModelSecondaryListAdapter = null;
        int viewModelOverlayVisibility = 0;
        int viewModelProductListVisibility = 0;
        int viewModelSecondaryListVisibility = 0;
        int viewModelFilterRecyclerVisibility = 0;
        int viewModelLoadingProgressVisibility = 0;
        com.sellatro.globalretailer.productdetail.viewmodel.MenuViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x7) != 0) {


            // 0x5 is 0x1|0x4, so the lists, overlay and titles are re-read only for a new model or
            // a full refresh, not for a field 58 notification.
            if ((dirtyFlags & 0x5) != 0) {
                    if (viewModel != null) {
                        viewModelFilterAdapter = viewModel.getFilterAdapter();
                        viewModelProductListLayoutManager = viewModel.getSimilarLayoutManager();
                        viewModelIsFilterVisible = viewModel.getFilterVisible();
                        viewModelProductListAdapter = viewModel.getSimilarAdapter();
                        viewModelSecondaryListAdapter = viewModel.getRelatedAdapter();
                        // The overlay's visibility comes from getListVisibility, and the titles
                        // below reuse the product-list and secondary-list visibilities.
                        viewModelOverlayVisibility = viewModel.getListVisibility();
                        viewModelProductListVisibility = viewModel.getSimilarVisibility();
                        viewModelFilterLayoutManager = viewModel.getFilterLayoutManager();
                        viewModelSecondaryListVisibility = viewModel.getRelatedVisibility();
                        viewModelSecondaryListLayoutManager = viewModel.getRelatedLayoutManager();
                    }
                if((dirtyFlags & 0x5) != 0) {
                    if(viewModelIsFilterVisible) {
                            dirtyFlags |= 0x10;
                    }
                    else {
                            dirtyFlags |= 0x8;
                    }
                }


                // read viewModel.getFilterVisible() ? View.VISIBLE : View.GONE
                viewModelFilterRecyclerVisibility = ((viewModelIsFilterVisible) ? (View.VISIBLE) : (View.GONE));
            }



                // The loading flag is read under the outer 0x7 mask, so it is refreshed for every
                // bit; for example, a field 58 notification gives 0x2, which fails 0x5 and passes
                // 0x7, so only the progress bar changes.
                if (viewModel != null) {
                    viewModelIsProgressVisible = viewModel.getLoading();
                }
            if((dirtyFlags & 0x7) != 0) {
                if(viewModelIsProgressVisible) {
                        dirtyFlags |= 0x40;
                }
                else {
                        dirtyFlags |= 0x20;
                }
            }


                // read viewModel.getLoading() ? View.VISIBLE : View.GONE
                viewModelLoadingProgressVisibility = ((viewModelIsProgressVisible) ? (View.VISIBLE) : (View.GONE));
        }
        // With a null model these views get visibility 0 (VISIBLE) and null adapters and layout
        // managers.
        if ((dirtyFlags & 0x5) != 0) {

            this.productListRecycler.setVisibility(viewModelProductListVisibility);
            BindingAdapter.setLayoutAndAdapter(this.productListRecycler, viewModelProductListLayoutManager, viewModelProductListAdapter);
            this.filterRecycler.setVisibility(viewModelFilterRecyclerVisibility);
            // The filter list receives its adapter and layout manager through direct setters,
            // unlike the other two lists, which use setLayoutAndAdapter.
            this.filterRecycler.setAdapter(viewModelFilterAdapter);
            this.filterRecycler.setLayoutManager(viewModelFilterLayoutManager);
            this.overlayView.setVisibility(viewModelOverlayVisibility);
            this.secondaryListRecycler.setVisibility(viewModelSecondaryListVisibility);
            BindingAdapter.setLayoutAndAdapter(this.secondaryListRecycler, viewModelSecondaryListLayoutManager, viewModelSecondaryListAdapter);
            this.secondaryTitleText.setVisibility(viewModelSecondaryListVisibility);
            this.titleText.setVisibility(viewModelProductListVisibility);
        }
        if ((dirtyFlags & 0x7) != 0) {

            // This write is tied to the 0x7 mask, matching the read above, so the indicator
            // follows every kind of change.
            this.loadingProgressBar.setVisibility(viewModelLoadingProgressVisibility);
        }
    }
    public static PopUpDetailMenuBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or wrong root tag throws so this binding is never attached to another layout.
        if (!"layout/pop_up_detail_menu_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }

        return new PopUpDetailMenuBinding(bindingComponent, view);
    }
}
