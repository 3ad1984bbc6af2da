/*
 * Binds the update-account layout to a ProfileUpdateViewmodel and carries user edits back to it.
 * The constructor pulls every view out of the array that mapBindings fills, then calls
 * invalidateAll to request a first full pass. setViewmodel and onChangeViewmodel each set one bit
 * in dirtyFlags. executeBindings takes those bits and clears them under the lock, calls only the
 * getters whose bits are set, and writes the results into the text fields, error layouts, click
 * listeners, image and radio group. Five InverseBindingListeners send edits back through the
 * viewmodel setters. They are attached only on a full rebind.
 */
package com.sellatro.globalretailer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sellatro.globalretailer.BR;
import com.sellatro.globalretailer.R;
import com.sellatro.globalretailer.myaccount.viewmodel.ProfileUpdateViewmodel;

public class FragmentUpdateAccountBinding extends ViewDataBinding {

    /**
     * The layout includes no other binding layouts, so mapBindings gets null here.
     */
    private static final IncludedLayouts includes = null;

    /**
     * Maps the ids of views that have no binding expression to slots 12 to 21 of the bindings
     * array. The constructor reads each slot back by the same number, so a change here must be
     * matched there.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.guideline, 12);
        viewIdMap.put(R.id.imgUserName, 13);
        viewIdMap.put(R.id.imgEmail, 14);
        viewIdMap.put(R.id.imgMobile, 15);
        viewIdMap.put(R.id.imgDOB, 16);
        viewIdMap.put(R.id.viewDOB, 17);
        viewIdMap.put(R.id.radio_button_male, 18);
        viewIdMap.put(R.id.radio_button_female, 19);
        // This entry uses a raw resource id instead of an R constant. It fills slot 20, which the
        // constructor reads as progressBar.
        viewIdMap.put(2131362202, 20);
        viewIdMap.put(R.id.txtSubmit, 21);
    }

    public final android.support.constraint.ConstraintLayout rootLayout;
    public final android.widget.FrameLayout actionFrame;
    public final android.support.constraint.Guideline guideline;
    public final ImageView dobImage;
    public final android.widget.TextView titleText;
    public final TextInputEditText emailInput;
    public final ImageView emailImage;
    public final TextInputEditText mobileInput;
    public final ImageView mobileImage;
    public final TextInputEditText userNameInput;
    public final ImageView userNameImage;
    public final TextInputLayout userNameLayout;
    public final TextInputLayout emailLayout;
    public final TextInputLayout mobileLayout;
    public final TextInputLayout dobLayout;
    public final ImageView actionImage;
    public final android.widget.ProgressBar progressBar;
    public final android.widget.RadioButton femaleRadio;
    public final android.widget.RadioButton maleRadio;
    public final android.widget.RadioGroup genderGroup;
    public final android.widget.TextView submitText;
    public final android.view.View dobView;
    /**
     * This may be null. executeBindings and every listener check it before use, so with no
     * viewmodel the views get default values and edits go nowhere.
     */
    private ProfileUpdateViewmodel viewmodel;
    /**
     * Two-way binding for titleText: each text change writes back to setDob. It does
     * nothing while no viewmodel is set.
     */
    private InverseBindingListener titleListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String viewmodelDisplayTitle = TextViewBindingAdapter.getTextString(titleText);
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;


            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {



                viewmodel.setDob(((String) (viewmodelDisplayTitle)));
            }
        }
    };
    /**
     * Sends the text of emailInput to setEmail on each change. While no viewmodel is set, the edit
     * is dropped.
     */
    private InverseBindingListener emailListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String viewmodelEmailTextInString = TextViewBindingAdapter.getTextString(emailInput);
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;


            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {



                viewmodel.setEmail(((String) (viewmodelEmailTextInString)));
            }
        }
    };
    /**
     * Sends the text of mobileInput to setMobile on each change. While no viewmodel is set, the
     * edit is dropped.
     */
    private InverseBindingListener mobileListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String viewmodelMobileNumTextInString = TextViewBindingAdapter.getTextString(mobileInput);
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;


            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {



                viewmodel.setMobile(((String) (viewmodelMobileNumTextInString)));
            }
        }
    };
    /**
     * Sends the text of userNameInput to setName on each change. While no viewmodel is set, the
     * edit is dropped.
     */
    private InverseBindingListener userNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String viewmodelProfileNameTextInString = TextViewBindingAdapter.getTextString(userNameInput);
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;


            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {



                viewmodel.setName(((String) (viewmodelProfileNameTextInString)));
            }
        }
    };
    /**
     * Sends the checked radio button to setGender whenever the selection in genderGroup changes.
     */
    private InverseBindingListener genderListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // This is the view id of the checked button, or -1 when none is checked, and not a
            // position. executeBindings passes getGender back to setCheckedButton, so the
            // viewmodel must hold a value in the same form.
            int viewmodelSetGenderSelectIdGenderGroupGetCheckedRadioButtonId = genderGroup.getCheckedRadioButtonId();
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;


            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {



                viewmodel.setGender(((int) (viewmodelSetGenderSelectIdGenderGroupGetCheckedRadioButtonId)));
            }
        }
    };

    /**
     * The 1 passed to super is the number of observed objects; updateRegistration(0, ...) uses
     * that single slot. The 22 passed to mapBindings covers slots 0 to 21.
     */
    public FragmentUpdateAccountBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 22, includes, viewIdMap);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // Slots 0 to 11 are views the layout tagged for binding. Each one's tag is cleared once
        // the view is found.
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[9];
        this.titleText.setTag(null);
        this.emailInput = (TextInputEditText) bindings[5];
        this.emailInput.setTag(null);
        this.mobileInput = (TextInputEditText) bindings[7];
        this.mobileInput.setTag(null);
        this.userNameInput = (TextInputEditText) bindings[3];
        this.userNameInput.setTag(null);
        this.actionFrame = (android.widget.FrameLayout) bindings[11];
        this.actionFrame.setTag(null);
        // Views from slot 12 onward are found through viewIdMap, and their tags are left as they
        // are.
        this.guideline = (android.support.constraint.Guideline) bindings[12];
        this.dobImage = (ImageView) bindings[16];
        this.emailImage = (ImageView) bindings[14];
        this.mobileImage = (ImageView) bindings[15];
        this.userNameImage = (ImageView) bindings[13];
        this.actionImage = (ImageView) bindings[1];
        this.actionImage.setTag(null);
        this.userNameLayout = (TextInputLayout) bindings[8];
        this.userNameLayout.setTag(null);
        this.emailLayout = (TextInputLayout) bindings[4];
        this.emailLayout.setTag(null);
        this.mobileLayout = (TextInputLayout) bindings[6];
        this.mobileLayout.setTag(null);
        this.dobLayout = (TextInputLayout) bindings[2];
        this.dobLayout.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[20];
        this.femaleRadio = (android.widget.RadioButton) bindings[19];
        this.maleRadio = (android.widget.RadioButton) bindings[18];
        this.genderGroup = (android.widget.RadioGroup) bindings[10];
        this.genderGroup.setTag(null);
        this.submitText = (android.widget.TextView) bindings[21];
        this.dobView = (android.view.View) bindings[17];
        setRootTag(root);
        // Runs last, after every final field is assigned, because executeBindings reads those
        // fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 0x8000 is part of every mask tested in executeBindings,
            // so the next pass calls every getter, writes every view and attaches the inverse
            // listeners.
            dirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending. executeBindings resets the field to 0.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // BR.viewmodel is the id of the viewmodel variable. Any other id is rejected, and the method returns
        // false.
        if (BR.viewmodel == variableId) {
            setViewmodel((ProfileUpdateViewmodel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewmodel(ProfileUpdateViewmodel viewmodel) {
        // Registers the viewmodel as observed object 0, so its property changes arrive in
        // onFieldChange case 0.
        updateRegistration(0, viewmodel);
        this.viewmodel = viewmodel;
        synchronized (this) {
            // Bit 0x1 is also part of every mask, so a new viewmodel refreshes every view. The
            // listeners are not attached again, because that needs 0x8000; they read the field
            // directly and see the new viewmodel anyway.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewmodel);
        // Schedules executeBindings instead of running it here, so several changes in a row lead
        // to a single pass.
        super.requestRebind();
    }

    public ProfileUpdateViewmodel getViewmodel() {
        return viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered. Any other slot returns false, and no rebind is
        // requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodel((ProfileUpdateViewmodel) object, fieldId);
        }
        return false;
    }
    // marks the bindings that read the changed property as dirty
    private boolean onChangeViewmodel(ProfileUpdateViewmodel Viewmodel, int fieldId) {
        // Field id 0 is the data binding id for all properties, so it gets the same bit as a new
        // viewmodel and refreshes everything. Each other field id gets a bit of its own. For
        // example, 56 sets 0x2, which only the mask 0x8003 tests, so only getProfileImageUrl runs
        // again and only the image is reloaded.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 56) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 45) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 44) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 43) {
            synchronized (this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 27) {
            synchronized (this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 26) {
            synchronized (this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 25) {
            synchronized (this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 41) {
            synchronized (this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 40) {
            synchronized (this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 39) {
            synchronized (this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 24) {
            synchronized (this) {
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 23) {
            synchronized (this) {
                    dirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 22) {
            synchronized (this) {
                    dirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 33) {
            synchronized (this) {
                    dirtyFlags |= 0x4000L;
            }
            return true;
        }
        // A property this layout does not read returns false and causes no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared together under the lock. A change that arrives during
        // the pass sets new bits and schedules another pass, instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults stay in place when the viewmodel is null, so removing the viewmodel
        // clears the texts and errors, turns off the error flags and passes 0 to the radio group.
        int viewmodelGenderSelectId = 0;
        boolean viewmodelShowDOBError = false;
        boolean viewmodelShowEmailError = false;
        boolean viewmodelShowMobileError = false;
        java.lang.String viewmodelNameError = null;
        java.lang.String viewmodelNamePlaceHolder = null;
        java.lang.String viewmodelMobilePlaceHolder = null;
        java.lang.String viewmodelImageUrl = null;
        java.lang.String viewmodelTitle = null;
        java.lang.String viewmodelEmailError = null;
        android.view.View.OnClickListener viewmodelSaveChangesClick = null;
        java.lang.String viewmodelEmailPlaceHolder = null;
        android.view.View.OnClickListener viewmodelProfileImageClick = null;
        java.lang.String viewmodelTitleError = null;
        boolean viewmodelShowNameError = false;
        java.lang.String viewmodelMobileError = null;
        ProfileUpdateViewmodel viewmodel = this.viewmodel;

        // 0xffff covers all 16 bits this class uses: 0x1 for the viewmodel, 0x2 to 0x4000 for
        // single properties, and 0x8000 for a full rebind.
        if ((dirtyFlags & 0xffffL) != 0) {


            // Each mask is the full-rebind bit, plus the viewmodel bit, plus the property's own
            // bit. Here 0xc001 is 0x8000 | 0x4000 | 0x1, where 0x4000 is set by field id 33.
            if ((dirtyFlags & 0xc001L) != 0) {

                    if (viewmodel != null) {
                        viewmodelGenderSelectId = viewmodel.getGender();
                    }
            }
            if ((dirtyFlags & 0x8021L) != 0) {

                    if (viewmodel != null) {
                        viewmodelEmailError = viewmodel.getEmailError();
                    }
            }
            if ((dirtyFlags & 0x8005L) != 0) {

                    if (viewmodel != null) {
                        viewmodelNameError = viewmodel.getNameError();
                    }
            }
            if ((dirtyFlags & 0x8101L) != 0) {

                    if (viewmodel != null) {
                        viewmodelMobileError = viewmodel.getMobileError();
                    }
            }
            // The two click listeners have no property bit of their own. They are read again only
            // on a full rebind or when a new viewmodel is set.
            if ((dirtyFlags & 0x8001L) != 0) {

                    if (viewmodel != null) {
                        viewmodelProfileImageClick = viewmodel.getClickListenerProfileImage();
                        viewmodelSaveChangesClick = viewmodel.getSubmitClickListener();
                    }
            }
            // The date of birth is read into viewmodelTitle and shown in titleText.
            if ((dirtyFlags & 0xa001L) != 0) {

                    if (viewmodel != null) {
                        viewmodelTitle = viewmodel.getDob();
                    }
            }
            if ((dirtyFlags & 0x9001L) != 0) {

                    if (viewmodel != null) {
                        viewmodelShowDOBError = viewmodel.getDobValid();
                    }
            }
            if ((dirtyFlags & 0x8201L) != 0) {

                    if (viewmodel != null) {
                        viewmodelShowMobileError = viewmodel.getMobileValid();
                    }
            }
            if ((dirtyFlags & 0x8801L) != 0) {

                    if (viewmodel != null) {
                        viewmodelTitleError = viewmodel.getDobError();
                    }
            }
            if ((dirtyFlags & 0x8081L) != 0) {

                    if (viewmodel != null) {
                        viewmodelEmailPlaceHolder = viewmodel.getEmail();
                    }
            }
            if ((dirtyFlags & 0x8003L) != 0) {

                    if (viewmodel != null) {
                        viewmodelImageUrl = viewmodel.getProfileImageUrl();
                    }
            }
            if ((dirtyFlags & 0x8041L) != 0) {

                    if (viewmodel != null) {
                        viewmodelShowEmailError = viewmodel.getEmailValid();
                    }
            }
            if ((dirtyFlags & 0x8401L) != 0) {

                    if (viewmodel != null) {
                        viewmodelMobilePlaceHolder = viewmodel.getMobile();
                    }
            }
            if ((dirtyFlags & 0x8011L) != 0) {

                    if (viewmodel != null) {
                        viewmodelNamePlaceHolder = viewmodel.getName();
                    }
            }
            if ((dirtyFlags & 0x8009L) != 0) {

                    if (viewmodel != null) {
                        viewmodelShowNameError = viewmodel.getNameValid();
                    }
            }
        }
        // The getters above only fill locals; the views are written here, under the same masks, so
        // each view is touched only when its own value may have changed.
        if ((dirtyFlags & 0xa001L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, viewmodelTitle);
        }
        // Only a full rebind attaches the listeners. They stay attached across viewmodel changes
        // because each listener reads the viewmodel field when it fires.
        if ((dirtyFlags & 0x8000L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.titleText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, titleListener);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, emailListener);
            TextViewBindingAdapter.setTextWatcher(this.mobileInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mobileListener);
            TextViewBindingAdapter.setTextWatcher(this.userNameInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, userNameListener);
            android.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.genderGroup, (android.widget.RadioGroup.OnCheckedChangeListener)null, genderListener);
        }
        if ((dirtyFlags & 0x8081L) != 0) {

            TextViewBindingAdapter.setText(this.emailInput, viewmodelEmailPlaceHolder);
        }
        if ((dirtyFlags & 0x8401L) != 0) {

            TextViewBindingAdapter.setText(this.mobileInput, viewmodelMobilePlaceHolder);
        }
        if ((dirtyFlags & 0x8011L) != 0) {

            TextViewBindingAdapter.setText(this.userNameInput, viewmodelNamePlaceHolder);
        }
        if ((dirtyFlags & 0x8001L) != 0) {

            // actionFrame gets the submit listener and actionImage gets the profile-image
            // listener. With no viewmodel, both are set to null.
            this.actionFrame.setOnClickListener(viewmodelSaveChangesClick);
            this.actionImage.setOnClickListener(viewmodelProfileImageClick);
        }
        if ((dirtyFlags & 0x8003L) != 0) {

            // The profile image URL is handed on as is, including null when no viewmodel is set.
            BindingAdapter.loadCircularImage(this.actionImage, viewmodelImageUrl);
        }
        if ((dirtyFlags & 0x8801L) != 0) {

            // The error text and the error-enabled flag come from separate properties with
            // separate bits, so either can change without the other.
            this.dobLayout.setError(viewmodelTitleError);
        }
        if ((dirtyFlags & 0x9001L) != 0) {

            this.dobLayout.setErrorEnabled(viewmodelShowDOBError);
        }
        if ((dirtyFlags & 0x8021L) != 0) {

            this.emailLayout.setError(viewmodelEmailError);
        }
        if ((dirtyFlags & 0x8041L) != 0) {

            this.emailLayout.setErrorEnabled(viewmodelShowEmailError);
        }
        if ((dirtyFlags & 0x8101L) != 0) {

            this.mobileLayout.setError(viewmodelMobileError);
        }
        if ((dirtyFlags & 0x8201L) != 0) {

            this.mobileLayout.setErrorEnabled(viewmodelShowMobileError);
        }
        if ((dirtyFlags & 0x8005L) != 0) {

            this.userNameLayout.setError(viewmodelNameError);
        }
        if ((dirtyFlags & 0x8009L) != 0) {

            this.userNameLayout.setErrorEnabled(viewmodelShowNameError);
        }
        if ((dirtyFlags & 0xc001L) != 0) {

            // Passes the id from getGender, or 0 when there is no viewmodel.
            android.databinding.adapters.RadioGroupBindingAdapter.setCheckedButton(this.genderGroup, viewmodelGenderSelectId);
        }
    }

    /**
     * Uses the app's default binding component.
     */
    public static FragmentUpdateAccountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentUpdateAccountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // Inflates by a raw layout resource id and casts what DataBindingUtil returns to this
        // class.
        return (FragmentUpdateAccountBinding) DataBindingUtil.inflate(inflater, 2131492957, root, attachToRoot, bindingComponent);
    }

    public static FragmentUpdateAccountBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root view must carry exactly this layout tag. A different tag or a null tag throws
        // RuntimeException instead of binding the wrong layout.
        if (!"layout/fragment_update_account_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentUpdateAccountBinding(bindingComponent, view);
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
