/*
 * Binds the account screen to a MyAccountViewModel. It writes the user model's name, email and
 * mobile into three text views, loads the avatar image and sets a click listener on the action
 * text. Each text view and its matching divider are shown only when their string is non-empty, so
 * missing fields collapse. No observer is registered, so the views refresh only when setViewModel
 * or invalidateAll sets a dirty bit, and every refresh sets all of them again. inflate builds a
 * new view tree and bind wraps an existing one, bind doing so only after checking the root's
 * layout tag.
 */
package com.sellatro.globalretailer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sellatro.globalretailer.R;
import com.sellatro.globalretailer.myaccount.viewmodel.MyAccountViewModel;
import com.sellatro.globalretailer.signin.model.UserModel;

public class FragmentMyAccountBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Views without expressions are found by id into slots 9 to 11, while slots 0 to 8 come
        // from binding tags.
        viewIdMap.put(R.id.avatar_container, 9);
        viewIdMap.put(R.id.con, 10);
        viewIdMap.put(R.id.progress, 11);
    }

    public final LinearLayout contentLayout;
    public final LinearLayout detailsLayout;
    public final TextView displayNameText;
    public final TextView emailText;
    public final TextView phoneText;
    private final FrameLayout avatarContainer;
    private final TextView actionText;
    private final ImageView avatarImage;
    private final View dividerBottom;
    private final View dividerMiddle;
    private final View dividerTop;
    public final ProgressBar progressBar;
    private MyAccountViewModel viewModel;
    private long dirtyFlags = -1;

    public FragmentMyAccountBinding(DataBindingComponent bindingComponent, View root) {
        // No observer slots, so changes inside the view model are not watched; only replacing it
        // triggers a rebind.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, includedLayouts, viewIdMap);
        this.contentLayout = (LinearLayout) bindings[10];
        this.displayNameText = (TextView) bindings[4];
        this.displayNameText.setTag(null);
        this.phoneText = (TextView) bindings[6];
        this.phoneText.setTag(null);
        this.emailText = (TextView) bindings[2];
        this.emailText.setTag(null);
        this.detailsLayout = (LinearLayout) bindings[9];
        this.avatarContainer = (FrameLayout) bindings[0];
        this.avatarContainer.setTag(null);
        this.avatarImage = (ImageView) bindings[1];
        this.avatarImage.setTag(null);
        this.dividerTop = (View) bindings[3];
        this.dividerTop.setTag(null);
        this.dividerMiddle = (View) bindings[5];
        this.dividerMiddle.setTag(null);
        this.dividerBottom = (View) bindings[7];
        this.dividerBottom.setTag(null);
        this.actionText = (TextView) bindings[8];
        this.actionText.setTag(null);
        this.progressBar = (ProgressBar) bindings[11];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 stands for a full refresh. Together with the view model bit 0x1 it forms the
            // 0x3 mask that gates every update.
            dirtyFlags = 0x2L;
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
        if (42 == variableId) {
            setViewModel((MyAccountViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(MyAccountViewModel viewModel) {
        // No registration is made here, so later changes to the user model only show after another
        // setViewModel call or invalidateAll.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    public MyAccountViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because nothing is registered that could report a field change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelUserModelName = null;
        String viewModelUserModelImage = null;
        String viewModelUserModelEmail = null;
        String viewModelUserModelMobile = null;
        View.OnClickListener viewModelClickListenerAddress = null;
        MyAccountViewModel viewModel = this.viewModel;
        int viewModelUserModelNameViewVISIBLEViewGONE = 0;
        int viewModelUserModelEmailViewVISIBLEViewGONE = 0;
        int viewModelUserModelMobileViewVISIBLEViewGONE = 0;

        // Either bit leads to the same full pass, since every bound view here depends on the view
        // model.
        if ((dirtyFlags & 0x3L) != 0) {
            UserModel viewModelUserModel = null;
            // The click listener and the user model are read together, and with no view model both
            // stay null.
            if (viewModel != null) {
                viewModelClickListenerAddress = viewModel.getClickListenerAddress();
                viewModelUserModel = viewModel.getUserModel();
            }
            // A null user model leaves all four strings null, and those count as length 0 below.
            if (viewModelUserModel != null) {
                viewModelUserModelName = viewModelUserModel.getName();
                viewModelUserModelImage = viewModelUserModel.getImage();
                viewModelUserModelEmail = viewModelUserModel.getEmail();
                viewModelUserModelMobile = viewModelUserModel.getMobile();
            }

            // Null is turned into length 0, so a missing value and an empty string are handled the
            // same way.
            int viewModelUserModelNameLength = viewModelUserModelName != null ? viewModelUserModelName.length() : 0;
            int viewModelUserModelEmailLength = viewModelUserModelEmail != null ? viewModelUserModelEmail.length() : 0;
            int viewModelUserModelMobileLength = viewModelUserModelMobile != null ? viewModelUserModelMobile.length() : 0;

            boolean viewModelUserModelNameLengthGT0 = viewModelUserModelNameLength > 0;
            boolean viewModelUserModelEmailLengthGT0 = viewModelUserModelEmailLength > 0;
            boolean viewModelUserModelMobileLengthGT0 = viewModelUserModelMobileLength > 0;
            if ((dirtyFlags & 0x3L) != 0) {
                if (viewModelUserModelNameLengthGT0) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (viewModelUserModelEmailLengthGT0) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (viewModelUserModelMobileLengthGT0) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }

            // Example: if the name is "abc", the email is empty and the mobile is null, the
            // lengths 3, 0 and 0 give VISIBLE, GONE and GONE.
            viewModelUserModelNameViewVISIBLEViewGONE = ((viewModelUserModelNameLengthGT0) ? (View.VISIBLE) : (View.GONE));
            viewModelUserModelEmailViewVISIBLEViewGONE = ((viewModelUserModelEmailLengthGT0) ? (View.VISIBLE) : (View.GONE));
            viewModelUserModelMobileViewVISIBLEViewGONE = ((viewModelUserModelMobileLengthGT0) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.displayNameText, viewModelUserModelEmail);
            this.displayNameText.setVisibility(viewModelUserModelEmailViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.phoneText, viewModelUserModelMobile);
            this.phoneText.setVisibility(viewModelUserModelMobileViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.emailText, viewModelUserModelName);
            this.emailText.setVisibility(viewModelUserModelNameViewVISIBLEViewGONE);
            // The avatar is set on every pass through BindingAdapter.loadCircularImage, and it
            // receives null when there is no user model.
            BindingAdapter.loadCircularImage(this.avatarImage, viewModelUserModelImage);
            // Each divider takes the visibility of one field: top from the name, middle from the
            // email and bottom from the mobile. A hidden field therefore also hides its divider.
            this.dividerTop.setVisibility(viewModelUserModelNameViewVISIBLEViewGONE);
            this.dividerMiddle.setVisibility(viewModelUserModelEmailViewVISIBLEViewGONE);
            this.dividerBottom.setVisibility(viewModelUserModelMobileViewVISIBLEViewGONE);
            // When there is no view model, a null listener replaces any listener set before.
            this.actionText.setOnClickListener(viewModelClickListenerAddress);
        }
    }

    public static FragmentMyAccountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component taken from
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMyAccountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentMyAccountBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_my_account, root, attachToRoot, bindingComponent);
    }

    public static FragmentMyAccountBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag does not name the account layout.
        if (!"layout/fragment_my_account_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMyAccountBinding(bindingComponent, view);
    }
}
