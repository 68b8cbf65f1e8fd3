package com.bravolio.mplus.music.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import com.bravolio.mplus.music.OneTimeTokenActivity
import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.album.activity.AlbumDetailsActivity
import com.bravolio.mplus.music.artist.activity.ArtistDetailActivity
import com.bravolio.mplus.music.library.downlaods.DownloadsFragment
import com.bravolio.mplus.music.library.favorites.FavoritesFragment
import com.bravolio.mplus.music.main.ui.MainActivity
import com.bravolio.mplus.music.mix.fragment.MixDetailFragment
import com.bravolio.mplus.music.phone_song.PhoneSongsActivity
import com.bravolio.mplus.music.player.ui.PlayerActivity
import com.bravolio.mplus.music.playlist.fragment.PlaylistDetailFragment
import com.bravolio.mplus.music.playlist.fragment.PlaylistViewAsListFragment
import com.bravolio.mplus.music.radio.RadioPlayerActivity
import com.bravolio.mplus.music.subscribe.ui.SubscribeActivity
import com.bravolio.mplus.music.web_view.WebViewActivity

/**
 * Opens the screen a link names. Links are `mmusic://q?view=<view>&type=<type>&id=<id>`:
 * - `view=home`: the main tabs; `view=subscribe`: the plans;
 * - `view=webview&title=…&url=…`: the in-app web view; `view=ott&title=…&url=…`: the page opened
 *   with a one-time sign-in token;
 * - `view=detail` with `type=albums|artists` (Int id: their activities), `mixes` (Int id) or
 *   `playlists` (uuid): the detail screen; `type=songs` (uuid): the player on that song;
 *   `type=downloads|favorite`: the library lists; `type=phone_song`: the songs stored on the phone;
 * - `view=list&type=playlists&id=<personal id>`: a user's playlists;
 * - `view=player` with `type=radios` (channel id), `mixes` (Int id) or `songs` (uuid): the player;
 *   `playlists`/`albums`: their detail screens, which play them.
 * http(s) links open in the browser. A null, blank or "null" link does nothing. The detail
 * fragments show in MainActivity's content frame; from another screen MainActivity is brought back
 * with the link.
 */
class DeepLink(private val context: Context, private val link: String?) {

    fun startActivity() {
        // The literal text "null" counts as no link.
        if (link.isNullOrBlank() || link == "null") return
        val uri = Uri.parse(link)
        // Only http and https go out; any other scheme is read by its view parameter, whatever the
        // scheme or host.
        if (uri.scheme == "http" || uri.scheme == "https") {
            open(Intent(Intent.ACTION_VIEW, uri))
            return
        }
        val id = uri.getQueryParameter("id")
        // Unknown views or types do nothing; singular and plural types are both accepted. From
        // MainActivity, "home" does nothing.
        when (uri.getQueryParameter("view")) {
            "home" -> if (context !is MainActivity) toMain()
            "subscribe" -> open(Intent(context, SubscribeActivity::class.java))
            "webview" -> open(web(WebViewActivity::class.java, uri))
            "ott" -> open(web(OneTimeTokenActivity::class.java, uri))
            "detail" -> when (uri.getQueryParameter("type")) {
                "albums", "album" -> byId(AlbumDetailsActivity::class.java, id)
                "artists", "artist" -> byId(ArtistDetailActivity::class.java, id)
                "mixes", "mix" -> id?.toIntOrNull()?.let { show(MixDetailFragment.newInstance(it)) }
                "playlists", "playlist" -> id?.let { show(PlaylistDetailFragment.newInstance(it)) }
                "songs", "song" -> song(id)
                "downloads" -> show(DownloadsFragment.newInstance(context.getString(R.string.key_downloads)))
                "favorite", "favorites" -> show(FavoritesFragment())
                "phone_song" -> open(Intent(context, PhoneSongsActivity::class.java))
            }
            "list" -> if (uri.getQueryParameter("type") == "playlists") show(PlaylistViewAsListFragment.newInstance(id))
            "player" -> when (uri.getQueryParameter("type")) {
                "radios", "radio" -> open(
                    Intent(context, RadioPlayerActivity::class.java).putExtra(key(R.string.key_id), id)
                )
                "mixes", "mix" -> byId(PlayerActivity::class.java, id)
                "songs", "song" -> song(id)
                "playlists", "playlist" -> id?.let { show(PlaylistDetailFragment.newInstance(it)) }
                "albums", "album" -> byId(AlbumDetailsActivity::class.java, id)
            }
        }
    }

    private fun key(res: Int) = context.getString(res)

    /**
     * A missing title or url puts null extras.
     */
    private fun web(target: Class<out Activity>, uri: Uri) = Intent(context, target)
        .putExtra(key(R.string.key_title), uri.getQueryParameter("title"))
        .putExtra(key(R.string.key_url), uri.getQueryParameter("url"))

    private fun byId(target: Class<out Activity>, id: String?) {
        // A missing or non-numeric id opens nothing.
        val value = id?.toIntOrNull() ?: return
        open(Intent(context, target).putExtra(key(R.string.key_id), value))
    }

    private fun song(uuid: String?) {
        // A blank uuid opens nothing.
        if (uuid.isNullOrBlank()) return
        open(
            Intent(context, PlayerActivity::class.java)
                .putExtra(key(R.string.key_song_uuid), uuid)
                .putExtra(key(R.string.key_from), "search_song")
        )
    }

    /** Shows a detail fragment over the tabs, in MainActivity's content frame. */
    private fun show(fragment: Fragment) {
        // Outside MainActivity nothing is shown here; MainActivity gets the link and runs it
        // again. The fragment replaces the content without a back stack entry.
        val activity = context as? MainActivity ?: return toMain()
        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.mFrameLayoutContent, fragment)
            .commit()
    }

    /** Back to the main screen, which then opens the link itself (MainActivity.onNewIntent). */
    private fun toMain() = open(
        Intent(context, MainActivity::class.java).putExtra("link", link)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
    )

    private fun open(intent: Intent) {
        // Starting an activity from a non-Activity context needs NEW_TASK.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: android.content.ActivityNotFoundException) {
            // no app on the device handles the link
        }
    }
}
