/*
 * Binds the offers screen, whose layout includes an error view with its own binding. The
 * constructor attaches that contained binding, and setErrorViewModel registers an ErrorViewModel
 * for change events. executeBindings forwards the model to the included binding and then runs that
 * binding's pending work. Dirty bits share one long under the object's lock: bit 1 for the error
 * view model, bit 2 for the included binding, and bit 4 for a full invalidation. Change events
 * arrive through onFieldChange as local field 0 (the model) or local field 1 (the included
 * binding).
 */
package com.sellatro.globalretailer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.sellatro.globalretailer.R;
import com.sellatro.globalretailer.commons.viewmodel.ErrorViewModel;

public class FragmentOffersBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 1 includes layout_error_view, and that include's binding becomes slot 2 of the five
        // slots.
        IncludedLayouts includes = new IncludedLayouts(5);
        sIncludes = includes;
        includes.setIncludes(1, new String[]{"layout_error_view"}, new int[]{2}, new int[]{2131492987});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.offerRecyclerView, 3);
        sViewsWithIds.put(R.id.offerProgress, 4);
    }

    @NonNull
    public final LayoutErrorViewBinding errorView;
    @NonNull
    public final FrameLayout offerContainer;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final ProgressBar offerProgress;
    @NonNull
    public final RecyclerView offerRecyclerView;
    private ErrorViewModel errorViewModel;
    private long mDirtyFlags = -1;

    public FragmentOffersBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Declares two local fields: 0 is the ErrorViewModel registered in setErrorViewModel, and
        // 1 is the contained error view binding.
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.errorView = (LayoutErrorViewBinding) bindings[2];
        // Attaches the included binding, so its change events come back to onFieldChange as local
        // field 1.
        setContainedBinding(this.errorView);
        this.offerContainer = (FrameLayout) bindings[1];
        this.offerContainer.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.offerProgress = (ProgressBar) bindings[4];
        // These two views come from sViewsWithIds and keep their tags.
        this.offerRecyclerView = (RecyclerView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone passes the 5 mask in executeBindings, so the model is forwarded after
            // any invalidation. The included binding is invalidated too, so it redraws all of its
            // own values.
            this.mDirtyFlags = 4;
        }
        this.errorView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if either this binding or the included one has work. The included binding is
            // checked outside the lock.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.errorView.hasPendingBindings()) {
            return true;
        }
        else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 28 is the only one accepted; other ids return false and change nothing.
        if (28 == variableId) {
            setErrorViewModel((ErrorViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setErrorViewModel(@Nullable ErrorViewModel errorViewModel) {
        // Registers the new model as local field 0, so its notifications reach onFieldChange.
        // Passing null leaves nothing registered.
        updateRegistration(0, errorViewModel);
        this.errorViewModel = errorViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    public ErrorViewModel getErrorViewModel() {
        return errorViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeErrorViewModel((ErrorViewModel) object, fieldId);
            case 1:
                return onChangeErrorView((LayoutErrorViewBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeErrorViewModel(ErrorViewModel errorViewModel, int fieldId) {
        // Only field id 0 sets bit 1 and returns true; any other field id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeErrorView(LayoutErrorViewBinding errorView, int fieldId) {
        // Bit 2 alone does not pass the 5 mask, so the model is not forwarded again. The included
        // binding still rebinds through executeBindingsOn.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ErrorViewModel errorViewModel = this.errorViewModel;
        // Mask 5 is bits 1 and 4. Example: flags of 2 give 5 & 2 = 0, so only executeBindingsOn
        // runs.
        if ((5 & dirtyFlags) != 0) {
            this.errorView.setViewModel(errorViewModel);
        }
        // Runs the included binding's pending work on every pass, whatever the flags.
        executeBindingsOn(this.errorView);
    }

    @NonNull
    public static FragmentOffersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOffersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast throws ClassCastException if DataBindingUtil returns a binding of another
        // class.
        return (FragmentOffersBinding) DataBindingUtil.inflate(inflater, 2131492949, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentOffersBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, including null, throws RuntimeException.
        if ("layout/fragment_offers_0".equals(view.getTag())) {
            return new FragmentOffersBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
