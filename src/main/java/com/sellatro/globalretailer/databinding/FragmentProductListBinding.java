/*
 * Binds the product-list screen's views to a ProductListViewModel and passes an ErrorViewModel
 * through to the included error layout. Three observable slots (list model, error model and
 * included error binding) receive change callbacks that OR bits into mDirtyFlags. executeBindings
 * clears those bits and reads again only the groups the bits select. Model booleans become
 * visibilities, with true giving View.VISIBLE (0) and false giving View.GONE (8). The error model
 * is not read here; it is handed to the included binding.
 */
package com.sellatro.globalretailer.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

import com.sellatro.globalretailer.R;
import com.sellatro.globalretailer.commons.viewmodel.ErrorViewModel;
import com.sellatro.globalretailer.productlisting.viewmodel.ProductListViewModel;

public class FragmentProductListBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The error layout is included inside slot 5 (emptyContainer), and its binding occupies
        // slot 10 of the 11-slot array.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(5, new String[]{"layout_error_view"}, new int[]{10}, new int[]{R.layout.layout_error_view});
        // There are no id-only views, so every mapped view receives values and has its tag
        // cleared.
        sViewsWithIds = null;
    }

    // views
    public final com.sellatro.globalretailer.databinding.LayoutErrorViewBinding layoutErrorView;
    public final android.widget.TextView emptyText;
    public final android.widget.ImageView errorIcon;
    public final android.widget.ImageView retryImage;
    public final android.widget.LinearLayout filterBar;
    public final android.widget.FrameLayout emptyContainer;
    private final android.support.constraint.ConstraintLayout rootLayout;
    private final android.widget.FrameLayout contentLayout;
    public final android.widget.ProgressBar loadingBar;
    public final android.support.v7.widget.RecyclerView productRecyclerView;
    public final android.widget.TextView sortText;
    // variables
    private com.sellatro.globalretailer.productlisting.viewmodel.ProductListViewModel mViewModel;
    private com.sellatro.globalretailer.commons.viewmodel.ErrorViewModel mErrorViewModel;
    // 0x1: viewModel, 0x2: errorViewModel, 0x4: layoutErrorView, 0x8 / 0x10: viewModel properties 32 / 58, 0x20: full rebind
    private long mDirtyFlags = -1L;

    /**
     * The 3 passed to super matches the observable slots used in onFieldChange: 0 for the list
     * model, 1 for the error model and 2 for the included binding.
     */
    public FragmentProductListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.layoutErrorView = (com.sellatro.globalretailer.databinding.LayoutErrorViewBinding) bindings[10];
        super.setContainedBinding(this.layoutErrorView);
        this.emptyText = (android.widget.TextView) bindings[2];
        this.emptyText.setTag(null);
        this.errorIcon = (android.widget.ImageView) bindings[8];
        this.errorIcon.setTag(null);
        this.retryImage = (android.widget.ImageView) bindings[3];
        this.retryImage.setTag(null);
        this.filterBar = (android.widget.LinearLayout) bindings[1];
        this.filterBar.setTag(null);
        this.emptyContainer = (android.widget.FrameLayout) bindings[5];
        this.emptyContainer.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.FrameLayout) bindings[7];
        this.contentLayout.setTag(null);
        this.loadingBar = (android.widget.ProgressBar) bindings[9];
        this.loadingBar.setTag(null);
        this.productRecyclerView = (android.support.v7.widget.RecyclerView) bindings[6];
        this.productRecyclerView.setTag(null);
        this.sortText = (android.widget.TextView) bindings[4];
        this.sortText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is in every mask executeBindings tests, including 0x22 for the error model, so
            // this bit alone forces a complete rewrite.
            mDirtyFlags = 0x20L;
        }
        layoutErrorView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutErrorView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (42 == variableId) {
            setViewModel((com.sellatro.globalretailer.productlisting.viewmodel.ProductListViewModel) variable);
        }
        else if (28 == variableId) {
            setErrorViewModel((com.sellatro.globalretailer.commons.viewmodel.ErrorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.sellatro.globalretailer.productlisting.viewmodel.ProductListViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    public com.sellatro.globalretailer.productlisting.viewmodel.ProductListViewModel getViewModel() {
        return mViewModel;
    }

    public void setErrorViewModel(com.sellatro.globalretailer.commons.viewmodel.ErrorViewModel ErrorViewModel) {
        // Slot 1 listens to the error model, so a whole-object change in it passes the model to
        // the included layout again.
        updateRegistration(1, ErrorViewModel);
        this.mErrorViewModel = ErrorViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    public com.sellatro.globalretailer.commons.viewmodel.ErrorViewModel getErrorViewModel() {
        return mErrorViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((com.sellatro.globalretailer.productlisting.viewmodel.ProductListViewModel) object, fieldId);
            case 1 :
                return onErrorViewModelChanged((com.sellatro.globalretailer.commons.viewmodel.ErrorViewModel) object, fieldId);
            case 2 :
                return onLayoutErrorViewChanged((com.sellatro.globalretailer.databinding.LayoutErrorViewBinding) object, fieldId);
            default:
                return false;
        }
    }
    /**
     * A whole-object change sets 0x1 and reloads everything. Property 32 sets 0x8 (filter state)
     * and property 58 sets 0x10 (loading state). Any other property returns false.
     */
    private boolean onViewModelChanged(com.sellatro.globalretailer.productlisting.viewmodel.ProductListViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 32) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 58) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onErrorViewModelChanged(com.sellatro.globalretailer.commons.viewmodel.ErrorViewModel ErrorViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x4, which none of the masks in executeBindings contains. It only keeps
     * hasPendingBindings true until the next pass clears it.
     */
    private boolean onLayoutErrorViewChanged(com.sellatro.globalretailer.databinding.LayoutErrorViewBinding LayoutErrorView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        ProductListViewModel viewModel = mViewModel;
        ErrorViewModel errorViewModel = mErrorViewModel;
        int viewModelErrorVisibility = 0;
        int viewModelGridVisibility = 0;
        int viewModelEmptyVisibility = 0;
        int viewModelProductListVisibility = 0;
        int viewModelFilterVisibility = 0;
        int viewModelLoadingVisibility = 0;
        android.view.View.OnClickListener viewModelSortClick = null;
        android.view.View.OnClickListener viewModelGridListClick = null;
        android.view.View.OnClickListener viewModelFilterClick = null;

        if ((dirtyFlags & 0x39L) != 0) {
            // 0x21 means a model swap or a full rebind. This group covers the three click
            // listeners and the list, error, grid and empty visibilities.
            long viewModelDirty = dirtyFlags & 0x21L;
            if (viewModelDirty != 0) {
                boolean viewModelIsProductListVisible = false;
                boolean viewModelIsErrorVisible = false;
                boolean viewModelIsGridView = false;
                // With a null model the booleans stay false, so the product list, error, grid,
                // filter and loading views all become GONE. emptyVisibility keeps its default 0,
                // so emptyContainer stays VISIBLE.
                if (viewModel != null) {
                    viewModelSortClick = viewModel.getSortClick();
                    viewModelGridListClick = viewModel.getGridListClick();
                    viewModelIsProductListVisible = viewModel.getProductListVisible();
                    viewModelIsErrorVisible = viewModel.getErrorVisible();
                    viewModelIsGridView = viewModel.getGridView();
                    viewModelFilterClick = viewModel.getFilterClick();
                    viewModelEmptyVisibility = viewModel.getEmptyVisibility();
                }
                // Bits from 0x40 upward record which branch each boolean took. They are set only
                // in the local copy and are never stored back into mDirtyFlags.
                if (viewModelDirty != 0) {
                    if (viewModelIsProductListVisible) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
                if ((dirtyFlags & 0x21L) != 0) {
                    if (viewModelIsErrorVisible) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0x21L) != 0) {
                    if (viewModelIsGridView) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                // One grid flag drives both errorIcon and contentLayout: when getGridView() is
                // true both are VISIBLE, otherwise both are GONE.
                viewModelGridVisibility = viewModelIsGridView ? 0 : 8;
                viewModelErrorVisibility = viewModelIsErrorVisible ? 0 : 8;
                viewModelProductListVisibility = viewModelIsProductListVisible ? 0 : 8;
            }
            // 0x29 means a model swap, property 32, or a full rebind.
            long filterDirty = dirtyFlags & 0x29L;
            if (filterDirty != 0) {
                boolean viewModelIsFilterApplied = false;
                if (viewModel != null) {
                    viewModelIsFilterApplied = viewModel.getFilterApplied();
                }
                if (filterDirty != 0) {
                    if (viewModelIsFilterApplied) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                viewModelFilterVisibility = viewModelIsFilterApplied ? 0 : 8;
            }
            // 0x31 means a model swap, property 58, or a full rebind. For example, dirtyFlags 0x10
            // skips the two groups above and reads only getLoading(), and only loadingBar is
            // written.
            long loadingDirty = dirtyFlags & 0x31L;
            if (loadingDirty != 0) {
                boolean viewModelIsLoading = false;
                if (viewModel != null) {
                    viewModelIsLoading = viewModel.getLoading();
                }
                if (loadingDirty != 0) {
                    if (viewModelIsLoading) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                viewModelLoadingVisibility = viewModelIsLoading ? 0 : 8;
            }
        }
        // 0x22 means an error model swap or a full rebind. A change in the list model alone does
        // not pass the error model again.
        long errorViewModelDirty = dirtyFlags & 0x22L;
        if ((dirtyFlags & 0x21L) != 0) {
            // The included layout's root visibility follows the list model's error flag, while its
            // content comes from the error model.
            this.layoutErrorView.getRoot().setVisibility(viewModelErrorVisibility);
            this.emptyText.setOnClickListener(viewModelSortClick);
            this.errorIcon.setVisibility(viewModelGridVisibility);
            this.retryImage.setOnClickListener(viewModelGridListClick);
            this.emptyContainer.setVisibility(viewModelEmptyVisibility);
            this.contentLayout.setVisibility(viewModelGridVisibility);
            this.productRecyclerView.setVisibility(viewModelProductListVisibility);
            this.sortText.setOnClickListener(viewModelFilterClick);
        }
        if (errorViewModelDirty != 0) {
            // Hands the error model to the included binding; executeBindingsOn below then runs
            // that binding's pending work in this same pass.
            this.layoutErrorView.setViewModel(errorViewModel);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            this.filterBar.setVisibility(viewModelFilterVisibility);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.loadingBar.setVisibility(viewModelLoadingVisibility);
        }
        executeBindingsOn(layoutErrorView);
    }

    /**
     * Rejects any view whose tag is not the one this layout's root carries, so a binding is never
     * built over another layout's tree. A null tag also fails this check.
     */
    public static FragmentProductListBinding bind(View view, DataBindingComponent component) {
        if (!"layout/fragment_product_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentProductListBinding(component, view);
    }
}
