/*
 * Binds a ShippingAddress to a card with three text views: the name goes to the primary text, the
 * address to the secondary and the address label to the tertiary. setAddress, or setVariable with
 * id 68, stores the address, sets dirty bit 0x1 and requests a rebind; executeBindings then copies
 * the three strings. The address is not registered as an observed field, so changes inside it show
 * only after setAddress or invalidateAll is called again.
 */
package com.sellatro.globalretailer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.sellatro.globalretailer.thankyou.viewmodels.ShippingAddress;

public class RowUserBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    private final CardView card;

    public final TextView primaryText;

    public final TextView secondaryText;

    public final TextView tertiaryText;

    private ShippingAddress address;

    private long dirtyFlags = -1l;

    public RowUserBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 means no observed fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.card = (CardView) bindings[0];
        this.card.setTag(null);
        this.primaryText = (TextView) bindings[1];
        this.primaryText.setTag(null);
        // The secondary text is slot 3 and the tertiary slot 2, so the slot order differs from the
        // field order.
        this.secondaryText = (TextView) bindings[3];
        this.secondaryText.setTag(null);
        this.tertiaryText = (TextView) bindings[2];
        this.tertiaryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the full rebind and bit 0x1 marks the address changed; executeBindings() checks both
            // with 0x3.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 68 is taken; other ids return false and leave the stored address as it is.
        if (68 == variableId) {
            setAddress((ShippingAddress) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAddress(ShippingAddress address) {
        this.address = address;
        synchronized (this) {
            dirtyFlags |= 1l;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    public ShippingAddress getAddress() {
        return address;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing the flags under the lock means a setAddress arriving during the
            // update keeps its bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String addressPhone = null;
        String addressName = null;
        String addressAddressText = null;
        ShippingAddress address = this.address;
        if ((dirtyFlags & 0x3l) != 0) {
            // A null address leaves all three strings null, so each text view is cleared.
            if (address != null) {
                addressPhone = address.getAddressLabel();
                addressName = address.getName();
                addressAddressText = address.getAddress();
            }
        }

        // Flags of 2 after invalidateAll or 1 after setAddress both give a non-zero result with
        // 0x3, so all three views are rewritten together.
        if ((dirtyFlags & 0x3l) != 0) {
            TextViewBindingAdapter.setText(this.primaryText, addressName);
            TextViewBindingAdapter.setText(this.secondaryText, addressAddressText);
            TextViewBindingAdapter.setText(this.tertiaryText, addressPhone);
        }
    }

    public static RowUserBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/row_user_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RowUserBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
