/*
 * Connects the sign-in screen's views to a SignInViewModel in both directions. View-model values
 * flow into the two edit texts, the error state of the two TextInputLayouts and seven click
 * listeners, while typing in the username and password fields is copied back through two inverse
 * listeners. Each pending change is a bit in mDirtyFlags, set by setViewModel, by
 * onChangeViewModel when the registered view model reports a property change, or by invalidateAll;
 * executeBindings reads and clears the bits and touches only views whose mask matches. Bit 0x80 is
 * the only one that installs the text watchers, so two-way editing starts with the first pass
 * after the constructor's invalidateAll.
 */
package com.sellatro.globalretailer.databinding;

import com.sellatro.globalretailer.R;

/**
 * Views the layout binds or names by id are exposed as public final fields; the root ScrollView
 * alone stays private. Before the constructor's invalidateAll runs, mDirtyFlags holds -1, with
 * every bit set.
 */
public class ActivitySignInBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps resource ids of views that carry no binding expression to their slots in the array
        // that mapBindings fills, here 12 to 19; slots 0 to 11 hold the root and the bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.con, 12);
        sViewsWithIds.put(R.id.txvFunOfFashion, 13);
        sViewsWithIds.put(R.id.imgUserName, 14);
        sViewsWithIds.put(R.id.imgPassWord, 15);
        sViewsWithIds.put(R.id.txvSignUp, 16);
        sViewsWithIds.put(R.id.linSocial, 17);
        sViewsWithIds.put(R.id.lin, 18);
        sViewsWithIds.put(R.id.progress, 19);
    }
    // views
    public final android.support.constraint.ConstraintLayout con;
    public final android.support.design.widget.TextInputEditText usernameEdit;
    public final android.support.design.widget.TextInputEditText passwordEdit;
    public final android.widget.FrameLayout signInButton;
    public final android.widget.ImageView clearUsernameIcon;
    public final android.widget.ImageView showPasswordIcon;
    public final android.widget.ImageView imgPassWord;
    public final android.widget.ImageView clearPasswordIcon;
    public final android.widget.ImageView imgUserName;
    public final android.support.design.widget.TextInputLayout usernameLayout;
    public final android.support.design.widget.TextInputLayout passwordLayout;
    public final android.widget.LinearLayout lin;
    public final android.widget.LinearLayout linSocial;
    /**
     * Slot 0, the root view handed to the constructor, which bind also checks for the layout tag.
     */
    private final android.widget.ScrollView scrollRoot;
    public final android.widget.ProgressBar progressBar;
    public final android.widget.TextView forgotPasswordText;
    public final android.widget.TextView txvFunOfFashion;
    public final android.widget.TextView signUpText;
    public final android.widget.TextView helpText;
    public final android.widget.TextView txvSignUp;
    // variables
    private com.sellatro.globalretailer.signin.viewmodels.SignInViewModel viewModel;
    // listeners
    private android.databinding.InverseBindingListener userNameInverseListener = new android.databinding.InverseBindingListener() {

        // Runs when the watcher installed in executeBindings reports an edit to usernameEdit, and
        // copies the current text into the view model through setUserName; while no view model is
        // set the edit stays only in the view.
        @Override
        public void onChange() {
            java.lang.String text = android.databinding.adapters.TextViewBindingAdapter.getTextString(usernameEdit);
            com.sellatro.globalretailer.signin.viewmodels.SignInViewModel viewModel = ActivitySignInBinding.this.viewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setUserName(((java.lang.String) (text)));
            }
        }
    };
    private android.databinding.InverseBindingListener passwordInverseListener = new android.databinding.InverseBindingListener() {

        // Two-way counterpart for the password field: copies the typed text into the view model
        // through setPassword, and does nothing while the view model is null.
        @Override
        public void onChange() {
            java.lang.String text = android.databinding.adapters.TextViewBindingAdapter.getTextString(passwordEdit);
            com.sellatro.globalretailer.signin.viewmodels.SignInViewModel viewModel = ActivitySignInBinding.this.viewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setPassword(((java.lang.String) (text)));
            }
        }
    };
    // Dirty flag
    private   long mDirtyFlags = -1L;

    /**
     * Passes 1 to the superclass as the number of observed objects, the single slot 0 that
     * setViewModel registers the view model in. The root is then walked once to fill 20 slots,
     * which the casts below read by index, so the slot numbers must match the layout.
     */
    public ActivitySignInBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.con = ((android.support.constraint.ConstraintLayout) bindings[12]);
        this.usernameEdit = ((android.support.design.widget.TextInputEditText) bindings[4]);
        // Each bound view's tag is cleared once the view has been found; views taken from
        // sViewsWithIds, such as imgPassWord or lin, are left as they are.
        this.usernameEdit.setTag(null);
        this.passwordEdit = ((android.support.design.widget.TextInputEditText) bindings[2]);
        this.passwordEdit.setTag(null);
        this.signInButton = ((android.widget.FrameLayout) bindings[6]);
        this.signInButton.setTag(null);
        this.clearUsernameIcon = ((android.widget.ImageView) bindings[7]);
        this.clearUsernameIcon.setTag(null);
        this.showPasswordIcon = ((android.widget.ImageView) bindings[9]);
        this.showPasswordIcon.setTag(null);
        this.imgPassWord = ((android.widget.ImageView) bindings[15]);
        this.clearPasswordIcon = ((android.widget.ImageView) bindings[8]);
        this.clearPasswordIcon.setTag(null);
        this.imgUserName = ((android.widget.ImageView) bindings[14]);
        this.usernameLayout = ((android.support.design.widget.TextInputLayout) bindings[3]);
        this.usernameLayout.setTag(null);
        this.passwordLayout = ((android.support.design.widget.TextInputLayout) bindings[1]);
        this.passwordLayout.setTag(null);
        this.lin = ((android.widget.LinearLayout) bindings[18]);
        this.linSocial = ((android.widget.LinearLayout) bindings[17]);
        this.scrollRoot = ((android.widget.ScrollView) bindings[0]);
        this.scrollRoot.setTag(null);
        this.progressBar = ((android.widget.ProgressBar) bindings[19]);
        this.forgotPasswordText = ((android.widget.TextView) bindings[5]);
        this.forgotPasswordText.setTag(null);
        this.txvFunOfFashion = ((android.widget.TextView) bindings[13]);
        this.signUpText = ((android.widget.TextView) bindings[11]);
        this.signUpText.setTag(null);
        this.helpText = ((android.widget.TextView) bindings[10]);
        this.helpText.setTag(null);
        this.txvSignUp = ((android.widget.TextView) bindings[16]);
        // Stores this binding on the root view so it can later be retrieved from that view.
        setRootTag(root);
        // Replaces the initial -1 with the full-rebind bit, so the first pass both fills values
        // and installs the text watchers.
        invalidateAll();
    }

    /**
     * Assigns instead of ORing because 0x80 is part of every mask tested in executeBindings, so
     * this one bit refreshes every view, and it is also the only bit that installs the text
     * watchers; any bits set earlier are absorbed by this full pass.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        // Only schedules executeBindings; views change when that pass runs, not on return.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers use; any nonzero value, such as 0x80 right after
        // construction, means a pass is still due.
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
            setViewModel((com.sellatro.globalretailer.signin.viewmodels.SignInViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.sellatro.globalretailer.signin.viewmodels.SignInViewModel viewModel) {
        // Moves the change registration in slot 0 to the new view model, so onFieldChange is
        // called for this object only; a null view model leaves nothing registered.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 is part of every mask, so swapping the view model, even to null, re-reads
            // all values and listeners, while the text watchers are kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    public com.sellatro.globalretailer.signin.viewmodels.SignInViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.sellatro.globalretailer.signin.viewmodels.SignInViewModel) object, fieldId);
        }
        return false;
    }
    // Marks the bindings that depend on the changed view model property as dirty
    private boolean onChangeViewModel(com.sellatro.globalretailer.signin.viewmodels.SignInViewModel ViewModel, int fieldId) {
        // Id 0 stands for the whole object changing and is handled like a new view model. The
        // other ids each set one bit that only one view update reads; for example id 50 sets 0x2,
        // which only the 0x83 tests read, so only passwordLayout's error text is re-read through
        // getPasswordInput.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 50) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 49) {
            // 0x4 is read only by the 0x85 tests: passwordLayout's errorEnabled from
            // isPasswordEnabled.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 48) {
            // 0x8 is read only by the 0x89 tests: passwordEdit's text from getPassword.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 71) {
            // 0x10 is read only by the 0x91 tests: usernameLayout's error text from
            // getUserNameInput.
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 70) {
            // 0x20 is read only by the 0xa1 tests: usernameLayout's errorEnabled from
            // isUserNameEnabled.
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 69) {
            // 0x40 is read only by the 0xc1 tests: usernameEdit's text from getUserName.
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the bits in one locked step; bits set while this pass runs, for example
        // by an inverse listener writing to the view model, start the next pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when viewModel is null: with only bit 0x1 set
        // every getter is skipped, so texts, errors and click listeners become null and
        // errorEnabled becomes false.
        java.lang.String viewModelUsernameField = null;
        boolean viewModelPasswordEnabled = false;
        java.lang.String viewModelPasswordField = null;
        com.sellatro.globalretailer.signin.viewmodels.SignInViewModel viewModel = this.viewModel;
        boolean viewModelUserNameEnabled = false;
        java.lang.String viewModelUserNameField = null;
        android.view.View.OnClickListener viewModelShowPasswordClickKotlinJvmFunctionsFunction1AndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelSignUpTextClickKotlinJvmFunctionsFunction1AndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelHelpTextClickKotlinJvmFunctionsFunction1AndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelForgotPasswordClickKotlinJvmFunctionsFunction1AndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnClickClearPasswordKotlinJvmFunctionsFunction1AndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnClickClearUserNameKotlinJvmFunctionsFunction1AndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnClickPasswordKotlinJvmFunctionsFunction1AndroidViewViewOnClickListener = null;
        java.lang.String viewModelUsernameEditText = null;

        // 0xff covers all eight bits, so any pending change reaches the reads below.
        if ((dirtyFlags & 0xffL) != 0) {


            // Click listeners depend only on the view model reference (0x1) or a full rebind
            // (0x80), never on a property change.
            if (((dirtyFlags & 0x81L) != 0)) {
                    if (viewModel != null) {
                        viewModelShowPasswordClickKotlinJvmFunctionsFunction1AndroidViewViewOnClickListener = viewModel.getTwitterListener();
                        viewModelForgotPasswordClickKotlinJvmFunctionsFunction1AndroidViewViewOnClickListener = viewModel.getSignInListener();
                        viewModelSignUpTextClickKotlinJvmFunctionsFunction1AndroidViewViewOnClickListener = viewModel.getGuestListener();
                        viewModelOnClickPasswordKotlinJvmFunctionsFunction1AndroidViewViewOnClickListener = viewModel.getFacebookListener();
                        viewModelOnClickClearPasswordKotlinJvmFunctionsFunction1AndroidViewViewOnClickListener = viewModel.getSignUpListener();
                        viewModelHelpTextClickKotlinJvmFunctionsFunction1AndroidViewViewOnClickListener = viewModel.getForgotPassListener();
                        viewModelOnClickClearUserNameKotlinJvmFunctionsFunction1AndroidViewViewOnClickListener = viewModel.getGoogleListener();
                    }
            }
            // The local names in this block do not follow their getters; follow each value to its
            // setter below, for example isPasswordEnabled ends in passwordLayout.setErrorEnabled.
            if (((dirtyFlags & 0x85L) != 0)) {
                    if (viewModel != null) {
                        viewModelUserNameEnabled = viewModel.isPasswordEnabled();
                    }
            }
            if (((dirtyFlags & 0x89L) != 0)) {
                    if (viewModel != null) {
                        viewModelPasswordField = viewModel.getPassword();
                    }
            }
            if (((dirtyFlags & 0xa1L) != 0)) {
                    if (viewModel != null) {
                        viewModelPasswordEnabled = viewModel.isUserNameEnabled();
                    }
            }
            if (((dirtyFlags & 0x83L) != 0)) {
                    if (viewModel != null) {
                        viewModelUserNameField = viewModel.getPasswordInput();
                    }
            }
            if (((dirtyFlags & 0x91L) != 0)) {
                    if (viewModel != null) {
                        viewModelUsernameField = viewModel.getUserNameInput();
                    }
            }
            if (((dirtyFlags & 0xc1L) != 0)) {
                    if (viewModel != null) {
                        viewModelUsernameEditText = viewModel.getUserName();
                    }
            }
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.usernameEdit, viewModelUsernameEditText);
        }
        // Only a full rebind installs the watchers, and each later edit then calls the inverse
        // listener, which writes the text into the current view model; a new view model does not
        // need them installed again.
        if ((dirtyFlags & 0x80L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.usernameEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, userNameInverseListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordInverseListener);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.passwordEdit, viewModelPasswordField);
        }
        // Wiring as the code sets it: signInButton gets getSignInListener, clearUsernameIcon
        // getGoogleListener, showPasswordIcon getTwitterListener, clearPasswordIcon
        // getFacebookListener, forgotPasswordText getForgotPassListener, signUpText
        // getSignUpListener and helpText getGuestListener.
        if ((dirtyFlags & 0x81L) != 0) {
            this.signInButton.setOnClickListener(viewModelForgotPasswordClickKotlinJvmFunctionsFunction1AndroidViewViewOnClickListener);
            this.clearUsernameIcon.setOnClickListener(viewModelOnClickClearUserNameKotlinJvmFunctionsFunction1AndroidViewViewOnClickListener);
            this.showPasswordIcon.setOnClickListener(viewModelShowPasswordClickKotlinJvmFunctionsFunction1AndroidViewViewOnClickListener);
            this.clearPasswordIcon.setOnClickListener(viewModelOnClickPasswordKotlinJvmFunctionsFunction1AndroidViewViewOnClickListener);
            this.forgotPasswordText.setOnClickListener(viewModelHelpTextClickKotlinJvmFunctionsFunction1AndroidViewViewOnClickListener);
            this.signUpText.setOnClickListener(viewModelOnClickClearPasswordKotlinJvmFunctionsFunction1AndroidViewViewOnClickListener);
            this.helpText.setOnClickListener(viewModelSignUpTextClickKotlinJvmFunctionsFunction1AndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            // Error text from getUserNameInput, refreshed by bit 0x10 (id 71), a new view model or
            // a full rebind.
            this.usernameLayout.setError(viewModelUsernameField);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            // errorEnabled follows isUserNameEnabled, refreshed by bit 0x20 (id 70).
            this.usernameLayout.setErrorEnabled(viewModelPasswordEnabled);
        }
        if ((dirtyFlags & 0x83L) != 0) {
            // Error text from getPasswordInput, refreshed by bit 0x2 (id 50).
            this.passwordLayout.setError(viewModelUserNameField);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            // errorEnabled follows isPasswordEnabled, refreshed by bit 0x4 (id 49).
            this.passwordLayout.setErrorEnabled(viewModelUserNameEnabled);
        }
    }

    /**
     * Accepts only a view tagged with this layout's marker; a null tag or one from another layout
     * throws a RuntimeException that names the tag found.
     */
    public static ActivitySignInBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_sign_in_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySignInBinding(bindingComponent, view);
    }
}
