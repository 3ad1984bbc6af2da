/*
 * Holds typed references to the views of a dialog for editing a favourite's name: a text input
 * with its EditText, plus remove and save text views. Everything is resolved once in the
 * constructor. With no bound variables, the EditText contents and the clicks on the two text views
 * are not handled by this binding.
 */
package com.sellatro.globalretailer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TextInputLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sellatro.globalretailer.R;

public class DialogEditFavouriteBinding extends ViewDataBinding {
    private static final IncludedLayouts includedLayouts = null;
    /**
     * Ids of the four child views, placed in slots 1 to 4; the FrameLayout root sits in slot 0.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    public final EditText edtName;
    public final TextInputLayout nameInput;
    public final TextView tvRemove;
    private final FrameLayout rootLayout;
    public final TextView tvSave;
    private long mDirtyFlags = -1;

    static {
        viewIds.put(R.id.inName, 1);
        viewIds.put(R.id.edtName, 2);
        viewIds.put(R.id.tvRemove, 3);
        viewIds.put(R.id.tvSave, 4);
    }

    public DialogEditFavouriteBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root plus the four id-mapped children.
        Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, viewIds);
        this.edtName = (EditText) bindings[2];
        this.nameInput = (TextInputLayout) bindings[1];
        this.rootLayout = (FrameLayout) bindings[0];
        // Only the root had a binding tag; it is cleared before setRootTag stores this binding on
        // it.
        this.rootLayout.setTag(null);
        this.tvRemove = (TextView) bindings[3];
        this.tvSave = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public static DialogEditFavouriteBinding bind(View root, DataBindingComponent bindingComponent) {
        // A root inflated from another layout, or one with no tag, makes bind throw instead of
        // returning a binding with wrong casts.
        if ("layout/dialog_edit_favourite_0".equals(root.getTag())) {
            return new DialogEditFavouriteBinding(bindingComponent, root);
        }
        throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
    }

    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because no variable can mark anything dirty.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables to store; any id returns true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to evaluate; clearing the flag ends the pending state.
            this.mDirtyFlags = 0;
        }
    }
}
