/*
 * Binds the order update form to an UpdateViewModel in both directions. executeBindings copies the
 * model's two click listeners and two texts into the buttons and text views. An
 * InverseBindingListener on spinnerText writes edited text back through setQuantityText. The model
 * is registered as local field 0, so its change events set dirty bit 1. invalidateAll sets bit 2,
 * which is also the only bit that attaches the text watcher.
 */
package com.sellatro.globalretailer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellatro.globalretailer.R;
import com.sellatro.globalretailer.commons.SpinnerTextView;
import com.sellatro.globalretailer.orderhistory.viewmodel.UpdateViewModel;

public class FragmentOrderUpdateBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textTitle, 5);
    }

    @NonNull
    public final Button confirmButton;
    @NonNull
    public final Button cancelButton;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final SpinnerTextView spinnerText;
    @NonNull
    public final TextView statusLabel;
    @NonNull
    public final TextView titleView;
    private UpdateViewModel viewModel;
    private InverseBindingListener spinnerListener;
    private long mDirtyFlags = -1;

    public FragmentOrderUpdateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Created before the views are mapped but attached only in executeBindings. Each time it
        // fires, it reads the current text and the current viewModel field.
        this.spinnerListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String spinnerTextTextGetSpinnerText = TextViewBindingAdapter.getTextString(FragmentOrderUpdateBinding.this.spinnerText);
                UpdateViewModel viewModel = FragmentOrderUpdateBinding.this.viewModel;

                // The conditional yields null exactly when viewModel is null, so with no model the
                // edited text is not stored anywhere.
                if ((viewModel != null ? 1 : null) == null) {
                    return;
                } else {
                    // If the model then sends a change event with field id 0, bit 1 is set and a
                    // rebind follows.
                    viewModel.setQuantityText(spinnerTextTextGetSpinnerText);
                    return;
                }
            }
        };
        // Six slots. titleView comes from sViewsWithIds (textTitle), which is why it keeps its
        // tag.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.confirmButton = (Button) bindings[3];
        this.confirmButton.setTag(null);
        this.cancelButton = (Button) bindings[4];
        this.cancelButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.spinnerText = (SpinnerTextView) bindings[2];
        this.spinnerText.setTag(null);
        this.statusLabel = (TextView) bindings[1];
        this.statusLabel.setTag(null);
        this.titleView = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 passes both the 3 mask and the watcher check, so every invalidation sets all
            // texts and attaches the listener again.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            else {
                return false;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 42 is accepted. For that id, an object of another type throws ClassCastException
        // at the cast.
        if (42 == variableId) {
            setViewModel((UpdateViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable UpdateViewModel viewModel) {
        // Replaces the previous registration in local field 0, so only the current model's change
        // events are observed.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((UpdateViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(UpdateViewModel viewModel, int fieldId) {
        // Only field id 0 sets bit 1; other ids return false and leave the views as they are.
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
        // Snapshots and clears under the lock, so a change event during this pass sets a fresh bit
        // for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        UpdateViewModel viewModel = this.viewModel;
        View.OnClickListener viewModelCancelClick = null;
        String viewModelGetQuantityText = null;
        View.OnClickListener viewModelCloseClick = null;
        String stringPlural = null;
        // Example: after construction and setViewModel the flags are 2 | 1 = 3, so the getters
        // run. A later model event alone gives 1, which is still non-zero under mask 3.
        if ((3 & dirtyFlags) != 0) {
            if (viewModel != null) {
                viewModelCancelClick = viewModel.getOkClick();
            }
            if (viewModel != null) {
                viewModelGetQuantityText = viewModel.getQuantityText();
            }
            if (viewModel != null) {
                viewModelCloseClick = viewModel.getCancelClick();
            }
            if (viewModel != null) {
                stringPlural = viewModel.getProductName();
            }
        }
        if ((3 & dirtyFlags) != 0) {
            // The confirm button gets the OK listener and the cancel button the cancel listener,
            // whatever the local names say.
            this.confirmButton.setOnClickListener(viewModelCancelClick);
            this.cancelButton.setOnClickListener(viewModelCloseClick);
            // Once the watcher is attached, setting text here can fire it, and it then passes the
            // same text back to setQuantityText.
            TextViewBindingAdapter.setText(this.spinnerText, viewModelGetQuantityText);
            // statusLabel shows getProductName.
            TextViewBindingAdapter.setText(this.statusLabel, stringPlural);
        }
        if ((dirtyFlags & 2) != 0) {
            // Only the inverse listener is supplied; the three nulls leave the before, on and
            // after callbacks unset. This runs on bit 2 alone, so a new model does not attach it
            // again.
            TextViewBindingAdapter.setTextWatcher(this.spinnerText, null, null, null, this.spinnerListener);
        }
    }

    @NonNull
    public static FragmentOrderUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOrderUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast throws ClassCastException if DataBindingUtil returns a binding of another
        // class.
        return (FragmentOrderUpdateBinding) DataBindingUtil.inflate(inflater, 2131492951, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentOrderUpdateBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, including null, throws RuntimeException.
        if ("layout/fragment_order_update_0".equals(view.getTag())) {
            return new FragmentOrderUpdateBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
