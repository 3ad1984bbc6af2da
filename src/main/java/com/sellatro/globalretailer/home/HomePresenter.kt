/*
 * An empty Architecture Components ViewModel that holds no state and defines no methods.
 */
package com.sellatro.globalretailer.home

import android.arch.lifecycle.ViewModel

class HomePresenter : ViewModel() {
}
