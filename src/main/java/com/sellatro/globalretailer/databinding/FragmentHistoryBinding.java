/*
 * Binds the order history layout to a HistoryViewModel, driving a recycler, a progress bar and an
 * included error view. The model is observed under local id 0 and the included binding under id 1,
 * and the notifications for each are turned into dirty bits. executeBindings reads the loading,
 * visible and empty states plus the adapter and layout manager, and picks which views to update by
 * mask. A change of one particular property refreshes only the progress bar. Setting the model, a
 * whole-model change or an empty-state change refreshes every view.
 */
package com.sellatro.globalretailer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import com.sellatro.globalretailer.BR;
import com.sellatro.globalretailer.R;
import com.sellatro.globalretailer.orderhistory.adapter.HistoryAdapter;
import com.sellatro.globalretailer.orderhistory.viewmodel.HistoryViewModel;

public class FragmentHistoryBinding extends ViewDataBinding {

    /**
     * Four slots; slot 0, the root, includes layout_error_view, and that layout's binding is
     * placed in slot 3.
     */
    private static final IncludedLayouts includedLayouts;
    /**
     * No id map: the recycler, the progress bar and the root are all found through binding tags.
     */
    private static final SparseIntArray sparseViewIds = null;
    public final LayoutErrorViewBinding errorView;
    private final ConstraintLayout rootLayout;
    public final ProgressBar progressBar;
    public final RecyclerView historyRecycler;
    /**
     * Bit 1 means the model was set or changed, bit 2 means the error view changed, bit 4 means
     * the progress property changed, and bit 8 means full invalidation.
     */
    private long dirtyFlags;
    private HistoryViewModel historyViewModel;

    static {
        includedLayouts = new IncludedLayouts(4);
        includedLayouts.setIncludes(0, new String[]{"layout_error_view"}, new int[]{3}, new int[]{R.layout.layout_error_view});
    }

    public FragmentHistoryBinding(DataBindingComponent bindingComponent, View root) {
        // Two observed local fields: 0 for the model and 1 for the included binding.
        super(bindingComponent, root, 2);
        this.dirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, sparseViewIds);
        this.errorView = (LayoutErrorViewBinding) bindings[3];
        setContainedBinding(this.errorView);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        this.historyRecycler = (RecyclerView) bindings[1];
        this.historyRecycler.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Bit 8 passes every mask in executeBindings, so all views refresh. The included
            // binding is invalidated too.
            this.dirtyFlags = 8L;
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
        // The included layout's own pending work also counts as pending.
        if (this.errorView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.historyViewModel == variableId) {
            setHistoryViewModel((HistoryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHistoryViewModel(HistoryViewModel HistoryViewModel) {
        // Registers the model under local id 0, so its property notifications reach
        // onChangeHistoryViewModel.
        updateRegistration(0, HistoryViewModel);
        this.historyViewModel = HistoryViewModel;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.historyViewModel);
        super.requestRebind();
    }

    public HistoryViewModel getHistoryViewModel() {
        return historyViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHistoryViewModel((HistoryViewModel) object, fieldId);
            case 1:
                return onChangeErrorView((LayoutErrorViewBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeHistoryViewModel(HistoryViewModel HistoryViewModel, int fieldId) {
        // fieldId 0 means the whole model changed, which needs the same full refresh as a new
        // model.
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == BR.empty) {
            // the empty state is read with the whole model
            synchronized(this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 58) {
            // a change of this single property only refreshes the progress bar
            synchronized(this) {
                this.dirtyFlags |= 4L;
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        HistoryViewModel HistoryViewModel = this.historyViewModel;
        // Mask 13 covers bits 1, 4 and 8. For example, a progress-only change (4) gives 4 here but
        // 4 & 9 = 0 below, so only the progress bar is touched.
        long progressDirty = dirtyFlags & 13L;
        // Starts at View.VISIBLE (0) and becomes GONE whenever the empty state is false.
        int errorViewVisibility = 0;
        HistoryAdapter historyRecyclerViewAdapter;
        RecyclerView.LayoutManager historyRecyclerViewLayoutManager;
        int historyRecyclerViewVisibility;
        int progressBarVisibility;
        if (progressDirty != 0L) {
            boolean isLoading;
            if (HistoryViewModel != null) {
                isLoading = HistoryViewModel.getLoading();
            } else {
                // A null model counts as not loading, so the progress bar is hidden.
                isLoading = false;
            }
            if (progressDirty != 0L) {
                if (isLoading) {
                    dirtyFlags |= 512L;
                } else {
                    dirtyFlags |= 256L;
                }
            }
            progressBarVisibility = isLoading ? View.VISIBLE : View.GONE;
            // Mask 9 covers bits 1 and 8. Visibility, the empty state, the adapter and the layout
            // manager are read again only for a setter call, a whole-model or empty-state change,
            // or invalidation.
            long viewModelDirty = dirtyFlags & 9L;
            if (viewModelDirty != 0L) {
                boolean isVisible;
                boolean isEmpty;
                if (HistoryViewModel != null) {
                    isVisible = HistoryViewModel.getVisible();
                    isEmpty = HistoryViewModel.getEmpty();
                    historyRecyclerViewAdapter = HistoryViewModel.getAdapter();
                    historyRecyclerViewLayoutManager = HistoryViewModel.getLayoutManager();
                } else {
                    historyRecyclerViewLayoutManager = null;
                    historyRecyclerViewAdapter = null;
                    isVisible = false;
                    // A null model counts as not visible and not empty, so both the recycler and
                    // the error view are hidden.
                    isEmpty = false;
                }
                if (viewModelDirty != 0L) {
                    if (isVisible) {
                        dirtyFlags |= 32L;
                    } else {
                        dirtyFlags |= 16L;
                    }
                }
                if ((dirtyFlags & 9L) != 0L) {
                    if (isEmpty) {
                        dirtyFlags |= 128L;
                    } else {
                        dirtyFlags |= 64L;
                    }
                }
                // For example, if the model is visible and empty, the recycler and the error view
                // are both VISIBLE; if it is visible and not empty, only the recycler shows.
                historyRecyclerViewVisibility = isVisible ? View.VISIBLE : View.GONE;
                if (!isEmpty) {
                    errorViewVisibility = View.GONE;
                }
            } else {
                // These defaults are never applied, because the mask 9 check below fails whenever
                // this branch runs.
                historyRecyclerViewAdapter = null;
                historyRecyclerViewLayoutManager = null;
                historyRecyclerViewVisibility = 0;
            }
        } else {
            historyRecyclerViewAdapter = null;
            historyRecyclerViewLayoutManager = null;
            historyRecyclerViewVisibility = 0;
            // With nothing relevant dirty, both later masks are zero too, so these defaults are
            // never applied.
            progressBarVisibility = 0;
        }
        // The error view, the recycler's visibility, its adapter and its layout manager are all
        // refreshed together whenever bit 1 or 8 is set.
        if ((dirtyFlags & 9L) != 0) {
            this.errorView.getRoot().setVisibility(errorViewVisibility);
            this.historyRecycler.setVisibility(historyRecyclerViewVisibility);
            this.historyRecycler.setAdapter(historyRecyclerViewAdapter);
            this.historyRecycler.setLayoutManager(historyRecyclerViewLayoutManager);
        }
        // Refreshes the progress bar for any of bits 1, 4 or 8.
        if ((dirtyFlags & 13L) != 0) {
            this.progressBar.setVisibility(progressBarVisibility);
        }
        // Runs on every pass, so the included layout applies its own pending work.
        executeBindingsOn(this.errorView);
    }

    public static FragmentHistoryBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the root carries this layout's tag.
        if ("layout/fragment_history_0".equals(view.getTag())) {
            return new FragmentHistoryBinding(bindingComponent, view);
        } else {
            throw new RuntimeException(new StringBuilder().append("view tag isn't correct on view:").append(view.getTag()).toString());
        }
    }

}
