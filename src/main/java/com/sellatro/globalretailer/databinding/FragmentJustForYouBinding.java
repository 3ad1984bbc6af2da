/*
 * Binds the just-for-you screen to a JustForYouViewModel and to an included error-view layout. The
 * constructor maps seven slots, with the nested LayoutErrorViewBinding at slot 4, and registers it
 * as a contained binding so that its invalidation and pending state travel with this binding.
 * Observed changes on the view model (slot 0) and on the error view (slot 1) set bits in
 * dirtyFlags. executeBindings takes a copy of those bits and uses masks to refresh only the
 * affected parts: the adapters and layout managers, the progress bar from the loading value, and
 * the error view's visibility from the empty value. It then runs the included binding's own
 * bindings on every pass.
 */
package com.sellatro.globalretailer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import com.sellatro.globalretailer.BR;
import com.sellatro.globalretailer.R;
import com.sellatro.globalretailer.justforyou.viewmodel.JustForYouViewModel;
import com.sellatro.globalretailer.productlisting.adapter.ProductListAdapter;

public class FragmentJustForYouBinding extends ViewDataBinding {

    /**
     * Seven slots in total. The include table says the root, slot 0, holds one included
     * layout_error_view whose binding lands in slot 4.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(7);
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        includedLayouts.setIncludes(0, new String[]{"layout_error_view"}, new int[]{4}, new int[]{R.layout.layout_error_view});
        // The app bar and collapsing toolbar have no expressions and are found by id into slots 5
        // and 6.
        viewIdMap.put(R.id.app_bar_layout, 5);
        viewIdMap.put(R.id.collapsing_toolbar, 6);
    }

    public final AppBarLayout appBarLayout;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final LayoutErrorViewBinding layoutErrorView;
    public final RecyclerView offerRecyclerView;
    public final RecyclerView productRecyclerView;
    private final CoordinatorLayout coordinatorLayout;
    private final ProgressBar progressBar;
    private JustForYouViewModel viewModel;
    // 0x1: view model, 0x2: error view, 0x4: empty, 0x8: loading, 0x10: invalidate all
    private long dirtyFlags = -1;

    public FragmentJustForYouBinding(DataBindingComponent bindingComponent, View root) {
        // Two observer slots: 0 for the view model and 1 for the included error view binding.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap);
        this.appBarLayout = (AppBarLayout) bindings[5];
        this.collapsingToolbar = (CollapsingToolbarLayout) bindings[6];
        this.layoutErrorView = (LayoutErrorViewBinding) bindings[4];
        // Links the included binding to this one, so that its bindings are flushed from this
        // binding's executeBindings.
        setContainedBinding(this.layoutErrorView);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[3];
        this.progressBar.setTag(null);
        this.offerRecyclerView = (RecyclerView) bindings[1];
        this.offerRecyclerView.setTag(null);
        this.productRecyclerView = (RecyclerView) bindings[2];
        this.productRecyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x10 alone is enough, because every mask in executeBindings includes it.
            dirtyFlags = 0x10L;
        }
        // The included layout is invalidated as well, so a full refresh also reaches the error
        // view's own views.
        layoutErrorView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here too, since that binding is
        // flushed by this one.
        if (layoutErrorView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (42 == variableId) {
            setViewModel((JustForYouViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(JustForYouViewModel viewModel) {
        // Moves observer slot 0 to the new view model so that its property changes come back
        // through onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    public JustForYouViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((JustForYouViewModel) object, fieldId);
            case 1:
                return onChangeLayoutErrorView((LayoutErrorViewBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(JustForYouViewModel ViewModel, int fieldId) {
        // A fieldId of 0 sets the same bit as a new view model, and so refreshes every view this
        // layout binds.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.empty) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 58) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLayoutErrorView(LayoutErrorViewBinding LayoutErrorView, int fieldId) {
        // Bit 0x2 is in none of the masks below. It only makes hasPendingBindings true until the
        // next pass, while the error view itself is updated by executeBindingsOn.
        if (fieldId == 0) {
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
            // The copy and the clear happen together under the lock, so bits set during the bind
            // wait for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LinearLayoutManager viewModelOfferLayoutManager = null;
        int viewModelIsEmptyViewVISIBLEViewGONE = 0;
        ProductListAdapter viewModelProductListAdapter = null;
        int viewModelIsLoadingViewVISIBLEViewGONE = 0;
        LinearLayoutManager viewModelProductLayoutManager = null;
        JustForYouViewModel viewModel = this.viewModel;
        boolean viewModelIsEmpty = false;
        boolean viewModelIsLoading = false;

        // 0x1d is every bit except the error view's 0x2. Example: if only loading changed, the
        // flags are 0x8. Then 0x8 & 0x11 is zero, so the adapters are left alone; 0x8 & 0x19 is
        // nonzero, so loading is read again; 0x8 & 0x15 is zero, so the error view's visibility is
        // untouched.
        if ((dirtyFlags & 0x1dL) != 0) {

            if ((dirtyFlags & 0x11L) != 0) {
                // A null view model leaves the adapter and both layout managers null, and those
                // nulls are then passed on to the views.
                if (viewModel != null) {
                    viewModelProductListAdapter = viewModel.getProductListAdapter();
                    viewModelProductLayoutManager = viewModel.getProductLayoutManager();
                    viewModelOfferLayoutManager = viewModel.getOfferLayoutManager();
                }
            }

            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // Loading true makes the progress bar VISIBLE. Loading false, or no view
                    // model, makes it GONE.
                    viewModelIsLoading = viewModel.getLoading();
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModelIsLoading) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }

                viewModelIsLoadingViewVISIBLEViewGONE = ((viewModelIsLoading) ? (View.VISIBLE) : (View.GONE));
            }

            if ((dirtyFlags & 0x15L) != 0) {
                if (viewModel != null) {
                    // Empty decides the visibility of the included error view's root: VISIBLE when
                    // true, GONE otherwise, including when there is no view model.
                    viewModelIsEmpty = viewModel.getEmpty();
                }
                if ((dirtyFlags & 0x15L) != 0) {
                    if (viewModelIsEmpty) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }

                viewModelIsEmptyViewVISIBLEViewGONE = ((viewModelIsEmpty) ? (View.VISIBLE) : (View.GONE));
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {
            this.layoutErrorView.getRoot().setVisibility(viewModelIsEmptyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.progressBar.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.offerRecyclerView.setLayoutManager(viewModelOfferLayoutManager);
            // The product list's layout manager and adapter are passed together in one call to
            // BindingAdapter.setLayoutAndAdapter.
            BindingAdapter.setLayoutAndAdapter(this.productRecyclerView, viewModelProductLayoutManager, viewModelProductListAdapter);
        }
        // This runs on every pass, even when none of this binding's bits were set, so pending
        // changes in the error view are always flushed.
        executeBindingsOn(layoutErrorView);
    }

    public static FragmentJustForYouBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag does not name this layout before the binding is built.
        if (!"layout/fragment_just_for_you_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentJustForYouBinding(bindingComponent, view);
    }
}
