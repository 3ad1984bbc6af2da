/*
 * Holds a category tree read from JSON through Moshi and lets it travel inside an Android Parcel.
 * writeToParcel writes the nullable list and numbers each behind an int flag (1 present, 0
 * absent), then the six strings and the boolean. Creator.createFromParcel reads the same sequence
 * back and rebuilds each child by recursing through CREATOR. Both methods must keep exactly the
 * same field order, or every later value is read from the wrong position.
 */
package com.sellatro.globalretailer.splash.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

@SuppressLint("ParcelCreator")
data class CategoryModel(
    @Json(name = "childCategories")
    val childCategories: ArrayList<CategoryModel>?=null,
    @Json(name = "categoryId")
    val categoryId: Long?=null,
    @Json(name = "parentCategoryId")
    val parentCategoryId: Int?=null,
    @Json(name = "parentCategoryName")
    val parentCategoryName: String?=null,
    @Json(name = "categoryName")
    val categoryName: String?=null,
    @Json(name = "identifierKey")
    val identifierKey: String?=null,
    @Json(name = "categoryImage")
    val categoryImage: String?=null,
    @Json(name = "apiParam")
    val apiParam: String?=null,
    @Json(name = "categoryBanner")
    val categoryBanner: String?=null,
    @Json(name = "isSpecialCategory")
    val isSpecialCategory: Boolean=false
):Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {

        // Children are written depth-first: flag, count, then each child's full record. For
        // example, two leaf children give 1, 2, then child one's record (starting with its own 0
        // flag), then child two's.
        if(childCategories != null){
            dest.writeInt(1)
            dest.writeInt(childCategories.size)
            childCategories?.forEach {
                it.writeToParcel(dest,0)
            }
        }else{
            dest.writeInt(0)
        }

        if(categoryId != null){
            dest.writeInt(1)
            dest.writeLong(categoryId)
        }else{
            dest.writeInt(0)
        }


        if(parentCategoryId != null){
            dest.writeInt(1)
            dest.writeInt(parentCategoryId)
        }else{
            dest.writeInt(0)
        }

        // Strings need no presence flag because Parcel.writeString accepts null and readString
        // returns it.
        dest.writeString(parentCategoryName)
        dest.writeString(categoryName)
        dest.writeString(identifierKey)
        dest.writeString(categoryImage)
        dest.writeString(apiParam)
        dest.writeString(categoryBanner)
        // The boolean is stored as 1 or 0 and read back as "not zero".
        dest.writeInt(if(isSpecialCategory) 1 else 0)
    }

    class Creator : Parcelable.Creator<CategoryModel> {
        override fun createFromParcel(source: Parcel): CategoryModel {

            var childCategories:ArrayList<CategoryModel> ?= null
            // A 0 flag leaves childCategories null instead of an empty list, so null and empty
            // survive the round trip as different values.
            if(source.readInt() != 0){
                val childCategorySize = source.readInt()
                childCategories= ArrayList(childCategorySize)
                for(i in 0 until childCategorySize){
                    // Each call consumes one child's whole record, nested children included,
                    // before the next child is read.
                    childCategories.add(CREATOR.createFromParcel(source))
                }
            }

            var categoryId:Long? = null
            if(source.readInt() != 0){
                categoryId = source.readLong()
            }

            var parentCategoryId:Int? = null
            if(source.readInt() != 0){
            parentCategoryId = source.readInt()
            }

            // Kotlin evaluates the arguments left to right, so the six readString calls fill
            // parentCategoryName through categoryBanner in the order they were written.
            return CategoryModel(
                childCategories,
                categoryId,
                parentCategoryId,
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CategoryModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }
}
