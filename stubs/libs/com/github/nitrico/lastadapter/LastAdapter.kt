/*
 * Stand-in for LastAdapter (com.github.nitrico.lastadapter), written from the app's calls: a
 * RecyclerView adapter that inflates each item's layout and binds the item to the layout's
 * binding through a BR variable; a TypeHandler may choose each item's Type (layout and callbacks).
 * On Type, a is onBind and b is onClick, the names some callers use.
 */
package com.github.nitrico.lastadapter

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/** An item with an id that stays the same while the list changes. */
interface StableId {
    val stableId: Long
}

class Holder<B : ViewDataBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root)

abstract class AbsType<B : ViewDataBinding>(val layout: Int, val variable: Int? = null) {
    internal var bindAction: ((Holder<B>) -> Unit)? = null
    internal var clickAction: ((Holder<B>) -> Unit)? = null
}

open class Type<B : ViewDataBinding>(layout: Int, variable: Int? = null) : AbsType<B>(layout, variable) {
    /** Runs after the item is bound to the row. */
    fun onBind(action: (Holder<B>) -> Unit) = apply { bindAction = action }

    /** Runs when the row is tapped. */
    fun onClick(action: (Holder<B>) -> Unit) = apply { clickAction = action }

    fun a(action: (Holder<B>) -> Unit) = onBind(action)
    fun b(action: (Holder<B>) -> Unit) = onClick(action)
}

interface TypeHandler {
    fun getItemType(item: Any, position: Int): AbsType<*>?
}

class LastAdapter(private val list: List<Any?>, private val variable: Int, stableIds: Boolean = false) :
        RecyclerView.Adapter<Holder<ViewDataBinding>>() {
    private val types = HashMap<Class<*>, AbsType<*>>()
    private var handler: TypeHandler? = null

    init {
        setHasStableIds(stableIds)
    }

    /** Items of [type] use [layout]; [variable] overrides the adapter's BR variable for them. */
    fun map(type: Class<*>, layout: Int, variable: Int? = null) = apply { types[type] = Type<ViewDataBinding>(layout, variable) }

    inline fun <reified T : Any> map(layout: Int, variable: Int? = null) = map(T::class.java, layout, variable)

    fun handler(handler: TypeHandler) = apply { this.handler = handler }

    fun into(recyclerView: RecyclerView) = apply { recyclerView.adapter = this }

    private fun typeAt(position: Int): AbsType<*> {
        val item = list[position]!!
        return handler?.getItemType(item, position) ?: types[item.javaClass]
                ?: throw IllegalStateException("No layout mapped for ${item.javaClass.name}")
    }

    override fun getItemCount() = list.size

    override fun getItemViewType(position: Int) = typeAt(position).layout

    override fun getItemId(position: Int) = (list[position] as? StableId)?.stableId ?: RecyclerView.NO_ID

    override fun onCreateViewHolder(parent: ViewGroup, layout: Int) =
            Holder(DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), layout, parent, false))

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: Holder<ViewDataBinding>, position: Int) {
        val type = typeAt(position) as AbsType<ViewDataBinding>
        val item = list[position]!!
        holder.binding.setVariable(type.variable ?: types[item.javaClass]?.variable ?: variable, item)
        holder.binding.executePendingBindings()
        type.bindAction?.invoke(holder)
        val onClick = type.clickAction
        if (onClick != null) holder.itemView.setOnClickListener { onClick(holder) }
    }
}
