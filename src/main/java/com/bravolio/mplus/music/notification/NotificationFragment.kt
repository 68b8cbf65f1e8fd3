/*
 * Shows paged notifications in a list: the view model's LiveData feeds PagingData into
 * NotificationAdapter, whose load states drive the progress bar and an error toast. A tap marks
 * the item read locally and through the view model, then launches its deep link. The toolbar's
 * back button removes the fragment with a slide animation.
 */
package com.bravolio.mplus.music.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.paging.LoadState
import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.base.BaseFragment
import com.bravolio.mplus.music.databinding.FragmentNotificaionBinding
import com.bravolio.mplus.music.notification.adapter.NotificationAdapter
import com.bravolio.mplus.music.notification.view_model.NotificationViewModel
import com.bravolio.mplus.music.search.util.SearchLoadStateAdapter

/**
 * The user's notifications, paged; a tap marks one read and opens its deep link. Shown over the
 * tabs in the main screen's content frame; the toolbar's back closes it.
 */
class NotificationFragment : BaseFragment() {

    /**
     * Set only between onCreateView and onDestroyView; binding throws outside that span.
     */
    private var _binding: FragmentNotificaionBinding? = null
    private val binding get() = _binding!!

    private val viewModel: NotificationViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentNotificaionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.mToolbar.setNavigationIcon(R.drawable.ic_round_arrow_back_24)
        binding.mToolbar.setNavigationOnClickListener { close() }

        // The flag is set on the object before the adapter redraws the row, so the row turns plain
        // at once; markAsRead runs only for an unread item, so repeat taps send nothing.
        val adapter = NotificationAdapter { notification ->
            if (!notification.isRead) {
                notification.isRead = true
                viewModel.markAsRead(notification.id)
            }
            onLaunchDeepLink(notification.deepLink)
        }
        binding.mRecyclerView.adapter = adapter.withLoadStateFooter(SearchLoadStateAdapter())
        // _binding is read with a safe call because this listener stays attached to the adapter
        // and may fire after onDestroyView clears it; only refresh errors raise the toast.
        adapter.addLoadStateListener { loadState ->
            _binding?.mProgressBar?.isVisible = loadState.refresh is LoadState.Loading
            if (loadState.refresh is LoadState.Error)
                Toast.makeText(requireContext(), getString(R.string.please_check_internet_connection), Toast.LENGTH_SHORT).show()
        }
        viewModel.notifications.observe(viewLifecycleOwner) {
            // submitData is tied to the view's lifecycle, so loading stops when the view is
            // destroyed.
            adapter.submitData(viewLifecycleOwner.lifecycle, it)
        }
    }

    private fun close() {
        activity?.supportFragmentManager?.beginTransaction()?.apply {
            setCustomAnimations(R.anim.enter_from_left, R.anim.exit_to_right)
            remove(this@NotificationFragment)
            commit()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
