/*
 * Saves a playlist through its detail deep link, then opens the playlist list deep link with the
 * user's own personal id and with another id. Only the own list is expected to show the saved
 * playlist. Opening its last row must lead back to that playlist's detail.
 */
package com.bravolio.mplus.music.playlist

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.main.ui.MainActivity
import com.bravolio.mplus.music.util.preferences.UserPreference
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.AppHost

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class PlaylistViewAsListTest {

    @Test
    fun listsTheLibrarysPlaylistsOnlyForTheUsersOwnId() {
        AppHost.signInMember("list1@tunebox.example", 0)
        val host = AppHost.launch(MainActivity::class.java, Intent(Intent.ACTION_MAIN))
        host.waitFor { host.top().findViewById<View>(R.id.mImageViewProfile) != null } // the main tabs
        val main = host.top() as MainActivity
        main.launchDeepLink("mmusic://q?view=detail&type=playlists&id=9b2d7f10-0002-4b00-8000-000000000002")
        host.waitFor { main.findViewById<View>(R.id.mTextViewSave) != null && host.texts().contains("Gym Hour") }
        main.findViewById<View>(R.id.mTextViewSave).performClick()
        host.waitFor(main.getString(R.string.successfully_saved))
        // Dismisses a dialog only if one is showing after the save.
        AppHost.dialog()?.dismiss()

        main.launchDeepLink("mmusic://q?view=list&type=playlists&id=" + UserPreference.getInstance().personalId)
        host.waitFor { host.texts().containsAll(listOf(main.getString(R.string.play_list), "Gym Hour")) }
        val list = main.findViewById<View>(R.id.mFrameLayoutContent).findViewById<RecyclerView>(R.id.mRecyclerView)
        // The last laid-out row is opened, and the following wait expects the saved playlist's
        // detail.
        list.getChildAt(list.childCount - 1).performClick()
        host.waitFor { host.texts().containsAll(listOf("Gym Hour", "Хадгалах")) }

        // An id other than the user's own. After the fixed settle, the saved title must be absent.
        main.launchDeepLink("mmusic://q?view=list&type=playlists&id=00000001")
        host.settle(800)
        assertFalse(host.texts().toString(), host.texts().contains("Gym Hour"))
    }
}
