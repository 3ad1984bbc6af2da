/*
 * Binds an address form to an AddAddressViewModel in both directions: eight text fields, their
 * error layouts, and a default-address checkbox with its container. setViewModel registers the
 * binding as an observer at local field 0. Each property change reaches onChangeViewModel, which
 * ORs one bit into mDirtyFlags and returns true so a rebind is scheduled. executeBindings later
 * snapshots and clears those bits, calls only the getters whose masks match, and pushes the values
 * into the views. User edits travel back through eight InverseBindingListeners that call the
 * matching setter; the view-to-property pairing comes from the calls, not the names, so phoneInput
 * carries name and emailInput carries state.
 */
package com.sellatro.globalretailer.databinding;

import android.view.View;

import com.sellatro.globalretailer.BR;
import com.sellatro.globalretailer.R;

public class FragmentAddAddressBinding extends android.databinding.ViewDataBinding {

    /**
     * No layouts are included, so mapBindings has no nested bindings to create.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Two views are found by resource id instead of a binding tag: con goes to slot 18 (container)
     * and inEmail to slot 19 (stateLayout).
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.con, 18);
        sViewsWithIds.put(R.id.inEmail, 19);
    }
    /**
     * Each public view field is assigned once in the constructor from a fixed slot of the
     * mapBindings array and never reassigned, so the slot numbers there must match the layout's
     * tag order.
     */
    public final android.widget.CheckBox defaultCheckBox;
    public final android.widget.LinearLayout container;
    public final android.support.design.widget.TextInputEditText line1Input;
    public final android.support.design.widget.TextInputEditText line2Input;
    public final android.support.design.widget.TextInputEditText cityInput;
    public final android.support.design.widget.TextInputEditText stateInput;
    public final android.support.design.widget.TextInputEditText postcodeInput;
    public final android.support.design.widget.TextInputEditText countryInput;
    public final android.support.design.widget.TextInputEditText phoneInput;
    public final android.support.design.widget.TextInputEditText emailInput;
    public final android.widget.FrameLayout defaultAddressContainer;
    public final android.support.design.widget.TextInputLayout line1Layout;
    public final android.support.design.widget.TextInputLayout line2Layout;
    public final android.support.design.widget.TextInputLayout cityLayout;
    public final android.support.design.widget.TextInputLayout stateLayout;
    public final android.support.design.widget.TextInputLayout postcodeLayout;
    public final android.support.design.widget.TextInputLayout countryLayout;
    public final android.support.design.widget.TextInputLayout phoneLayout;
    public final android.support.design.widget.TextInputLayout emailLayout;
    /**
     * Slot 0 is the root LinearLayout; it is kept private and only has its tag cleared.
     */
    private final android.widget.LinearLayout rootLayout;
    /**
     * This is both the source for executeBindings and the target for the inverse listeners. Each
     * reader copies it into a local first, so one pass works against a single instance even if
     * setViewModel swaps it meanwhile.
     */
    private com.sellatro.globalretailer.cart.addresses.viewmodels.AddAddressViewModel mViewModel;
    /**
     * Fires on each text change of line1Input once executeBindings has installed the watcher. If
     * no view model is set, the typed text is kept only in the view and never stored.
     */
    private android.databinding.InverseBindingListener line1InputandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.addressLine
            //         is viewModel.setAddressLine((String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(line1Input);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.sellatro.globalretailer.cart.addresses.viewmodels.AddAddressViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setAddressLine(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * line2Input writes into setCity; executeBindings fills the same field from getCity, so the
     * two directions stay paired.
     */
    private android.databinding.InverseBindingListener line2InputandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.city
            //         is viewModel.setCity((String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(line2Input);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.sellatro.globalretailer.cart.addresses.viewmodels.AddAddressViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setCity(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * cityInput is paired with the country property in both directions: setCountry here and
     * getCountry in executeBindings.
     */
    private android.databinding.InverseBindingListener cityInputandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.country
            //         is viewModel.setCountry((String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(cityInput);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.sellatro.globalretailer.cart.addresses.viewmodels.AddAddressViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setCountry(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * stateInput is paired with landmark: it writes through setLandmark here and is filled from
     * getLandmark under mask 0x20021.
     */
    private android.databinding.InverseBindingListener stateInputandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.landmark
            //         is viewModel.setLandmark((String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(stateInput);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.sellatro.globalretailer.cart.addresses.viewmodels.AddAddressViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setLandmark(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * postcodeInput is paired with mobile. If setMobile notifies fieldId BR.mobile, bit 0x10 is
     * set and executeBindings writes the same text back through TextViewBindingAdapter.setText,
     * which leaves the view alone when the text is unchanged.
     */
    private android.databinding.InverseBindingListener postcodeInputandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mobile
            //         is viewModel.setMobile((String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(postcodeInput);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.sellatro.globalretailer.cart.addresses.viewmodels.AddAddressViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setMobile(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * countryInput is paired with pinCode: setPinCode here, getPinCode under mask 0x28001.
     */
    private android.databinding.InverseBindingListener countryInputandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.pinCode
            //         is viewModel.setPinCode((String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(countryInput);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.sellatro.globalretailer.cart.addresses.viewmodels.AddAddressViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setPinCode(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * phoneInput is paired with name: setName here, getName under mask 0x20005.
     */
    private android.databinding.InverseBindingListener phoneInputandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.name
            //         is viewModel.setName((String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(phoneInput);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.sellatro.globalretailer.cart.addresses.viewmodels.AddAddressViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * emailInput is paired with state: setState here, getState under mask 0x20801.
     */
    private android.databinding.InverseBindingListener emailInputandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.state
            //         is viewModel.setState((String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(emailInput);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.sellatro.globalretailer.cart.addresses.viewmodels.AddAddressViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setState(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    /**
     * Finds all twenty views once, clears their binding tags, and schedules the first full bind.
     * Callers reach it through bind() or DataBindingUtil.
     */
    public FragmentAddAddressBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 1 reserves one observable slot, local field 0, which setViewModel fills with
        // the view model.
        super(bindingComponent, root, 1);
        // Twenty slots, 0 to 19: 0 to 17 come from binding tags in the layout, and 18 and 19 from
        // the sViewsWithIds lookup.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.defaultCheckBox = (android.widget.CheckBox) bindings[16];
        // Clearing a binding tag drops the marker mapBindings used to find the view, so the tag is
        // free for other use.
        this.defaultCheckBox.setTag(null);
        // Slot 18 was found by id rather than by a binding tag, so there is no tag to clear.
        this.container = (android.widget.LinearLayout) bindings[18];
        this.line1Input = (android.support.design.widget.TextInputEditText) bindings[7];
        this.line1Input.setTag(null);
        this.line2Input = (android.support.design.widget.TextInputEditText) bindings[9];
        this.line2Input.setTag(null);
        this.cityInput = (android.support.design.widget.TextInputEditText) bindings[13];
        this.cityInput.setTag(null);
        this.stateInput = (android.support.design.widget.TextInputEditText) bindings[5];
        this.stateInput.setTag(null);
        this.postcodeInput = (android.support.design.widget.TextInputEditText) bindings[4];
        this.postcodeInput.setTag(null);
        this.countryInput = (android.support.design.widget.TextInputEditText) bindings[15];
        this.countryInput.setTag(null);
        this.phoneInput = (android.support.design.widget.TextInputEditText) bindings[2];
        this.phoneInput.setTag(null);
        this.emailInput = (android.support.design.widget.TextInputEditText) bindings[11];
        this.emailInput.setTag(null);
        this.defaultAddressContainer = (android.widget.FrameLayout) bindings[17];
        this.defaultAddressContainer.setTag(null);
        this.line1Layout = (android.support.design.widget.TextInputLayout) bindings[6];
        this.line1Layout.setTag(null);
        this.line2Layout = (android.support.design.widget.TextInputLayout) bindings[8];
        this.line2Layout.setTag(null);
        this.cityLayout = (android.support.design.widget.TextInputLayout) bindings[12];
        this.cityLayout.setTag(null);
        // Slot 19 was also located by id, so setTag(null) is skipped here as well.
        this.stateLayout = (android.support.design.widget.TextInputLayout) bindings[19];
        this.postcodeLayout = (android.support.design.widget.TextInputLayout) bindings[3];
        this.postcodeLayout.setTag(null);
        this.countryLayout = (android.support.design.widget.TextInputLayout) bindings[14];
        this.countryLayout.setTag(null);
        this.phoneLayout = (android.support.design.widget.TextInputLayout) bindings[10];
        this.phoneLayout.setTag(null);
        this.emailLayout = (android.support.design.widget.TextInputLayout) bindings[1];
        this.emailLayout.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Marks the root view with this binding so DataBindingUtil can find it again from the
        // view.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with the single full-refresh bit, so
        // the first executeBindings fills every view and installs the text watchers.
        invalidateAll();
    }

    /**
     * Bit 0x20000 (bit 17) means "refresh everything". Every mask tested in executeBindings() includes it, and
     * the text watchers are installed only under this bit. So the watchers go on during a full
     * refresh, not on every field change.
     */
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any bits already pending, which loses nothing because
                // 0x20000 is part of every mask executeBindings tests.
                mDirtyFlags = 0x20000L;
        }
        // Schedules executeBindings instead of running it, so several invalidations before the
        // next frame collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from the moment any bit is set until executeBindings clears mDirtyFlags; no
            // included bindings need checking.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for any variable id other than BR.viewModel, and no state changes in that
        // case.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.sellatro.globalretailer.cart.addresses.viewmodels.AddAddressViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Accepts null. The views are then cleared on the next bind, and typed text is no longer
     * stored.
     */
    public void setViewModel(com.sellatro.globalretailer.cart.addresses.viewmodels.AddAddressViewModel ViewModel) {
        // Moves the property-change observer from the previous view model to this one at local
        // field 0, before the field is assigned.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every field mask tested in executeBindings, so a new view model makes
            // every getter run again.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that property BR.viewModel changed.
        notifyPropertyChanged(BR.viewModel);
        // Asks for a rebind so the new dirty bit is applied on the next pass.
        super.requestRebind();
    }

    public com.sellatro.globalretailer.cart.addresses.viewmodels.AddAddressViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is registered, so every other id returns false and triggers no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.sellatro.globalretailer.cart.addresses.viewmodels.AddAddressViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a property id from the view model into a dirty bit. Returning true tells the base
     * class to schedule executeBindings.
     */
    private boolean onChangeViewModel(com.sellatro.globalretailer.cart.addresses.viewmodels.AddAddressViewModel ViewModel, int fieldId) {
        // Field id 0 stands for "all properties changed" and is handled like a view-model swap
        // with bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // The ids 45, 43, 12 and the rest map to bits 0x2 through 0x10000 in the order below. Each
        // bit must appear in exactly the masks used in executeBindings() for its property, or that property's
        // changes will not reach the view.
        if (fieldId == 45) {
            // Bit 0x2 is tested only in mask 0x20003, which rereads getNameError and updates
            // emailLayout.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 43) {
            // Bit 0x4 is tested only in mask 0x20005, which rereads getName into phoneInput.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.mobileError) {
            // Bit 0x8 selects mask 0x20009: getMobileError goes to postcodeLayout.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.mobile) {
            // Bit 0x10 selects mask 0x20011: getMobile goes to postcodeInput.
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.landmark) {
            // Bit 0x20 selects mask 0x20021: getLandmark goes to stateInput.
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 2) {
            // Bit 0x40 selects mask 0x20041: getAddressLineError goes to line1Layout.
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 1) {
            // Bit 0x80 selects mask 0x20081: getAddressLine goes to line1Input.
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 10) {
            // Bit 0x100 selects mask 0x20101: getCityError goes to line2Layout.
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 9) {
            // Bit 0x200 selects mask 0x20201: getCity goes to line2Input.
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 66) {
            // Bit 0x400 selects mask 0x20401: getStateError goes to phoneLayout.
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 65) {
            // Bit 0x800 selects mask 0x20801: getState goes to emailInput.
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 15) {
            // Bit 0x1000 selects mask 0x21001: getCountryError goes to cityLayout.
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 14) {
            // Bit 0x2000 selects mask 0x22001: getCountry goes to cityInput.
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 54) {
            // Bit 0x4000 selects mask 0x24001: getPinCodeError goes to countryLayout.
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 55) {
            // Bit 0x8000 selects mask 0x28001: getPinCode goes to countryInput.
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 19) {
            // Bit 0x10000 selects mask 0x30001: isDefaultRequired sets both the checked state and
            // the clickability of defaultCheckBox.
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        // Property ids not listed above are ignored, and no rebind follows.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a change that arrives during this pass sets
            // fresh bits and gets its own rebind instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        com.sellatro.globalretailer.cart.addresses.viewmodels.AddAddressViewModel viewModel = mViewModel;
        // These defaults are what the views get when viewModel is null: empty text, null errors
        // with error display off, an unchecked but clickable checkbox, and no listeners.
        boolean viewModelIsDefaultRequired = false;
        boolean notViewModelIsDefaultRequired = false;
        boolean viewModelAddressLineErrorLengthInt0 = false;
        boolean viewModelCityErrorLengthInt0 = false;
        boolean viewModelCountryErrorLengthInt0 = false;
        boolean viewModelMobileErrorLengthInt0 = false;
        boolean viewModelPinCodeErrorLengthInt0 = false;
        boolean viewModelStateErrorLengthInt0 = false;
        boolean viewModelNameErrorLengthInt0 = false;
        android.widget.CompoundButton.OnCheckedChangeListener viewModelGetCheckedChangeListener = null;
        android.view.View.OnClickListener viewModelGetClickListener = null;
        java.lang.String viewModelAddressLine = null;
        java.lang.String viewModelCity = null;
        java.lang.String viewModelCountry = null;
        java.lang.String viewModelLandmark = null;
        java.lang.String viewModelMobile = null;
        java.lang.String viewModelPinCode = null;
        java.lang.String viewModelName = null;
        java.lang.String viewModelState = null;
        java.lang.String viewModelAddressLineError = null;
        java.lang.String viewModelCityError = null;
        java.lang.String viewModelCountryError = null;
        java.lang.String viewModelMobileError = null;
        java.lang.String viewModelPinCodeError = null;
        java.lang.String viewModelStateError = null;
        java.lang.String viewModelNameError = null;

        // 0x3ffff covers bits 0 to 17, every bit that can be pending, so this guard only skips the
        // reads when no flag is set.
        if ((dirtyFlags & 0x3ffffL) != 0) {
            if ((dirtyFlags & 0x20101L) != 0) {
                if (viewModel != null) {
                    viewModelCityError = viewModel.getCityError();
                }
                // Error display turns on only for a non-empty message. For example, null gives
                // length 0 and "" gives 0, both false, while "Required" gives 8, which is true.
                viewModelCityErrorLengthInt0 = ((viewModelCityError != null) ? viewModelCityError.length() : 0) > 0;
                if((dirtyFlags & 0x20101L) != 0) {
                    if(viewModelCityErrorLengthInt0) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x20401L) != 0) {
                if (viewModel != null) {
                    viewModelStateError = viewModel.getStateError();
                }
                viewModelStateErrorLengthInt0 = ((viewModelStateError != null) ? viewModelStateError.length() : 0) > 0;
                if((dirtyFlags & 0x20401L) != 0) {
                    if(viewModelStateErrorLengthInt0) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
            }
            // Runs on a view-model swap, a full refresh, or bit 0x10000. The value and its
            // negation are computed together because the checkbox uses both.
            if ((dirtyFlags & 0x30001L) != 0) {
                if (viewModel != null) {
                    viewModelIsDefaultRequired = viewModel.isDefaultRequired();
                }
                if((dirtyFlags & 0x30001L) != 0) {
                    if(viewModelIsDefaultRequired) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
                // When a default is required the box is shown checked and cannot be clicked;
                // otherwise it stays clickable.
                notViewModelIsDefaultRequired = !viewModelIsDefaultRequired;
            }
            if ((dirtyFlags & 0x20009L) != 0) {
                if (viewModel != null) {
                    viewModelMobileError = viewModel.getMobileError();
                }
                viewModelMobileErrorLengthInt0 = ((viewModelMobileError != null) ? viewModelMobileError.length() : 0) > 0;
                if((dirtyFlags & 0x20009L) != 0) {
                    if(viewModelMobileErrorLengthInt0) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
            }
            // The getter and the null check share one condition here, so a null view model leaves
            // viewModelName null and phoneInput is cleared.
            if ((dirtyFlags & 0x20005L) != 0 && viewModel != null) {
                viewModelName = viewModel.getName();
            }
            if ((dirtyFlags & 0x20801L) != 0 && viewModel != null) {
                viewModelState = viewModel.getState();
            }
            if ((dirtyFlags & 0x22001L) != 0 && viewModel != null) {
                viewModelCountry = viewModel.getCountry();
            }
            // The listeners have no property bit of their own, so they are fetched again only on a
            // swap (0x1) or a full refresh (0x20000).
            if ((dirtyFlags & 0x20001L) != 0 && viewModel != null) {
                viewModelGetClickListener = viewModel.getClickListener();
                viewModelGetCheckedChangeListener = viewModel.getCheckedChangeListener();
            }
            if ((dirtyFlags & 0x20003L) != 0) {
                if (viewModel != null) {
                    viewModelNameError = viewModel.getNameError();
                }
                viewModelNameErrorLengthInt0 = ((viewModelNameError != null) ? viewModelNameError.length() : 0) > 0;
                if((dirtyFlags & 0x20003L) != 0) {
                    if(viewModelNameErrorLengthInt0) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x20021L) != 0 && viewModel != null) {
                viewModelLandmark = viewModel.getLandmark();
            }
            if ((dirtyFlags & 0x20011L) != 0 && viewModel != null) {
                viewModelMobile = viewModel.getMobile();
            }
            if ((dirtyFlags & 0x28001L) != 0 && viewModel != null) {
                viewModelPinCode = viewModel.getPinCode();
            }
            if ((dirtyFlags & 0x20081L) != 0 && viewModel != null) {
                viewModelAddressLine = viewModel.getAddressLine();
            }
            if ((dirtyFlags & 0x21001L) != 0) {
                if (viewModel != null) {
                    viewModelCountryError = viewModel.getCountryError();
                }
                viewModelCountryErrorLengthInt0 = ((viewModelCountryError != null) ? viewModelCountryError.length() : 0) > 0;
                if((dirtyFlags & 0x21001L) != 0) {
                    if(viewModelCountryErrorLengthInt0) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x20041L) != 0) {
                if (viewModel != null) {
                    viewModelAddressLineError = viewModel.getAddressLineError();
                }
                viewModelAddressLineErrorLengthInt0 = ((viewModelAddressLineError != null) ? viewModelAddressLineError.length() : 0) > 0;
                if((dirtyFlags & 0x20041L) != 0) {
                    if(viewModelAddressLineErrorLengthInt0) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x20201L) != 0 && viewModel != null) {
                viewModelCity = viewModel.getCity();
            }
            if ((dirtyFlags & 0x24001L) != 0) {
                if (viewModel != null) {
                    viewModelPinCodeError = viewModel.getPinCodeError();
                }
                viewModelPinCodeErrorLengthInt0 = ((viewModelPinCodeError != null) ? viewModelPinCodeError.length() : 0) > 0;
                if((dirtyFlags & 0x24001L) != 0) {
                    if(viewModelPinCodeErrorLengthInt0) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
            }
        }

        if ((dirtyFlags & 0x30001L) != 0) {
                        // Uses the same gate as the read above, so the checked and clickable
                        // states always come from the same isDefaultRequired value.
                        android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.defaultCheckBox, viewModelIsDefaultRequired);
                        this.defaultCheckBox.setClickable(notViewModelIsDefaultRequired);
        }
        if ((dirtyFlags & 0x20001L) != 0) {
                        // Passing no InverseBindingListener means checkbox toggles are not written
                        // back by the binding; only the view model's own listener hears them.
                        android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.defaultCheckBox, viewModelGetCheckedChangeListener, (android.databinding.InverseBindingListener)null);
                        // Taps on the surrounding FrameLayout go to the view model's click
                        // listener, or to none if it is null.
                        this.defaultAddressContainer.setOnClickListener(viewModelGetClickListener);
        }
        if ((dirtyFlags & 0x20081L) != 0) {
                        // TextViewBindingAdapter.setText does nothing when the view already shows
                        // equal text, which stops the round trip between the inverse listener and
                        // this update.
                        android.databinding.adapters.TextViewBindingAdapter.setText(this.line1Input, viewModelAddressLine);
        }
        // Watchers are attached only on a full refresh. Attaching them on every property change
        // would redo the setup on each keystroke for no gain.
        if ((dirtyFlags & 0x20000L) != 0) {
                        android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.line1Input, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, line1InputandroidTextAttrChanged);
                        android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.line2Input, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, line2InputandroidTextAttrChanged);
                        android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cityInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, cityInputandroidTextAttrChanged);
                        android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.stateInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, stateInputandroidTextAttrChanged);
                        android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.postcodeInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, postcodeInputandroidTextAttrChanged);
                        android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.countryInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, countryInputandroidTextAttrChanged);
                        android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneInputandroidTextAttrChanged);
                        android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x20201L) != 0) {
                        // line2Input displays the city property, matching its inverse listener's
                        // setCity.
                        android.databinding.adapters.TextViewBindingAdapter.setText(this.line2Input, viewModelCity);
        }
        if ((dirtyFlags & 0x22001L) != 0) {
                        // cityInput displays the country property.
                        android.databinding.adapters.TextViewBindingAdapter.setText(this.cityInput, viewModelCountry);
        }
        if ((dirtyFlags & 0x20021L) != 0) {
                        // stateInput displays the landmark property.
                        android.databinding.adapters.TextViewBindingAdapter.setText(this.stateInput, viewModelLandmark);
        }
        if ((dirtyFlags & 0x20011L) != 0) {
                        // postcodeInput displays the mobile property.
                        android.databinding.adapters.TextViewBindingAdapter.setText(this.postcodeInput, viewModelMobile);
        }
        if ((dirtyFlags & 0x28001L) != 0) {
                        // countryInput displays the pinCode property.
                        android.databinding.adapters.TextViewBindingAdapter.setText(this.countryInput, viewModelPinCode);
        }
        if ((dirtyFlags & 0x20005L) != 0) {
                        // phoneInput displays the name property.
                        android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneInput, viewModelName);
        }
        if ((dirtyFlags & 0x20801L) != 0) {
                        // emailInput displays the state property.
                        android.databinding.adapters.TextViewBindingAdapter.setText(this.emailInput, viewModelState);
        }
        if ((dirtyFlags & 0x20041L) != 0) {
                        // The message is set before errorEnabled, so a non-empty message is shown
                        // and an empty or null one turns the error area off.
                        this.line1Layout.setError(viewModelAddressLineError);
                        this.line1Layout.setErrorEnabled(viewModelAddressLineErrorLengthInt0);
        }
        if ((dirtyFlags & 0x20101L) != 0) {
                        // line2Layout shows getCityError, the error for the field it wraps.
                        this.line2Layout.setError(viewModelCityError);
                        this.line2Layout.setErrorEnabled(viewModelCityErrorLengthInt0);
        }
        if ((dirtyFlags & 0x21001L) != 0) {
                        // cityLayout shows getCountryError, matching cityInput's country value.
                        this.cityLayout.setError(viewModelCountryError);
                        this.cityLayout.setErrorEnabled(viewModelCountryErrorLengthInt0);
        }
        if ((dirtyFlags & 0x20009L) != 0) {
                        // postcodeLayout shows getMobileError, matching postcodeInput's mobile
                        // value.
                        this.postcodeLayout.setError(viewModelMobileError);
                        this.postcodeLayout.setErrorEnabled(viewModelMobileErrorLengthInt0);
        }
        if ((dirtyFlags & 0x24001L) != 0) {
                        // countryLayout shows getPinCodeError, matching countryInput's pinCode
                        // value.
                        this.countryLayout.setError(viewModelPinCodeError);
                        this.countryLayout.setErrorEnabled(viewModelPinCodeErrorLengthInt0);
        }
        if ((dirtyFlags & 0x20401L) != 0) {
                        // phoneLayout shows getStateError, while its input phoneInput carries
                        // name.
                        this.phoneLayout.setError(viewModelStateError);
                        this.phoneLayout.setErrorEnabled(viewModelStateErrorLengthInt0);
        }
        if ((dirtyFlags & 0x20003L) != 0) {
                        // emailLayout shows getNameError, while its input emailInput carries
                        // state.
                        this.emailLayout.setError(viewModelNameError);
                        this.emailLayout.setErrorEnabled(viewModelNameErrorLengthInt0);
        }
    }

    /**
     * Uses the app-wide default DataBindingComponent; the overload below lets a caller supply its
     * own.
     */
    public static FragmentAddAddressBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentAddAddressBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates this layout id and builds the binding; the cast holds only if
        // that layout maps to this class.
        return (FragmentAddAddressBinding) android.databinding.DataBindingUtil.inflate(inflater, 2131492933, root, attachToRoot, bindingComponent);
    }

    public static FragmentAddAddressBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root view must carry the tag written for this layout, so a view from a different
        // layout is rejected with a RuntimeException instead of being cast blindly.
        if (!"layout/fragment_add_address_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAddAddressBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
