/*
 * Drives one subcategory row in the drawer, optionally backed by an ExpandableGroup. With a group,
 * a click sets the icon for the state the group is about to enter, toggles the group and notifies
 * the shared HomeProductViewModel. Without a group, the row is a leaf and the click goes to the
 * activity's ChangeDrawerClick. subVisibility and productVisibility start as GONE and change only
 * through their setters, which raise no change events themselves.
 */
package com.sellatro.globalretailer.drawer.viewmodel

import android.app.Activity
import android.databinding.BaseObservable
import android.graphics.drawable.Drawable
import android.support.graphics.drawable.VectorDrawableCompat
import android.support.v4.content.ContextCompat
import android.view.View
import com.xwray.groupie.ExpandableGroup
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.drawer.recyclerviewmodel.NavSubHeaderModel
import com.sellatro.globalretailer.splash.models.CategoryModel

class NavSubItemViewModel(private val categoryModel: CategoryModel, private val expandableGroup: ExpandableGroup?, private val activity: Activity, private var homeProductViewModel: HomeProductViewModel) : BaseObservable() {

    var subVisibility: Int = View.GONE
        private set

    var productVisibility: Int = View.GONE
        private set

    private val drawerClickListener: ChangeDrawerClick

    private var header: NavSubHeaderModel? = null
    private var iconResId = R.drawable.ic_add_black_24dp

    /**
     * The initial icon mirrors the group's current state; with no group it stays the plus icon.
     */
    init {
        if (expandableGroup != null) {
            setIconRes(if (expandableGroup.isExpanded) R.drawable.ic_remove_black_24dp else R.drawable.ic_add_black_24dp)
        }

        this.drawerClickListener = activity as ChangeDrawerClick
    }

    fun setSubVisible(visible: Boolean) {
            subVisibility = if (visible) View.VISIBLE else View.GONE

    }

    fun setProductVisible(visible: Boolean) {
            productVisibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * The stored icon shows only while the sub-row is visible; otherwise the minus icon is loaded,
     * so a GONE sub-row whose iconResId is plus still reports minus.
     */
    val icon: Drawable?
        get() = if (subVisibility == View.VISIBLE) loadIcon(iconResId) else loadIcon(R.drawable.ic_remove_black_24dp)

    fun setHeader(navSubHeaderModel: NavSubHeaderModel) {
        this.header = navSubHeaderModel
    }

    private fun setIconRes(iconRes: Int) {
        iconResId = iconRes
    }

    private fun loadIcon(iconRes: Int): Drawable? {
        return try {
            VectorDrawableCompat.create(activity.resources, iconRes, activity.theme)
        } catch (exception: Exception) {
            exception.printStackTrace()
            ContextCompat.getDrawable(activity, iconRes)
        }

    }

    val title: String
        get() = categoryModel.categoryName as String

    val clickHandler: View.OnClickListener
        get() = View.OnClickListener {
            // A null group marks a leaf row, so the only action is to report the category to the
            // activity.
            if (expandableGroup != null) {
                // The state is read before the toggle, so the icon is picked for the state it turns
                // to: minus once expanded, plus once collapsed.
                setIconRes(if (expandableGroup.isExpanded) R.drawable.ic_add_black_24dp else R.drawable.ic_remove_black_24dp)
                expandableGroup.onToggleExpanded()
                // generated binding id notified on the product view model
                homeProductViewModel.notifyPropertyChanged(46)
            } else {
                drawerClickListener.onCategoryClick(categoryModel)
            }

        }

    /**
     * Implemented by the activity; both row view models cast their activity to it in init and call
     * it for leaf categories.
     */
    interface ChangeDrawerClick {
        fun onCategoryClick(category: CategoryModel)
    }
}
