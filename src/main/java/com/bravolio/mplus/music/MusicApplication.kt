/*
 * Sets up the process-wide singletons once, when the app process starts. The preference stores,
 * media and last-view storage, audio files, analytics, both Room databases and the component
 * repository each get the application context through getInstance. It then starts the networking
 * library with an OkHttp client that passes every request through ServerSetting. Last, it installs
 * the default EventBus with MyEventBusIndex as its subscriber index.
 */
package com.bravolio.mplus.music

import android.app.Application
import com.androidnetworking.AndroidNetworking
import com.bravolio.mplus.music.analytic.Analytic
import com.bravolio.mplus.music.database.db.LibraryDatabase
import com.bravolio.mplus.music.newsfeed.test.ComponentRepository
import com.bravolio.mplus.music.newsfeed.test.tesst_db.ComponentDatabase
import com.bravolio.mplus.music.util.AudioFile
import com.bravolio.mplus.music.util.preferences.AppPreference
import com.bravolio.mplus.music.util.preferences.DeviceInfoPreference
import com.bravolio.mplus.music.util.preferences.LastViewStorage
import com.bravolio.mplus.music.util.preferences.MediaStorage
import com.bravolio.mplus.music.util.preferences.UserPreference
import com.bravolio.mplus.music.util.routes.ServerSetting
import okhttp3.OkHttpClient
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.EventBusException

/** The app's Application: makes the stores, the databases, the network client and the event bus. */
class MusicApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // Later code calls MediaStorage, AudioFile and Analytic through getInstance() without a
        // context, so these first calls must come before any of that.
        AppPreference.getInstance(this)
        UserPreference.getInstance(this)
        DeviceInfoPreference.getInstance(this)
        MediaStorage.getInstance(this)
        LastViewStorage.getInstance(this)
        AudioFile.getInstance(this)
        Analytic.getInstance(this)
        LibraryDatabase.getInstance(this)
        ComponentDatabase.getInstance(this)
        ComponentRepository.getInstance(this)
        AndroidNetworking.initialize(this, OkHttpClient.Builder().addInterceptor(ServerSetting).build())
        try {
            EventBus.builder().addIndex(MyEventBusIndex()).installDefaultEventBus()
        } catch (e: EventBusException) {
            // One bus a process: a host that makes the Application again keeps the first.
        }
    }
}
