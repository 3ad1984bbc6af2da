/*
 * A ViewModel subclass that declares no state or methods of its own.
 */
package com.sellatro.globalretailer.search

import android.arch.lifecycle.ViewModel

class SearchPresenter : ViewModel() {
}
