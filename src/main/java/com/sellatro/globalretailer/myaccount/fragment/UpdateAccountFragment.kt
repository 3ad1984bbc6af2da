/*
 * Lets the user edit their account profile and photo, sending changes through MyAccountApi and
 * showing progress through the bound layout. onViewCreated copies a parceled UserModel into a
 * ProfileUpdateViewmodel and hands it two callbacks, sendProfileUpdate and startImagePicker. The
 * photo path runs from the picker to the cropper, through onActivityResult, and then to a scaled
 * file that uploadProfileImage sends. Both network calls return LiveData of ApiResponse states,
 * observed with this fragment as lifecycle owner. A successful profile update stores the returned
 * user as JSON in shared preferences and navigates back.
 */
package com.sellatro.globalretailer.myaccount.fragment

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.arch.lifecycle.Observer
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker

import com.celites.kutils.ViewUtils
import com.squareup.moshi.Moshi
import com.theartofdev.edmodo.cropper.CropImage
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.commons.ApiResponse
import com.sellatro.globalretailer.commons.AppUtils
import com.sellatro.globalretailer.commons.extensions.handleUnauthorized
import com.sellatro.globalretailer.commons.extensions.reformatDate
import com.sellatro.globalretailer.commons.extensions.scaleBitmap
import com.sellatro.globalretailer.commons.extensions.showServerBusyError
import com.sellatro.globalretailer.commons.extensions.showSnackbar
import com.sellatro.globalretailer.databinding.FragmentUpdateAccountBinding
import com.sellatro.globalretailer.myaccount.MyAccountActivity
import com.sellatro.globalretailer.myaccount.MyAccountApi
import com.sellatro.globalretailer.myaccount.models.ProfileImageUpdate
import com.sellatro.globalretailer.myaccount.models.ProfileUpdate
import com.sellatro.globalretailer.myaccount.viewmodel.ProfileUpdateViewmodel
import com.sellatro.globalretailer.signin.model.UserModel

import dagger.android.support.AndroidSupportInjection

import java.io.File
import java.io.IOException
import java.util.Calendar
import java.util.Date

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_update_account.*
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Injection must happen in onCreate, before any injected field is read.
 */
class UpdateAccountFragment : Fragment() {

    @Inject
    lateinit var myAccountApi: MyAccountApi

    /**
     * Folder where the cropped and scaled photo is written before upload.
     */
    @Inject
    lateinit var externalStorageDirectory: File

    /**
     * Receives the updated user JSON and id after a successful profile update.
     */
    @Inject
    lateinit var sharedPreferences: SharedPreferences

    /**
     * Assigned in onCreateView, so it can only be used from onCreateView onward.
     */
    lateinit var binding: FragmentUpdateAccountBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The next line casts the host, so this fragment must be hosted by MyAccountActivity or
        // the cast throws.
        AndroidSupportInjection.inject(this)
        (activity as MyAccountActivity).setToolbarTitle("Update Profile")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentUpdateAccountBinding.inflate(inflater, container, false)
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments take priority over saved state. If both are null, an empty bundle makes the
        // parcel lookup return null, and no view model is bound.
        val bundle = arguments ?: savedInstanceState ?: Bundle()

        // Null when the fragment has no context. The function references let the view model start
        // the network update and the image picker in this fragment.
        val viewModel = context?.let {
            ProfileUpdateViewmodel(it, ::sendProfileUpdate, ::startImagePicker)
        }
        val model = bundle.getParcelable<UserModel>("intent_update_account")
        // When either value is null, binding.viewmodel stays unset, so later `binding.viewmodel?.`
        // updates do nothing.
        if (model != null && viewModel != null) {
            viewModel.userId = model.customerId
            viewModel.newsletterOptIn = model.isGuestUser
            viewModel.email = model.email
            viewModel.profileImageUrl = model.image
            viewModel.name = model.name
            // A birth date equal to this exact string leaves dob unset. Any other value is
            // converted from yyyy-MM-dd to dd-MMM-yyyy.
            if (model.birthDate != "1900-01-01T00:00:00") {
                viewModel.dob = model.birthDate.reformatDate("yyyy-MM-dd", "dd-MMM-yyyy")
            }
            viewModel.mobile = model.mobile
            viewModel.address = model.address
            // Any gender other than "M", including an empty string, selects the female radio
            // button.
            if (model.gender == "M") {
                viewModel.gender = R.id.radio_button_male
            } else {
                viewModel.gender = R.id.radio_button_female
            }
            viewModel.nickname = model.gender
            binding.viewmodel = viewModel
        }

        // The picker opens on today's date. Calendar.MONTH is zero-based, the same as
        // DatePickerDialog expects.
        val calendar = Calendar.getInstance()
        year = calendar[Calendar.YEAR] as Int
        month = calendar[Calendar.MONTH] as Int
        day = calendar[Calendar.DAY_OF_MONTH] as Int

        val datePickerDialog =
                context?.let {
                    DatePickerDialog(
                            it,
                            R.style.DateDialogTheme, dateSetListener, year, month, day)
                }
        // When the dialog is null, `null == false` is false, so a tap does nothing. Resetting
        // maxDate to now on each open blocks future dates.
        binding.titleText.setOnClickListener {
            if (datePickerDialog?.isShowing == false) {
                val datePicker = datePickerDialog.datePicker
                datePicker.maxDate = Date().time
                datePickerDialog.show()
            }
        }
    }

    /**
     * When camera permission must be asked for, the picker is started later in
     * onRequestPermissionsResult once the permission is granted.
     */
    private fun startImagePicker() {
        context?.let {
            if (CropImage.isExplicitCameraPermissionRequired(it)) {
                requestPermissions(arrayOf(Manifest.permission.CAMERA), CropImage.CAMERA_CAPTURE_PERMISSIONS_REQUEST_CODE)
            } else {
                CropImage.startPickImageActivity(it as Activity)
            }
        }

    }

    /**
     * Handles two stages in turn: a picked image leads to a crop, or to a storage permission
     * request, and a finished crop leads to scaling, saving and upload.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            context?.let {
                val imageUri = CropImage.getPickImageResultUri(it, data)
                if (CropImage.isReadExternalStoragePermissionsRequired(it, imageUri)) {
                    //request permissions, the result comes back in onRequestPermissionsResult()
                    requestPermissions(
                            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                            CropImage.PICK_IMAGE_PERMISSIONS_REQUEST_CODE
                    )
                } else {
                    // no permissions required or already granted, can start crop image activity
                    startCrop(imageUri)

                }
            }
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // Read before the result code is checked. It is only used when the result is
            // RESULT_OK.
            val result = CropImage.getActivityResult(data)
            if (resultCode == Activity.RESULT_OK) {
                try {
                    // An IOException from loading the bitmap is caught below, and nothing is
                    // uploaded.
                    val bitmap = MediaStore.Images.Media.getBitmap(context?.contentResolver, result.uri)
                    // scaleBitmap can return null, and in that case the save and upload are
                    // skipped.
                    val tempBitmap = bitmap.scaleBitmap(300, 300)
                    if (tempBitmap != null) {
                        // A fixed file name means each new crop overwrites the previous file. The
                        // local path is shown in the view model before the upload finishes.
                        AppUtils.saveBitmap(tempBitmap, "test.jpg", externalStorageDirectory)
                        val file = File(externalStorageDirectory, "test.jpg")
                        binding.viewmodel?.profileImageUrl = file.absolutePath
                        uploadProfileImage(file)
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Grant arrays are checked for emptiness before index 0 is read.
        if (requestCode == CropImage.CAMERA_CAPTURE_PERMISSIONS_REQUEST_CODE) {
            //If request is cancelled, the result arrays are empty.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                activity?.let {
                    // required permissions granted, start the image picker
                    CropImage.startPickImageActivity(it as Activity)
                }
            }
        }
        if (requestCode == CropImage.PICK_IMAGE_PERMISSIONS_REQUEST_CODE && imageUri != null && grantResults.isNotEmpty()
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        }


    }


    /**
     * A 1:1 ratio gives a square crop. Passing this fragment sends the crop result back to this
     * fragment's onActivityResult.
     */
    private fun startCrop(imageUri: Uri) {
        context?.let {
            CropImage.activity(imageUri).setAspectRatio(1, 1).start(it, this@UpdateAccountFragment)
        }
    }

    private fun uploadProfileImage(file: File?) {
        // The form field is "image" and the sent file name is always "request.jpg", whatever the
        // local file is called.
        val body = MultipartBody.Part.createFormData("image", "request.jpg", RequestBody.create(MediaType.parse("multipart/form-data"), file))
        try {
            // With the fragment as lifecycle owner, updates stop after it is destroyed.
            myAccountApi.submitProfileImage(body).observe(this, Observer {
                when (it) {
                    is ApiResponse.Loading -> {
                        ViewUtils.a(progress, true)
                    }
                    is ApiResponse.Success -> {
                        // The local path is replaced by the server's path, and notifyChange
                        // refreshes the bindings.
                        binding.viewmodel?.profileImageUrl = it.data?.absolutePath as String
                        binding.viewmodel?.lastName = it.data.relativePath
                        binding.viewmodel?.notifyChange()
                        ViewUtils.a(progress, false)
                    }
                    is ApiResponse.ApiError -> {
                        ViewUtils.a(progress, false)
                    }
                }
            })
        } catch (e: IOException) {
        }
    }

    /**
     * Called by the view model as its update callback. Each terminal state passes false to
     * ViewUtils.a, and only Loading passes true.
     */
    private fun sendProfileUpdate(profileUpdate: ProfileUpdate) {
        myAccountApi.updateProfile(profileUpdate).observe(this, Observer {
            when (it) {
                is ApiResponse.NoInternet -> {
                    ViewUtils.a(progress, false)
                }
                is ApiResponse.Loading -> {
                    ViewUtils.a(progress, true)
                }
                is ApiResponse.Success -> {
                    ViewUtils.a(progress, false)
                    // The user returned by the server is serialized to JSON for storage.
                    val moshi = Moshi.Builder().build()
                    val jsonAdapter = moshi.adapter<UserModel>(UserModel::class.java)
                    val json = jsonAdapter.toJson(it.data)
                    val editor = sharedPreferences.edit()
                    editor.putString("userJsonObject", json)
                    it.data?.let {
                        // The id is only written when data is non-null.
                        editor.putLong("userID", it.customerId)
                    }
                    // apply commits asynchronously, and navigation back follows straight after.
                    editor.apply()
                    (activity as MyAccountActivity).onBackPressed()
                }
                is ApiResponse.ApiError -> {
                    ViewUtils.a(progress, false)
                }
                is ApiResponse.ServerBusyError -> {
                    ViewUtils.a(progress, false)
                    // Both this call and handleUnauthorized below are extensions on the nullable
                    // context.
                    context.showServerBusyError(it.throwable)
                }
                is ApiResponse.UnauthorizedError -> {
                    ViewUtils.a(progress, false)
                    context.handleUnauthorized()
                }
                is ApiResponse.ConnectionError -> {
                    ViewUtils.a(progress, false)
                    // Only the error string is passed, so showError takes its non-throwable
                    // branch.
                    showError(error = it.error)
                }
            }
        })

    }


    /**
     * A throwable takes precedence over error. When the throwable's message is null, the server
     * error string is shown instead.
     */
    private fun showError(throwable: Throwable? = null, error: String = "") {
        if (throwable != null) {
            showMessage(throwable.message ?: getString(R.string.msg_server_error))
        } else {
            showMessage(error)
        }
    }

    private fun showMessage(message: String) {
        // The snackbar is anchored on the fragment's root view.
        binding.root.showSnackbar(message)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * year, month and day hold the last date set, first from Calendar and then from the picker.
     * month is zero-based.
     */
    private var year: Int = 0
    private var month: Int = 0
    private var day: Int = 0
    private var imageUri: Uri? = null
    /**
     * Stores the chosen date and writes it to the title text in dd-MMM-yyyy format.
     */
    private val dateSetListener: DatePickerDialog.OnDateSetListener =
            object : DatePickerDialog.OnDateSetListener {
                override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
                    this@UpdateAccountFragment.year = year
                    this@UpdateAccountFragment.year = year
                    this@UpdateAccountFragment.month = month
                    this@UpdateAccountFragment.day = dayOfMonth
                    // Single-digit days get a leading zero, so dayOfMonth 5 becomes "05".
                    val mDay = if (day < 10) "0$day" else day.toString()
                    // The month is shifted to 1-based and padded: month 2 becomes "03", month 8
                    // becomes "09", and month 9 becomes "10" without padding.
                    val mMonth = if (month < 9) "0${month + 1}" else (month + 1).toString()
                    // Built as yyyy-MM-dd so it matches the input pattern passed to reformatDate.
                    val selectedDate = "$year-$mMonth-$mDay"
                    binding.titleText.text = selectedDate.reformatDate("yyyy-MM-dd", "dd-MMM-yyyy")
                }
            }
}
