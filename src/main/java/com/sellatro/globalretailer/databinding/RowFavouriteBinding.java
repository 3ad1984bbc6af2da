/*
 * Binds one favourite-category tile from a FavoriteCategory. Its image address goes to an image
 * view, and its name and save count go to two text views. The category is observed through slot 0,
 * so a field-id-0 notification or a new category sets dirty bit 1 and requests a rebind. The edit
 * icon is only located by id and exposed as a public field; nothing here writes to it.
 */
package com.sellatro.globalretailer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellatro.globalretailer.R;
import com.sellatro.globalretailer.favourite.model.FavoriteCategory;

public class RowFavouriteBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView editIcon;
    private final FrameLayout rootLayout;
    private final ImageView categoryImage;
    private final TextView nameText;
    public final TextView countText;

    static {
        // ivEdit has no binding expression, so it is found by id and placed at index 4, after the
        // four tagged views.
        sViewsWithIds.put(R.id.ivEdit, 4);
    }

    private long mDirtyFlags = -1L;
    private FavoriteCategory mFavoriteCategory;

    public RowFavouriteBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Indexes: 0 root frame, 1 category image, 2 count text, 3 name text, 4 edit icon.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // No tag is cleared on the edit icon because it was found by id.
        this.editIcon = (ImageView) bindings[4];
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.categoryImage = (ImageView) bindings[1];
        this.categoryImage.setTag(null);
        this.nameText = (TextView) bindings[3];
        this.nameText.setTag(null);
        this.countText = (TextView) bindings[2];
        this.countText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }

        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The category is accepted only under variable id BR.favoriteCategory.
        if (7 == variableId) {
            this.setFavoriteCategory((FavoriteCategory) variable);
        } else {
            // Any other id returns false and keeps the current category.
            variableSet = false;
        }

        return variableSet;
    }

    public void setFavoriteCategory(FavoriteCategory FavoriteCategory) {
        // Moves the slot-0 listener to the new category, so its field-id-0 notifications set bit
        // 1.
        this.updateRegistration(0, FavoriteCategory);
        this.mFavoriteCategory = FavoriteCategory;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(7);
        super.requestRebind();
    }

    public FavoriteCategory getFavoriteCategory() {
        return mFavoriteCategory;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        switch (localFieldId) {
            case 0:
                // Case 0 falls into default, which returns the result. Any other slot returns
                // false.
                changed = this.onChangeFavoriteCategory((FavoriteCategory) object, fieldId);
            default:
                return changed;
        }
    }

    private boolean onChangeFavoriteCategory(FavoriteCategory object, int fieldId) {
        // Only field id 0 marks the tile dirty.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                    return true;
                }
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        FavoriteCategory viewModel = this.mFavoriteCategory;
        String imageUrl = null;
        String name = null;
        String countLabel = null;
        // getSaves() supplies the count text. With a null category all three values stay null and
        // are written as such.
        if ((dirtyFlags & 3L) != 0L && viewModel != null) {
            imageUrl = viewModel.getCategoryImage();
            name = viewModel.getCategoryName();
            countLabel = viewModel.getSaves();
        }

        if ((dirtyFlags & 3L) != 0L) {
            // The four trailing arguments go in as null, so the image address is the only value
            // that varies between tiles.
            BindingAdapter.loadImageWithPlaceholderAndSignature(this.categoryImage, imageUrl, null, null, null, null);
            TextViewBindingAdapter.setText(this.nameText, name);
            TextViewBindingAdapter.setText(this.countText, countLabel);
        }

    }

    /**
     * Accepts only a root tagged "layout/row_favourite_0" and throws for any other tag, null
     * included.
     */
    public static RowFavouriteBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/row_favourite_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new RowFavouriteBinding(bindingComponent, view);
        }
    }
}
