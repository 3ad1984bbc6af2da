/*
 * Binds a login screen's views to a LoginViewmodel in both directions. Each change the view model
 * reports sets a bit in dirtyFlags. executeBindings later takes and clears those bits, rereads
 * only the getters whose masks match, and puts the values into the two edit texts and into the
 * error text of their input layouts. Typing in either edit text flows the other way, through
 * firstListener and secondListener into setUsername and setPassword. With no view model set, every
 * bound text and error receives null.
 */
package com.sellatro.globalretailer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.sellatro.globalretailer.BR;
import com.sellatro.globalretailer.R;
import com.sellatro.globalretailer.dealerlogin.viewmodels.LoginViewmodel;

public class ActivityDealerloginBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that carry no binding to their slot in the bindings array. This places them at
     * indices 5 to 10, after slots 0 to 4, which the constructor reads for the root, the two input
     * layouts and the two edit texts.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final Button forgotPasswordButton;
    public final Button actionButton;
    public final CardView cardView;
    public final ConstraintLayout contentLayout;
    public final ProgressBar progressBar;
    public final ImageView logoImage;
    public final TextInputLayout firstInputLayout;
    public final TextInputLayout secondInputLayout;
    private final ConstraintLayout rootLayout;
    private final TextInputEditText firstEditText;
    private final TextInputEditText secondEditText;
    /**
     * Read by both listeners and by executeBindings; it stays null until setViewModel is called,
     * and every read checks for that.
     */
    private LoginViewmodel viewModel;
    /**
     * Fires on edits to firstEditText once executeBindings has attached the watcher, and copies
     * the current text into the view model's username; with no view model, the edit is dropped.
     */
    private InverseBindingListener firstListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(firstEditText);
            LoginViewmodel viewModel = ActivityDealerloginBinding.this.viewModel;

            if ((viewModel != null) ? true : false) {

                viewModel.setUsername(callbackArg_0);
            }
        }
    };

    static {
        sViewsWithIds.put(R.id.logoImage, 5);
        sViewsWithIds.put(R.id.cardView, 6);
        sViewsWithIds.put(R.id.contentLayout, 7);
        sViewsWithIds.put(R.id.btnSignIn, 8);
        sViewsWithIds.put(R.id.btnForgotPassword, 9);
        // This id is written as a bare number; it fills slot 10, which the constructor casts to
        // ProgressBar.
        sViewsWithIds.put(2131362203, 10);
    }

    /**
     * Mirrors firstListener for secondEditText, writing the text into setPassword.
     */
    private InverseBindingListener secondListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(secondEditText);
            LoginViewmodel viewModel = ActivityDealerloginBinding.this.viewModel;

            if ((viewModel != null) ? true : false) {

                viewModel.setPassword(callbackArg_0);
            }
        }
    };
    /**
     * Pending-work bits: 0x1 is a replaced or wholly changed view model, 0x2 and 0x4 are field ids
     * 71 and 69, 0x8 is passwordError, 0x10 is password, and 0x20 means everything. The starting
     * value of -1 keeps every bit set until the constructor's invalidateAll replaces it.
     */
    private long dirtyFlags = -1L;

    public ActivityDealerloginBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves a single observable slot, local field id 0, which setViewModel uses.
        super(bindingComponent, root, 1);
        // Gathers 11 views from the layout, by tag or through sViewsWithIds, so the index in each
        // cast below must match those slots.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.forgotPasswordButton = (Button) bindings[9];
        this.actionButton = (Button) bindings[8];
        this.cardView = (CardView) bindings[6];
        this.contentLayout = (ConstraintLayout) bindings[7];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // These views were found through their tags, so the tags are cleared once the views are
        // held in fields.
        this.rootLayout.setTag(null);
        this.firstEditText = (TextInputEditText) bindings[2];
        this.firstEditText.setTag(null);
        this.secondEditText = (TextInputEditText) bindings[4];
        this.secondEditText.setTag(null);
        this.progressBar = (ProgressBar) bindings[10];
        this.logoImage = (ImageView) bindings[5];
        this.firstInputLayout = (TextInputLayout) bindings[1];
        this.firstInputLayout.setTag(null);
        this.secondInputLayout = (TextInputLayout) bindings[3];
        this.secondInputLayout.setTag(null);
        setRootTag(root);
        // This schedules the first full pass; bit 0x20 is what attaches the text watchers, so
        // without it edits would never reach the view model.
        invalidateAll();
    }

    public static ActivityDealerloginBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root whose tag equals this layout's tag is accepted; any other view, including
        // one with no tag, throws with the tag it found.
        if (!"layout/activity_dealerlogin_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDealerloginBinding(bindingComponent, view);
    }

    public void invalidateAll() {
        synchronized (this) {
            // 32 is 0x20, the bit that means "everything"; every mask checked in executeBindings() includes it,
            // so all views are rebound and the watchers are attached.
            dirtyFlags = 32;
        }
        // The rebind is requested after the lock is released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any unhandled bit counts, including bits that onChangeViewModel set after the last
            // executeBindings pass.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // BR.viewModel is the only variable id this binding takes; any other id returns false so the caller
        // knows it was not set.
        if (BR.viewModel == variableId) {
            // A non-null object of another type throws ClassCastException here, while null is
            // accepted and clears the view model.
            setViewModel((LoginViewmodel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(LoginViewmodel viewModel) {
        // Moves the observer on local field 0 to the new object, so that its property changes
        // reach onFieldChange below.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 is part of the masks 0x23, 0x31, 0x29 and 0x25, so a new view model rereads
            // all four getters, but it does not reattach the watchers, which need 0x20.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public LoginViewmodel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is observed, so every other slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((LoginViewmodel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(LoginViewmodel ViewModel, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets 0x1, the same bit setViewModel uses, so every getter is reread.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            // Bit 0x2 is tested only by mask 0x23, which rereads getUsernameError for
            // firstInputLayout.
            case 71: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
            // Bit 0x4 is tested only by mask 0x25, which rereads getUsername for firstEditText.
            case 69: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
            // Bit 0x8 is tested only by mask 0x29, which updates secondInputLayout's error.
            case BR.passwordError: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
            // Bit 0x10 is tested only by mask 0x31, which updates secondEditText's text.
            case BR.password: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        // Any other property id sets no bit and returns false, so no rebind follows.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking the flags and zeroing them under one lock means a change reported during this
        // pass sets fresh bits for the next pass instead of being erased.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String firstInputLayoutUsernameErrorGetUsernameError = null;
        java.lang.String viewModelPasswordGetPassword = null;
        // These adapters stay null, so setTextWatcher adds no before, on or after callbacks, and
        // only the inverse listeners see edits.
        android.databinding.adapters.TextViewBindingAdapter.OnTextChanged firstInputLayoutFirstEditTextAndroidTextAttrChanged = null;
        android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged firstInputLayoutFirstEditTextAndroidTextAttrChanged2 = null;
        android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged secondInputLayoutSecondEditTextAndroidTextAttrChanged = null;
        LoginViewmodel viewModel = this.viewModel;
        android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged secondInputLayoutSecondEditTextAndroidTextAttrChanged2 = null;
        android.databinding.adapters.TextViewBindingAdapter.OnTextChanged secondInputLayoutSecondEditTextAndroidTextAttrChanged3 = null;
        android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged secondInputLayoutSecondEditTextAndroidTextAttrChanged4 = null;
        java.lang.String viewModelUsernameGetUsername = null;
        java.lang.String viewModelPasswordErrorGetPasswordError = null;

        // 0x3f covers all six bits this class sets, so any non-empty snapshot reads from the view
        // model here.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x23L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.usernameError
                        firstInputLayoutUsernameErrorGetUsernameError = viewModel.getUsernameError();
                    }
            }
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPasswordGetPassword = viewModel.getPassword();
                    }
            }
            if ((dirtyFlags & 0x29L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.passwordError
                        viewModelPasswordErrorGetPasswordError = viewModel.getPasswordError();
                    }
            }
            if ((dirtyFlags & 0x25L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.username
                        viewModelUsernameGetUsername = viewModel.getUsername();
                    }
            }
        }
        // Example: a password change alone leaves 0x10 in the snapshot. 0x10 & 0x31 is nonzero, so
        // secondEditText is refreshed, while masks 0x25, 0x20, 0x23 and 0x29 each give zero and
        // their views are left alone.
        if ((dirtyFlags & 0x25L) != 0) {

            // TextViewBindingAdapter.setText skips the view when its text already matches, which
            // stops the value the watcher just wrote from bouncing back.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.firstEditText, viewModelUsernameGetUsername);
        }
        // Only bit 0x20 reaches here, so the watchers are attached on an invalidateAll pass and
        // are not re-added when only the view model changes.
        if ((dirtyFlags & 0x20L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstEditText, firstInputLayoutFirstEditTextAndroidTextAttrChanged2, firstInputLayoutFirstEditTextAndroidTextAttrChanged, secondInputLayoutSecondEditTextAndroidTextAttrChanged, firstListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.secondEditText, secondInputLayoutSecondEditTextAndroidTextAttrChanged4, secondInputLayoutSecondEditTextAndroidTextAttrChanged3, secondInputLayoutSecondEditTextAndroidTextAttrChanged2, secondListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.secondEditText, viewModelPasswordGetPassword);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            // With no view model, null is passed and any error shown is cleared.
            this.firstInputLayout.setError(firstInputLayoutUsernameErrorGetUsernameError);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            this.secondInputLayout.setError(viewModelPasswordErrorGetPasswordError);
        }
    }

}
