/*
 * Stand-in for Groupie's ExpandableGroup (com.xwray.groupie), written from the app's calls: a
 * header item that shows its child groups below it while expanded (collapsed at first).
 */
package com.xwray.groupie;

import java.util.ArrayList;
import java.util.List;

public class ExpandableGroup implements Group, Group.Observer {
    private final ExpandableItem header;
    private final List<Group> children = new ArrayList<>();
    private boolean expanded;
    private Observer observer;

    public ExpandableGroup(ExpandableItem header) {
        this.header = header;
        header.setGroupDataObserver(this);
        header.setExpandableGroup(this);
    }

    public void add(Group group) {
        group.setGroupDataObserver(this);
        children.add(group);
        if (expanded) onGroupChanged(this);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void onToggleExpanded() {
        expanded = !expanded;
        // A toggle reports the whole group as changed, which GroupAdapter answers with a full
        // refresh, while the library reports only the children's range as inserted or removed.
        onGroupChanged(this);
    }

    @Override
    public int getItemCount() {
        int count = header.getItemCount();
        if (expanded) for (Group child : children) count += child.getItemCount();
        return count;
    }

    @Override
    public Item getItem(int position) {
        if (position < header.getItemCount()) return header.getItem(position);
        position -= header.getItemCount();
        for (Group child : children) {
            if (position < child.getItemCount()) return child.getItem(position);
            position -= child.getItemCount();
        }
        throw new IndexOutOfBoundsException("No item at " + position);
    }

    @Override
    public void setGroupDataObserver(Observer observer) {
        this.observer = observer;
    }

    @Override
    public void onItemChanged(Item item) {
        if (observer != null) observer.onItemChanged(item);
    }

    @Override
    public void onGroupChanged(Group group) {
        if (observer != null) observer.onGroupChanged(this);
    }
}
