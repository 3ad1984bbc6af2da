/*
 * Stand-in for Groupie's TouchCallback (com.xwray.groupie): the ItemTouchHelper callback the app
 * extends for drag and drop; the app's subclass gives the movement flags and handlers.
 */
package com.xwray.groupie;

import android.support.v7.widget.helper.ItemTouchHelper;

public abstract class TouchCallback extends ItemTouchHelper.Callback {
}
