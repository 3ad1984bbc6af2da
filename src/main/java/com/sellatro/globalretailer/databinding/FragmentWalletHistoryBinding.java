/*
 * Binds the wallet history layout, whose frame includes the error-view layout, and passes an
 * ErrorViewModel down to that included binding. It observes two objects: slot 0 is the viewmodel
 * and slot 1 is the included LayoutErrorViewBinding. invalidateAll and hasPendingBindings also act
 * on errorView. executeBindings hands the viewmodel down when bit 0x1 or 0x4 is set, then runs the
 * included binding's pending work on every pass.
 */
package com.sellatro.globalretailer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sellatro.globalretailer.BR;
import com.sellatro.globalretailer.R;
import com.sellatro.globalretailer.commons.viewmodel.ErrorViewModel;

public class FragmentWalletHistoryBinding extends ViewDataBinding {

    private static final IncludedLayouts includes;
    private static final SparseIntArray viewIdMap;

    static {
        // Seven slots in all. The include sits inside slot 1, the frame, and its binding takes
        // slot 2.
        includes = new IncludedLayouts(7);
        includes.setIncludes(1,
            new String[]{"layout_error_view"},
            new int[]{2},
            new int[]{R.layout.layout_error_view});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.toolBar, 3);
        viewIdMap.put(R.id.txvWalletBalance, 4);
        viewIdMap.put(R.id.recyclerViewWallet, 5);
        // A raw resource id fills slot 6, which the constructor reads as progressBar.
        viewIdMap.put(2131362202, 6);
    }

    public final LinearLayout linearLayout;
    private final android.widget.FrameLayout frameLayout;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final LayoutErrorViewBinding errorView;
    public final Toolbar toolbar;
    public final TextView headerText;

    private ErrorViewModel viewmodel;

    public FragmentWalletHistoryBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 reserves the two observed slots used by onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includes, viewIdMap);
        this.errorView = (LayoutErrorViewBinding) bindings[2];
        // Registers the included binding as a child of this one, so it follows this binding's
        // lifecycle.
        setContainedBinding(this.errorView);
        this.linearLayout = (LinearLayout) bindings[0];
        this.linearLayout.setTag(null);
        this.frameLayout = (android.widget.FrameLayout) bindings[1];
        this.frameLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[6];
        this.recyclerView = (RecyclerView) bindings[5];
        this.toolbar = (Toolbar) bindings[3];
        this.headerText = (TextView) bindings[4];

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 marks a full rebind, and executeBindings tests it together with 0x1.
            dirtyFlags = 0x4L;
        }
        // Also marks the included binding fully dirty, so both refresh together.
        errorView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here too.
        if (errorView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // BR.viewmodel is the viewmodel variable id. Any other id returns false.
        if (BR.viewmodel == variableId) {
            setViewmodel((ErrorViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewmodel(ErrorViewModel viewmodel) {
        updateRegistration(0, viewmodel);
        this.viewmodel = viewmodel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    public ErrorViewModel getViewmodel() {
        return viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the viewmodel and slot 1 is the included binding.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodel((ErrorViewModel) object, fieldId);
            case 1 :
                return onChangeErrorView((LayoutErrorViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodel(ErrorViewModel Viewmodel, int fieldId) {
        // Only field id 0, meaning all properties, is handled; it sets the same bit as
        // setViewmodel.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorView(LayoutErrorViewBinding ErrorView, int fieldId) {
        // Bit 0x2 is not part of the 0x5 mask. It only causes a pass, and that pass runs the
        // included binding's pending work.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ErrorViewModel viewmodel = this.viewmodel;

        // 0x5 is 0x4 | 0x1: a full rebind or a new viewmodel. A null viewmodel is passed down as
        // well.
        if ((dirtyFlags & 0x5L) != 0) {

            errorView.setViewModel(viewmodel);
        }
        // Runs on every pass, whatever bits are set, so changes inside the included layout are
        // applied.
        executeBindingsOn(errorView);
    }

    public static FragmentWalletHistoryBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root view must carry this exact layout tag, otherwise RuntimeException is thrown.
        if (!"layout/fragment_wallet_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentWalletHistoryBinding(bindingComponent, view);
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
