/*
 * An Android architecture ViewModel subclass that declares no state or behaviour.
 */
package com.sellatro.globalretailer.myaccount.arch

import android.arch.lifecycle.ViewModel

class UpdaAccountPresenter : ViewModel() {

}
