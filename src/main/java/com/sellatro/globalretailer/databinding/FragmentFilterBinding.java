/*
 * Binds the filter screen: two recyclers, a RangeSeekBar, two labels, a progress bar and apply and
 * reset buttons. Only the two buttons are bound to data. A FilterViewModel is registered as an
 * observable. When the model is set, changes as a whole, or the binding is invalidated,
 * executeBindings reads the model's apply and clear click listeners and attaches them to the
 * buttons. The other views are exposed as fields for the calling code to drive directly.
 */
package com.sellatro.globalretailer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sellatro.globalretailer.BR;
import com.sellatro.globalretailer.R;
import com.sellatro.globalretailer.productlisting.viewmodel.FilterViewModel;
import com.sellatro.globalretailer.seekbar.RangeSeekBar;

public class FragmentFilterBinding extends ViewDataBinding {

    private static final IncludedLayouts includedLayouts = null;
    /**
     * Views found by id take slots 3–9. The reset button (1), the apply button (2) and the root
     * (0) are found through binding tags, which the constructor clears.
     */
    private static final SparseIntArray sparseViewIds;
    public final Button applyButton;
    public final Button resetButton;
    public final RecyclerView filterRecycler;
    public final RecyclerView optionRecycler;
    public final LinearLayout buttonLayout;
    private final LinearLayout rootLayout;
    private FilterViewModel filterViewModel;
    public final ProgressBar progressBar;
    public final RangeSeekBar priceRangeBar;
    public final TextView firstLabel;
    public final TextView secondLabel;
    /**
     * Bit 1 means the view model was set or changed, and bit 2 means full invalidation.
     */
    private long dirtyFlags;

    static {
        sparseViewIds = new SparseIntArray();
        sparseViewIds.put(R.id.filter_criteria, 3);
        sparseViewIds.put(R.id.textCriteria, 4);
        sparseViewIds.put(R.id.textError, 5);
        sparseViewIds.put(R.id.filter_value, 6);
        sparseViewIds.put(R.id.rangeBar, 7);
        sparseViewIds.put(R.id.layout_button, 8);
        sparseViewIds.put(R.id.progress, 9);
    }

    public FragmentFilterBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field: id 0, the FilterViewModel.
        super(bindingComponent, root, 1);
        this.dirtyFlags = -1L;
        // Ten slots, from the root at 0 to the progress bar at 9.
        Object[] bindings = mapBindings(bindingComponent, root, 10, includedLayouts, sparseViewIds);
        this.applyButton = (Button) bindings[2];
        this.applyButton.setTag(null);
        this.resetButton = (Button) bindings[1];
        this.resetButton.setTag(null);
        this.filterRecycler = (RecyclerView) bindings[3];
        this.optionRecycler = (RecyclerView) bindings[6];
        this.buttonLayout = (LinearLayout) bindings[8];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[9];
        this.priceRangeBar = (RangeSeekBar) bindings[7];
        this.firstLabel = (TextView) bindings[4];
        this.secondLabel = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id BR.filterViewModel is cast to FilterViewModel. Passing any other type under that id throws
        // ClassCastException.
        if (BR.filterViewModel == variableId) {
            setFilterViewModel((FilterViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFilterViewModel(FilterViewModel FilterViewModel) {
        // Registering under id 0 replaces the registration of any previous model, so only the
        // current model's notifications reach onFieldChange.
        updateRegistration(0, FilterViewModel);
        this.filterViewModel = FilterViewModel;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }
        // Tells listeners on this binding itself that the variable changed.
        notifyPropertyChanged(BR.filterViewModel);
        super.requestRebind();
    }

    public FilterViewModel getFilterViewModel() {
        return filterViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeFilterViewModel((FilterViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeFilterViewModel(FilterViewModel filterViewModel, int fieldId) {
        // Only fieldId 0, a change of the whole model, triggers a rebind. Individual property ids
        // return false and do nothing.
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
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
        FilterViewModel FilterViewModel = this.filterViewModel;
        View.OnClickListener filterViewModelApplyClickListener = null;
        View.OnClickListener filterViewModelClearClickListener = null;
        // Mask 3 is reached by either a setter call or a model change (1), or by invalidateAll
        // (2).
        if ((dirtyFlags & 3L) != 0) {
            // A null model leaves both listeners null, which removes any click handling from the
            // two buttons.
            if (FilterViewModel != null) {
                filterViewModelClearClickListener = FilterViewModel.getClearClick();
                filterViewModelApplyClickListener = FilterViewModel.getApplyClick();
            }
        }
        if ((dirtyFlags & 3L) != 0) {
            // The apply button gets getApplyClick and the reset button gets getClearClick. Both
            // are set in the same pass, so they always come from the same model.
            this.applyButton.setOnClickListener(filterViewModelApplyClickListener);
            this.resetButton.setOnClickListener(filterViewModelClearClickListener);
        }
    }

    public static FragmentFilterBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the root carries this layout's tag.
        if ("layout/fragment_filter_0".equals(view.getTag())) {
            return new FragmentFilterBinding(bindingComponent, view);
        } else {
            throw new RuntimeException(new StringBuilder().append("view tag isn't correct on view:").append(view.getTag()).toString());
        }
    }

}
