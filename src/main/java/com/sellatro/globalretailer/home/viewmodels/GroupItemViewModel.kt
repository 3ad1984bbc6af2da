/*
 * Wraps a GroupItemModel with a mutable sortOrder, which the row item sets from the saved order,
 * and a displayIndex that must be positive for isDisplayable to be true.
 */
package com.sellatro.globalretailer.home.viewmodels

import com.bumptech.glide.RequestManager
import com.celites.kutils.a
import com.sellatro.globalretailer.splash.models.GroupItemModel

data class GroupItemViewModel(var groupItemModel : GroupItemModel, private val requestManager : RequestManager, var sortOrder : Int = Integer.MAX_VALUE) {

    /**
     * These URLs are built once, when the object is created, by appending width and height query
     * parameters to dataImage, so later changes to groupItemModel do not update them.
     */
    var mediumImageUrl = "${groupItemModel.dataImage}?w=512&h=400"
    var largeImageUrl = "${groupItemModel.dataImage}?w=1024&h=800"
    var smallImageUrl = "${groupItemModel.dataImage}?w=200&h=200"
    var thumbnailUrl = "${groupItemModel.dataImage}?w=500&h=500"
    var displayIndex = 0

    fun isDisplayable() = displayIndex > 0 && !groupItemModel.dataName.a()
}
