/*
 * Shows a swipeable gallery of image URLs passed in the starting Intent, opened at a chosen page.
 * ViewImageAdapter loads each page through Glide with one shared progress bar, inside an
 * ExtendedViewPager. A page indicator follows the pager and is hidden for a single image. The up
 * button leaves through onBackPressed.
 */
package com.sellatro.globalretailer.zoomimage

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar

import com.bumptech.glide.Glide
import com.rd.PageIndicatorView
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.zoomimage.adapter.ViewImageAdapter

class ViewImageActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = intent
        var urlList = ArrayList<String>()
        var position = 0
        if (intent != null) {
            // Callers pass the URL list under "images" and the start page under "position", which
            // defaults to 0.
            urlList = intent.getStringArrayListExtra("images")
            position = intent.getIntExtra("position", 0)
        }
        setContentView(R.layout.activity_view_images)
        val toolbar = findViewById<Toolbar>(R.id.toolBar)
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
        }
        val progressBar = findViewById<View>(R.id.progress_bar) as ProgressBar
        val viewPager = findViewById<View>(R.id.menuPager) as ExtendedViewPager
        val actionBar1 = supportActionBar
        actionBar1?.setDisplayHomeAsUpEnabled(true)
        val requestManager = Glide.with(this@ViewImageActivity)
        viewPager.setAdapter(ViewImageAdapter(requestManager, urlList, progressBar))
        // The start page is set after the adapter so the pager has pages to move to.
        viewPager.setCurrentItem(position)
        val indicatorView = findViewById<View>(R.id.pageIndicatorView) as PageIndicatorView
        indicatorView.setViewPager(viewPager)
        // The indicator is given the position as well, so it starts on the same dot as the pager.
        indicatorView.setSelection(position)
        // A single image or an empty list shows no indicator.
        if (urlList.size > 1)
            indicatorView.setVisibility(View.VISIBLE)
        else
            indicatorView.setVisibility(View.GONE)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        // The toolbar's up arrow acts like the back button.
        return if (id == android.R.id.home) {
            onBackPressed()
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // RESULT_OK is set before super.onBackPressed() finishes; it is always returned, whatever
        // page was viewed, and carries no data.
        val intent = Intent()
        setResult(Activity.RESULT_OK, intent)
        super.onBackPressed()
        finish()
    }
}
