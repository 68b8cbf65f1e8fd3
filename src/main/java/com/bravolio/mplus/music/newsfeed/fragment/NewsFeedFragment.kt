/*
 * Builds the Home tab. A BaseAdapter receives the paged components from NewsfeedViewModel, and the
 * progress bar follows the refresh load state. The search and notification icons replace the main
 * content frame with their screens. The fragment stays on the default EventBus from onCreate to
 * onDestroy, longer than its view, so view work in callbacks is guarded by a _binding check. On
 * first creation only, it fetches the marketing banners and opens PopUpBannerActivity for the
 * first pop-up whose page_number equals the stored count of app openings.
 */
package com.bravolio.mplus.music.newsfeed.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.paging.LoadState
import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.banner.ui.PopUpBannerActivity
import com.bravolio.mplus.music.banner.util.Popup
import com.bravolio.mplus.music.base.BaseFragment
import com.bravolio.mplus.music.databinding.FragmentNewsfeedBinding
import com.bravolio.mplus.music.newsfeed.components.util.BaseAdapter
import com.bravolio.mplus.music.newsfeed.test.NewsfeedViewModel
import com.bravolio.mplus.music.notification.NotificationFragment
import com.bravolio.mplus.music.search.SearchFragment
import com.bravolio.mplus.music.util.events.OnNotification
import com.bravolio.mplus.music.util.preferences.AppPreference
import com.bravolio.mplus.music.util.routes.HttpRequest
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * The Home tab: the paged feed of server components, with the search and notification icons;
 * the bell carries a mark while there are unread notifications.
 */
class NewsFeedFragment : BaseFragment(), View.OnClickListener {

    private var _binding: FragmentNewsfeedBinding? = null
    /**
     * Throws once the view is gone; callbacks that may run later read _binding instead.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to this fragment, so the feed stream survives view recreation.
     */
    private val viewModel: NewsfeedViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered for the fragment's whole life, not just its view's, and paired with the
        // unregister in onDestroy.
        EventBus.getDefault().register(this)
        // Skipped on restore, so recreation does not show the pop-up again.
        if (savedInstanceState == null) showPopUpBanner()
    }

    /** The pop-up banner of this opening of the app: a popup's page_number is the opening it shows on. */
    private fun showPopUpBanner() {
        // The reply comes back asynchronously; a null reply or one without data shows nothing.
        HttpRequest.Builder().getRequest("marketing/banners", TAG).build().getAsJSONObject { json ->
            val popups = json?.optJSONArray("data") ?: return@getAsJSONObject
            // Opened 3 times: only a popup entry with page_number 3 qualifies.
            val opened = AppPreference.getInstance().getNumberOfOpened()
            for (i in 0 until popups.length()) {
                val popup = Popup.Builder(popups.optJSONObject(i)).build()
                // isAdded guards requireContext, which throws if the reply lands after the
                // fragment is detached.
                if (popup.type == "popup" && popup.pageNumber == opened && isAdded) {
                    startActivity(Intent(requireContext(), PopUpBannerActivity::class.java)
                        .putExtra(getString(R.string.key_popup), popup))
                    // Only the first match is shown.
                    return@getAsJSONObject
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentNewsfeedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = BaseAdapter(this)
        binding.newsFeedRecycler.adapter = adapter
        // Only the refresh state drives the bar, so appending pages does not show it.
        adapter.addLoadStateListener { loadState ->
            _binding?.mProgressBar?.isVisible = loadState.refresh is LoadState.Loading
        }
        // Tied to the view's lifecycle, so submitting stops when the view is destroyed.
        viewModel.components.observe(viewLifecycleOwner) {
            adapter.submitData(viewLifecycleOwner.lifecycle, it)
        }

        binding.mImageViewSearch.setOnClickListener(this)
        binding.mImageViewNotification.setOnClickListener(this)
        binding.FrameLayoutBell.setOnClickListener(this)
        getUnreadNotificationCount()
    }

    private fun getUnreadNotificationCount() {
        viewModel.getUnreadNotificationCount().observe(viewLifecycleOwner) {
            // Any count above zero shows the mark; zero hides it.
            _binding?.ImageViewUnread?.isVisible = it > 0
        }
    }

    /** A new notification arrived: the unread mark is asked for again. */
    @Subscribe
    fun onEvent(notification: OnNotification) {
        // Moved to the main thread because the event can be posted from another thread; the
        // binding check skips it when no view exists, where viewLifecycleOwner would throw.
        activity?.runOnUiThread { if (_binding != null) getUnreadNotificationCount() }
    }

    override fun onClick(view: View?) {
        // Both the icon and the bell frame lead to notifications.
        when (view) {
            binding.mImageViewSearch -> showOverTabs(SearchFragment())
            binding.mImageViewNotification, binding.FrameLayoutBell -> {
                // The mark is cleared at once, before the notification screen loads.
                binding.ImageViewUnread.isVisible = false
                showOverTabs(NotificationFragment())
            }
        }
    }

    /** Shown in the main screen's content frame, which the tab buttons clear. */
    private fun showOverTabs(fragment: Fragment) {
        // Nothing happens once the fragment has no activity.
        activity?.supportFragmentManager?.beginTransaction()?.apply {
            replace(R.id.mFrameLayoutContent, fragment)
            commit()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the binding does not outlive the view.
        _binding = null
    }

    companion object {
        /**
         * Also used as the banner request's tag.
         */
        private const val TAG = "NewsFeedFragment"
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the register in onCreate.
        EventBus.getDefault().unregister(this)
    }
}
