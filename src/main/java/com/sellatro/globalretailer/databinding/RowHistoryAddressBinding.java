/*
 * Binds an order-history address card to an OrderAddressViewModel: the first line shows the
 * recipient name, the second the address and the third the contact. The second and third lines are
 * shown or hidden by two boolean flags of the model. The model is observed in slot 0; setViewModel
 * and a field-0 notice set dirty bit 1, invalidateAll sets bit 2, and executeBindings rewrites all
 * three lines and both visibilities whenever either bit is set.
 */
package com.sellatro.globalretailer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.sellatro.globalretailer.orderhistory.viewmodel.OrderAddressViewModel;

public class RowHistoryAddressBinding extends ViewDataBinding {
    public final TextView firstLine;
    public final TextView secondLine;
    public final TextView thirdLine;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final CardView container;
    private OrderAddressViewModel viewModel;
    private long mDirtyFlags = -1;

    public RowHistoryAddressBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Four views are mapped by layout tag; indices follow layout order, so thirdLine is 1 and
        // firstLine is 3.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.container = (CardView) bindings[0];
        this.container.setTag(null);
        this.firstLine = (TextView) bindings[3];
        this.firstLine.setTag(null);
        this.secondLine = (TextView) bindings[2];
        this.secondLine.setTag(null);
        this.thirdLine = (TextView) bindings[1];
        this.thirdLine.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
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
        // Only variable id 42 is accepted; other ids return false.
        if (42 == variableId) {
            this.setViewModel((OrderAddressViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(OrderAddressViewModel viewModel) {
        // Moves the observer to the new model so its field-0 notices mark this card dirty and the
        // old model's do not.
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(42);
        super.requestRebind();
    }

    public OrderAddressViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onViewModelChange((OrderAddressViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onViewModelChange(OrderAddressViewModel addressViewModel, int fieldId) {
        // Only field id 0 schedules a rebind; other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        OrderAddressViewModel viewModel = this.viewModel;
        boolean secondLineVisible = false;
        boolean thirdLineVisible = false;
        String firstLineText = null;
        String secondLineText = null;
        String thirdLineText = null;
        int secondLineVisibility = 0;
        int thirdLineVisibility = 0;
        // Mask 3 combines bit 1 (new or changed model) and bit 2 (full refresh).
        long modelRequiredDirtyFlags = dirtyFlags & 3L;
        if (modelRequiredDirtyFlags != 0L) {
            // With a null model both flags stay false, so the second and third lines end up GONE,
            // and all three lines get null text.
            if (viewModel != null) {
                secondLineText = viewModel.getAddress();
                // The second line's visibility follows getAddressFilled, independent of what
                // getAddress returns.
                secondLineVisible = viewModel.getAddressFilled();
                firstLineText = viewModel.getRecipientName();
                // The third line's visibility follows getShowFullAddress.
                thirdLineVisible = viewModel.getShowFullAddress();
                thirdLineText = viewModel.getContact();
            }

            if (modelRequiredDirtyFlags != 0L) {
                if (secondLineVisible) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }

            if ((dirtyFlags & 3L) != 0L) {
                if (thirdLineVisible) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }

            // Uses GONE rather than INVISIBLE, so a hidden line takes no space. For example,
            // filled = true and showFull = false give a visible second line and a gone third line.
            secondLineVisibility = secondLineVisible ? View.VISIBLE : View.GONE;
            thirdLineVisibility = thirdLineVisible ? View.VISIBLE : View.GONE;
        }

        // Texts are written even for lines being hidden, so they are already current if a later
        // bind shows those lines.
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.firstLine, firstLineText);
            TextViewBindingAdapter.setText(this.secondLine, secondLineText);
            this.secondLine.setVisibility(secondLineVisibility);
            TextViewBindingAdapter.setText(this.thirdLine, thirdLineText);
            this.thirdLine.setVisibility(thirdLineVisibility);
        }

    }

    public static RowHistoryAddressBinding bind(View view, DataBindingComponent component) {
        // A view lacking this layout's tag, or having no tag, throws.
        if (!"layout/row_history_address_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new RowHistoryAddressBinding(component, view);
        }
    }
}
