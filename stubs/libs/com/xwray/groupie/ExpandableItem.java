/*
 * Stand-in for Groupie's ExpandableItem (com.xwray.groupie): the header of an ExpandableGroup,
 * told which group it opens and closes.
 */
package com.xwray.groupie;

public interface ExpandableItem extends Group {
    void setExpandableGroup(ExpandableGroup group);
}
