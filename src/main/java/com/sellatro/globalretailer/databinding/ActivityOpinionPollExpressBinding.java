/*
 * Binds the opinion poll entry screen, mapping its toolbar, question text, list, spinner, radio
 * groups, comment input, buttons and progress bar into public fields. It also passes an
 * ErrorViewModel to an included error view binding. That hand-off is the only data-bound part; the
 * other views are left for callers to drive through the fields. A pass hands over the view model
 * when it changed or the whole binding was invalidated, and always ends by running the error
 * view's own pass.
 */
package com.sellatro.globalretailer.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.sellatro.globalretailer.BR;
import com.sellatro.globalretailer.R;
import com.sellatro.globalretailer.commons.viewmodel.ErrorViewModel;

public class ActivityOpinionPollExpressBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 25 binding slots. The error view layout is included inside slot 1, the
        // constraint layout, and lands in slot 2. Slots 3 to 24 are found by id below, while slots
        // 0 and 1 are the coordinator and constraint layouts, whose tags the constructor clears.
        includedLayouts = new ViewDataBinding.IncludedLayouts(25);
        includedLayouts.setIncludes(1, new String[] {"layout_error_view"},
            new int[] {2}, new int[] { R.layout.layout_error_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.textQuestion, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.cardViewSpinner, 6);
        sViewsWithIds.put(R.id.txtInput, 7);
        sViewsWithIds.put(R.id.editText, 8);
        sViewsWithIds.put(R.id.cardViewText, 9);
        sViewsWithIds.put(R.id.radioGroupGender, 10);
        sViewsWithIds.put(2131362222, 11);
        sViewsWithIds.put(R.id.radio_button_good, 12);
        sViewsWithIds.put(R.id.cardViewSwitch, 13);
        sViewsWithIds.put(R.id.spinnerPicker, 14);
        sViewsWithIds.put(R.id.cardViewRating, 15);
        sViewsWithIds.put(R.id.radioGroupRating, 16);
        sViewsWithIds.put(R.id.radio_button_yes, 17);
        sViewsWithIds.put(R.id.radio_button_terrible, 18);
        sViewsWithIds.put(R.id.radio_button_great, 19);
        sViewsWithIds.put(R.id.radio_button_bad, 20);
        sViewsWithIds.put(R.id.radio_button_okay, 21);
        sViewsWithIds.put(R.id.btnPrevSubmit, 22);
        sViewsWithIds.put(R.id.btnNextSubmit, 23);
        sViewsWithIds.put(R.id.progress, 24);
    }
    // views
    public final android.widget.Button submitButton;
    public final android.widget.Button cancelButton;
    public final android.widget.LinearLayout ratingLayout;
    public final android.widget.LinearLayout commentLayout;
    public final android.widget.LinearLayout genderLayout;
    public final android.widget.LinearLayout contentLayout;
    public final android.support.design.widget.TextInputEditText commentInput;
    private final android.support.constraint.ConstraintLayout constraintLayout;
    // variables
    private ErrorViewModel viewModel;
    // Dirty Flag
    private  long mDirtyFlags = -1L;
    public final com.sellatro.globalretailer.databinding.LayoutErrorViewBinding errorView;
    private final android.support.design.widget.CoordinatorLayout coordinatorLayout;
    public final android.widget.ProgressBar loadingProgress;
    public final android.widget.RadioButton optionOne;
    public final android.widget.RadioButton optionTwo;
    public final android.widget.RadioButton optionThree;
    public final android.widget.RadioButton optionFour;
    public final android.widget.RadioButton optionFive;
    public final android.widget.RadioButton optionSix;
    public final android.widget.RadioButton optionSeven;
    public final android.widget.RadioGroup genderGroup;
    public final android.widget.RadioGroup ratingGroup;
    public final android.support.v7.widget.RecyclerView pollList;
    public final android.widget.Spinner spinner;
    public final android.widget.TextView titleText;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.support.design.widget.TextInputLayout inputLayout;

    /**
     * The count 2 covers local field 0, the view model, and local field 1, the included error
     * view. Field names follow their slot, not their layout id: for example, optionOne takes slot
     * 18, which the table above assigns to the radio_button_terrible id, and submitButton takes
     * slot 23, assigned to btnNextSubmit.
     */
    public ActivityOpinionPollExpressBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 2);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 25, includedLayouts, sViewsWithIds);
        this.submitButton = (android.widget.Button) bindings[23];
        this.cancelButton = (android.widget.Button) bindings[22];
        this.ratingLayout = (android.widget.LinearLayout) bindings[15];
        this.commentLayout = (android.widget.LinearLayout) bindings[9];
        this.genderLayout = (android.widget.LinearLayout) bindings[13];
        this.contentLayout = (android.widget.LinearLayout) bindings[6];
        this.commentInput = (android.support.design.widget.TextInputEditText) bindings[8];
        this.errorView = (com.sellatro.globalretailer.databinding.LayoutErrorViewBinding) bindings[2];
        this.setContainedBinding(this.errorView);
        this.coordinatorLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.constraintLayout = (android.support.constraint.ConstraintLayout) bindings[1];
        this.constraintLayout.setTag(null);
        this.loadingProgress = (android.widget.ProgressBar) bindings[24];
        this.optionOne = (android.widget.RadioButton) bindings[18];
        this.optionTwo = (android.widget.RadioButton) bindings[20];
        this.optionThree = (android.widget.RadioButton) bindings[21];
        this.optionFour = (android.widget.RadioButton) bindings[12];
        this.optionFive = (android.widget.RadioButton) bindings[19];
        this.optionSix = (android.widget.RadioButton) bindings[17];
        this.optionSeven = (android.widget.RadioButton) bindings[11];
        this.genderGroup = (android.widget.RadioGroup) bindings[10];
        this.ratingGroup = (android.widget.RadioGroup) bindings[16];
        this.pollList = (android.support.v7.widget.RecyclerView) bindings[5];
        this.spinner = (android.widget.Spinner) bindings[14];
        this.titleText = (android.widget.TextView) bindings[4];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[3];
        this.inputLayout = (android.support.design.widget.TextInputLayout) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x4 is the full-refresh mark. The error view is invalidated too, so its next pass
     * redraws all of it.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        errorView.invalidateAll();
        requestRebind();
    }

    /**
     * Counts as pending if this binding has any bit set or the included error view still has work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (errorView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // A value of another type than ErrorViewModel throws ClassCastException in the cast below.
        boolean variableSet = true;
        // BR.viewModel is the id of viewModel. Any other variable is rejected with false.
        if (BR.viewModel == variableId) {
            setViewModel((ErrorViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Re-points the slot 0 observer to the new view model and sets bit 0x1. The 0x5 mask in
     * executeBindings turns that bit into a hand-off to errorView.
     */
    public void setViewModel(ErrorViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public ErrorViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Slot 0 goes to the view model handler and slot 1 to the error view handler; any other slot
     * returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ErrorViewModel) object, fieldId);
            case 1 :
                return onChangeErrorView((com.sellatro.globalretailer.databinding.LayoutErrorViewBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only whole-object change notifications (BR._all) mark this binding dirty. Per-property ids
     * return false and schedule nothing here.
     */
    private boolean onChangeViewModel(ErrorViewModel viewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole error view change sets bit 0x2. The bit asks for a rebind but matches no mask in
     * executeBindings; the included pass runs anyway.
     */
    private boolean onChangeErrorView(com.sellatro.globalretailer.databinding.LayoutErrorViewBinding ErrorView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ErrorViewModel viewModel = this.viewModel;

        // 0x5 means bit 0x4 or bit 0x1, that is, a full invalidate or a new view model. With no
        // view model set, null is handed on.
        if ((dirtyFlags & 0x5L) != 0) {


            this.errorView.setViewModel(viewModel);
        }
        // Runs on every pass, after the hand-off, so the error view renders with the view model it
        // was just given.
        executeBindingsOn(errorView);
    }

    /**
     * Throws RuntimeException, with the actual tag in the message, unless the root carries this
     * layout's tag.
     */
    public static ActivityOpinionPollExpressBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_opinion_poll_express_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOpinionPollExpressBinding(bindingComponent, view);
    }
   
}
