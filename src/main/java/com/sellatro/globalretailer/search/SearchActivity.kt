/*
 * Declares an empty AppCompatActivity, the injection target of SearchSubcomponent.
 */
package com.sellatro.globalretailer.search

import android.support.v7.app.AppCompatActivity

class SearchActivity : AppCompatActivity() {
}
