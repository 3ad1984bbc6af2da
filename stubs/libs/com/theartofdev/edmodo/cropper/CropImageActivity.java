/*
 * Stand-in for Android-Image-Cropper's CropImageActivity (com.theartofdev.edmodo.cropper): crops the
 * given image to the requested aspect ratio around its centre, writes it as a JPEG in the cache
 * folder and returns its Uri (CropImage.getActivityResult reads it). No cropping UI.
 */
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri source = getIntent().getParcelableExtra(CropImage.EXTRA_SOURCE);
        int[] ratio = getIntent().getIntArrayExtra(CropImage.EXTRA_ASPECT_RATIO);
        try (InputStream in = getContentResolver().openInputStream(source)) {
            Bitmap image = BitmapFactory.decodeStream(in);
            int width = image.getWidth(), height = image.getHeight();
            if (ratio != null) {
                // the largest rectangle of the ratio that fits, centred
                width = Math.min(width, height * ratio[0] / ratio[1]);
                height = Math.min(image.getHeight(), width * ratio[1] / ratio[0]);
            }
            Bitmap cropped = Bitmap.createBitmap(image, (image.getWidth() - width) / 2, (image.getHeight() - height) / 2, width, height);
            // This is one fixed file that every crop overwrites, while the library makes a new
            // temporary file in the cache folder for each crop.
            File file = new File(getCacheDir(), "cropped.jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            setResult(RESULT_OK, new Intent().putExtra(CropImage.EXTRA_RESULT, Uri.fromFile(file)));
        } catch (Exception e) {
            // The library answers a failed crop with its error result code and the exception,
            // while here a failed crop reads as a cancel.
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
