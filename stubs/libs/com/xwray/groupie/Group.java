/*
 * Stand-in for Groupie's Group (com.xwray.groupie), written from the app's calls: a run of items
 * in a GroupAdapter (an Item is a group of one; an ExpandableGroup holds more).
 */
package com.xwray.groupie;

public interface Group {
    int getItemCount();

    Item getItem(int position);

    /** Tells the group whom to notify when its items change. */
    void setGroupDataObserver(Observer observer);

    interface Observer {
        /** An item's data changed: it is bound again. */
        void onItemChanged(Item item);

        /** Items were added to or removed from the group. */
        void onGroupChanged(Group group);
    }
}
