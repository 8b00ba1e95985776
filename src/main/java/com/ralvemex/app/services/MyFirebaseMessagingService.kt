package com.ralvemex.app.services

import android.provider.Settings
import android.util.Log
import com.google.firebase.messaging.FirebaseMessagingService
import dagger.hilt.android.internal.managers.ServiceComponentManager
import device.DeviceInfo
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import registration.sendRegistrationToServer

/**
 * Sends every refreshed FCM token with the device id to PUT user/device/update-fcm.
 */
class MyFirebaseMessagingService : FirebaseMessagingService() {

    lateinit var deviceRepository: DeviceInfo

    /** The service component implements this to hand the service its repository. */
    interface Injector {
        fun inject(service: MyFirebaseMessagingService)
    }

    override fun onCreate() {
        super.onCreate()
        (ServiceComponentManager(this).generatedComponent() as Injector).inject(this)
    }

    @OptIn(DelicateCoroutinesApi::class)
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        val map = HashMap<String, String>()
        map["mac_address"] = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        map["fcm_token"] = token
        GlobalScope.launch(Dispatchers.Main) {
            try {
                sendRegistrationToServer(map)
            } catch (e: Exception) {
                Log.e("MyFirebaseMsgService", "token not sent: " + e.message)
            }
        }
    }
}
