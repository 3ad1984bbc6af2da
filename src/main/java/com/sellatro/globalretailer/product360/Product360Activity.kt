/*
 * Shows a product as a 360-degree sequence of frames that the user can auto-play or step through
 * by swiping. onCreate shows a preview image with Glide and asks Product360Api for the frame URLs.
 * On success, DownloadFileAsync enqueues every frame not yet in the product's external files
 * directory with DownloadManager, and downloadReceiver counts finished downloads and updates the
 * progress bar. Once enqueuing has finished, the activity is resumed and the counters match,
 * setupPlayer wires up the play button and touch handling and starts a Handler loop. Every frame
 * change goes through updateImage, which turns the current row and column into a local file name.
 */
package com.sellatro.globalretailer.product360

import android.app.DownloadManager
import android.arch.lifecycle.Observer
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.Animatable
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.support.v4.content.ContextCompat
import android.support.v4.util.ArrayMap
import android.support.v7.app.AppCompatActivity
import android.view.MenuItem
import android.view.MotionEvent

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.signature.StringSignature
import com.celites.kutils.ServiceUtils
import com.celites.kutils.ViewUtils
import com.sellatro.globalretailer.BuildConfig
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.commons.ApiResponse
import com.sellatro.globalretailer.commons.extensions.handleUnauthorized
import com.sellatro.globalretailer.commons.extensions.showServerBusyError
import com.sellatro.globalretailer.commons.extensions.showSnackbar
import com.sellatro.globalretailer.product360.model.Product360Model

import dagger.android.AndroidInjection

import java.io.File

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_product360.*

import timber.log.Timber

class Product360Activity : AppCompatActivity() {

    /**
     * Set by AndroidInjection.inject at the start of onCreate, before anything in onCreate uses
     * it.
     */
    @Inject
    lateinit var product360Api: Product360Api

    /**
     * The current frame as 1-based indices; showProductModel starts both at 1.
     */
    private var columnIndex: Int = 0
    private var rowIndex: Int = 0
    /**
     * Grid size taken from the model; a rowCount of 0 means frame file names carry no row prefix.
     */
    private var columnCount: Int = 0
    private var rowCount: Int = 0
    private var playing: Boolean = false

    private var isRelease = false

    /**
     * The point the current swipe step is measured from; it is moved after each step, so every
     * step needs fresh travel.
     */
    private var touchX: Float = 0f
    private var touchY: Float = 0f

    private lateinit var handler: Handler
    private var autoPlayRunnable: Runnable? = null

    private var productId: Int = 0

    /**
     * downloadedCount counts successful completions, redownloadCount counts files enqueued and
     * arDownloadCount counts files already on disk; comparing them decides when the player starts.
     */
    private var downloadedCount: Int = 0
    private var redownloadCount: Int = 0
    private var arDownloadCount: Int = 0
    /**
     * Number of frame URLs; it is the denominator of progressPercent.
     */
    private var total: Int = 0
    private var progressPercent: Int = 0

    private lateinit var productDir: File
    private var imageUrl: String = ""

    /**
     * True between onResume and onPause; downloads are only enqueued, and the player only started,
     * while it holds.
     */
    private var resumed: Boolean = false

    /**
     * Maps each DownloadManager id to its frame URL so that a failed download can be logged with
     * its URL.
     */
    val downloadIdToUrl = ArrayMap<Long, String>()

    /**
     * The download task overwrites this with the extension of each URL it processes, so
     * updateImage uses the extension of the last URL processed.
     */
    private var imageExtension = "png"

    private var downloadTask: DownloadFileAsync? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product360)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        showLoading()
        this.handler = Handler()
        // Paired with unregisterReceiver in onDestroy.
        registerReceiver(downloadReceiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
        if (intent != null && intent.hasExtra("productId")) {
            productId = intent.getIntExtra("productId", 0)
            // The same size query is appended to each frame URL before it is downloaded.
            imageUrl = intent.getStringExtra("intent_product_image_url") + "?w=500&h=500"
            if (imageUrl.isNotEmpty())
                // The signature keys Glide's cache entry on the full URL, size query included.
                Glide.with(this)
                        .load(imageUrl)
                        .thumbnail(0.1f)
                        .diskCacheStrategy(DiskCacheStrategy.RESULT)
                        .fitCenter()
                        .signature(StringSignature(imageUrl))
                        .into(imgView)

            // The observer is tied to this activity's lifecycle. Every branch except Loading hides
            // the progress overlay, and only a Success that carries data starts downloads.
            product360Api.getProduct360Images(productId).observe(this, Observer {
                when (it) {
                    is ApiResponse.Loading -> {
                        showLoading()
                    }
                    is ApiResponse.Success -> {
                        if (it.data != null)
                            showProductModel(it.data)
                        else {
                            showControls()
                            progress.showSnackbar("No data found!")
                        }
                    }
                    is ApiResponse.ApiError -> {
                        showError(it.throwable)
                    }
                    is ApiResponse.ConnectionError -> {
                        showError(it.throwable)
                    }
                    is ApiResponse.UnauthorizedError -> {
                        showControls()
                        handleUnauthorized()
                    }
                    is ApiResponse.ServerBusyError -> {
                        showControls()
                        showServerBusyError(it.throwable)
                    }
                }
            })
        }

        isRelease = !BuildConfig.FLAG_TWO

        updatePlayButton()
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        // Download-complete broadcasts are received until onDestroy, so frames finishing while
        // paused are counted and the player may be ready to start now.
        if (autoPlayRunnable == null && downloadTask?.status == AsyncTask.Status.FINISHED && redownloadCount == downloadedCount)
            setupPlayer()
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    private fun showError(throwable: Throwable) {
        showControls()
        progress.showSnackbar(throwable.message.toString())
    }

    private fun showProductModel(data: Product360Model) {
        // A null or empty image list shows the error view and hides the content instead of
        // starting downloads.
        if (data.images.isNullOrEmpty()) {
            showControls()
            ViewUtils.a(linErrorView, true)
            ViewUtils.a(contentParent, false)
            return
        }

        if (data.images?.isNotEmpty() == true) {
            columnIndex = 1
            rowIndex = 1
            columnCount = data.horizontalSize
            rowCount = data.verticalSize
            ViewUtils.a(linErrorView, false)
            val imageUrls: ArrayList<String> = data.images ?: arrayListOf()
            total = imageUrls.size
            // The task only enqueues requests; DownloadManager fetches the files and reports each
            // one to downloadReceiver.
            downloadTask = DownloadFileAsync(imageUrls)
            downloadTask?.execute()
        }
    }

    private fun showLoading() {
        ViewUtils.a(relProgress, true)
        progress.progress = 0
        txtProgress.text = "" + progressPercent + '%'
        ViewUtils.a(btnPlayPause, false)
        ViewUtils.a(linErrorView, false)
    }

    override fun onBackPressed() {
        // cancel(true) stops further frames from being enqueued; requests that are already
        // enqueued are not removed here.
        downloadTask?.cancel(true)
        super.onBackPressed()
    }

    private fun showControls() {
        ViewUtils.a(relProgress, false)
        ViewUtils.a(btnPlayPause, true)
        ViewUtils.a(linErrorView, false)
    }

    private fun setupPlayer() {
        // The counters are zeroed here; the non-null autoPlayRunnable assigned next is what keeps
        // onResume from calling setupPlayer again.
        redownloadCount = 0
        arDownloadCount = 0
        downloadedCount = 0
        autoPlayRunnable = object : Runnable {
            override fun run() {
                nextImage()
                // By reposting itself every 200 ms, the runnable advances one column five times a
                // second until its callbacks are removed.
                handler.postDelayed(this, 200)
            }
        }

        // updatePlayButton acts on the old value of playing, which is flipped afterwards. A click
        // while stopped therefore starts the loop, and a click while playing stops it.
        btnPlayPause.setOnClickListener {
            updatePlayButton()
            playing = !playing
        }

        imgView.setOnTouchListener { v, event ->
            when (event.action) {
                // Setting playing to true first makes the click stop autoplay and leave playing
                // false; the touch point then becomes the swipe origin.
                MotionEvent.ACTION_DOWN -> {
                    playing = true
                    btnPlayPause.callOnClick()
                    touchX = event.x
                    touchY = event.y
                }

                MotionEvent.ACTION_UP -> {
                    playing = true
                    btnPlayPause.callOnClick()
                }

                MotionEvent.ACTION_CANCEL -> {
                    touchX = 0f
                    touchY = 0f
                }

                MotionEvent.ACTION_MOVE -> {
                    val currentX = event.x
                    val currentY = event.y
                    val deltaX = Math.abs(touchX - currentX)
                    val deltaY = Math.abs(touchY - currentY)
                    // Minimum traveled distance to trigger motion
                    val minDistance = 15
                    // Horizontal motion
                    if (deltaX > deltaY && deltaX >= minDistance) {
                        // swipe horizontal?
                        if (touchX < currentX) {
                            // Dragging right advances the column and dragging left steps back;
                            // columns wrap around at both ends.
                            nextImage()
                        } else {
                            prevImage()
                        }
                        // Moving the origin to the current point means each further step needs
                        // another 15 pixels of travel from here.
                        touchX = event.x
                        touchY = event.y
                    } else if (deltaX < deltaY && deltaY >= minDistance && rowCount > 0) {
                        // swipe vertical?
                        if (touchY > currentY) {
                            // Dragging up moves to the next row and dragging down to the previous
                            // one; rows stop at the ends instead of wrapping.
                            nextRow()
                        } else {
                            prevRow()
                        }
                        touchX = event.x
                        touchY = event.y
                    }
                }
            }
            // Returning true consumes every event, so ACTION_MOVE and ACTION_UP keep arriving at
            // this view.
            true
        }

        showControls()

        // Starts autoplay at once unless the activity is already marked as playing.
        if (!playing) {
            playing = !playing
            btnPlayPause.text = resources.getText(R.string.pause)
            handler.postDelayed(autoPlayRunnable, 0)
        }

        updateImage()
    }

    private fun updatePlayButton() {
        if (!playing) {
            btnPlayPause.text = resources.getText(R.string.pause)
            handler.postDelayed(autoPlayRunnable, 0)
        } else if (playing) {
            btnPlayPause.text = resources.getText(R.string.play)
            handler.removeCallbacks(autoPlayRunnable)
        }
    }

    private fun nextImage() {
        // With columnCount 36, column 36 wraps to 1 here, and prevImage wraps column 1 back to 36.
        columnIndex++
        if (columnIndex > columnCount) // beginning
            columnIndex = 1
        updateImage()
    }

    private fun prevImage() {
        columnIndex--
        if (columnIndex <= 0) // end
            columnIndex = columnCount
        updateImage()
    }

    private fun nextRow() {
        // With rowCount 3, nextRow at row 3 and prevRow at row 1 leave the index unchanged.
        if (rowIndex < rowCount)
            rowIndex++
        updateImage()
    }

    private fun prevRow() {
        if (rowIndex > 1)
            rowIndex--
        updateImage()
    }

    private fun updateImage() {
        // productDir may not be set yet if no download task has run.
        initProductDir()
        // Example: rowCount 2, row 1, column 5 and extension png give "1_5.png"; with rowCount 0
        // the name is "5.png". Frames are found by this name, so the last path segment of each
        // downloaded URL must follow the same pattern.
        var imagePath = "${if (rowCount > 0) "${rowIndex}_" else ""}$columnIndex.$imageExtension"
        val file = File(productDir, imagePath)
        val drawable = ContextCompat.getDrawable(this, R.drawable.spinner)
        if (drawable is Animatable) {
            (drawable as Animatable).stop()
            (drawable as Animatable).start()
        }
        // A frame that is not on disk, for example one still downloading or one that failed, shows
        // the not_found drawable.
        if (file.exists())
            imgView.setImageURI(Uri.parse(file.toString()))
        else
            imgView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.not_found))
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStop() {
        super.onStop()
        // Guarded because setupPlayer, which creates the runnable, may not have run. Removing the
        // runnable stops autoplay while the activity is not visible.
        if (autoPlayRunnable != null)
            handler.removeCallbacks(autoPlayRunnable)
    }

    override fun onDestroy() {
        // Glide's clearDiskCache has to run off the main thread, hence the separate thread.
        Thread(Runnable {
            Glide.get(this).clearDiskCache()
        }).start()
        unregisterReceiver(downloadReceiver)
        super.onDestroy()
    }

    private val downloadReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {

            val bundle = intent.extras

            Timber.i(if (bundle != null) bundleToString(bundle) else null)

            // The id is -1 when the extra is missing; the URL looked up here is used only in the
            // failure log.
            val downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
            val query = DownloadManager.Query()
            val url = downloadIdToUrl[downloadId]

            query.setFilterById(downloadId)

            val cursor = ServiceUtils.a(this@Product360Activity)?.query(query)
            if (cursor != null && cursor.moveToFirst()) {
                // Nothing is read when no row matches the id.
                val status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                val reason = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_REASON))

                // Failed downloads are only logged; only successful ones reach onFileDownloaded
                // and increase downloadedCount.
                if (status != DownloadManager.STATUS_SUCCESSFUL) {
                    var errorMsg: String
                    errorMsg = when (reason) {
                        DownloadManager.ERROR_FILE_ERROR -> {
                            "File Error"
                        }
                        DownloadManager.ERROR_CANNOT_RESUME -> {
                            "Can not Resume: "
                        }
                        DownloadManager.ERROR_DEVICE_NOT_FOUND -> {
                            "Device not Found"
                        }
                        DownloadManager.ERROR_FILE_ALREADY_EXISTS -> {
                            "File already exists"
                        }
                        DownloadManager.ERROR_HTTP_DATA_ERROR -> {
                            "Error in HTTP data"
                        }
                        DownloadManager.ERROR_TOO_MANY_REDIRECTS -> {
                            "Too many redirections"
                        }
                        DownloadManager.ERROR_INSUFFICIENT_SPACE -> {
                            "Not sufficient space"
                        }
                        DownloadManager.ERROR_UNHANDLED_HTTP_CODE -> {
                            "Unhandled HTTP Code"
                        }
                        else -> {
                            "Error in download"
                        }
                    }
                    Timber.e("Problem in download file $errorMsg url is $url")
                } else {
                    //image downloaded
                    onFileDownloaded()
                }
            }
        }
    }

    private fun onFileDownloaded() {
        // Completions are counted while paused too; the player itself only starts when resumed.
        downloadedCount++
        updateProgress()
        Timber.i("redownloadFile = $redownloadCount, arDownloadFile = $arDownloadCount, counterDownload = $downloadedCount")
        // The player starts once enqueuing has finished and all queued downloads have completed.
        // The second test covers the case where some files already existed locally.
        if (resumed && downloadTask?.status == AsyncTask.Status.FINISHED &&
                (redownloadCount == downloadedCount || (redownloadCount + arDownloadCount) == downloadedCount))
            setupPlayer()
    }

    private fun updateProgress() {
        // Example: total 36 with 9 completed gives (100 / 36) * 9 = 25; with total 0 the progress
        // shows 100.
        progressPercent = if (total != 0) {
            ((100f / total) * downloadedCount).toInt()
        } else
            100
        txtProgress.text = "" + progressPercent + '%'
        progress.progress = progressPercent
    }

    inner class DownloadFileAsync(private val imageUrls: ArrayList<String>) : AsyncTask<String, Void, Int>() {
        override fun doInBackground(vararg p0: String): Int {
            initProductDir()
            for (row in imageUrls) {
                // Leaving the activity stops enqueuing, and this task does not come back to the
                // remaining URLs.
                if (!resumed)
                    break

                // The URL's last path segment becomes the local file name, and the text after its
                // last dot becomes the extension; for example, ".../1_5.png" gives "1_5.png" and
                // "png".
                val imageFileName = row.substringAfterLast("/")
                imageExtension = row.substringAfterLast(".")
                val file = File(productDir.path, imageFileName)
                if (!file.exists()) {
                    // Counted before enqueuing, so redownloadCount is final once the task has
                    // finished.
                    redownloadCount++
                    val uri = Uri.parse("$row?w=500&h=500")
                    val request = DownloadManager.Request(uri)
                    request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
                    request.setAllowedOverRoaming(true)
                    request.setVisibleInDownloadsUi(false)
                    // This is the directory productDir points to, so updateImage finds the file
                    // there.
                    request.setDestinationInExternalFilesDir(this@Product360Activity, File("/product/$productId/").path, imageFileName)
                    request.setTitle(getString(R.string.app_name))
                    // An id of -1 is stored if the enqueue call yields null.
                    downloadIdToUrl.put((ServiceUtils.a(this@Product360Activity)?.enqueue(request)
                            ?: -1L), row)
                } else
                    arDownloadCount++
            }
            return 0
        }

        override fun onPostExecute(result: Int?) {
            super.onPostExecute(result)
            // Runs on the main thread after the loop. It starts the player when the activity is
            // resumed and either nothing had to be downloaded or every enqueued file has already
            // completed; for example, 36 URLs with 30 already on disk need six completions before
            // this matches.
            if (resumed && (((redownloadCount + arDownloadCount == downloadedCount)) || redownloadCount == 0 || redownloadCount == downloadedCount))
                setupPlayer()
        }
    }

    private fun initProductDir() {
        // Created once, then reused by the download task and by updateImage.
        if (!(::productDir.isInitialized))
            productDir = File(getExternalFilesDir(null), "/product/$productId/")
    }
}
