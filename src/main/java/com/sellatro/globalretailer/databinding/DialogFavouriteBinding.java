/*
 * Connects an add-to-favourite dialog to an AddToFavouriteViewModel. The model supplies the
 * RecyclerView's adapter and GridLayoutManager, while the other views (empty view, name field,
 * add-category and save text) are public fields. setViewModel registers an observer on the model,
 * so either a new model or a whole-object change notice from it sets a dirty bit and schedules
 * executeBindings. That pass takes a snapshot of the flags and clears them under the binding's
 * lock, then reads the model once. bind checks that the root is tagged for this layout.
 */
package com.sellatro.globalretailer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellatro.globalretailer.R;
import com.sellatro.globalretailer.favourite.adapters.AddToFavouriteAdapter;
import com.sellatro.globalretailer.favourite.viewmodels.AddToFavouriteViewModel;

public class DialogFavouriteBinding extends ViewDataBinding {
    private static final IncludedLayouts includedLayouts = null;
    /**
     * Slots 3 to 8 hold views found by id; slots 0 to 2 (root FrameLayout, content LinearLayout,
     * RecyclerView) come from binding tags.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    public final TextView addNewCategoryText;
    private final LinearLayout contentLayout;
    public final View emptyView;
    public final LinearLayout linearLayout;
    public final EditText nameEdit;
    public final ImageView plusIcon;
    public final RecyclerView recyclerView;
    private final FrameLayout rootLayout;
    public final TextView saveText;
    private AddToFavouriteViewModel viewModel;
    /**
     * Bit 1 tracks the view model and bit 2 a full invalidation; -1 guarantees the first pass.
     */
    private long dirtyFlags = -1;

    static {
        viewIds.put(R.id.empty_view, 3);
        viewIds.put(R.id.tvPlus, 4);
        viewIds.put(2131362132, 5);
        viewIds.put(R.id.edtName, 6);
        viewIds.put(R.id.addNewCategory, 7);
        viewIds.put(R.id.tvSave, 8);
    }

    public DialogFavouriteBinding(DataBindingComponent bindingComponent, View root) {
        // One observer slot, which setViewModel fills through updateRegistration(0, ...).
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 9, includedLayouts, viewIds);
        this.addNewCategoryText = (TextView) bindings[7];
        this.nameEdit = (EditText) bindings[6];
        this.emptyView = (View) bindings[3];
        this.recyclerView = (RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        this.linearLayout = (LinearLayout) bindings[5];
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        // The three tagged views have their locating tags cleared once they are assigned to
        // fields.
        this.contentLayout.setTag(null);
        this.plusIcon = (ImageView) bindings[4];
        this.saveText = (TextView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    public static DialogFavouriteBinding bind(View root, DataBindingComponent bindingComponent) {
        if ("layout/dialog_favourite_0".equals(root.getTag())) {
            return new DialogFavouriteBinding(bindingComponent, root);
        }
        throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 2 alone; mask 3 in executeBindings treats it the same as a model change.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 42 is handled, and the value is cast to AddToFavouriteViewModel, so
        // another type under that id throws ClassCastException.
        if (42 == variableId) {
            setViewModel((AddToFavouriteViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(AddToFavouriteViewModel viewModel) {
        // Replaces the observer on slot 0, so notifications from the previous model stop reaching
        // this binding.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Tells listeners of this binding that the variable changed; the views themselves update
        // later.
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only registered slot; any other slot id returns false.
                return onViewModelChanged((AddToFavouriteViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onViewModelChanged(AddToFavouriteViewModel viewModel, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the whole-object notice; it marks bit 1 and returns true so a rebind
            // is requested. A single-property change returns false and does nothing.
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        AddToFavouriteAdapter adapter = null;
        GridLayoutManager layoutManager = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AddToFavouriteViewModel viewModel = this.viewModel;
        // Example: after invalidateAll with no model the flags are 2 and the model is null, so the
        // adapter and layout manager stay null.
        if (!((dirtyFlags & 3) == 0 || viewModel == null)) {
            adapter = viewModel.getAdapter();
            layoutManager = viewModel.getLayoutManager();
        }
        // Either bit applies the values, so a null model detaches both the adapter and the layout
        // manager from the RecyclerView.
        if ((dirtyFlags & 3) != 0) {
            this.recyclerView.setAdapter(adapter);
            this.recyclerView.setLayoutManager(layoutManager);
        }
    }
}
