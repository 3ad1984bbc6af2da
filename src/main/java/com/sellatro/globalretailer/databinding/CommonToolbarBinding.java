/*
 * Exposes the views of a shared toolbar layout (title, logo frame, action and up icons, search
 * field) as public fields so they can be wired up in code. The constructor locates each view once,
 * either by id or through the root's binding tag, and triggers one empty binding pass. There are
 * no bound variables, so no later pass changes any view.
 */
package com.sellatro.globalretailer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellatro.globalretailer.R;

public class CommonToolbarBinding extends ViewDataBinding {
    private static final IncludedLayouts includedLayouts = null;
    /**
     * Maps five view ids to slots 1 to 5; slot 0 is the Toolbar root itself.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    public final ImageView actionIcon;
    public final ImageView homeAsUpButton;
    public final FrameLayout logoLayout;
    public final AutoCompleteTextView searchView;
    public final Toolbar toolbar;
    public final TextView titleText;
    private long mDirtyFlags = -1;

    static {
        viewIds.put(R.id.llLogo, 1);
        viewIds.put(2131362415, 2);
        viewIds.put(2131362139, 3);
        viewIds.put(R.id.homeAsUp, 4);
        viewIds.put(R.id.searchView, 5);
    }

    public CommonToolbarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The 6 is the slot count: the root plus the five id-mapped views.
        Object[] bindings = mapBindings(bindingComponent, root, 6, includedLayouts, viewIds);
        this.actionIcon = (ImageView) bindings[3];
        this.homeAsUpButton = (ImageView) bindings[4];
        this.logoLayout = (FrameLayout) bindings[1];
        this.searchView = (AutoCompleteTextView) bindings[5];
        this.toolbar = (Toolbar) bindings[0];
        // Only the root carried a binding tag; it is cleared, and setRootTag then attaches this
        // binding to the root.
        this.toolbar.setTag(null);
        this.titleText = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public static CommonToolbarBinding bind(View root, DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not this layout's marker, including a null tag.
        if ("layout/common_toolbar_0".equals(root.getTag())) {
            return new CommonToolbarBinding(bindingComponent, root);
        }
        throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
    }

    public void invalidateAll() {
        synchronized (this) {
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
        // There is nothing to store; every variable id is reported as set.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observer slots were reserved (the constructor passes 0), so no field change can
        // arrive.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass here.
            this.mDirtyFlags = 0;
        }
    }
}
