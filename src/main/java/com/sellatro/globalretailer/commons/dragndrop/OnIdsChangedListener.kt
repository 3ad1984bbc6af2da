/*
 * Callback that receives the current list of ids after they change.
 */
package com.sellatro.globalretailer.commons.dragndrop

open interface OnIdsChangedListener<T> { fun onIdsChanged(ids : List<T>) }
