/*
 * Binds a property section from a PropertyViewModel, which supplies a title plus the adapter and
 * layout manager for a nested RecyclerView. A new model, or a field-id-0 notification from the
 * registered one, sets dirty bit 1. executeBindings then installs the title, adapter and layout
 * manager together. The binding passes through whatever adapter and layout manager instances the
 * model returns.
 */
package com.sellatro.globalretailer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellatro.globalretailer.BR;
import com.sellatro.globalretailer.productdetail.adapter.InfoPropertyAdapter;
import com.sellatro.globalretailer.productdetail.viewmodel.PropertyViewModel;

public class RowDetailInfoPropertyBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;
    public final RecyclerView propertyList;
    public final TextView titleText;
    private PropertyViewModel mPropertyViewModel;

    public RowDetailInfoPropertyBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot is reserved for the model registered in setPropertyViewModel.
        super(bindingComponent, root, 1);
        // Three tagged views by index: 0 root layout, 1 title text, 2 property list.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.propertyList = (RecyclerView) bindings[2];
        this.propertyList.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }

        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Uses its own variable id, BR.propertyViewModel, so the caller's id suits
        // each of these layouts.
        if (BR.propertyViewModel == variableId) {
            this.setPropertyViewModel((PropertyViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setPropertyViewModel(PropertyViewModel PropertyViewModel) {
        // Slot 0 is switched to the new model, so changes it reports can set bit 1.
        this.updateRegistration(0, PropertyViewModel);
        this.mPropertyViewModel = PropertyViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.propertyViewModel);
        super.requestRebind();
    }

    public PropertyViewModel getPropertyViewModel() {
        return mPropertyViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        switch (localFieldId) {
            case 0:
                changed = this.onChangePropertyViewModel((PropertyViewModel) object, fieldId);
            default:
                return changed;
        }
    }

    private boolean onChangePropertyViewModel(PropertyViewModel object, int fieldId) {
        // Field id 0 sets bit 1 and returns true, which tells the caller a rebind is needed. Other
        // ids return false.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                    return true;
                }
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        PropertyViewModel viewModel = this.mPropertyViewModel;
        LinearLayoutManager layoutManager = null;
        String title = null;
        InfoPropertyAdapter adapter = null;
        if ((dirtyFlags & 3L) != 0L) {
            // With a null model, the adapter and layout manager both go in as null, which detaches
            // the list's current adapter and layout manager.
            if (viewModel != null) {
                title = viewModel.getTitle();
                adapter = viewModel.getAdapter();
                layoutManager = viewModel.getLayoutManager();
            }
        }

        if ((dirtyFlags & 3L) != 0L) {
            // The adapter is set before the layout manager. Both are reassigned on every dirty
            // pass, even when the model returns the same instances.
            this.propertyList.setAdapter(adapter);
            this.propertyList.setLayoutManager(layoutManager);
            TextViewBindingAdapter.setText(this.titleText, title);
        }

    }

    /**
     * Rejects any root not tagged "layout/row_detail_info_property_0" with a RuntimeException.
     */
    public static RowDetailInfoPropertyBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/row_detail_info_property_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new RowDetailInfoPropertyBinding(bindingComponent, view);
        }
    }
}
