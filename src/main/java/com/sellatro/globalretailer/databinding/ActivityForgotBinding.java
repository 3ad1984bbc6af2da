/*
 * Connects a ForgotViewModel to one edit text, its TextInputLayout and a container FrameLayout.
 * Each change the view model reports sets a bit in dirtyFlags. executeBindings takes and clears
 * those bits, rereads only the getters whose masks match, and applies the email text, the error
 * message, the error-enabled state and the container's click listener. Edits in inputEditText flow
 * back through inputListener into setEmail.
 */
package com.sellatro.globalretailer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sellatro.globalretailer.BR;
import com.sellatro.globalretailer.R;
import com.sellatro.globalretailer.forgot.viewmodel.ForgotViewModel;

public class ActivityForgotBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps unbound view ids to slots 4 to 7 of the bindings array, after slots 0 to 3, which hold
     * the root, the input layout, the edit text and the container.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ConstraintLayout rootLayout;
    public final TextInputEditText inputEditText;
    public final FrameLayout containerLayout;
    public final Guideline guideline;
    public final ImageView emailImage;
    public final TextInputLayout inputLayout;
    public final ProgressBar progressBar;
    public final TextView titleText;
    private ForgotViewModel viewModel;

    static {
        sViewsWithIds.put(R.id.guideline, 4);
        sViewsWithIds.put(R.id.txvTitle, 5);
        sViewsWithIds.put(R.id.imgEmail, 6);
        // Written as a bare number; it fills slot 7, which the constructor casts to ProgressBar.
        sViewsWithIds.put(2131362202, 7);
    }

    /**
     * Once executeBindings attaches the watcher, each edit copies the field's text into setEmail;
     * with no view model, the edit is dropped.
     */
    private InverseBindingListener inputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(inputEditText);
            ForgotViewModel viewModel = ActivityForgotBinding.this.viewModel;

            if ((viewModel != null)) {

                viewModel.setEmail(callbackArg_0);
            }
        }
    };
    /**
     * Pending-work bits: 0x1 is a replaced or wholly changed view model, 0x2 is errorMessage, 0x4
     * is enabled, 0x8 is field id 25, and 0x10 means everything.
     */
    private long dirtyFlags = -1L;

    public ActivityForgotBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Gathers 8 views into slots by tag or through sViewsWithIds; each cast index below must
        // match those slots.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.inputEditText = (TextInputEditText) bindings[2];
        this.inputEditText.setTag(null);
        this.containerLayout = (FrameLayout) bindings[3];
        this.containerLayout.setTag(null);
        this.guideline = (Guideline) bindings[4];
        this.emailImage = (ImageView) bindings[6];
        this.inputLayout = (TextInputLayout) bindings[1];
        this.inputLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[7];
        this.titleText = (TextView) bindings[5];
        setRootTag(root);
        // The first full pass this schedules is the only one that sets 0x10, which attaches the
        // text watcher.
        invalidateAll();
    }

    public static ActivityForgotBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root without exactly this layout tag, including a null tag, throws with the tag it
        // found.
        if (!"layout/activity_forgot_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityForgotBinding(bindingComponent, view);
    }

    public void invalidateAll() {
        synchronized (this) {
            // 16 is 0x10, the bit that every mask in executeBindings() includes.
            dirtyFlags = 16;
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
        // Only id 42 is accepted, the same id setViewModel notifies below; any other id returns
        // false so the caller knows nothing was set.
        if (42 == variableId) {
            setViewModel((ForgotViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ForgotViewModel viewModel) {
        // Moves the observer on local field 0 to the new object so its property changes reach
        // onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 is in masks 0x13, 0x19, 0x15 and 0x11, so a new view model rereads all four
            // getters.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    public ForgotViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is observed; other slots return false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ForgotViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(ForgotViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            case BR.errorMessage: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
            case BR.enabled: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
            // Field id 25 sets 0x8, which only mask 0x19 tests, so the email is reread and put
            // into inputEditText.
            case 25: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        // Unlisted property ids set no bit and return false, so no rebind is requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags under one lock keeps a change reported during this pass for
        // the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelEmail = null;
        java.lang.String viewModelErrorMessage = null;
        // These adapters stay null, so the watcher forwards edits only to inputListener.
        android.databinding.adapters.TextViewBindingAdapter.OnTextChanged inputEditTextandroidTextAttrChanged = null;
        android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged inputEditTextandroidTextAttrChanged2 = null;
        android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged inputEditTextandroidTextAttrChanged3 = null;
        ForgotViewModel viewModel = this.viewModel;
        View.OnClickListener viewModelGetOnClickListener = null;
        boolean viewModelIsEnabled = false;

        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x13L) != 0) {

                if (viewModel != null) {
                    // read viewModel.errorMessage
                    viewModelErrorMessage = viewModel.getErrorMessage();
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.email
                    viewModelEmail = viewModel.getEmail();
                }
            }
            if ((dirtyFlags & 0x15L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isEnabled
                    viewModelIsEnabled = viewModel.isEnabled();
                }
            }
            // No property id sets a bit in 0x11 other than 0x1, so a new click listener is picked
            // up only when the view model is replaced, reported wholly changed, or everything is
            // invalidated.
            if ((dirtyFlags & 0x11L) != 0) {

                if (viewModel != null) {
                    // read viewModel.onClickListener
                    viewModelGetOnClickListener = viewModel.getOnClickListener();
                }
            }
        }
        // Example: a change to field 25 leaves 0x8. 0x8 & 0x19 is nonzero, so the text is set,
        // while masks 0x10, 0x11, 0x13 and 0x15 each give zero.
        if ((dirtyFlags & 0x19L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the text already matches,
            // so an edit that inputListener just wrote does not loop back.
            TextViewBindingAdapter.setText(this.inputEditText, viewModelEmail);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.inputEditText, inputEditTextandroidTextAttrChanged2, inputEditTextandroidTextAttrChanged, inputEditTextandroidTextAttrChanged3, inputListener);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // With no view model, null is passed here.
            this.containerLayout.setOnClickListener(viewModelGetOnClickListener);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // With no view model, null clears any error shown.
            this.inputLayout.setError(viewModelErrorMessage);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // Example: a change to BR.enabled sets 0x4, and only this 0x15 mask passes, so the
            // error-enabled state alone is updated; with no view model it becomes false.
            this.inputLayout.setErrorEnabled(viewModelIsEnabled);
        }
    }

}
