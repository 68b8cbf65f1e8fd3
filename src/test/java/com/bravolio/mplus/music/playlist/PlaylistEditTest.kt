/*
 * Takes one playlist through its whole life for a subscriber. It is created from the profile tab's
 * plus button with two songs picked from the server's list, then renamed and made private on the
 * edit screen, and finally moved to trash. After each save the test confirms the dialog and reads
 * the user's server playlists as JSON through single(), so a second playlist for this account
 * would fail the test. The row helper returns a child view of a list on the top activity.
 */
package com.bravolio.mplus.music.playlist

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.main.ui.MainActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.AppHost

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class PlaylistEditTest {

    /**
     * getChildAt counts the children that are laid out, not adapter positions, so an index matches
     * the data only while the list is scrolled to its start.
     */
    private fun AppHost.row(list: Int, index: Int): View = top().findViewById<RecyclerView>(list).getChildAt(index)

    @Test
    fun createsEditsAndDeletesAPlaylistWithSongsFromTheServer() {
        val email = "edit1@tunebox.example"
        AppHost.signInMember(email, 30)
        val host = AppHost.launch(MainActivity::class.java, Intent(Intent.ACTION_MAIN))
        host.waitFor { host.top().findViewById<View>(R.id.mImageViewProfile) != null }
        host.top().findViewById<View>(R.id.mImageViewProfile).performClick()
        host.waitFor { host.top().findViewById<View>(R.id.mImageViewPlus) != null }
        host.top().findViewById<View>(R.id.mImageViewPlus).performClick()
        host.waitFor { host.top() is PlaylistEditActivity }
        host.row(R.id.mViewPager, 0).performClick()
        host.top().findViewById<View>(R.id.mTextViewAddSong).performClick()
        // Waits for more than three rows because the next steps click rows 0 and 3.
        host.waitFor { host.top() is AddSongActivity && (host.top().findViewById<RecyclerView>(R.id.mRecyclerView)?.childCount ?: 0) > 3 }
        host.row(R.id.mRecyclerView, 0).performClick()
        // Lets the first pick settle before the second click.
        host.settle(500)
        host.row(R.id.mRecyclerView, 3).performClick()
        host.top().findViewById<View>(R.id.mButtonSave).performClick()
        // The expected name and the count string formatted with 2 confirm that both picks were
        // added.
        host.waitFor { host.top() is PlaylistEditActivity && host.texts().containsAll(listOf("Test User - Workout", host.top().getString(R.string.playlist_song_count, 2))) }
        host.top().findViewById<View>(R.id.mButtonSave).performClick()
        host.waitFor { AppHost.dialog()?.findViewById<View>(R.id.mButton) != null }
        AppHost.dialog()!!.findViewById<View>(R.id.mButton).performClick()
        host.waitFor { host.top() is MainActivity }
        var created = JSONObject(AppHost.server().playlists(email).single())
        // A new playlist is public. The only change besides the name before the private value is
        // expected is the tap on mFragmentLayoutTheme.
        assertEquals(listOf("Test User - Workout", "public", 2), listOf(created["name"], created["privacy"], created["songs_count"]))

        (host.top() as MainActivity).launchDeepLink(created.getString("deep_link"))
        // Waits for the playlist opened from the server's deep_link to list its name and both
        // songs.
        host.waitFor { host.texts().containsAll(listOf("Test User - Workout", "Morning Sun", "Neon Rain")) }
        host.top().findViewById<View>(R.id.mTextViewEditMix).performClick()
        host.waitFor { host.top().findViewById<EditText>(R.id.mEditTextName)?.text?.toString() == "Test User - Workout" }
        val name = host.top().findViewById<EditText>(R.id.mEditTextName)
        name.setText("Gym mornings")
        host.top().findViewById<View>(R.id.mFragmentLayoutTheme).performClick()
        host.top().findViewById<View>(R.id.mButtonSave).performClick()
        host.waitFor { AppHost.dialog()?.findViewById<View>(R.id.mButton) != null }
        AppHost.dialog()!!.findViewById<View>(R.id.mButton).performClick()
        host.waitFor { host.top() is MainActivity }
        created = JSONObject(AppHost.server().playlists(email).single())
        assertEquals(listOf("Gym mornings", "private", 2), listOf(created["name"], created["privacy"], created["songs_count"]))

        host.top().findViewById<View>(R.id.mTextViewEditMix).performClick()
        host.waitFor { host.top().findViewById<EditText>(R.id.mEditTextName)?.text?.toString() == "Gym mornings" }
        host.top().findViewById<View>(R.id.menu_delete).performClick()
        AppHost.dialog()!!.findViewById<View>(R.id.mButtonYes).performClick()
        host.waitFor { host.top() is MainActivity && !host.texts().contains("Gym mornings") }
        // Deleting keeps the same single server record and marks it is_trashed, rather than
        // removing it.
        assertEquals(true, JSONObject(AppHost.server().playlists(email).single())["is_trashed"])
    }
}
