/*
 * Binds a wallet card with no binding variables: a checkbox-style text, a money amount, an info
 * button, an edit field and a redeem button are found by id and exposed to the caller. The only
 * dynamic step applies padding from a dimension resource to the card on a full refresh. Input,
 * clicks and amounts are left to the code that holds the binding.
 */
package com.sellatro.globalretailer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.sellatro.globalretailer.R;

public class LayoutWalletBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.chkWallets, 1);
        sViewsWithIds.put(R.id.txtWalletMoney, 2);
        sViewsWithIds.put(R.id.walletAbout, 3);
        sViewsWithIds.put(R.id.walletEditText, 4);
        // The redeem view is slot 5 and is cast to Button below even though its field name starts
        // with txt; slot 0 is the tagged root card, which gives the count of 6.
        sViewsWithIds.put(R.id.txtRedeem, 5);
    }
    public final CardView cardView;
    public final TextView walletsText;
    public final TextView walletMoneyText;
    public final Button txtRedeem;
    public final ImageButton walletAboutButton;
    public final EditText walletEditText;

    /**
     * Only bit 0x1 is used; the constructor's invalidateAll replaces the all-bits start value with
     * it.
     */
    private long dirtyFlags = -1L;
    public LayoutWalletBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot numbers come from the table above, so the casts below must match the view types
        // declared in the layout or construction fails with a ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.walletsText = (TextView) bindings[1];
        this.walletMoneyText = (TextView) bindings[2];
        this.txtRedeem = (Button) bindings[5];
        this.walletAboutButton = (ImageButton) bindings[3];
        this.walletEditText = (EditText) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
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


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Bit 0x1 is set only by invalidateAll, so the card padding is reapplied only on a full
        // refresh.
        if ((dirtyFlags & 0x1) != 0) {

            BindingAdapter.setPaddingDp(this.cardView, this.cardView.getResources().getDimension(2131165402));
            BindingAdapter.setPaddingDp(this.cardView, this.cardView.getResources().getDimension(2131165402));
        }
    }
    public static LayoutWalletBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or wrong root tag throws so this binding is never attached to another layout.
        if (!"layout/layout_wallet_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }

        return new LayoutWalletBinding(bindingComponent, view);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object param, int paramInt) { return false; }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and stores nothing, because no variables exist to set.
        return true;
    }
}
