/*
 * Tests the song options bottom sheet opened from a row's options icon. options clicks the first
 * row, waits for a new sheet that sheet judges ready, and then checks that the sheet is as wide as
 * the screen. heart reads which resource the like label's left drawable came from. The first test
 * goes through like, download and delete, adding to a new and then an existing playlist, and
 * opening the artist. The second cuts the network to check that like is refused without reaching
 * the server, then opens a mix, where the sheet also offers the song's album.
 */
package com.bravolio.mplus.music.song

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.album.activity.AlbumDetailsActivity
import com.bravolio.mplus.music.artist.activity.ArtistDetailActivity
import com.bravolio.mplus.music.main.ui.MainActivity
import com.bravolio.mplus.music.mix.fragment.MixDetailFragment
import com.bravolio.mplus.music.playlist.PlaylistEditActivity
import com.bravolio.mplus.music.util.AudioFile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import start.AppHost

/** A tall screen: the album's songs all show. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class SongOptionsTest {

    /**
     * This is the first song's id, "Morning Sun". The server's like list and the stored audio
     * files are checked against it.
     */
    private val morningSun = "5a1c0e2e-0001-4a00-9000-000000000001"

    /** The options sheet of the album's first song, once its song has [loaded] (online). */
    private fun options(host: AppHost, loaded: Boolean = true) {
        // Keeping the current dialog lets the wait tell a new sheet from one still showing from
        // before.
        val before = AppHost.dialog()
        host.top().findViewById<RecyclerView>(R.id.mRecyclerView).getChildAt(0).findViewById<View>(R.id.optionMenuImageView).performClick()
        // The !== check keeps a stale sheet from ending the wait; the null-safe chain yields false
        // until a new, ready dialog is on top.
        host.waitFor { AppHost.dialog()?.takeIf { it !== before }?.let { sheet(it, loaded) } == true }
        fullWidth(host)
    }

    /**
     * The heart label being laid out shows the sheet has been measured. With loaded = false, the
     * title check is skipped for the offline case, where the song's data never fills it.
     */
    private fun sheet(dialog: android.app.Dialog, loaded: Boolean = true) = dialog.findViewById<View>(R.id.mTextViewHeart).isLaidOut
        && (!loaded || dialog.findViewById<TextView>(R.id.mTextViewTitle).text.isNotEmpty())

    /** The sheet on top spans the screen, so its labels show whole. */
    private fun fullWidth(host: AppHost) =
        assertEquals(host.top().window.decorView.width, AppHost.dialog()!!.window!!.decorView.width)

    /**
     * compoundDrawables[0] is the left drawable; createdFromResId is the resource id it was
     * inflated from, which is compared with ic_heart_red.
     */
    private fun heart(host: AppHost) =
        shadowOf(AppHost.dialog()!!.findViewById<TextView>(R.id.mTextViewHeart).compoundDrawables[0]).createdFromResId

    @Test
    fun aSongsOptionsOnAnAlbum() {
        val email = "song-options@tunebox.example"
        AppHost.signInMember(email, 30)
        val host = AppHost.launch(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("mmusic://q?view=detail&type=albums&id=1")))
        // Waiting for at least one row matters because options clicks child 0.
        host.waitFor { host.top() is AlbumDetailsActivity && (host.top().findViewById<RecyclerView>(R.id.mRecyclerView)?.childCount ?: 0) > 0 }

        options(host)
        assertTrue(host.texts().containsAll(listOf("Morning Sun", "Nomin Sky", "Татах", "Уран бүтээлч")))
        // A song that has not been downloaded and is opened from an album shows neither the delete
        // label nor the album label.
        assertFalse(host.texts().contains("Устгах") || host.texts().contains("Цомог"))

        // like: the server keeps it, the sheet closes; the next sheet shows the red heart
        host.click("Дуртай")
        // Both conditions must hold: the server's song likes list holds exactly this id, and the
        // sheet has closed.
        host.waitFor { AppHost.server().likes(email, "songs") == listOf(morningSun) && AppHost.dialog() == null }
        options(host)
        assertEquals(R.drawable.ic_heart_red, heart(host))

        // download, then the sheet offers to delete it; delete
        host.click("Татах")
        host.waitFor { AudioFile.getInstance().exist(morningSun) }
        options(host)
        // Once the file exists, the sheet swaps the download label for the delete label.
        assertTrue(host.texts().contains("Устгах") && !host.texts().contains("Татах"))
        host.click("Устгах")
        // Deleting asks for confirmation first, so the test waits for the confirming label before
        // clicking it.
        host.waitFor("Тийм")
        host.click("Тийм")
        host.waitFor { !AudioFile.getInstance().exist(morningSun) }

        // add to a playlist: a new one, made in the playlist editor with the song
        options(host)
        host.click("Жагсаалтад нэмэх")
        // The playlist picker's create row has to be laid out before it is clicked.
        host.waitFor { AppHost.dialog()?.findViewById<View>(R.id.mLinearLayoutCreate)?.isLaidOut == true }
        fullWidth(host)
        AppHost.dialog()!!.findViewById<View>(R.id.mLinearLayoutCreate).performClick()
        // The editor opens already counting one song, the one from the sheet. Its list must have
        // rows before the first one is tapped.
        host.waitFor { host.top() is PlaylistEditActivity && host.texts().contains(host.top().getString(R.string.playlist_song_count, 1))
            && host.top().findViewById<RecyclerView>(R.id.mViewPager).childCount > 0 }
        host.top().findViewById<RecyclerView>(R.id.mViewPager).getChildAt(0).performClick()
        host.top().findViewById<View>(R.id.mButtonSave).performClick()
        host.waitFor { AppHost.dialog()?.findViewById<View>(R.id.mButton) != null }
        // The dialog shown after saving is confirmed, which returns to the album screen.
        AppHost.dialog()!!.findViewById<View>(R.id.mButton).performClick()
        host.waitFor { host.top() is AlbumDetailsActivity }

        // then the second song to that playlist
        val first = AppHost.dialog()
        // Child 1 is the album's second song.
        host.top().findViewById<RecyclerView>(R.id.mRecyclerView).getChildAt(1).findViewById<View>(R.id.optionMenuImageView).performClick()
        host.waitFor { AppHost.dialog()?.takeIf { it !== first }?.let { sheet(it) } == true }
        host.click("Жагсаалтад нэмэх")
        // The playlist made above appears in the picker under this name.
        host.waitFor("Test User - Workout")
        host.click("Test User - Workout")
        // Settling lets the add reach the server before the sheet is opened again.
        host.settle(500)
        options(host)
        host.click("Жагсаалтад нэмэх")
        // The picker now shows the two-song count for that playlist, which proves the second add
        // landed.
        host.waitFor(host.top().getString(R.string.playlist_song_count, 2))
        AppHost.dialog()!!.dismiss()

        // the song's artist
        options(host)
        host.click("Уран бүтээлч")
        // The artist screen has to show the artist's name before the test ends.
        host.waitFor { host.top() is ArtistDetailActivity && host.texts().contains("Nomin Sky") }
    }

    @Test
    fun offlineTheSheetAsksForTheNetworkAndOnAMixItLeadsToTheAlbum() {
        val email = "song-options-rules@tunebox.example"
        AppHost.signInMember(email, 30)
        val host = AppHost.launch(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("mmusic://q?view=detail&type=albums&id=1")))
        host.waitFor { host.top() is AlbumDetailsActivity && (host.top().findViewById<RecyclerView>(R.id.mRecyclerView)?.childCount ?: 0) > 0 }

        // offline, for a song not stored on the phone: the sheet opens, like asks for the network
        val manager = host.top().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The current network info is kept so it can be restored after the offline check.
        val network = manager.activeNetworkInfo
        // A null active network makes the app see no connection.
        shadowOf(manager).setActiveNetworkInfo(null)
        options(host, loaded = false)
        host.click("Дуртай")
        host.waitFor { ShadowToast.getTextOfLatestToast() == host.top().getString(R.string.please_check_internet_connection) }
        // The refused like never reaches the server: the song likes list stays empty.
        assertEquals(listOf<String>(), AppHost.server().likes(email, "songs"))
        AppHost.dialog()!!.dismiss()
        shadowOf(manager).setActiveNetworkInfo(network)

        // on a mix the sheet also offers the song's album
        host.top().finish()
        host.waitFor { host.top() is MainActivity }
        (host.top() as MainActivity).launchDeepLink("mmusic://q?view=detail&type=mixes&id=2")
        // The lambda looks the fragment up again on each call, because it is absent or replaced
        // until the deep link has loaded.
        val mix = { (host.top() as MainActivity).supportFragmentManager.findFragmentById(R.id.mFrameLayoutContent) as? MixDetailFragment }
        host.waitFor { (mix()?.view?.findViewById<RecyclerView>(R.id.mRecyclerView)?.childCount ?: 0) > 0 }
        mix()!!.requireView()
            .findViewById<RecyclerView>(R.id.mRecyclerView).getChildAt(0).findViewById<View>(R.id.mImageViewOptions).performClick()
        host.waitFor { AppHost.dialog()?.let { sheet(it) } == true }
        host.click("Цомог")
        // The album option opens that album's details, titled "Open Road".
        host.waitFor { host.top() is AlbumDetailsActivity && host.texts().contains("Open Road") }
    }
}
