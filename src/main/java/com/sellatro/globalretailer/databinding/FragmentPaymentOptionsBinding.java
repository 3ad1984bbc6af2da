/*
 * Wraps the payment options layout, which binds no variables of its own and includes a cart
 * summary layout that has its own binding. The constructor collects thirteen slots, most of them
 * views found by id. It attaches the included binding as a child whose change events arrive as
 * local field 0. Every executeBindings pass clears the flags and then runs the included binding's
 * pending work. The dirty bits here only decide whether a pass is pending, not what it does.
 */
package com.sellatro.globalretailer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.sellatro.globalretailer.R;

public class FragmentPaymentOptionsBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 1, the content parent, includes layout_summary_cart_payment, and that include's
        // binding is slot 2 of the thirteen slots.
        IncludedLayouts includes = new IncludedLayouts(13);
        sIncludes = includes;
        includes.setIncludes(1, new String[]{"layout_summary_cart_payment"}, new int[]{2}, new int[]{2131492992});
        // Slots 3 to 12 are found by view id. None of them gets setTag(null) in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtPaymentLabel, 3);
        sViewsWithIds.put(R.id.grpPaymentOptions, 4);
        sViewsWithIds.put(R.id.radioCOD, 5);
        sViewsWithIds.put(R.id.radioPaytm, 6);
        sViewsWithIds.put(R.id.cardUserComment, 7);
        sViewsWithIds.put(R.id.userCommentParent, 8);
        sViewsWithIds.put(R.id.ediUserComment, 9);
        sViewsWithIds.put(R.id.btnPay, 10);
        sViewsWithIds.put(R.id.btnCancel, 11);
        sViewsWithIds.put(R.id.loadingProgressbar, 12);
    }

    @NonNull
    public final Button cancelButton;
    @NonNull
    public final Button payButton;
    @NonNull
    public final CardView commentCard;
    @NonNull
    public final ConstraintLayout contentParent;
    @NonNull
    public final TextInputEditText ediUserComment;
    @NonNull
    public final RadioGroup grpPaymentOptions;
    @NonNull
    public final ContentLoadingProgressBar progressBar;
    @NonNull
    private final FrameLayout rootFrame;
    @NonNull
    public final LayoutSummaryCartPaymentBinding summaryCartBinding;
    @NonNull
    public final RadioButton radioCOD;
    @NonNull
    public final RadioButton radioPaytm;
    @NonNull
    public final TextView paymentLabel;
    @NonNull
    public final TextInputLayout commentLayout;
    private long mDirtyFlags = -1;

    public FragmentPaymentOptionsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Declares one local field: 0 is the contained summary binding.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.cancelButton = (Button) bindings[11];
        this.payButton = (Button) bindings[10];
        this.commentCard = (CardView) bindings[7];
        this.contentParent = (ConstraintLayout) bindings[1];
        this.contentParent.setTag(null);
        this.ediUserComment = (TextInputEditText) bindings[9];
        this.grpPaymentOptions = (RadioGroup) bindings[4];
        this.progressBar = (ContentLoadingProgressBar) bindings[12];
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.summaryCartBinding = (LayoutSummaryCartPaymentBinding) bindings[2];
        // Attaches the included binding, so its change events reach onFieldChange as local field
        // 0.
        setContainedBinding(this.summaryCartBinding);
        this.radioCOD = (RadioButton) bindings[5];
        this.radioPaytm = (RadioButton) bindings[6];
        this.paymentLabel = (TextView) bindings[3];
        this.commentLayout = (TextInputLayout) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full invalidation. The included binding is invalidated too, so
            // hasPendingBindings reports its work.
            this.mDirtyFlags = 2;
        }
        this.summaryCartBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock; pending work in the included binding alone is enough to return
        // true.
        if (this.summaryCartBinding.hasPendingBindings()) {
            return true;
        }
        else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSummaryCart((LayoutSummaryCartPaymentBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeSummaryCart(LayoutSummaryCartPaymentBinding summaryCart, int fieldId) {
        // Field id 0 sets bit 1 and returns true; other ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The snapshot does not choose any work: the included binding is executed on every pass,
        // even when the flags were 0.
        executeBindingsOn(this.summaryCartBinding);
    }

    @NonNull
    public static FragmentPaymentOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPaymentOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast throws ClassCastException if DataBindingUtil returns a binding of another
        // class.
        return (FragmentPaymentOptionsBinding) DataBindingUtil.inflate(inflater, 2131492952, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentPaymentOptionsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view with this exact tag is accepted; a null or different tag throws
        // RuntimeException.
        if ("layout/fragment_payment_options_0".equals(view.getTag())) {
            return new FragmentPaymentOptionsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
