/*
 * Stand-in for Groupie's GroupAdapter (com.xwray.groupie), written from the app's calls: a
 * RecyclerView adapter over a list of groups that inflates and binds each Item.
 */
package com.xwray.groupie;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class GroupAdapter extends RecyclerView.Adapter<ViewHolder> implements Group.Observer {
    private final List<Group> groups = new ArrayList<>();
    /**
     * This is fixed at one, while the library's count can be set with setSpanCount and each item
     * gives its own span size.
     */
    private final int spanCount = 1;
    /** Every item takes a whole row of the grid. */
    private final GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            return spanCount;
        }
    };

    public void add(Group group) {
        int start = getItemCount();
        group.setGroupDataObserver(this);
        groups.add(group);
        notifyItemRangeInserted(start, group.getItemCount());
    }

    public void remove(Group group) {
        int index = groups.indexOf(group);
        if (index < 0) return;
        int start = 0;
        for (int i = 0; i < index; i++) start += groups.get(i).getItemCount();
        groups.remove(index);
        group.setGroupDataObserver(null);
        notifyItemRangeRemoved(start, group.getItemCount());
    }

    public void clear() {
        for (Group group : groups) group.setGroupDataObserver(null);
        groups.clear();
        notifyDataSetChanged();
    }

    public int getSpanCount() {
        return spanCount;
    }

    public GridLayoutManager.SpanSizeLookup getSpanSizeLookup() {
        return spanSizeLookup;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Group group : groups) count += group.getItemCount();
        return count;
    }

    public Item getItem(int position) {
        for (Group group : groups) {
            if (position < group.getItemCount()) return group.getItem(position);
            position -= group.getItemCount();
        }
        throw new IndexOutOfBoundsException("No item at " + position);
    }

    /** The layout is the view type, so rows of one layout share holders. */
    @Override
    public int getItemViewType(int position) {
        return getItem(position).getLayout();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int layout) {
        return new ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layout, parent, false));
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        getItem(position).bind(holder.binding, position);
        holder.binding.executePendingBindings();
    }

    @Override
    public void onItemChanged(Item item) {
        for (int position = 0; position < getItemCount(); position++) {
            if (getItem(position) == item) notifyItemChanged(position);
        }
    }

    @Override
    public void onGroupChanged(Group group) {
        // Any group change redraws the whole list with no insert or remove animations, while the
        // library notifies the exact ranges.
        notifyDataSetChanged();
    }
}
