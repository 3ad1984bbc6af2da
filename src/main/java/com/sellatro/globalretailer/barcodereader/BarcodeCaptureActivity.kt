/*
 * Lets the user type a barcode number by hand and returns it to the caller inside a Barcode result
 * intent. The button does nothing while the field is blank after trimming.
 */
package com.sellatro.globalretailer.barcodereader

import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.widget.EditText
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.vision.barcode.Barcode
import com.sellatro.globalretailer.R

/**
 * Reads a barcode for the search and hands it back to the caller as a Barcode under BarcodeObject,
 * with CommonStatusCodes.SUCCESS. No barcode detector is served with the app, so the number
 * printed under the bars is typed in; leaving the screen returns no data.
 */
class BarcodeCaptureActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_barcode_capture)
        val barcodeText = findViewById<EditText>(R.id.barcodeText)
        findViewById<View>(R.id.btnUseBarcode).setOnClickListener {
            // Trimming first means a field holding only spaces counts as empty, so the click is
            // ignored and the screen stays open.
            val value = barcodeText.text.toString().trim()
            if (value.isNotEmpty()) {
                // The result is set before finish(), so the caller receives it when this screen
                // closes.
                setResult(CommonStatusCodes.SUCCESS, Intent().putExtra(BarcodeObject, Barcode(value)))
                finish()
            }
        }
    }

    companion object {
        const val BarcodeObject = "Barcode"
    }
}
