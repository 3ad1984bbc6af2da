/*
 * Viewer that loads the URL from the image360Url extra into a WebView with JavaScript enabled,
 * under a toolbar whose up button just finishes the activity.
 */
package com.sellatro.globalretailer

import android.annotation.SuppressLint
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.MenuItem
import kotlinx.android.synthetic.main.activity_360_viewer.*

class Store360Activity : AppCompatActivity() {
    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_360_viewer)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        intent?.apply {
            // JavaScript is enabled and the page is loaded only when the extras bundle holds at
            // least one entry.
            if (extras.isEmpty.not()) {
                val webSettings = webView.settings
                webSettings.setJavaScriptEnabled(true)
                webView.loadUrl(intent.extras.getString("image360Url"))
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean = when (item?.itemId) {
        android.R.id.home -> {
            finish()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }
}
