/*
 * Checks that a signed-in member with no paid days can list and play songs read from the phone's
 * own media store. A stub provider registered under the media store authority answers every query
 * with the same two rows, and the test grants storage reading before launch. It then goes from the
 * profile tab to the phone songs screen, taps the second song, and checks the player's title, its
 * artist and the stored playing id.
 */
package com.bravolio.mplus.music.phone_song

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import android.provider.MediaStore.Audio.Media
import android.view.View
import android.widget.TextView
import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.main.ui.MainActivity
import com.bravolio.mplus.music.util.preferences.MediaStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppHost

@RunWith(RobolectricTestRunner::class)
class PhoneSongsTest {

    /** The device's media provider, holding two songs. */
    class DeviceMedia : ContentProvider() {
        override fun onCreate() = true
        /**
         * The uri, projection, selection, arguments and sort order are all ignored, so every query
         * the app makes sees these two rows with these five columns in this order.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
            MatrixCursor(arrayOf(Media._ID, Media.TITLE, Media.ARTIST, Media.ALBUM, Media.DURATION)).apply {
                addRow(arrayOf(7L, "Steppe Wind", "Saraa", "Blue Sky", 5000))
                addRow(arrayOf(9L, "River Song", "Bold", "Homeland", 6000))
            }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @Test
    fun aUserWithoutSubscriptionPlaysASongStoredOnThePhone() {
        // Runs before the launch, so the app's first media store query already reaches the stub.
        Robolectric.setupContentProvider(DeviceMedia::class.java, MediaStore.AUTHORITY)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        // Zero days here, against the 30 given to subscribers in other tests, makes this a member
        // without a subscription.
        AppHost.signInMember("phone-songs@tunebox.example", 0)
        AppHost.playableMedia(60_000)
        val host = AppHost.launch(MainActivity::class.java, Intent(Intent.ACTION_MAIN))
        host.waitFor { host.top().findViewById<View>(R.id.mImageViewProfile) != null }
        host.top().findViewById<View>(R.id.mImageViewProfile).performClick()
        val phoneSongs = host.top().getString(R.string.phone_song)
        host.waitFor(phoneSongs)
        host.click(phoneSongs)
        host.waitFor("River Song")
        assertTrue(host.texts().containsAll(listOf("Steppe Wind", "Saraa", "Bold")))

        host.click("River Song")
        host.waitFor { host.top().findViewById<View>(R.id.playAnimation).isSelected }
        assertEquals("River Song", host.top().findViewById<TextView>(R.id.playerTitleTextView).text.toString())
        assertEquals("Bold", host.top().findViewById<TextView>(R.id.artistTextView).text.toString())
        // The expected id is the external audio content uri followed by 9, the _ID of the tapped
        // second row, so the playing id is built from the cursor's _ID column and not from the
        // title.
        assertEquals("content://media/external/audio/media/9", MediaStorage.getInstance().playingSongId())
    }
}
