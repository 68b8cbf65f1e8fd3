/*
 * Binds one playlist section of the feed: a title, a button that opens PlaylistEditActivity to
 * create a playlist, and a nested PlaylistComponentAdapter list. bindView picks a LiveData from
 * the component and observes it with observeForever. Each emission passes through setAdapterList,
 * which sizes the nested list and submits the data. The observed LiveData is kept so the next bind
 * can detach the observer first.
 */
package com.bravolio.mplus.music.newsfeed.components.playlist

import android.content.Intent
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bravolio.mplus.music.database.tables.PlaylistTable
import com.bravolio.mplus.music.databinding.PlaylistComponentBinding
import com.bravolio.mplus.music.newsfeed.components.util.BaseViewHolder
import com.bravolio.mplus.music.newsfeed.test.NewComponent
import com.bravolio.mplus.music.playlist.PlaylistEditActivity
import com.bravolio.mplus.music.util.extentions.setString
import com.bravolio.mplus.music.util.preferences.DeviceInfoPreference
import com.bravolio.mplus.music.util.preferences.UserPreference

internal class PlaylistViewHolder(
    private val binding: PlaylistComponentBinding,
    fragment: Fragment
): BaseViewHolder(binding.root) {

    /**
     * The view model is scoped to the fragment, so every holder built with the same fragment
     * shares one view model and one playlists LiveData.
     */
    private val viewModel = ViewModelProvider(fragment).get(PlaylistComponentViewModel::class.java)

    private val imageWidth = (DeviceInfoPreference.getInstance().getWidth() / 2.3).toInt()
    private val layoutHeight = imageWidth + imageWidth / 3

    private val emptyParam = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    private val param = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, layoutHeight)

    private val playlistObserver = Observer<List<PlaylistTable>?> { setAdapterList(it) }
    private var observedPlaylists: LiveData<out List<PlaylistTable>?>? = null

    private fun setAdapterList(data: List<PlaylistTable>?) {
        // An empty list shrinks the list to wrap content. A null or non-empty list keeps full
        // width and the card height the adapter computes. submitList(null) clears the adapter.
        binding.mRecyclerComponent.layoutParams = if (data != null && data.isEmpty()) emptyParam else param
        mAdapter.submitList(data)
    }

    override fun bindView(component: NewComponent?) {
        observedPlaylists?.removeObserver(playlistObserver)
        observedPlaylists = null
        // Reset here because an earlier bind may have left the shrunken empty-state params.
        binding.mRecyclerComponent.layoutParams = param
        binding.mRecyclerComponent.adapter = mAdapter
        binding.mTextViewTitle.setString(component?.componentData?.title)

        binding.mImageViewPlus.setOnClickListener {
            val context = itemView.context
            val intent = Intent(context, PlaylistEditActivity::class.java)
            intent.putExtra("type", "create")
            context.startActivity(intent)
        }

        when {
            // With no dataLink nothing is observed, and the adapter keeps the items from an
            // earlier bind.
            component?.dataLink != null -> {
                // The current user's own playlists go through the local database; others are fetched directly.
                when (component.componentData?.personalId) {
                    // putPlaylist only writes to the table. The rows shown are whatever playlists
                    // emits, and that LiveData is shared with other holders of the same fragment.
                    UserPreference.getInstance().personalId -> {
                        viewModel.putPlaylist(component.dataLink)
                        // observeForever is not tied to a lifecycle, so the previous observer
                        // is removed at the start of each bind.
                        viewModel.playlists.also { observedPlaylists = it }.observeForever(playlistObserver)
                    }
                    else -> viewModel.getPlaylistRequest(component.dataLink).also { observedPlaylists = it }.observeForever(playlistObserver)
                }
            }

        }

    }

    /**
     * Both taps go to launchDeepLink.
     */
    val mAdapter = PlaylistComponentAdapter(object: PlaylistComponentAdapter.OnListener {
        override fun onItemClick(deepLink: String?) {
            launchDeepLink(deepLink)
        }

        override fun onPlayClick(deepLink: String?) {
            launchDeepLink(deepLink)
        }

    })
}
