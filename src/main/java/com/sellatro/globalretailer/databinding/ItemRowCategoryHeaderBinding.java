/*
 * Binds a category header row's views to a CategoryHeaderViewModel: it puts a click listener on
 * the clickable layout, sets the nested list's visibility and fills the title text. Assigning the
 * view model registers it as observed slot 0 and sets dirty bit 0x1, while invalidateAll sets bit
 * 0x2, and both schedule a rebind. executeBindings later takes and clears the bits under the
 * object lock and, when either is set, reads the three values and pushes them to the views. A null
 * view model gives a null listener, visibility 0 and null text.
 */
package com.sellatro.globalretailer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellatro.globalretailer.BR;
import com.sellatro.globalretailer.R;
import com.sellatro.globalretailer.category.viewModel.CategoryHeaderViewModel;

public class ItemRowCategoryHeaderBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the bindings array, for views found by id rather than by
     * binding tag; here the only entry is slot 4.
     */
    private static final SparseIntArray sViewsWithIds;
    public final ImageView imageView;
    private final LinearLayout headerLayout;
    private CategoryHeaderViewModel viewModel;
    private final LinearLayout clickableLayout;
    public final RecyclerView recyclerView;
    public final TextView titleView;
    /**
     * Bit 0x1 means the view model was replaced or reported property id 0, and bit 0x2 means a
     * full rebind; starts with all bits set until the constructor's invalidateAll narrows it to
     * 0x2.
     */
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_catheader_appendtext, 4);
    }

    public ItemRowCategoryHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument is the count of observed local fields; slot 0 is the view model.
        super(bindingComponent, root, 1);
        // Collects the layout's five views into an array indexed by slot, with slot 4 found by id
        // through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.imageView = (ImageView) bindings[4];
        this.headerLayout = (LinearLayout) bindings[0];
        // Views found by tag get their tag cleared after mapping; the id-found image view in slot
        // 4 is left as is.
        this.headerLayout.setTag(null);
        this.clickableLayout = (LinearLayout) bindings[1];
        this.clickableLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        this.recyclerView.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first pass writes every view even before a view model is
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, because a full rebind already covers every other pending
            // bit.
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
        // Only the view-model variable is accepted; any other id returns false and leaves state
        // unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((CategoryHeaderViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(CategoryHeaderViewModel viewModel) {
        // Moves the observation in slot 0 to the new object, so the old view model's changes no
        // longer mark this binding dirty.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public CategoryHeaderViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((CategoryHeaderViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(CategoryHeaderViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only property id 0 marks the view model dirty; any other property id returns false
            // and does not refresh the row.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so bits set by another thread after this point
            // wait for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int viewModelVisibility = 0;
        String viewModelCategoryImage = null;
        View.OnClickListener viewModelClickListener = null;
        CategoryHeaderViewModel viewModel = this.viewModel;

        // Example: after setViewModel the flags are 0x1, and 0x1 & 0x3 is nonzero, so values are
        // read; with flags 0 nothing is read or written.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                viewModelVisibility = viewModel.getVisibility();
                viewModelCategoryImage = viewModel.getCategoryImage();
                viewModelClickListener = viewModel.getClickListener();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            this.clickableLayout.setOnClickListener(viewModelClickListener);
            this.recyclerView.setVisibility(viewModelVisibility);
            TextViewBindingAdapter.setText(this.titleView, viewModelCategoryImage);
        }
    }

    public static ItemRowCategoryHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's marker by throwing a RuntimeException
        // that shows the tag it found.
        if (!"layout/item_row_category_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRowCategoryHeaderBinding(bindingComponent, view);
    }


}
