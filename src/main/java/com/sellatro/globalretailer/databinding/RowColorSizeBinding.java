/*
 * Binds one color-or-size choice row. A ColorOrSize model fills an image view for a color, or a
 * text label for a size, and its selected state switches the icon foreground, the label color and
 * the text style. setColorOrSize or invalidateAll sets dirty bits and asks for a rebind.
 * executeBindings later reads and clears those bits under the object's lock and pushes the values
 * into the views. No observable slot is reserved and onFieldChange returns false, so edits inside
 * the model show only after setColorOrSize is called again or the row is invalidated.
 */
package com.sellatro.globalretailer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellatro.globalretailer.BR;
import com.sellatro.globalretailer.cart.models.ColorOrSize;

public class RowColorSizeBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final ImageView colorIcon;
    /**
     * Dirty bits: 1 means a new model was set and 2 means invalidateAll ran. The constructor's
     * invalidateAll replaces this starting value with 2 before any binding runs.
     */
    private long mDirtyFlags = -1L;
    private ColorOrSize mColorOrSize;
    private final ConstraintLayout rootLayout;
    public final TextView sizeLabel;

    public RowColorSizeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Gathers the three tagged views into an array by index (0 root layout, 1 color icon, 2
        // size label), and each one's binding tag is then cleared with setTag(null).
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.colorIcon = (ImageView) bindings[1];
        this.colorIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sizeLabel = (TextView) bindings[2];
        this.sizeLabel.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The flags are overwritten with 2 rather than ORed. Any pending bit 1 is still
            // covered, because every view here is refreshed when either bit 1 or bit 2 is set.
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
        // The model is accepted only under variable id BR.colorOrSize. Any other id returns false so the
        // caller knows the variable was not taken.
        if (BR.colorOrSize == variableId) {
            this.setColorOrSize((ColorOrSize) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * A null model is accepted: executeBindings then treats it as not a color and not selected, so
     * the icon is hidden, the label shows with null text and the unselected color.
     */
    public void setColorOrSize(ColorOrSize ColorOrSize) {
        this.mColorOrSize = ColorOrSize;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(BR.colorOrSize);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and zeroed together under the lock. A model set while the views are
        // being written raises bit 1 again and gets its own pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ColorOrSize colorOrSizeViewModel = this.mColorOrSize;
        Drawable selectedForeground;
        String textStyle;
        String colorUrl;
        String sizeText;
        int colorIconVisibility;
        int sizeLabelColor;
        int sizeLabelVisibility;
        // When neither bit 1 nor bit 2 is set, nothing is written below. The else-branch defaults
        // only give every local a value.
        if ((dirtyFlags & 3L) != 0L) {
            boolean isColor;
            boolean selected;
            if (colorOrSizeViewModel != null) {
                colorUrl = colorOrSizeViewModel.getTitle();
                sizeText = colorOrSizeViewModel.getSubtitle();
                selected = colorOrSizeViewModel.isSelected();
                isColor = colorOrSizeViewModel.isColor();
            } else {
                colorUrl = null;
                sizeText = null;
                isColor = false;
                selected = false;
            }

            // The higher flag bits set here are never read again.
            if ((dirtyFlags & 3L) != 0L) {
                if (selected) {
                    dirtyFlags = dirtyFlags | 8L | 512L | 2048L;
                } else {
                    dirtyFlags = dirtyFlags | 4L | 256L | 1024L;
                }
            }

            if ((dirtyFlags & 3L) != 0L) {
                if (isColor) {
                    dirtyFlags = dirtyFlags | 32L | 128L;
                } else {
                    dirtyFlags = dirtyFlags | 16L | 64L;
                }
            }

            // Unselected rows pass null. setForeground(null) removes a foreground left from an
            // earlier binding of the same row.
            selectedForeground = selected ? getDrawableFromResource(this.colorIcon, 2131230889) : null;
            // The style string and the label color each pick one of two resources by selected
            // state. The chosen string goes to BindingAdapter.setTextStyle in the write block.
            textStyle = selected ? this.sizeLabel.getResources().getString(2131755060) : this.sizeLabel.getResources().getString(2131755340);
            sizeLabelColor = getColorFromResource(this.sizeLabel, selected ? 2131099697 : 2131099771);
            // Example: isColor true gives the icon 0 (View.VISIBLE) and the label 8 (View.GONE).
            // isColor false gives the icon 8 and the label 0, so exactly one of the two shows.
            sizeLabelVisibility = 8;
            colorIconVisibility = isColor ? 0 : 8;
            if (!isColor) {
                sizeLabelVisibility = 0;
            }
        } else {
            selectedForeground = null;
            textStyle = null;
            colorUrl = null;
            sizeText = null;
            colorIconVisibility = 0;
            sizeLabelColor = 0;
            sizeLabelVisibility = 0;
        }

        if ((dirtyFlags & 3L) != 0L) {
            // View.setForeground exists only from API 23. On older builds the selected foreground
            // is skipped while the rest of the row still binds.
            if (getBuildSdkInt() >= 23) {
                this.colorIcon.setForeground(selectedForeground);
            }

            this.colorIcon.setVisibility(colorIconVisibility);
            // The model's title is passed as the image source even for a size row, where the icon
            // is hidden.
            BindingAdapter.loadImageOrResource(this.colorIcon, colorUrl, null, 0);
            TextViewBindingAdapter.setText(this.sizeLabel, sizeText);
            this.sizeLabel.setTextColor(sizeLabelColor);
            this.sizeLabel.setVisibility(sizeLabelVisibility);
            BindingAdapter.setTextStyle(this.sizeLabel, textStyle);
        }

    }

    /**
     * Accepts only a root tagged "layout/row_color_size_0". Any other tag, null included, throws,
     * so a view inflated from a different layout cannot be bound by this class.
     */
    public static RowColorSizeBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/row_color_size_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new RowColorSizeBinding(bindingComponent, view);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
