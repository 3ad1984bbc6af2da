/*
 * Binds a favourite-category row: a single label shows a FavoriteCategory's name and reflects its
 * selected state. The category is registered as observable slot 0, and three dirty bits decide
 * what to refresh. Bit 0x1 marks a new or wholly changed category, 0x2 a change to its selected
 * property, and 0x4 a full refresh. executeBindings uses these bits to skip rewriting the name
 * when only the selection changed.
 */
package com.sellatro.globalretailer.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import com.sellatro.globalretailer.BR;
import com.sellatro.globalretailer.favourite.model.FavoriteCategory;

public class RowAddToMyFavBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view needs an id-only slot, so mapBindings fills only the two bound views.
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView label;
    // variables
    private FavoriteCategory mCategory;
    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public RowAddToMyFavBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.label = (android.widget.TextView) bindings[1];
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both masks 0x7 and 0x5, so a full refresh rewrites both the
                // selected state and the name.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // Any id other than the category's returns false and leaves the binding untouched.
        if (BR.category == variableId) {
            setCategory((FavoriteCategory) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCategory(FavoriteCategory Category) {
        // Registering the category lets both its all-properties and its selected notifications
        // reach onChangeCategory.
        updateRegistration(0, Category);
        this.mCategory = Category;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.category);
        super.requestRebind();
    }

    public FavoriteCategory getCategory() {
        return mCategory;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCategory((FavoriteCategory) object, fieldId);
        }
        return false;
    }
    /**
     * Field BR.selected updates only the selected state; field 0 marks the whole category dirty.
     */
    private boolean onChangeCategory(FavoriteCategory Category, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.selected) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are taken and cleared in one locked step, so a change made during binding
            // schedules its own pass.
            mDirtyFlags = 0;
        }
        boolean categorySelected = false;
        java.lang.String categoryCategoryName = null;
        com.sellatro.globalretailer.favourite.model.FavoriteCategory category = mCategory;

        if ((dirtyFlags & 0x7L) != 0) {



                // Example: only the selected property changed, so dirtyFlags is 0x2. Since 0x2 &
                // 0x7 is nonzero but 0x2 & 0x5 is 0, the name is neither read nor rewritten.
                if ((dirtyFlags & 0x5L) != 0 && category != null) {
                    // read category.categoryName
                    categoryCategoryName = category.getCategoryName();
                }
                // The selected state is read on every pass that reaches this block, and a null
                // category leaves it false.
                if (category != null) {
                    // read category.selected
                    categorySelected = category.getSelected();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            BindingAdapter.setTextSelected(this.label, categorySelected);
        }
        // With a null category, the label's text is set to null.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.label, categoryCategoryName);
        }
    }

    public static RowAddToMyFavBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A tag other than this layout's means the slot order would not match, so the method
        // throws rather than casting mismatched views.
        if (!"layout/row_add_to_my_fav_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RowAddToMyFavBinding(bindingComponent, view);
    }
}
