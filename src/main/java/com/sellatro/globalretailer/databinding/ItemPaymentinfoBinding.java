/*
 * Binds a payment info card whose inner linear container holds seven included payment rows, each
 * with its own RowPaymentBinding. The card has no variables of its own. Its job is to keep the
 * rows in step: it invalidates all of them along with itself, reports pending work if it or any
 * row has some, and runs each row's bindings during its own pass. Each row is registered as an
 * observed slot, and a change that a row reports sets that row's bit in this binding's dirty
 * flags.
 */
package com.sellatro.globalretailer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.sellatro.globalretailer.R;

public class ItemPaymentinfoBinding extends ViewDataBinding {
    /**
     * There are nine bound slots: 0 is the card, 1 the container, and 2 to 8 the included rows.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(9);

    static {
        // All seven includes sit inside bound view 1 and use the same row layout; row n lands at
        // index n + 2.
        includedLayouts.setIncludes(1,
                new String[] {"row_payment", "row_payment", "row_payment", "row_payment", "row_payment", "row_payment", "row_payment"},
                new int[] {2, 3, 4, 5, 6, 7, 8},
                new int[] {R.layout.row_payment, R.layout.row_payment, R.layout.row_payment, R.layout.row_payment, R.layout.row_payment, R.layout.row_payment, R.layout.row_payment});
    }

    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final RowPaymentBinding paymentRow0;
    public final RowPaymentBinding paymentRow1;
    public final RowPaymentBinding paymentRow2;
    public final RowPaymentBinding paymentRow3;
    public final RowPaymentBinding paymentRow4;
    public final RowPaymentBinding paymentRow5;
    public final RowPaymentBinding paymentRow6;
    private final CardView card;
    private final LinearLayout container;
    // runtime
    private long dirtyFlags = -1;

    public ItemPaymentinfoBinding(DataBindingComponent bindingComponent, View root) {
        // Seven observed slots, one per contained row, numbered 0 to 6 in onFieldChange.
        super(bindingComponent, root, 7);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, sViewsWithIds);
        this.paymentRow4 = (RowPaymentBinding) bindings[6];
        // Registers the row as a child binding of this one. The order of these assignments does
        // not matter, because each row has a fixed index.
        setContainedBinding(this.paymentRow4);
        this.paymentRow1 = (RowPaymentBinding) bindings[3];
        setContainedBinding(this.paymentRow1);
        this.paymentRow3 = (RowPaymentBinding) bindings[5];
        setContainedBinding(this.paymentRow3);
        this.paymentRow5 = (RowPaymentBinding) bindings[7];
        setContainedBinding(this.paymentRow5);
        this.card = (android.support.v7.widget.CardView) bindings[0];
        this.card.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[1];
        this.container.setTag(null);
        this.paymentRow2 = (RowPaymentBinding) bindings[4];
        setContainedBinding(this.paymentRow2);
        this.paymentRow0 = (RowPaymentBinding) bindings[2];
        setContainedBinding(this.paymentRow0);
        this.paymentRow6 = (RowPaymentBinding) bindings[8];
        setContainedBinding(this.paymentRow6);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Invalidate generated function
     */
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x80 is the full-rebind bit; it sits above the seven row bits 0x1 to 0x40.
            dirtyFlags = 0x80L;
        }
        // Each row is invalidated too, so a full rebind of the card refreshes every row.
        this.paymentRow0.invalidateAll();
        this.paymentRow1.invalidateAll();
        this.paymentRow2.invalidateAll();
        this.paymentRow3.invalidateAll();
        this.paymentRow4.invalidateAll();
        this.paymentRow5.invalidateAll();
        this.paymentRow6.invalidateAll();
        requestRebind();
    }

    /**
     * is pending bindings generated function
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own bits are checked first, then rows 0 to 6 in order; the first row
            // with pending work ends the search.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.paymentRow0.hasPendingBindings()) {
            return true;
        }
        if (this.paymentRow1.hasPendingBindings()) {
            return true;
        }
        if (this.paymentRow2.hasPendingBindings()) {
            return true;
        }
        if (this.paymentRow3.hasPendingBindings()) {
            return true;
        }
        if (this.paymentRow4.hasPendingBindings()) {
            return true;
        }
        if (this.paymentRow5.hasPendingBindings()) {
            return true;
        }
        if (this.paymentRow6.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * set variables generated function
     */
    @Override
    public boolean setVariable(final int variableId, Object variable) {
        boolean variableSet = true;
        // Returns true for any id without storing anything, since the card has no variable fields.
        return variableSet;
    }

    /**
     * bind a view after checking its layout tag, generated function
     */
    public static ItemPaymentinfoBinding bind(final View view, final DataBindingComponent bindingComponent) {
        final Object tag = view.getTag();
        // Throws, naming the found tag, when the view was not inflated from this layout.
        if (!"layout/item_paymentinfo_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new ItemPaymentinfoBinding(bindingComponent, view);
    }

    /**
     * field change handler for the included payment rows
     */
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // localFieldId is the row slot, from 0 for paymentRow0 to 6 for paymentRow6; any other
        // slot returns false.
        switch (localFieldId) {
            case 0:
                return onPaymentRow0Changed((RowPaymentBinding) object, fieldId);
            case 1:
                return onPaymentRow1Changed((RowPaymentBinding) object, fieldId);
            case 2:
                return onPaymentRow2Changed((RowPaymentBinding) object, fieldId);
            case 3:
                return onPaymentRow3Changed((RowPaymentBinding) object, fieldId);
            case 4:
                return onPaymentRow4Changed((RowPaymentBinding) object, fieldId);
            case 5:
                return onPaymentRow5Changed((RowPaymentBinding) object, fieldId);
            case 6:
                return onPaymentRow6Changed((RowPaymentBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onPaymentRow0Changed(final RowPaymentBinding paymentRow0, final int fieldId) {
        switch (fieldId) {
            // Only field id 0 from the row marks it dirty. Every other field id returns false and
            // leaves the flags alone.
            case 0: {
                synchronized (this) {
                    // Row 0 owns bit 0x1, and rows 1 to 6 use 0x2, 0x4, 0x8, 0x10, 0x20 and 0x40.
                    // For example, row 3 reporting field 0 sets 0x8.
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onPaymentRow1Changed(final RowPaymentBinding paymentRow1, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onPaymentRow2Changed(final RowPaymentBinding paymentRow2, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onPaymentRow3Changed(final RowPaymentBinding paymentRow3, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onPaymentRow4Changed(final RowPaymentBinding paymentRow4, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onPaymentRow5Changed(final RowPaymentBinding paymentRow5, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onPaymentRow6Changed(final RowPaymentBinding paymentRow6, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * performs the binding changes, generated function
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The flags are cleared under the lock; the rows below run on every pass, whichever
            // bit was set.
            this.dirtyFlags = 0;
        }
        // Runs the pending bindings of each row in order, from row 0 to row 6.
        executeBindingsOn(this.paymentRow0);
        executeBindingsOn(this.paymentRow1);
        executeBindingsOn(this.paymentRow2);
        executeBindingsOn(this.paymentRow3);
        executeBindingsOn(this.paymentRow4);
        executeBindingsOn(this.paymentRow5);
        executeBindingsOn(this.paymentRow6);
    }
}
