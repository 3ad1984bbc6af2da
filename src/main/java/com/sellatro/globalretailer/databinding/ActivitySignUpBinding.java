/*
 * Connects the sign-up form's views to a SignUpViewModel in both directions. Name, email, mobile,
 * password and repeated-password text and the checked gender are pushed from the view model into
 * the views, and edits come back through six inverse listeners. mDirtyFlags holds seventeen bits
 * from 0x1 to 0x10000 for the view model and its properties, plus 0x20000 for a full rebind;
 * setViewModel and onChangeViewModel set them, and executeBindings reads and clears them and
 * updates only views whose mask matches. Each TextInputLayout takes its error text and its
 * errorEnabled state from two separate getters, and three views receive click listeners.
 */
package com.sellatro.globalretailer.databinding;

import com.sellatro.globalretailer.R;

/**
 * Views the layout binds or names by id are public final fields, the root ScrollView being
 * private. mDirtyFlags holds -1, every bit set, until the constructor calls invalidateAll.
 */
public class ActivitySignUpBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps resource ids of views without a binding expression to slots 15 to 25 of the array
        // mapBindings fills; slots 0 to 14 hold the root and the bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.con, 15);
        sViewsWithIds.put(R.id.guideline, 16);
        sViewsWithIds.put(R.id.imgUserName, 17);
        sViewsWithIds.put(R.id.imgEmail, 18);
        sViewsWithIds.put(R.id.imgMobile, 19);
        sViewsWithIds.put(R.id.imgPassWord, 20);
        sViewsWithIds.put(R.id.imgRePassWord, 21);
        sViewsWithIds.put(R.id.radio_button_male, 22);
        sViewsWithIds.put(R.id.radio_button_female, 23);
        sViewsWithIds.put(R.id.lin, 24);
        sViewsWithIds.put(R.id.progress, 25);
    }
    // views
    public final android.support.constraint.ConstraintLayout con;
    public final android.support.design.widget.TextInputEditText usernameEdit;
    public final android.support.design.widget.TextInputEditText emailEdit;
    public final android.support.design.widget.TextInputEditText mobileEdit;
    public final android.support.design.widget.TextInputEditText passwordEdit;
    public final android.support.design.widget.TextInputEditText rePasswordEdit;
    public final android.widget.FrameLayout signUpButtonFrame;
    public final android.support.constraint.Guideline guideline;
    public final android.widget.ImageView imgEmail;
    public final android.widget.ImageView imgMobile;
    public final android.widget.ImageView imgPassWord;
    public final android.widget.ImageView imgRePassWord;
    public final android.widget.ImageView imgUserName;
    public final android.support.design.widget.TextInputLayout usernameLayout;
    public final android.support.design.widget.TextInputLayout emailLayout;
    public final android.support.design.widget.TextInputLayout passwordLayout;
    public final android.support.design.widget.TextInputLayout rePasswordLayout;
    public final android.support.design.widget.TextInputLayout mobileLayout;
    public final android.widget.LinearLayout lin;
    private final android.widget.ScrollView scrollRoot;
    public final android.widget.ProgressBar progressBar;
    /**
     * The two radio buttons are found by id only; gender is read and set through genderRadioGroup,
     * by checked button id.
     */
    public final android.widget.RadioButton radioFemale;
    public final android.widget.RadioButton radioMale;
    public final android.widget.RadioGroup genderRadioGroup;
    public final android.widget.TextView txvSignUpTitle;
    public final android.widget.TextView txvLogin;
    // variables
    private com.sellatro.globalretailer.signup.viewmodel.SignUpViewModel viewModel;
    // listeners
    private android.databinding.InverseBindingListener userNameInverseListener = new android.databinding.InverseBindingListener() {

        // Copies the text of usernameEdit into the view model through setName on each edit the
        // watcher reports; nothing is stored while the view model is null.
        @Override
        public void onChange() {
            java.lang.String text = android.databinding.adapters.TextViewBindingAdapter.getTextString(usernameEdit);
            com.sellatro.globalretailer.signup.viewmodel.SignUpViewModel viewModel = ActivitySignUpBinding.this.viewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setName(((java.lang.String) (text)));
            }
        }
    };
    private android.databinding.InverseBindingListener emailInverseListener = new android.databinding.InverseBindingListener() {

        // Same two-way path for emailEdit, writing through setEmail.
        @Override
        public void onChange() {
            java.lang.String text = android.databinding.adapters.TextViewBindingAdapter.getTextString(emailEdit);
            com.sellatro.globalretailer.signup.viewmodel.SignUpViewModel viewModel = ActivitySignUpBinding.this.viewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setEmail(((java.lang.String) (text)));
            }
        }
    };
    private android.databinding.InverseBindingListener mobileInverseListener = new android.databinding.InverseBindingListener() {

        // Same two-way path for mobileEdit, writing through setMobile.
        @Override
        public void onChange() {
            java.lang.String text = android.databinding.adapters.TextViewBindingAdapter.getTextString(mobileEdit);
            com.sellatro.globalretailer.signup.viewmodel.SignUpViewModel viewModel = ActivitySignUpBinding.this.viewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setMobile(((java.lang.String) (text)));
            }
        }
    };
    private android.databinding.InverseBindingListener passwordInverseListener = new android.databinding.InverseBindingListener() {

        // Same two-way path for passwordEdit, writing through setPassword.
        @Override
        public void onChange() {
            java.lang.String text = android.databinding.adapters.TextViewBindingAdapter.getTextString(passwordEdit);
            com.sellatro.globalretailer.signup.viewmodel.SignUpViewModel viewModel = ActivitySignUpBinding.this.viewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setPassword(((java.lang.String) (text)));
            }
        }
    };
    private android.databinding.InverseBindingListener rePasswordInverseListener = new android.databinding.InverseBindingListener() {

        // Same two-way path for rePasswordEdit, writing through setRePassword.
        @Override
        public void onChange() {
            java.lang.String text = android.databinding.adapters.TextViewBindingAdapter.getTextString(rePasswordEdit);
            com.sellatro.globalretailer.signup.viewmodel.SignUpViewModel viewModel = ActivitySignUpBinding.this.viewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setRePassword(((java.lang.String) (text)));
            }
        }
    };
    private android.databinding.InverseBindingListener genderInverseListener = new android.databinding.InverseBindingListener() {

        // Runs when the checked button of genderRadioGroup changes and stores its id through
        // setGenderId; getCheckedRadioButtonId gives -1 when no button is checked, so -1 is stored
        // then.
        @Override
        public void onChange() {
            int checkedId = genderRadioGroup.getCheckedRadioButtonId();
            com.sellatro.globalretailer.signup.viewmodel.SignUpViewModel viewModel = ActivitySignUpBinding.this.viewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setGenderId(((int) (checkedId)));
            }
        }
    };
    // Dirty flag
    private   long mDirtyFlags = -1L;

    /**
     * One observed slot, slot 0, for the view model; the root is walked once into 26 slots that
     * the casts below read by index, so the indexes must match the layout.
     */
    public ActivitySignUpBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds);
        this.con = ((android.support.constraint.ConstraintLayout) bindings[15]);
        this.usernameEdit = ((android.support.design.widget.TextInputEditText) bindings[4]);
        // Bound views have their tags cleared after lookup; views taken from sViewsWithIds, such
        // as guideline or the radio buttons, keep theirs.
        this.usernameEdit.setTag(null);
        this.emailEdit = ((android.support.design.widget.TextInputEditText) bindings[6]);
        this.emailEdit.setTag(null);
        this.mobileEdit = ((android.support.design.widget.TextInputEditText) bindings[8]);
        this.mobileEdit.setTag(null);
        this.passwordEdit = ((android.support.design.widget.TextInputEditText) bindings[10]);
        this.passwordEdit.setTag(null);
        this.rePasswordEdit = ((android.support.design.widget.TextInputEditText) bindings[2]);
        this.rePasswordEdit.setTag(null);
        this.signUpButtonFrame = ((android.widget.FrameLayout) bindings[12]);
        this.signUpButtonFrame.setTag(null);
        this.guideline = ((android.support.constraint.Guideline) bindings[16]);
        this.imgEmail = ((android.widget.ImageView) bindings[18]);
        this.imgMobile = ((android.widget.ImageView) bindings[19]);
        this.imgPassWord = ((android.widget.ImageView) bindings[20]);
        this.imgRePassWord = ((android.widget.ImageView) bindings[21]);
        this.imgUserName = ((android.widget.ImageView) bindings[17]);
        this.usernameLayout = ((android.support.design.widget.TextInputLayout) bindings[3]);
        this.usernameLayout.setTag(null);
        this.emailLayout = ((android.support.design.widget.TextInputLayout) bindings[5]);
        this.emailLayout.setTag(null);
        this.passwordLayout = ((android.support.design.widget.TextInputLayout) bindings[7]);
        this.passwordLayout.setTag(null);
        this.rePasswordLayout = ((android.support.design.widget.TextInputLayout) bindings[9]);
        this.rePasswordLayout.setTag(null);
        this.mobileLayout = ((android.support.design.widget.TextInputLayout) bindings[1]);
        this.mobileLayout.setTag(null);
        this.lin = ((android.widget.LinearLayout) bindings[24]);
        this.scrollRoot = ((android.widget.ScrollView) bindings[0]);
        this.scrollRoot.setTag(null);
        this.progressBar = ((android.widget.ProgressBar) bindings[25]);
        this.radioFemale = ((android.widget.RadioButton) bindings[23]);
        this.radioMale = ((android.widget.RadioButton) bindings[22]);
        this.genderRadioGroup = ((android.widget.RadioGroup) bindings[11]);
        this.genderRadioGroup.setTag(null);
        this.txvSignUpTitle = ((android.widget.TextView) bindings[14]);
        this.txvSignUpTitle.setTag(null);
        this.txvLogin = ((android.widget.TextView) bindings[13]);
        this.txvLogin.setTag(null);
        // Stores this binding on the root view so it can later be retrieved from it.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns 0x20000 rather than ORing it in: that bit is part of every mask in executeBindings,
     * so one pass refreshes everything and installs the text watchers and the radio listener,
     * which no other bit does.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bits, including 0x20000 right after construction, mean a pass is still due.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (42 == variableId) {
            setViewModel((com.sellatro.globalretailer.signup.viewmodel.SignUpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.sellatro.globalretailer.signup.viewmodel.SignUpViewModel viewModel) {
        // Moves the slot-0 change registration to the new view model; with null nothing stays
        // registered, and changes from the old one stop reaching onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 is in every mask, so a new or null view model re-reads every value and
            // listener, while the watchers stay in place.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    public com.sellatro.globalretailer.signup.viewmodel.SignUpViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.sellatro.globalretailer.signup.viewmodel.SignUpViewModel) object, fieldId);
        }
        return false;
    }
    // Marks the bindings that depend on the changed view model property as dirty
    private boolean onChangeViewModel(com.sellatro.globalretailer.signup.viewmodel.SignUpViewModel ViewModel, int fieldId) {
        // Id 0 means the whole object changed and marks the same bit as setViewModel. Each other
        // id sets one bit read by exactly one mask, for example id 41 sets 0x2; 0x2 & 0x20003 is
        // nonzero and no other mask contains 0x2, so only mobileLayout's error text is refreshed
        // from getMobileError.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 41) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 40) {
            // 0x4 is read only by 0x20005: mobileLayout's errorEnabled from isMobileValid.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 60) {
            // 0x8 is read only by 0x20009: rePasswordEdit's text from getRePassword.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 45) {
            // 0x10 is read only by 0x20011: usernameLayout's error text from getNameError.
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 44) {
            // 0x20 is read only by 0x20021: usernameLayout's errorEnabled from isNameValid.
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 43) {
            // 0x40 is read only by 0x20041: usernameEdit's text from getName.
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 27) {
            // 0x80 is read only by 0x20081: emailLayout's error text from getEmailError.
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 26) {
            // 0x100 is read only by 0x20101: emailLayout's errorEnabled from isEmailValid.
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 25) {
            // 0x200 is read only by 0x20201: emailEdit's text from getEmail.
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 50) {
            // 0x400 is read only by 0x20401: passwordLayout's error text from getPasswordError.
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 49) {
            // 0x800 is read only by 0x20801: passwordLayout's errorEnabled from isPasswordValid.
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 39) {
            // 0x1000 is read only by 0x21001: mobileEdit's text from getMobile.
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 62) {
            // 0x2000 is read only by 0x22001: rePasswordLayout's error text from
            // getRePasswordError.
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 61) {
            // 0x4000 is read only by 0x24001: rePasswordLayout's errorEnabled from
            // isRePasswordValid.
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 48) {
            // 0x8000 is read only by 0x28001: passwordEdit's text from getPassword.
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 33) {
            // 0x10000 is read only by 0x30001: the checked gender button from getGenderId.
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        // Unknown ids mark nothing and return false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and clears the bits in one locked step, so a change arriving during this pass,
        // such as an inverse listener writing into the view model, sets bits for the next pass
        // instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local keeps its default when its bit is clear or viewModel is null; with a null
        // view model the views get null text, null errors and listeners, false errorEnabled and
        // gender id 0.
        java.lang.String viewModelUsernameLayoutError = null;
        java.lang.String viewModelEmailInput = null;
        java.lang.String viewModelRePasswordText = null;
        boolean viewModelNeedUsernameImage = false;
        int viewModelGenderInput = 0;
        boolean viewModelMobileTextError = false;
        boolean viewModelUsernameTextError = false;
        java.lang.String viewModelPasswordText = null;
        java.lang.String viewModelPasswordEditText = null;
        android.view.View.OnClickListener viewModelGuestSignUpClickKotlinJvmFunctionsFunction1AndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelSignUpTextClickKotlinJvmFunctionsFunction1AndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelSignUpTitleClickKotlinJvmFunctionsFunction1AndroidViewViewOnClickListener = null;
        java.lang.String viewModelEmailLayoutError = null;
        java.lang.String viewModelUsernameInput = null;
        boolean viewModelEmailTextError = false;
        java.lang.String viewModelMobileEditText = null;
        java.lang.String viewModelRePasswordEditText = null;
        java.lang.String viewModelMobileInput = null;
        boolean viewModelSignUpButtonEnabled = false;
        com.sellatro.globalretailer.signup.viewmodel.SignUpViewModel viewModel = this.viewModel;

        // 0x3ffff covers all eighteen bits, so any pending change reaches the reads below.
        if ((dirtyFlags & 0x3ffffL) != 0) {

                    // Each read pairs a mask with a null check. For example with dirtyFlags 0x10
                    // (id 45), 0x10 & 0x20011 is 0x10, so getNameError is called; with 0x8 instead
                    // the result is 0 and the local stays null. Several local names do not follow
                    // their getters, so trace each value to its setter below.
                    viewModelUsernameLayoutError = ((dirtyFlags & 0x20011L) != 0) && (viewModel != null) ? viewModel.getNameError() : null;
                    viewModelEmailInput = ((dirtyFlags & 0x20003L) != 0) && (viewModel != null) ? viewModel.getMobileError() : null;
                    viewModelRePasswordText = ((dirtyFlags & 0x22001L) != 0) && (viewModel != null) ? viewModel.getRePasswordError() : null;
                    viewModelNeedUsernameImage = ((dirtyFlags & 0x20101L) != 0) && (viewModel != null) ? viewModel.isEmailValid() : false;
                    viewModelGenderInput = ((dirtyFlags & 0x30001L) != 0) && (viewModel != null) ? viewModel.getGenderId() : 0;
                    viewModelMobileTextError = ((dirtyFlags & 0x24001L) != 0) && (viewModel != null) ? viewModel.isRePasswordValid() : false;
                    viewModelUsernameTextError = ((dirtyFlags & 0x20801L) != 0) && (viewModel != null) ? viewModel.isPasswordValid() : false;
                    viewModelPasswordText = ((dirtyFlags & 0x20401L) != 0) && (viewModel != null) ? viewModel.getPasswordError() : null;
                    viewModelPasswordEditText = ((dirtyFlags & 0x28001L) != 0) && (viewModel != null) ? viewModel.getPassword() : null;
                    // Listener getters run only for a new view model or a full rebind, never for a
                    // single property change.
                    if (((dirtyFlags & 0x20001L) != 0) && (viewModel != null)) {
                        viewModelGuestSignUpClickKotlinJvmFunctionsFunction1AndroidViewViewOnClickListener = viewModel.getSignInClickListener();
                        viewModelSignUpTextClickKotlinJvmFunctionsFunction1AndroidViewViewOnClickListener = viewModel.getSignUpClickListener();
                        viewModelSignUpTitleClickKotlinJvmFunctionsFunction1AndroidViewViewOnClickListener = viewModel.getGuestClickListener();
                    }
                    viewModelEmailLayoutError = ((dirtyFlags & 0x20081L) != 0) && (viewModel != null) ? viewModel.getEmailError() : null;
                    viewModelUsernameInput = ((dirtyFlags & 0x20041L) != 0) && (viewModel != null) ? viewModel.getName() : null;
                    viewModelEmailTextError = ((dirtyFlags & 0x20005L) != 0) && (viewModel != null) ? viewModel.isMobileValid() : false;
                    viewModelMobileEditText = ((dirtyFlags & 0x21001L) != 0) && (viewModel != null) ? viewModel.getMobile() : null;
                    viewModelRePasswordEditText = ((dirtyFlags & 0x20009L) != 0) && (viewModel != null) ? viewModel.getRePassword() : null;
                    viewModelMobileInput = ((dirtyFlags & 0x20201L) != 0) && (viewModel != null) ? viewModel.getEmail() : null;
                    viewModelSignUpButtonEnabled = ((dirtyFlags & 0x20021L) != 0) && (viewModel != null) ? viewModel.isNameValid() : false;
        }
        if ((dirtyFlags & 0x20041L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.usernameEdit, viewModelUsernameInput);
        }
        // Only the full-rebind bit installs the five text watchers and the radio listener; after
        // that every edit reaches the view model through the inverse listeners.
        if ((dirtyFlags & 0x20000L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.usernameEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, userNameInverseListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailInverseListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mobileEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mobileInverseListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordInverseListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.rePasswordEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, rePasswordInverseListener);
            // Hooks the radio group so each change of the checked button calls
            // genderInverseListener; no other checked-change listener is passed.
            android.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.genderRadioGroup, (android.widget.RadioGroup.OnCheckedChangeListener)null, genderInverseListener);
        }
        if ((dirtyFlags & 0x20201L) != 0) {
            // emailEdit's text comes from getEmail, held in viewModelMobileInput.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.emailEdit, viewModelMobileInput);
        }
        if ((dirtyFlags & 0x21001L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mobileEdit, viewModelMobileEditText);
        }
        if ((dirtyFlags & 0x28001L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.passwordEdit, viewModelPasswordEditText);
        }
        if ((dirtyFlags & 0x20009L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.rePasswordEdit, viewModelRePasswordEditText);
        }
        // Wiring as the code sets it: signUpButtonFrame gets getSignUpClickListener,
        // txvSignUpTitle getGuestClickListener and txvLogin getSignInClickListener.
        if ((dirtyFlags & 0x20001L) != 0) {
            this.signUpButtonFrame.setOnClickListener(viewModelSignUpTextClickKotlinJvmFunctionsFunction1AndroidViewViewOnClickListener);
            this.txvSignUpTitle.setOnClickListener(viewModelSignUpTitleClickKotlinJvmFunctionsFunction1AndroidViewViewOnClickListener);
            this.txvLogin.setOnClickListener(viewModelGuestSignUpClickKotlinJvmFunctionsFunction1AndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x20011L) != 0) {
            this.usernameLayout.setError(viewModelUsernameLayoutError);
        }
        if ((dirtyFlags & 0x20021L) != 0) {
            // usernameLayout's errorEnabled follows isNameValid, held in
            // viewModelSignUpButtonEnabled.
            this.usernameLayout.setErrorEnabled(viewModelSignUpButtonEnabled);
        }
        if ((dirtyFlags & 0x20081L) != 0) {
            this.emailLayout.setError(viewModelEmailLayoutError);
        }
        if ((dirtyFlags & 0x20101L) != 0) {
            // emailLayout's errorEnabled follows isEmailValid, held in viewModelNeedUsernameImage.
            this.emailLayout.setErrorEnabled(viewModelNeedUsernameImage);
        }
        if ((dirtyFlags & 0x20401L) != 0) {
            this.passwordLayout.setError(viewModelPasswordText);
        }
        if ((dirtyFlags & 0x20801L) != 0) {
            // passwordLayout's errorEnabled follows isPasswordValid, held in
            // viewModelUsernameTextError.
            this.passwordLayout.setErrorEnabled(viewModelUsernameTextError);
        }
        if ((dirtyFlags & 0x22001L) != 0) {
            this.rePasswordLayout.setError(viewModelRePasswordText);
        }
        if ((dirtyFlags & 0x24001L) != 0) {
            // rePasswordLayout's errorEnabled follows isRePasswordValid, held in
            // viewModelMobileTextError.
            this.rePasswordLayout.setErrorEnabled(viewModelMobileTextError);
        }
        if ((dirtyFlags & 0x20003L) != 0) {
            // mobileLayout's error text comes from getMobileError, held in viewModelEmailInput.
            this.mobileLayout.setError(viewModelEmailInput);
        }
        if ((dirtyFlags & 0x20005L) != 0) {
            // mobileLayout's errorEnabled follows isMobileValid, held in viewModelEmailTextError.
            this.mobileLayout.setErrorEnabled(viewModelEmailTextError);
        }
        if ((dirtyFlags & 0x30001L) != 0) {
            // Checks the button whose id getGenderId returns; with a null view model the id passed
            // is 0.
            android.databinding.adapters.RadioGroupBindingAdapter.setCheckedButton(this.genderRadioGroup, viewModelGenderInput);
        }
    }

    /**
     * Accepts only a view tagged with this layout's marker; a null tag or another layout's tag
     * throws a RuntimeException that names the tag found.
     */
    public static ActivitySignUpBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_sign_up_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySignUpBinding(bindingComponent, view);
    }
}
