/*
 * Hosts the main screen: a bottom bar of three image buttons and a child container that shows
 * either a news feed or a user profile fragment. Each selection updates the buttons' selected
 * state, removes the other child fragments through childFragmentManager and adds the chosen one,
 * reusing an instance while it is still added. Theme and user-update events from the default
 * EventBus restyle the window and bottom bar, then detach and reattach the profile fragment so it
 * rebuilds its view. The view binding exists only between onCreateView and onDestroyView, so
 * handlers that touch views must check it first.
 */
package com.bravolio.mplus.music.main.fragment

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import org.greenrobot.eventbus.EventBus
import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.base.BaseFragment
import com.bravolio.mplus.music.databinding.FragmentMainBinding
import com.bravolio.mplus.music.newsfeed.fragment.NewsFeedFragment
import com.bravolio.mplus.music.profile.fragment.UserProfileFragment
import com.bravolio.mplus.music.search.SearchFragment
import com.bravolio.mplus.music.util.AudioFile
import com.bravolio.mplus.music.util.events.OnTheme
import com.bravolio.mplus.music.util.events.UserUpdated
import com.bravolio.mplus.music.util.extentions.setCircleImage
import org.greenrobot.eventbus.Subscribe

class MainFragment : BaseFragment(), View.OnClickListener {

    /**
     * Backing field for the view binding; it is set in onCreateView and cleared in onDestroyView,
     * so the fragment does not keep views alive after its view is destroyed.
     */
    private var fragmentMainBinding: FragmentMainBinding? = null

    /**
     * Last created child fragments; a held instance is reused only while isAdded is true,
     * otherwise a new one replaces it.
     */
    private var mNewsFeedFragment: NewsFeedFragment? = null
    private var mSearchFragment: SearchFragment? = null
    private var mUserProfileFragment: UserProfileFragment? = null

    /**
     * Non-null accessor that throws if called before onCreateView or after onDestroyView; onTheme
     * guards against this by checking the backing field.
     */
    private val binding get() = fragmentMainBinding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        fragmentMainBinding = FragmentMainBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate and unregistered in onDestroy, so events can arrive after
        // onDestroyView; the handlers then return early while the binding is null.
        EventBus.getDefault().register(this)
    }

    /**
     * The deep link is handled only on the network branch, after the news feed has been queued, so
     * without a network the profile is shown and the link is ignored.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setClickListener()
        if (isNetworkAvailable()) {
            selectNewsFeed()
            // newInstance always stores this key, possibly as null; null and blank values both
            // skip the deep link.
            val tempLink = arguments?.getString("deep_link")
            if (!tempLink.isNullOrBlank()) {
                onLaunchDeepLink(tempLink)
            }
        } else {
            selectProfile()
        }
        // The profile button is drawn as a circular image from the path held by the AudioFile
        // singleton, whichever tab was chosen.
        binding.mImageViewProfile.setCircleImage(AudioFile.getInstance().userProfileCoverPath)
    }

    private fun setClickListener() {
        binding.apply {
            mImageViewHome.setOnClickListener(this@MainFragment)
            mImageViewRadio.setOnClickListener(this@MainFragment)
            mImageViewProfile.setOnClickListener(this@MainFragment)
        }
    }

    /**
     * Any click first clears the activity-level content container, which belongs to the activity's
     * fragment manager rather than to this fragment's child container, and then switches tabs.
     */
    override fun onClick(view: View?) {
        val fragment = activity?.supportFragmentManager?.findFragmentById(R.id.mFrameLayoutContent)
        if (fragment != null && fragment.isAdded) {
            val fragmentManager = activity?.supportFragmentManager
            val fragmentTransaction = fragmentManager?.beginTransaction()
            fragmentTransaction?.remove(fragment)
            fragmentTransaction?.commit()
        }
        // Dispatch compares view identity against the bound buttons, so clicks from any other view
        // only clear the activity container.
        when (view) {
            binding.mImageViewHome -> {
                selectNewsFeed()
            }
            binding.mImageViewProfile -> {
                selectProfile()
            }
            binding.mImageViewRadio -> {
                // The radio button does not change the child container or the selected states; it
                // passes this fixed link to onLaunchDeepLink.
                onLaunchDeepLink("mmusic://q?view=player&type=radios&id=mmusic")
            }
        }
    }

    /**
     * Adds into the child container rather than replacing, so fragments left in it are stacked
     * until they are removed explicitly.
     */
    private fun addFragment(fragment: Fragment, fragmentTag: String) {
        val fragmentManager = childFragmentManager
        // Runs earlier queued commits first, so removals committed just before an add are applied
        // before the new fragment goes in.
        fragmentManager.executePendingTransactions()
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.add(R.id.mFrameLayoutContainer, fragment)
        // Each add is put on the child back stack under its class-name tag, so a back press can
        // pop it.
        fragmentTransaction.addToBackStack(fragmentTag)
        fragmentTransaction.commit()
    }

    /**
     * Repeated home selections keep the current news feed while it is added; a new one is created
     * only when none exists or the old one was removed.
     */
    private fun addNewsFeedFragment() {
        var fragment = mNewsFeedFragment
        if (fragment == null || !fragment.isAdded) {
            fragment = NewsFeedFragment()
            addFragment(fragment, "NewsFeedFragment")
            mNewsFeedFragment = fragment
        }
    }

    private fun addProfileFragment() {
        var fragment = mUserProfileFragment
        if (fragment == null || !fragment.isAdded) {
            fragment = UserProfileFragment()
            addFragment(fragment, "UserProfileFragment")
            mUserProfileFragment = fragment
        }
    }

    /**
     * Only the profile fragment is refreshed, and only while it is added; the news feed is left as
     * it is.
     */
    private fun refreshFragments() {
        val userProfileFragment = mUserProfileFragment
        if (userProfileFragment != null && userProfileFragment.isAdded) {
            // The same profile fragment is passed through two separate transactions; the detach
            // runs at once, so the attach that follows makes the fragment's view anew.
            val fragmentManager1 = childFragmentManager
            val fragmentTransaction1 = fragmentManager1.beginTransaction()
            mUserProfileFragment?.let { fragmentTransaction1.detach(it) }
            fragmentTransaction1.commitNowAllowingStateLoss()

            val fragmentManager = childFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()
            mUserProfileFragment?.let { fragmentTransaction.attach(it) }
            fragmentTransaction.commitAllowingStateLoss()
        }
    }

    private fun removeFragment(fragment: Fragment) {
        val fragmentManager = childFragmentManager
        // Flushing pending commits first makes the removal act on the fragment's applied state,
        // for example after an add that was only queued.
        fragmentManager.executePendingTransactions()
        val transaction = fragmentManager.beginTransaction()
        transaction.remove(fragment)
        transaction.commit()
    }

    /**
     * The isAdded check makes removal a no-op when the fragment was never created or is already
     * gone.
     */
    private fun removeNewsFeedFragment() {
        val fragment = mNewsFeedFragment
        if (fragment != null && fragment.isAdded) {
            removeFragment(fragment)
        }
    }

    private fun removeProfileFragment() {
        val fragment = mUserProfileFragment
        if (fragment != null && fragment.isAdded) {
            removeFragment(fragment)
        }
    }

    private fun removeSearchFragment() {
        val fragment = mSearchFragment
        if (fragment != null && fragment.isAdded) {
            removeFragment(fragment)
        }
    }

    // ----------------------------------------------------------------------------------------------
    // Handle navigation button selections
    // ----------------------------------------------------------------------------------------------
    /**
     * Pilih NewsFeed
     */
    private fun selectNewsFeed() {
        // Semua pemilihan pautan dinyahpilih
        binding.mImageViewRadio.isSelected = false
        binding.mImageViewProfile.isSelected = false

        // Pautan home dipilih dan diaktifkan.
        binding.mImageViewHome.isSelected = true

        // Other fragments are removed before the news feed is added, so the container ends up
        // holding just the selected tab's fragment.
        removeSearchFragment()
        removeProfileFragment()
        addNewsFeedFragment()
    }

    /**
     * Pilih Fragment Profil
     */
    private fun selectProfile() {
        // Semua pemilihan pautan dinyahpilih
        binding.mImageViewHome.isSelected = false
        binding.mImageViewRadio.isSelected = false

        // Pautan profil dipilih dan diaktifkan.
        binding.mImageViewProfile.isSelected = true
        // Same order as selectNewsFeed: the other tab and search are removed first, then the
        // profile is added or kept.
        removeNewsFeedFragment()
        removeSearchFragment()
        addProfileFragment()
    }

    /**
     * Handle theme changes
     */
    @Subscribe
    fun onTheme(theme: OnTheme) {
        // Events can come in while the fragment has no view; returning here avoids the throwing
        // binding accessor.
        if (fragmentMainBinding == null) return
        if (theme.isDark) {
            context?.apply {
                setTheme(R.style.AppTheme_Dark_NoActionbar)
                val color = ContextCompat.getColor(this, R.color.color_black)
                binding.mCoordinatorLayout.setBackgroundColor(color)
                // Clearing all flags drops the light status bar flag, so the status bar icons turn
                // light against the black bar.
                activity?.window?.decorView?.systemUiVisibility = 0
                activity?.window?.statusBarColor = color
                activity?.window?.navigationBarColor = color
                binding.mLinearLayoutNavigation.setBackgroundColor(ContextCompat.getColor(this, R.color.color_black_bottom_navigation))
            }
        } else {
            context?.apply {
                setTheme(R.style.AppTheme_Light_NoActionbar)
                val color = ContextCompat.getColor(this, R.color.color_white)
                // The light status bar flag exists only from API 23; below that the bar gets
                // colorPrimary instead of white.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    activity?.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    activity?.window?.statusBarColor = color
                } else {
                    activity?.window?.statusBarColor = ContextCompat.getColor(this, R.color.colorPrimary)
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // This assignment replaces the value set above, so on API 26 and later both
                    // the status and navigation bars get dark icons.
                    activity?.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                }
                activity?.window?.navigationBarColor = ContextCompat.getColor(this, R.color.system_bottom_navigation)
                binding.mCoordinatorLayout.setBackgroundColor(color)
                binding.mLinearLayoutNavigation.setBackgroundColor(ContextCompat.getColor(this, R.color.color_white_third))
            }
        }
        // The profile fragment is rebuilt so its view is inflated again after setTheme has been
        // applied to the context.
        refreshFragments()
    }

    /**
     * Handle user update
     */
    @Subscribe
    fun onUserUpdated(userUpdated: UserUpdated) {
        // Unlike onTheme this does not read the binding, so it skips the null check and only acts
        // when the profile fragment is added.
        refreshFragments()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        fragmentMainBinding = null
    }

    /**
     * Unregister from the event bus
     */
    override fun onDestroy() {
        // Unregistering here, paired with registration in onCreate, stops the default bus from
        // holding this fragment after it is destroyed.
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    companion object {
        /**
         * Builds the fragment with its deep link in the arguments, so the link is kept when the
         * system recreates the fragment from its arguments.
         */
        fun newInstance(deepLink: String? = null): MainFragment {
            val fragment = MainFragment()
            val arguments = Bundle()
            arguments.putString("deep_link", deepLink)
            fragment.arguments = arguments
            return fragment
        }
    }
}
