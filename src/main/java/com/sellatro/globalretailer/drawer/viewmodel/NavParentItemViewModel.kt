/*
 * Drives one top-level category row in a navigation drawer built on a Groupie ExpandableGroup. A
 * category whose child list is null or empty acts as a leaf, and its click goes to the hosting
 * activity through NavSubItemViewModel.ChangeDrawerClick. Otherwise a click toggles the group,
 * swaps the plus or minus icon to match the new state and notifies data binding. The icon is held
 * as a resource id and turned into a drawable on each read.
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
import com.sellatro.globalretailer.splash.models.CategoryModel

class NavParentItemViewModel(private val category: CategoryModel, private val expandableGroup: ExpandableGroup, private val activity: Activity) : BaseObservable() {

    var visibility: Int = 0
        private set

    /**
     * Set from the activity in init, so an activity that does not implement ChangeDrawerClick
     * fails there with a ClassCastException.
     */
    private val changeDrawerClick: NavSubItemViewModel.ChangeDrawerClick

    private var iconResId = R.drawable.ic_add_black_24dp

    init {
        // A null child list is treated like an empty one; an empty list hides the row.
        if (category.childCategories?.isEmpty() != false) {
            setVisible(false)
        }

        setIconRes(if (expandableGroup.isExpanded) R.drawable.ic_remove_black_24dp else R.drawable.ic_add_black_24dp)

        changeDrawerClick = activity as NavSubItemViewModel.ChangeDrawerClick
    }

    private fun setVisible(visible: Boolean) {
            visibility = if (visible) View.VISIBLE else View.GONE
    }

    val icon: Drawable?
        get() = loadIcon(iconResId)

    private fun setIconRes(iconRes: Int) {
        iconResId = iconRes
    }

    /**
     * Tries to inflate the resource as a vector drawable first; if that throws, the stack trace is
     * printed and ContextCompat loads it as an ordinary drawable.
     */
    private fun loadIcon(iconRes: Int): Drawable? {
        return try {
            VectorDrawableCompat.create(activity.resources, iconRes, activity.theme)
        } catch (exception: Exception) {
            exception.printStackTrace()
            ContextCompat.getDrawable(activity, iconRes)
        }

    }

    /**
     * categoryName must be non-null, as the cast throws otherwise.
     */
    val title: String
        get() = category.categoryName as String

    val clickHandler: View.OnClickListener
        get() = View.OnClickListener {
            if (category.childCategories?.isEmpty() != false) {
                changeDrawerClick.onCategoryClick(category)
            } else {
                expandableGroup.onToggleExpanded()
                setIconRes(if (expandableGroup.isExpanded) R.drawable.ic_remove_black_24dp else R.drawable.ic_add_black_24dp)
                // generated binding id of the icon property
                notifyPropertyChanged(4)
            }

        }
}
