/*
 * Opens PlayerActivity through a deep link into MainActivity, then checks the player's labels,
 * queue marking, play and pause, seeking, mode cycling, and like and dislike buttons. Results are
 * read from the MediaController and from AppHost's server. Every test starts through open, which
 * signs in a 30-day member, makes media playable and holds until playback reports PLAYING with the
 * first song's title and working buttons. The helpers read text views, the session title and the
 * selected queue row, and send a synthetic drag to the custom seek bar.
 */
package com.bravolio.mplus.music.player.ui

import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.support.v4.media.session.PlaybackStateCompat
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.main.ui.MainActivity
import com.bravolio.mplus.music.player.util.MySeekBar
import com.bravolio.mplus.music.util.preferences.AppPreference
import com.bravolio.mplus.music.util.preferences.MediaStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.AppHost

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h900dp")
class PlayerActivityTest {
    /**
     * Id of the first song in the queue, compared with the server's like lists.
     */
    private val morningSun = "5a1c0e2e-0001-4a00-9000-000000000001"

    private fun open(email: String): Pair<AppHost, PlayerActivity> {
        AppHost.signInMember(email, 30)
        AppHost.playableMedia(60_000)
        // A player deep link for mixes with id 1; the wait below expects PlayerActivity on top.
        val host = AppHost.launch(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("mmusic://q?view=player&type=mixes&id=1")))
        // the player's buttons work once the song's details have come
        host.waitFor { (host.top() as? PlayerActivity)?.let { it.mMediaController?.playbackState?.state == PlaybackStateCompat.STATE_PLAYING && it.text(R.id.mTextViewTitle) == "Morning Sun"
            && it.findViewById<View>(R.id.mImageViewNext).hasOnClickListeners() } == true }
        // The cast holds because the wait above ends only when PlayerActivity is on top.
        return host to host.top() as PlayerActivity
    }

    private fun PlayerActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Reads the session's metadata, not the view, so a test can compare what the controller
     * reports with what the screen shows; it throws if the controller is null.
     */
    private fun PlayerActivity.title() = mMediaController!!.metadata.description.title.toString()

    /** The row of the queue list that is marked as playing. */
    private fun PlayerActivity.markedRow(): String? {
        // Only attached rows are checked; the first selected row gives its first text, and null
        // means no attached row is selected.
        val list = findViewById<RecyclerView>(R.id.mRecyclerView)
        for (i in 0 until list.childCount) {
            val row = list.getChildAt(i)
            if (row.isSelected) return texts(row).firstOrNull()
        }
        return null
    }

    /**
     * Collects every TextView text in the subtree in child order; markedRow uses the first of
     * them.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Drags the seek bar's thumb to [fraction] of its width, as a finger would. */
    private fun drag(bar: MySeekBar, fraction: Float) {
        val y = bar.height / 2f
        // x lies inside the padding, e.g. width 1000, padding 20 on each side and fraction 0.6
        // give 20 + 960 * 0.6 = 596.
        val x = bar.paddingLeft + (bar.width - bar.paddingLeft - bar.paddingRight) * fraction
        val t = SystemClock.uptimeMillis()
        // Down, move and up at one point, 50 ms apart, all sharing down time t, so the bar gets
        // one whole gesture.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y, 0))
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y, 0))
    }

    /**
     * The screen shows the playing song's title, album, artist, length, cover and queue mark. Play
     * pauses, the bar seeks while paused, next and prev change songs, the mode button cycles, and
     * like and add respond.
     */
    @Test
    fun playerShowsThePlayingSongAndItsButtonsDrivePlayback() {
        val (host, player) = open("player-screen@tunebox.example")
        assertEquals("Morning Sun", player.text(R.id.mTextViewTitle))
        assertEquals("First Light", player.text(R.id.mTextViewAlbum))
        assertEquals("Nomin Sky", player.text(R.id.mTextViewArtist))
        // 0:05 matches the bar's max of 5000 ms checked below.
        assertEquals("0:05", player.text(R.id.mTextViewTime))
        host.waitFor { player.findViewById<ImageView>(R.id.mImageViewCover).drawable != null }
        assertEquals("Morning Sun", player.markedRow())
        // The play button is selected while playing; the pause must clear it.
        assertTrue(player.findViewById<View>(R.id.mImageViewPlay).isSelected)

        // Play pauses; while paused, the seek bar still seeks, and play resumes from there.
        fun click(id: Int) = player.findViewById<View>(id).performClick()
        click(R.id.mImageViewPlay)
        host.waitFor { player.mMediaController!!.playbackState.state == PlaybackStateCompat.STATE_PAUSED && !player.findViewById<View>(R.id.mImageViewPlay).isSelected }

        // The seek bar follows the song (ms) and dragging it seeks; the counter shows the place.
        val bar = player.findViewById<MySeekBar>(R.id.mPlayerSeekBar)
        // The bar's max is the song length in ms.
        assertEquals(5000, bar.max)
        drag(bar, 0.6f)
        // 0.6 of 5000 ms is 3000; the window 2800..3400 leaves room around that for the touch
        // mapping.
        host.waitFor { player.mMediaController!!.playbackState.position in 2800..3400 }
        val position = player.mMediaController!!.playbackState.position
        assertTrue("position $position", position in 2800..3400)
        // A position near 3000 ms shows as 00:03 on the counter.
        host.waitFor { player.text(R.id.mTextViewCounter) == "00:03" }

        click(R.id.mImageViewPlay)
        host.waitFor { player.mMediaController!!.playbackState.state == PlaybackStateCompat.STATE_PLAYING }
        click(R.id.mImageViewNext)
        // Next must move both the title and the queue mark.
        host.waitFor { player.text(R.id.mTextViewTitle) == "Paper Boats" && player.markedRow() == "Paper Boats" }
        assertEquals("Paper Boats", player.title())
        click(R.id.mImageViewPrev)
        host.waitFor { player.text(R.id.mTextViewTitle) == "Morning Sun" }

        // The mode button goes repeat one, then shuffle, then back to plain order.
        click(R.id.mImageViewMode)
        // First press: repeat one, which is also stored in AppPreference.
        host.waitFor { player.mMediaController!!.repeatMode == PlaybackStateCompat.REPEAT_MODE_ONE }
        assertTrue(AppPreference.instance.isRepeatOneOn())
        click(R.id.mImageViewMode)
        host.waitFor { player.mMediaController!!.shuffleMode == PlaybackStateCompat.SHUFFLE_MODE_ALL }
        // Second press: shuffle all, with repeat turned back off.
        assertEquals(PlaybackStateCompat.REPEAT_MODE_NONE, player.mMediaController!!.repeatMode)
        click(R.id.mImageViewMode)
        // Third press: shuffle off again.
        host.waitFor { player.mMediaController!!.shuffleMode == PlaybackStateCompat.SHUFFLE_MODE_NONE }

        // Like, add to a playlist and the song's options.
        click(R.id.mImageViewLove)
        // Liking shows a message that starts with the song title; the server then holds exactly
        // this song's id.
        host.waitFor { host.texts().any { it.startsWith("Morning Sun дуртай") } }
        assertEquals(listOf(morningSun), AppHost.server().likes("player-screen@tunebox.example", "songs"))
        // Closes the dialog, if AppHost reports one, before the next tap.
        AppHost.dialog()?.dismiss()
        click(R.id.mImageViewAdd)
        // The add button opens the playlist sheet, found by its fragment tag.
        host.waitFor { player.supportFragmentManager.findFragmentByTag("CreatePlaylistBottomSheet") != null }
    }

    /**
     * Like and dislike replace each other on the server, a second like removes the like, and a
     * phone song refuses the like with a message and no server change.
     */
    @Test
    fun likeAndDislikeExcludeEachOtherAndPhoneSongsHaveNeither() {
        val email = "player-likes@tunebox.example"
        val (host, player) = open(email)
        val server = AppHost.server()
        // Each click first closes any open dialog and settles, so the last message doesn't cover
        // the button, then settles 600 ms after the tap.
        fun click(id: Int) {
            AppHost.dialog()?.dismiss()
            host.settle(100)
            player.findViewById<View>(id).performClick()
            host.settle(600)
        }
        click(R.id.mImageViewLove)
        host.waitFor { server.likes(email, "songs") == listOf(morningSun) }
        click(R.id.mImageViewHate)
        // The dislike removes the like as it adds itself.
        host.waitFor { server.likes(email, "songs").isEmpty() && server.likes(email, "dislikes") == listOf(morningSun) }
        click(R.id.mImageViewLove)
        host.waitFor { server.likes(email, "songs") == listOf(morningSun) && server.likes(email, "dislikes").isEmpty() }
        click(R.id.mImageViewLove)
        // A second like on a liked song removes it.
        host.waitFor { server.likes(email, "songs").isEmpty() }

        // Stores 0 under the key_phone_song key in MediaStorage; the next like is expected to be
        // refused.
        MediaStorage.getInstance().putData(0, player.getString(R.string.key_phone_song))
        click(R.id.mImageViewLove)
        assertTrue(host.texts().contains(player.getString(R.string.unavaiblable_in_phone_song)))
        assertEquals(emptyList<String>(), server.likes(email, "songs"))
    }
}
