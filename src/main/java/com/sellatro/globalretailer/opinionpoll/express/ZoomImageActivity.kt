/*
 * Shows one poll option's image full screen with a checkable option control. When the up button is
 * pressed, it returns the option's position and the possibly changed checked flag to the caller.
 */
package com.sellatro.globalretailer.opinionpoll.express

import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.MenuItem
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.opinionpoll.express.model.OpinionPollOptionExpressModel
import kotlinx.android.synthetic.main.activity_zoom_image.*

class ZoomImageActivity : AppCompatActivity() {
  // The caller's list index for this option, sent back unchanged; it stays 0 when no option extra
  // arrives.
  private var position = 0
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_zoom_image)
    setSupportActionBar(toolBar)
    supportActionBar?.apply {
      setDisplayHomeAsUpEnabled(true)
    }
    if (intent != null && intent.hasExtra("intent_poll_option_model")) {
      val opinionPollOptionModel = intent.getParcelableExtra<OpinionPollOptionExpressModel>("intent_poll_option_model")
      position = intent.getIntExtra("intent_poll_position", 0)
      txvOptionText.isChecked = opinionPollOptionModel.isChecked
      // The option text is loaded as the image source, the processed result is disk-cached, and a
      // placeholder shows until loading completes.
      Glide.with(this).load(opinionPollOptionModel.optionText).diskCacheStrategy(DiskCacheStrategy.RESULT).dontAnimate().placeholder(R.drawable.placeholder)
              .into(touchImageView)


    }
  }

  override fun onOptionsItemSelected(item: MenuItem?): Boolean {
    return when (item?.itemId) {
      android.R.id.home -> {
        val data = Intent()
        data.putExtra("intent_poll_position", position)
        data.putExtra("intent_poll_boolean", txvOptionText.isChecked)
        // The caller must check for result code 101, not RESULT_OK; leaving through the system
        // back button returns no data.
        setResult(101, data)
        finish()
        true
      }
      else -> {super.onOptionsItemSelected(item) }
    }
  }
}
