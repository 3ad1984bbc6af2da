/*
 * Shows one payment line: the title and value of a Payment go into two text views, and its
 * visibility int controls the whole row. setPayment stores the object, sets bit 1 and requests a
 * rebind. Nothing observes the payment, so onFieldChange always returns false. executeBindings
 * swaps the flags out under the lock and then reads the three getters once.
 */
package com.sellatro.globalretailer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.sellatro.globalretailer.BR;
import com.sellatro.globalretailer.thankyou.viewmodels.Payment;

public class RowPaymentBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout container;
    public final TextView titleText;
    public final TextView subtitleText;
    private Payment payment;
    /**
     * Holds -1 only until the constructor's invalidateAll() sets 2. Bit 1 marks a new payment and
     * bit 2 a full rebind.
     */
    private long mDirtyFlags = -1;

    public RowPaymentBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves zero observed local fields, which matches the fact that setPayment never calls
        // updateRegistration.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[2];
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Value 2 lets the first executeBindings() push values even when no payment has been
            // set.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id BR.payment is the payment; it is not observed, so later changes inside the payment
        // need a new setPayment call.
        if (BR.payment == variableId) {
            setPayment((com.sellatro.globalretailer.thankyou.viewmodels.Payment) variable);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Sets the variable value
     */
    public void setPayment(com.sellatro.globalretailer.thankyou.viewmodels.Payment payment) {
        this.payment = payment;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        // notifyPropertyChanged tells listeners on this binding's own payment property about the
        // change. super.requestRebind() then schedules executeBindings().
        notifyPropertyChanged(BR.payment);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sellatro.globalretailer.thankyou.viewmodels.Payment payment = this.payment;
        int paymentGetVisibility = 0;
        java.lang.String paymentGetSubtitle = null;
        java.lang.String paymentGetTitle = null;

        if ((dirtyFlags & 3) != 0) {

            // With a null payment the locals stay at null and 0. Since View.VISIBLE is 0, the row
            // stays visible with both texts set to null.
            if (payment != null) {
                // read payment.visibility
                paymentGetVisibility = payment.getVisibility();
                // read payment.subtitle
                paymentGetSubtitle = payment.getValue();
                // read payment.title
                paymentGetTitle = payment.getTitle();
            }
        }
        if ((dirtyFlags & 3) != 0) {

            this.container.setVisibility(paymentGetVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, paymentGetTitle);
            // subtitleText receives the string from getValue(), which the binding reads as the
            // subtitle.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, paymentGetSubtitle);
        }
    }

    public static RowPaymentBinding bind(View view, DataBindingComponent bindingComponent) {
        // find correct layout based on tag
        if (!"layout/row_payment_0".equals(view.getTag())) {
            // Any other tag, null included, throws before a binding is built for the wrong layout.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // create the binding
        return new RowPaymentBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
