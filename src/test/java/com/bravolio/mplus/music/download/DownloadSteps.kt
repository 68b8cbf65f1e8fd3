package com.bravolio.mplus.music.download

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.main.ui.MainActivity
import start.AppHost

/** What the user does in the tests: open a playlist, tick songs in its multi-select screen, download. */
object DownloadSteps {
    /**
     * Gym Hour's playlist uuid in the test server's data.
     */
    const val GYM_HOUR = "9b2d7f10-0002-4b00-8000-000000000002"

    fun start(email: String, days: Int): AppHost {
        AppHost.signInMember(email, days)
        val host = AppHost.launch(MainActivity::class.java, Intent(Intent.ACTION_MAIN))
        // The profile tab icon exists only once the main tabs are shown.
        host.waitFor { host.top().findViewById<View>(R.id.mImageViewProfile) != null } // the main tabs
        return host
    }

    /** From Gym Hour's detail: its download button, the rows ticked, download; the screen closes. */
    fun download(host: AppHost, vararg rows: Int) {
        select(host)
        tickAnd(host, R.id.mLinearLayoutDownload, *rows)
        // Back on MainActivity means the multi-select screen closed after the download was
        // pressed.
        host.waitFor { host.top() is MainActivity }
    }

    /** Gym Hour's detail, then its multi-select screen. */
    fun select(host: AppHost) {
        (host.top() as MainActivity).launchDeepLink("mmusic://q?view=detail&type=playlists&id=$GYM_HOUR")
        val content = { host.top().findViewById<View>(R.id.mFrameLayoutContent) }
        // Waits for the rows as well as the check button, so the multi-select screen opens with
        // the playlist's songs loaded.
        host.waitFor { content().findViewById<View>(R.id.mImageButtonCheck) != null && (content().findViewById<RecyclerView>(R.id.mRecyclerView)?.childCount ?: 0) > 0 }
        content().findViewById<View>(R.id.mImageButtonCheck).performClick()
        host.waitFor { host.top() is MultiSelectionActivity && (host.top().findViewById<RecyclerView>(R.id.mRecyclerView)?.childCount ?: 0) > 0 }
    }

    /** In the multi-select screen on top: ticks the rows, then presses the action. */
    fun tickAnd(host: AppHost, action: Int, vararg rows: Int) {
        val list = host.top().findViewById<RecyclerView>(R.id.mRecyclerView)
        // Rows are child positions among laid-out views, not adapter positions; a row off screen
        // has no child, hence the tall screen in the tests.
        for (row in rows) list.getChildAt(row).performClick()
        host.top().findViewById<View>(action).performClick()
    }

    /** Likes the feed's like-card song, then opens the profile tab's favourites. */
    fun likeAndOpenFavorites(host: AppHost) {
        val heart = { host.top().findViewById<View>(R.id.mImageViewHeart) }
        // The heart is clicked only once its listener is set, so the tap is not lost.
        host.waitFor { heart()?.hasOnClickListeners() == true }
        // Like requests are counted before the tap, so waiting for one more proves this tap sent
        // one.
        val likes = AppHost.server().requests().count { it.startsWith("POST") && it.endsWith("/like") }
        heart().performClick()
        host.waitFor { AppHost.server().requests().count { it.startsWith("POST") && it.endsWith("/like") } > likes }
        host.top().findViewById<View>(R.id.mImageViewProfile).performClick()
        host.waitFor { host.top().findViewById<View>(R.id.mLinearLayoutFavorites) != null }
        host.top().findViewById<View>(R.id.mLinearLayoutFavorites).performClick()
        host.waitFor { (host.top().findViewById<View>(R.id.mFrameLayoutContent).findViewById<RecyclerView>(R.id.mRecyclerView)?.childCount ?: 0) > 0 }
    }
}
