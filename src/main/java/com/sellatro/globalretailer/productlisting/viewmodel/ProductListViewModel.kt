/*
 * Backs the product list screen through data binding, holding the grid/list, sort and filter
 * listeners passed in by the caller along with visibility and text state. Only loading,
 * clearEnabled, applyEnabled and filterApplied notify bound views when set; the other fields
 * change without any notification.
 */
package com.sellatro.globalretailer.productlisting.viewmodel

import android.content.Context
import android.databinding.BaseObservable
import android.databinding.Bindable
import android.view.View
import com.sellatro.globalretailer.BR
import com.sellatro.globalretailer.productlisting.SortClickListener
import com.sellatro.globalretailer.productlisting.SortView
import com.sellatro.globalretailer.productlisting.models.SortModel

class ProductListViewModel(
    private val context: Context,
    val gridListClick: View.OnClickListener,
    val sortList: ArrayList<SortModel>,
    val sortClickListener : SortClickListener,
    val filterClick : View.OnClickListener

) : BaseObservable() {
    var sortEnabled = true
    var gridView = false
    var sortText =""
    var filterVisible = false
    var productListVisible = true
    var errorVisible = false
    var emptyVisibility = View.GONE
    var message = ""

    /**
     * Each observable setter stores the value first, then calls notifyPropertyChanged with its
     * generated BR id so bound views read the new value.
     */
    @get:Bindable
    var loading = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.loading)
        }

    @Bindable
    var clearEnabled = true
        set(clearEnabled) {
            field = clearEnabled
            notifyPropertyChanged(BR.clearEnabled)
        }

    @Bindable
    var applyEnabled = false
        set(applyEnabled) {
            field = applyEnabled
            notifyPropertyChanged(BR.applyEnabled)
        }
    @Bindable
    var filterApplied = false
        set(filterApplied) {
            field = filterApplied
            notifyPropertyChanged(BR.filterApplied)
        }
    /**
     * Set by the caller; while it is above zero the sort listener below does nothing.
     */
    var activeFilterCount=0
 /**
  * Builds a new SortView on each tap, anchored to the tapped view and using that view's context
  * rather than the constructor context.
  */
 val sortClick = View.OnClickListener {
     if (activeFilterCount == 0) {
         SortView(it.context, sortList,sortClickListener).showPopup(it)

     }
 }

}
