package com.ralvemex.app.services

import android.content.Intent
import android.provider.Settings
import android.util.Log
import app.popup.PreferenceStore
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.ralvemex.app.ui.target_ads.GalleRixActivity
import dagger.hilt.android.internal.managers.ServiceComponentManager
import device.DeviceInfo
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import registration.sendRegistrationToServer

/**
 * Sends every refreshed FCM token with the device id to PUT user/device/update-fcm, and stores the
 * campaign ids the server's push messages carry.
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

    /**
     * A banner campaign id is played by the screen-on receiver and the idle timer (BannerAdActivity);
     * a target campaign id opens its ads at once.
     */
    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        val prefs = PreferenceStore(applicationContext)
        message.data["banner_campaign_id"]?.let { prefs.preferences.edit().putString(prefs.campaignIdKey, it).apply() }
        message.data["target_campaign_id"]?.let {
            prefs.preferences.edit().putString(prefs.targetCampaignIdKey, it).apply()
            startActivity(Intent(this, GalleRixActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
