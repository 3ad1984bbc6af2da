/*
 * Binds the guest form layout to a GuestViewModel in both directions. Name, mobile, their error
 * texts and valid flags, and a click listener flow from the view model into two text inputs, their
 * input layouts and a submit frame. Text typed into the inputs is written back through two inverse
 * listeners. Property changes reach onFieldChange, which sets bits in mDirtyFlags; requestRebind
 * later runs executeBindings, which takes and clears those bits under the lock and refreshes only
 * the views whose mask matches. The constructor calls invalidateAll, so the first pass refreshes
 * every view and attaches the text watchers.
 */
package com.sellatro.globalretailer.databinding;

import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.TextInputEditText;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.sellatro.globalretailer.BR;
import com.sellatro.globalretailer.R;
import com.sellatro.globalretailer.guest.viewmodels.GuestViewModel;

public class ActivityGuestBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps layout ids to their slots in the array built by mapBindings, giving slots 6 to 9. Slots
     * 0 to 5 have no entry here and have their tag cleared in the constructor once mapped.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 6);
        sViewsWithIds.put(R.id.imgUserName, 7);
        sViewsWithIds.put(R.id.imgMobile, 8);
        sViewsWithIds.put(R.id.progress, 9);
    }
    // views
    public final android.support.constraint.ConstraintLayout rootLayout;
    public final TextInputEditText userNameEdit;
    public final TextInputEditText mobileEdit;
    public final FrameLayout submitFrame;
    public final android.support.constraint.Guideline guideline;
    public final ImageView mobileIcon;
    public final ImageView userNameIcon;
    public final android.support.design.widget.TextInputLayout mobileInputLayout;
    public final android.support.design.widget.TextInputLayout userNameInputLayout;
    public final ProgressBar progressBar;
    // variables
    private GuestViewModel viewModel;
    // Inverse Binding Event Handlers
    private InverseBindingListener mobileInverseListener = new InverseBindingListener() {
        // Runs whenever the text watcher attached in executeBindings fires, copying the mobile
        // input's text into viewModel.setMobile. With no view model set the text is not stored
        // anywhere.
        @Override
        public void onChange() {
            // Inverse of viewModelMobile is viewModel.setMobile
            String viewModelMobile = TextViewBindingAdapter.getTextString(mobileEdit);
            GuestViewModel viewModel = ActivityGuestBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setMobile(((java.lang.String) (viewModelMobile)));
            }
        }
    };
    /**
     * Works like the mobile listener, but for the name input, writing into viewModel.setName. The
     * field is read once into a local, so the null check and the call use the same instance.
     */
    private InverseBindingListener userNameInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModelName is viewModel.setName
            String viewModelName = TextViewBindingAdapter.getTextString(userNameEdit);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            GuestViewModel viewModel = ActivityGuestBinding.this.viewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setName(((java.lang.String) (viewModelName)));
            }
        }
    };
    // Dirty Flag
    private  long mDirtyFlags = -1L;

    /**
     * The count 1 passed to super matches the single observed object, the view model, which
     * setViewModel registers at local field 0. mapBindings fills 10 slots, indices 0 to 9.
     */
    public ActivityGuestBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, includedLayouts, sViewsWithIds);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.userNameEdit = (android.support.design.widget.TextInputEditText) bindings[4];
        this.userNameEdit.setTag(null);
        this.mobileEdit = (android.support.design.widget.TextInputEditText) bindings[2];
        this.mobileEdit.setTag(null);
        this.submitFrame = (android.widget.FrameLayout) bindings[5];
        this.submitFrame.setTag(null);
        this.guideline = (android.support.constraint.Guideline) bindings[6];
        this.mobileIcon = (android.widget.ImageView) bindings[8];
        this.userNameIcon = (android.widget.ImageView) bindings[7];
        this.mobileInputLayout = (android.support.design.widget.TextInputLayout) bindings[3];
        this.mobileInputLayout.setTag(null);
        this.userNameInputLayout = (android.support.design.widget.TextInputLayout) bindings[1];
        this.userNameInputLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only bit 0x80, replacing the initial -1 and any pending bits. Every mask tested in
     * executeBindings contains 0x80, so the next pass refreshes all views, and 0x80 alone gates
     * attaching the text watchers.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including one left by a change that has not yet been
        // rebound.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 42 and casts the value to GuestViewModel, so a value of another
     * type throws ClassCastException. Any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (42 == variableId) {
            setViewModel((GuestViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * updateRegistration re-points the observer at slot 0 to the new view model, so its later
     * property changes reach onFieldChange. Bit 0x1 then makes every read in executeBindings
     * rerun, since every read mask there includes 0x1. The watcher step is the exception: its mask
     * 0x80 lacks 0x1.
     */
    public void setViewModel(GuestViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    public GuestViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Slot 0 is the only observed object; any other slot returns false, so nothing is rebound.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((GuestViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a property id into its own dirty bit so only the affected views refresh. For example,
     * id 45 sets 0x2; in executeBindings only the outer 0xff test and mask 0x83 contain 0x2, so
     * just nameError is read and written to the name layout's error. BR._all sets 0x1 and
     * refreshes everything but the watchers. Unknown ids return false and request no rebind.
     */
    private boolean onChangeViewModel(GuestViewModel viewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 45) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 44) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 43) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 41) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 40) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 39) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots and clears the bits under the lock, so a change arriving during the pass sets
     * fresh bits for the next pass instead of being lost. All reads from the view model come
     * first, and the writes to views follow, each behind the same mask as its read.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isMobileValid = false;
        java.lang.String mobileInputLayoutMobileDotErrorNameError = null;
        java.lang.String mobileEditMobileDotErrorNameMobileName = null;
        boolean isNameValid = false;
        java.lang.String nameInputLayoutNameDotErrorNameMobileError = null;
        java.lang.String nameName = null;
        java.lang.String userNameEditNameDotErrorNameMobileMobile = null;
        GuestViewModel viewModel = this.viewModel;
        android.view.View.OnClickListener viewModelOnClickListener = null;

        // 0xff covers all eight bits, so this test skips the reads only when nothing is dirty.
        // With a null view model each value keeps its default, null text or false, and that
        // default is still written to the views below.
        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0x83L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nameError
                        nameInputLayoutNameDotErrorNameMobileError = viewModel.getNameError();
                    }
            }
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isMobileValid
                        isMobileValid = viewModel.getMobileValid();
                    }
            }
            if ((dirtyFlags & 0x91L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mobileError
                        mobileInputLayoutMobileDotErrorNameError = viewModel.getMobileError();
                    }
            }
            if ((dirtyFlags & 0x85L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isNameValid
                        isNameValid = viewModel.getNameValid();
                    }
            }
            if ((dirtyFlags & 0x89L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        nameName = viewModel.getName();
                    }
            }
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mobile
                        userNameEditNameDotErrorNameMobileMobile = viewModel.getMobile();
                    }
            }
            if ((dirtyFlags & 0x81L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::onClickListener
                        viewModelOnClickListener = viewModel.getOnClickListener();
                    }
            }
        }
        // Mask 0xc1 is 0x80, 0x40 and 0x1, so a full invalidate, the property behind bit 0x40, or
        // a new view model refreshes the mobile text.
        if ((dirtyFlags & 0xc1L) != 0) {

            TextViewBindingAdapter.setText(this.mobileEdit, userNameEditNameDotErrorNameMobileMobile);
        }
        // Watchers are attached only on a full invalidate, not on a view model swap. The inverse
        // listeners read the current viewModel field each time they fire, so they follow a later
        // setViewModel.
        if ((dirtyFlags & 0x80L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.mobileEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mobileInverseListener);
            TextViewBindingAdapter.setTextWatcher(this.userNameEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, userNameInverseListener);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            TextViewBindingAdapter.setText(this.userNameEdit, nameName);
        }
        if ((dirtyFlags & 0x81L) != 0) {

            this.submitFrame.setOnClickListener(viewModelOnClickListener);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            this.mobileInputLayout.setError(mobileInputLayoutMobileDotErrorNameError);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            this.mobileInputLayout.setErrorEnabled(isMobileValid);
        }
        if ((dirtyFlags & 0x83L) != 0) {

            this.userNameInputLayout.setError(nameInputLayoutNameDotErrorNameMobileError);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            this.userNameInputLayout.setErrorEnabled(isNameValid);
        }
    }

    /**
     * Accepts only a root whose tag equals this layout tag string. Any other tag, null included,
     * throws RuntimeException with the actual tag in the message.
     */
    public static ActivityGuestBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_guest_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGuestBinding(bindingComponent, view);
    }
   
}
