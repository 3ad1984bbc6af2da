package com.sellatro.globalretailer.commons.dragndrop

import android.databinding.ViewDataBinding

/**
 * This Interface can be used for initializing Widgets or for any logic processing that should be
 * triggered once an Adapter binds an item to its ViewHolder's data binding.
 * @see onBind
*/
interface RecyclerCallback<in VM : ViewDataBinding, in T> { fun onBind(binding : VM, item : T)}
