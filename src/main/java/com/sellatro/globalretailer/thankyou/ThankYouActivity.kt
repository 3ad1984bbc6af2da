/*
 * Shows the order confirmation screen after checkout. It reads the placed order's response,
 * request and pickup address from the launching intent, then fills a ThankYouViewModel with
 * header, user info, items and order history groups. The order history group arrives later from
 * HistoryPresenter. The share menu item asks for write storage permission through
 * PermissionDelegate. Once permission is granted, the bill layout is captured as a bitmap, saved
 * as a JPEG and offered in a share chooser. Leaving by back, up or the continue button clears the
 * cart and starts HomeActivity in a cleared task.
 */
package com.sellatro.globalretailer.thankyou

import android.Manifest.permission
import android.arch.lifecycle.Observer
import android.content.Intent
import android.content.SharedPreferences
import android.databinding.DataBindingUtil
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.support.v4.content.FileProvider
import android.support.v7.app.AlertDialog
import android.support.v7.app.AppCompatActivity
import android.view.Menu
import android.view.MenuItem
import com.celites.androidexternalfilewriter_kotlin.KotlinExternalFileWriter
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.cart.addresses.models.PickupModel
import com.sellatro.globalretailer.cart.viewmodels.CartManager
import com.sellatro.globalretailer.commons.ApiResponse
import com.sellatro.globalretailer.commons.extensions.captureView
import com.sellatro.globalretailer.commons.extensions.handleUnauthorized
import com.sellatro.globalretailer.commons.extensions.showServerBusyError
import com.sellatro.globalretailer.commons.parcelableDelegate
import com.sellatro.globalretailer.databinding.ActivityThankYouBinding
import com.sellatro.globalretailer.home.HomeActivity
import com.sellatro.globalretailer.orderhistory.HistoryAPI
import com.sellatro.globalretailer.orderhistory.arch.HistoryPresenter
import com.sellatro.globalretailer.payment.models.PlaceOrderObject
import com.sellatro.globalretailer.payment.models.PlaceOrderResponse
import com.sellatro.globalretailer.thankyou.recyclerviewmodels.HeaderRowViewModel
import com.sellatro.globalretailer.thankyou.recyclerviewmodels.ItemsRowViewModel
import com.sellatro.globalretailer.thankyou.recyclerviewmodels.OrderHistoryRowViewModel
import com.sellatro.globalretailer.thankyou.recyclerviewmodels.UserInfoRowViewModel
import com.sellatro.globalretailer.thankyou.viewmodels.ThankYouViewModel
import com.sellatro.globalretailer.utils.PermissionDelegate
import dagger.android.AndroidInjection
import java.io.ByteArrayOutputStream
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_thank_you.*
import timber.log.Timber

class ThankYouActivity : AppCompatActivity() {
    /**
     * This request code goes to PermissionDelegate with the storage permission request, and it
     * comes back through onRequestPermissionsResult.
     */
    private val permissionRequestCode = 111
    /**
     * Set in restoreOrderState. It stays null when the bundle lacks it, and initHeaderRow and
     * initOrderHistoryRow then add no group.
     */
    private var placeOrderResponse: PlaceOrderResponse? = null
    /**
     * When this is null, initUserInfoRow adds no group.
     */
    private var placeOrderRequest: PlaceOrderObject? = null
    /**
     * Read under the explicit key "pickup_address". It may be null and is passed to
     * UserInfoRowViewModel as it is.
     */
    private var pickup: PickupModel? = null
    private lateinit var binding: ActivityThankYouBinding
    private lateinit var thankYouViewModel: ThankYouViewModel
    /**
     * Created lazily because it needs the activity. Its callbacks are assigned in onCreate, before
     * the menu that triggers a request exists.
     */
    private val permissionDelegate: PermissionDelegate by lazy { PermissionDelegate(this) }
    private val kotlinExternalFileWriter: KotlinExternalFileWriter by lazy { KotlinExternalFileWriter() }

    private fun restoreOrderState(savedInstanceState: Bundle?) {
        // Intent extras win whenever they are present. Saved state is read only when the intent
        // has no extras, and the empty Bundle fallback means the delegates never read from null.
        val bundle = intent.extras ?: (savedInstanceState ?: Bundle())
        // Each delegated value is read once and copied into its field, so later code never goes
        // back to the bundle.
        val placeOrderResponse by bundle.parcelableDelegate<PlaceOrderResponse>()
        this.placeOrderResponse = placeOrderResponse
        val placeOrderRequest by bundle.parcelableDelegate<PlaceOrderObject>()
        this.placeOrderRequest = placeOrderRequest
        val pickup by bundle.parcelableDelegate<PickupModel>("pickup_address")
        this.pickup = pickup
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before initContinueButton reaches initRows at the end of onCreate, because
        // every row reads these fields.
        restoreOrderState(savedInstanceState)
        // Injection must happen before initRows, which calls the injected historyPresenter.
        AndroidInjection.inject(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_thank_you)
        setSupportActionBar(toolBar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Created before any row is built, so every addGroup call targets the instance bound to
        // the layout.
        thankYouViewModel = ThankYouViewModel(this)
        binding.viewModel = thankYouViewModel

        // This is the only path into captureBill, so a bill is captured only after write
        // permission is granted.
        permissionDelegate.onPermissionGranted = {
            captureBill()
        }

        kotlinExternalFileWriter.a(this)

        // In this dialog, Allow asks for the permission again and Cancel does nothing. Back
        // presses and outside touches cannot dismiss it.
        permissionDelegate.showPermissionRationale = {
            AlertDialog.Builder(this)
                    .apply {
                        setTitle("Require Permission")
                        setMessage("We need this permission to save image as file, so you can share it later")
                        setPositiveButton("Allow") { _, _ -> requestWritePermission()
                        }
                        setNegativeButton("CANCEL") { _, _ ->
                        }
                    }
                    .create()
                    .apply {
                        setCancelable(false)
                        setCanceledOnTouchOutside(false)
                        show()
                    }
        }
        // After a rejection, Allow opens this app's system details page, where the permission can
        // be granted by hand.
        permissionDelegate.onPermissionRejected = {
            AlertDialog.Builder(this@ThankYouActivity)
                    .apply {
                        setTitle("Require Permission")
                        setMessage("We need this permission to save image as file.")
                        setPositiveButton("Allow") { _, _ ->
                            val intent = Intent()
                            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            val uri = Uri.fromParts("package", packageName, null)
                            intent.data = uri
                            startActivity(intent)
                        }
                        setNegativeButton("CANCEL") { _, _ ->
                        }
                    }
                    .create()
                    .apply {
                        setCancelable(false)
                        setCanceledOnTouchOutside(false)
                        show()
                    }
        }
        // This also builds every row, because initContinueButton ends by calling initRows.
        initContinueButton()
    }

    private fun initContinueButton() {
        continueShopping.setOnClickListener {
            onBackPressed()
        }
        initRows()
    }

    /**
     * The first three groups are added synchronously in this order. The order history group is
     * added only once its request reports success.
     */
    private fun initRows() {
        initHeaderRow()
        initUserInfoRow()
        initItemsRow()
        initOrderHistoryRow()
    }

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    @Inject
    lateinit var historyAPI: HistoryAPI
    @Inject
    lateinit var historyPresenter: HistoryPresenter

     /**
      * Each Success emission adds one OrderHistoryRowViewModel, built from the first returned
      * entry's summaries sorted by sortOrder ascending. For example, sortOrder values 3, 1, 2
      * become rows ordered 1, 2, 3. ApiError, ConnectionError and NoInternet are ignored silently.
      */
     private fun initOrderHistoryRow() {
        placeOrderResponse?.let {
            it.orderId.let { id ->
                historyPresenter.getOrderHistory(id).observeForever(Observer { apiResponse ->
                    when (apiResponse) {
                        is ApiResponse.Success -> {
                            // If the data list is empty or orderSummaries is missing, this yields
                            // null and no group is added.
                            val summary = apiResponse.data?.firstOrNull()?.orderSummaries
                                    ?.sortedBy { it.sortOrder }
                                    ?.let { ArrayList(it) }
                            summary?.let { thankYouViewModel.addGroup(OrderHistoryRowViewModel(it)) }
                        }
                        is ApiResponse.ApiError -> {}
                        is ApiResponse.ServerBusyError -> showServerBusyError(apiResponse.throwable)
                        is ApiResponse.UnauthorizedError -> handleUnauthorized()
                        is ApiResponse.ConnectionError -> {}
                        is ApiResponse.NoInternet -> {}
                    }
                })
            }

        }
    }

    private fun initItemsRow() {
        // Added unconditionally, unlike the rows that depend on restored order data.
        thankYouViewModel.addGroup(ItemsRowViewModel())
    }

    private fun initUserInfoRow() {
        placeOrderRequest
                ?.let {
                    thankYouViewModel.addGroup(UserInfoRowViewModel(it, pickup))
                }
    }

    private fun initHeaderRow() {
        placeOrderResponse?.let {
            // An empty displayOrderId means no header group at all, not an empty header.
            if (it.displayOrderId.isNotEmpty()) {
                thankYouViewModel.addGroup(HeaderRowViewModel(it.displayOrderId))
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        val id = item?.itemId

        // Both branches fall through to the superclass call, and its result is what gets returned.
        if (id == android.R.id.home) {
            onBackPressed()
        } else if (id == R.id.shareBill) {
            // Sharing starts with the permission request, and the capture itself happens only in
            // onPermissionGranted.
            requestWritePermission()
        }

        return super.onOptionsItemSelected(item)
    }

    private fun captureBill() {
        // When captureView returns null, nothing is saved or shared.
        val bitmap: Bitmap? = binding.constraintLayout.captureView()
        bitmap?.also {
            saveBitmap(it)
        }
    }

    // Writes the bill as a JPEG into the "bills" directory, then opens a chooser for the saved file.
    private fun saveBitmap(b: Bitmap) {
        try {
            val imageDirectory = kotlinExternalFileWriter.a(kotlinExternalFileWriter.a(), "bills")
            if (imageDirectory != null){
                ByteArrayOutputStream().let {
                    // At quality 100, the encoded image is held in memory in full before its bytes
                    // are handed on.
                    b.compress(Bitmap.CompressFormat.JPEG, 100, it)
                    kotlinExternalFileWriter
                            .a(imageDirectory, "jpg", it.toByteArray()) { file ->
                                val shareIntent = Intent().apply {
                                    action = Intent.ACTION_SEND
                                    // If file is null, EXTRA_STREAM is put as null. The authority
                                    // is packageName plus ".fileprovider", and FileProvider needs
                                    // it to match the provider declared for the app.
                                    putExtra(Intent.EXTRA_STREAM, file?.let { f -> FileProvider.getUriForFile(this@ThankYouActivity, "$packageName.fileprovider", f) })
                                    // This lets the receiving app read the content URI without a
                                    // storage permission of its own.
                                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                    type = "image/jpeg"
                                }
                                startActivity(Intent.createChooser(shareIntent, resources.getText(2131755374)))
                            }

                }
            }

        } catch (e: Exception) {
            // Exceptions thrown while saving are only logged at debug level, and the user is shown
            // nothing.
            Timber.d(e)
        }

    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(2131558408, menu)
        // Returning true makes the inflated menu, including the shareBill item, visible.
        return true
    }

    override fun onBackPressed() {
        // The cart is emptied before leaving, so the finished order's items do not remain.
        CartManager.clearCart()
            val mainIntent = Intent(this, HomeActivity::class.java)
            // NEW_TASK together with CLEAR_TASK removes every activity in the task, including this
            // one and the checkout screens before it, so HomeActivity becomes the root.
            mainIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(mainIntent)
            finish()
        super.onBackPressed()
    }

     private fun requestWritePermission() {
        // Every share attempt and the rationale dialog's Allow button come through here.
        permissionDelegate.requestPermission(permission.WRITE_EXTERNAL_STORAGE, permissionRequestCode)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the system result to the delegate, which holds the callbacks set in onCreate.
        permissionDelegate.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
