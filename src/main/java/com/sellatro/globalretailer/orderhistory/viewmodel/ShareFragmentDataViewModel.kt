/*
 * Passes a DataShareModel between fragments through LiveData: shareItem sets the value, and
 * observers of getSharedData receive it.
 */
package com.sellatro.globalretailer.orderhistory.viewmodel

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel

import com.sellatro.globalretailer.orderhistory.mdoels.DataShareModel

class ShareFragmentDataViewModel : ViewModel() {
    private val sharedData: MutableLiveData<DataShareModel> = MutableLiveData()

    fun shareItem(item: DataShareModel) {
        // LiveData's setValue must run on the main thread. The latest item is kept and delivered
        // to observers that start observing later.
        sharedData.value = item
    }

    fun getSharedData(): LiveData<DataShareModel> = sharedData
}
