/*
 * Background service that saves the values fetched as token and instanceId and reports them, with
 * the saved user id, to the server through DeviceApi. It is a LifecycleOwner, so the LiveData
 * returned by DeviceApi can be observed against the service's own lifecycle, which
 * ServiceLifecycleDispatcher drives from each lifecycle callback. onCreate must inject before
 * onHandleIntent runs, because that method uses both injected fields. onHandleIntent saves any
 * changed value and then sends both values when neither is empty.
 */
package com.sellatro.globalretailer.fcm

import android.app.IntentService
import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ServiceLifecycleDispatcher
import android.content.Intent
import android.content.SharedPreferences
import android.os.IBinder
import android.text.TextUtils
import com.celites.kutils.LogUtils
import com.celites.kutils.PreferenceUtils
import com.google.firebase.iid.FirebaseInstanceId
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.commons.ApiResponse
import com.sellatro.globalretailer.commons.extensions.handleUnauthorized
import com.sellatro.globalretailer.commons.extensions.isNetworkAvailable
import com.sellatro.globalretailer.commons.extensions.showServerBusyError
import com.sellatro.globalretailer.fcm.model.DeviceInfoModel
import dagger.android.AndroidInjection
import javax.inject.Inject

class SendDeviceInfoService : IntentService("SendDeviceInfoService"), LifecycleOwner {
    /**
     * Set by AndroidInjection.inject in onCreate; reading either lateinit field before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var sharedPreferences: SharedPreferences
    @Inject lateinit var deviceApi: DeviceApi
    /**
     * Created on first use, which is in onCreate before super.onCreate, so the lifecycle exists
     * before any other callback.
     */
    private val dispatcher = lazy { ServiceLifecycleDispatcher(this) }
    /**
     * Gate for sendOnce, where 1 allows a send. Each sendOnce call increments it, and a successful
     * response with data resets it to 1. Example: at 1 the call sends and the counter becomes 2; a
     * later call at 2 skips and the counter becomes 3.
     */
    private var sendCounter: Int = 1

    fun getDispatcher(): ServiceLifecycleDispatcher {
        return this.dispatcher.value
    }

    override fun getLifecycle(): Lifecycle {
        return getDispatcher().getLifecycle()
    }

    /**
     * The dispatcher must see the create event before super.onCreate, and injection comes first so
     * the fields are ready when work starts.
     */
    override fun onCreate() {
        getDispatcher().onServicePreSuperOnCreate()
        AndroidInjection.inject(this)
        super.onCreate()
    }

    /**
     * Binding is not supported: returning null makes bind attempts fail, while the dispatcher
     * still records the event.
     */
    override fun onBind(intent: Intent?): IBinder? {
        getDispatcher().onServicePreSuperOnBind()
        return null
    }

    /**
     * The dispatcher marks the start before super.onStart, where IntentService queues the intent.
     */
    override fun onStart(intent: Intent?, startId: Int) {
        getDispatcher().onServicePreSuperOnStart()
        super.onStart(intent, startId)
    }

    /**
     * Dispatching destroy first moves the lifecycle to DESTROYED, which removes LiveData observers
     * registered with this owner.
     */
    override fun onDestroy() {
        getDispatcher().onServicePreSuperOnDestroy()
        super.onDestroy()
    }

    override fun onHandleIntent(intent: Intent?) {
        // A null result becomes an empty string, which later blocks both the save and the send.
        val token = FirebaseInstanceId.getInstance().c() ?: ""
        val instanceId = FirebaseInstanceId.getInstance().b() ?: ""

        if (token.isNotEmpty()) {
            val existingToken = sharedPreferences.getString("fcm_token", "");
            // Writes only when the value changed; for example, a stored "" and a new token cause a
            // write, while equal values skip it.
            if (!TextUtils.equals(existingToken, token)) {
                PreferenceUtils.a(
                    sharedPreferences,
                    "fcm_token",
                    token
                )
            }
        }

        if (instanceId.isNotEmpty()) {
            val existingInstanceId = sharedPreferences.getString("fcm_instance_id", "");
            if (!TextUtils.equals(existingInstanceId, instanceId)) {
                PreferenceUtils.a(
                    sharedPreferences,
                    "fcm_instance_id",
                    instanceId
                )
            }
        }

        // Logs the stored values, which can differ from the fetched ones when a fetched value was
        // empty.
        LogUtils.c(this, "token: ${sharedPreferences.getString("fcm_token", "")}")
        LogUtils.c(this, "instanceId: ${sharedPreferences.getString("fcm_instance_id", "")}")

        // Sends only when both fetched values are present; otherwise the stored values are kept
        // and nothing is sent.
        if (token.isNotEmpty() && instanceId.isNotEmpty()) {
            // Sign-in stores userID as a Long; it is sent as text.
            val userId = sharedPreferences.getLong("userID" , 0).toString();
            val deviceInfoModel = DeviceInfoModel(
                deviceType = "A",
                instanceId = instanceId,
                token = token,
                userId = userId
            )

            sendDeviceInfo(deviceInfoModel)
        }
    }

    /**
     * Does nothing when isNetworkAvailable is false; otherwise it observes the call's LiveData
     * with this service as owner and routes each ApiResponse subtype to its handler.
     */
    private fun sendDeviceInfo(deviceInfoModel: DeviceInfoModel) {
        if (this@SendDeviceInfoService.isNetworkAvailable()) {
            deviceApi.sendDeviceInformation(deviceInfoModel)
                .observe(this, object : Observer<ApiResponse<String>> {
                    override fun onChanged(response: ApiResponse<String>?) {
                        // A null response matches no branch and is ignored.
                        when (response) {
                            is ApiResponse.Success -> {
                                if (response.data != null)
                                {
                                    // A success with data resets sendCounter to 1.
                                    sendCounter = 1
                                }
                            }

                            is ApiResponse.ApiError -> {
                                // showError uses the throwable's message, or the server-error
                                // string when that message is null.
                                showError(response.throwable)
                            }

                            is ApiResponse.NoInternet -> {
                                showError(s = getString(R.string.msg_no_internet))
                            }

                            is ApiResponse.ServerBusyError -> {
                                this@SendDeviceInfoService.showServerBusyError(response.throwable)
                            }

                            is ApiResponse.UnauthorizedError -> {
                                this@SendDeviceInfoService.handleUnauthorized()
                            }
                        }
                    }
                })
        }
    }

    /**
     * Sends only while sendCounter is 1 and always increments it, so repeated calls send once
     * until a success resets the counter.
     */
    private fun sendOnce(deviceInfoModel: DeviceInfoModel) {
        if (sendCounter == 1)
            sendDeviceInfo(deviceInfoModel)

        sendCounter++
    }

    private fun showMessage(message: String) {
    }

    /**
     * A non-null throwable takes priority over s, and its message falls back to msg_server_error
     * when null.
     */
    private fun showError(throwable: Throwable? = null, s: String = "") {
        if (throwable != null) {
            val displayMessage = throwable.message ?: getString(R.string.msg_server_error)
            showMessage(displayMessage)
        } else
            showMessage(s)
    }
}
