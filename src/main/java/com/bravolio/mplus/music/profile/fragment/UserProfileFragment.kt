/*
 * Shows the signed-in user's profile screen. Name, personal id and membership state come from
 * UserPreference, a square avatar is sized from the device width, and a list gets its paged
 * content from ProfileViewModel through BaseAdapter. The fragment is registered on the default
 * EventBus from onCreate to onDestroy, and each DataRefresh event redraws that list. One onClick
 * handler sends every tap to an activity, a deep link or a one-time-password dialog whose copy
 * buttons use copyToClipboard.
 */
package com.bravolio.mplus.music.profile.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.fragment.app.viewModels
import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.base.BaseFragment
import com.bravolio.mplus.music.databinding.FragmentUserProfileBinding
import com.bravolio.mplus.music.menu.MenuActivity
import com.bravolio.mplus.music.newsfeed.components.util.BaseAdapter
import com.bravolio.mplus.music.profile.EditUserActivity
import com.bravolio.mplus.music.profile.ProfileViewModel
import com.bravolio.mplus.music.util.AudioFile
import com.bravolio.mplus.music.util.dialog.TwoFactorAuthDialog
import com.bravolio.mplus.music.util.events.DataRefresh
import com.bravolio.mplus.music.util.extentions.setUserProfile
import com.bravolio.mplus.music.util.preferences.AppPreference
import com.bravolio.mplus.music.util.preferences.DeviceInfoPreference
import com.bravolio.mplus.music.util.preferences.UserPreference
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class UserProfileFragment : BaseFragment(), View.OnClickListener {
    /**
     * Set in onCreateView, so onViewCreated and onClick rely on onCreateView having run first.
     */
    private lateinit var binding: FragmentUserProfileBinding

    private val user = UserPreference.getInstance()
    /**
     * Built with the fragment rather than the view, so the same adapter is reattached to the
     * recycler view each time onViewCreated runs.
     */
    private var baseAdapter: BaseAdapter = BaseAdapter(this)

    private val viewModel: ProfileViewModel by viewModels()

    companion object {
        // These three URIs, and the purchase link, are opened through onLaunchDeepLink from
        // onClick.
        private const val PHONE_SONG = "mmusic://q?view=detail&type=phone_song"
        private const val FAVORITE = "mmusic://q?view=detail&type=favorite"
        private const val DOWNLOADS = "mmusic://q?view=detail&type=downloads"
    }

    /**
     * The type only picks the toast text: "id" gives the user-number message, and any other value,
     * such as "pin", gives the one-time-password message.
     */
    private fun copyToClipboard(text: String,type:String) {
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Copied Text", text)
        var message = "Хэрэглэгчийн дугаар хуулах амжилттай"
        if(type != "id"){
            message = "Нэг удаагийн нууц үг хуулах амжилттай"
        }
        clipboard.setPrimaryClip(clip)
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentUserProfileBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with the registration in onCreate, so events arrive for the whole fragment
        // lifetime, even while no view exists.
        EventBus.getDefault().unregister(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    @Subscribe
    fun onEvent(refresh: DataRefresh) {
        baseAdapter.notifyDataSetChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val padding = resources.getDimensionPixelSize(R.dimen.margin_6dp)
        // The avatar is a square one fifth of the stored device width, for example 1080 px wide
        // gives 216 by 216.
        val size = (DeviceInfoPreference.getInstance().getWidth() * 0.2).toInt()
        val params = FrameLayout.LayoutParams(size, size)
        params.gravity = Gravity.CENTER
        // Only a bottom margin is set, using the margin_6dp dimension, which keeps the avatar
        // apart from the views below it.
        params.setMargins(0, 0, 0, padding)

        binding.mRecyclerView.adapter = baseAdapter
        binding.mImageViewProfile.layoutParams = params
        binding.mImageViewProfile.setUserProfile(AudioFile.getInstance().userProfileCoverPath)

        binding.mTextViewTitle.text = user.name
        binding.mTextViewProfileId.text = user.personalId
        // With no expiry date, the active label is also switched to the activate text and the date
        // line shows the membership text. Otherwise the date line is subscribe_till filled with
        // the date.
        binding.mTextViewDate.text = if (user.expireDate == null) {
            binding.mTextViewActive.text = getString(R.string.activate)
            getString(R.string.membership)
        } else getString(R.string.subscribe_till, user.expireDate)

        binding.mImageViewProfile.setOnClickListener(this)
        binding.mLinearLayoutPhone.setOnClickListener(this)
        binding.mImageViewLoginOTP.setOnClickListener(this)
        binding.mLinearLayoutDownloads.setOnClickListener(this)
        binding.mLinearLayoutFavorites.setOnClickListener(this)
        binding.mLinearLayoutSubscribe.setOnClickListener(this)
        view.findViewById<View>(R.id.mImageViewMenu).setOnClickListener { startActivity(Intent(context, MenuActivity::class.java)) }

        // Connectivity is checked once, when the view is created. Without a connection, the
        // components are never observed for this view, so the list stays empty until the view is
        // created again.
        if(isNetworkAvailable()) {
            viewModel.components.observe(viewLifecycleOwner) {
                // The paging data is tied to the view lifecycle, so loading stops with the view.
                baseAdapter.submitData(viewLifecycleOwner.lifecycle, it)
            }
        } else {
            Toast.makeText(requireContext(), "No Internet Connection!", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onClick(view: View) {
        // Views are matched against the binding fields. Any view not listed here does nothing.
        when (view) {
            binding.mImageViewProfile -> {
                startActivity(Intent(context, EditUserActivity::class.java))
            }
            binding.mLinearLayoutSubscribe -> {
                val appPreference = AppPreference.getInstance()
                // With OTT enabled, the stored purchase link is opened. Otherwise a toast asks the
                // user to buy from the web, using the preference's context instead of the
                // fragment's.
                if(appPreference.isOTTEnabled()) {
                    onLaunchDeepLink(appPreference.getPurchaseLink())
                } else {
                    Toast.makeText(appPreference.context, appPreference.context.getString(R.string.please_purchase_from_web), Toast.LENGTH_SHORT).show()
                }
            }
            binding.mImageViewLoginOTP -> {
                // Each tap calls generateOtp and observes the result for the view's lifetime. A
                // non-null result opens a dialog filled with the personal id and pin, and a null
                // result only shows a toast.
                viewModel.generateOtp().observe(viewLifecycleOwner) {
                    if(it != null) {
                        val builder = TwoFactorAuthDialog(requireActivity())
                        builder.setPersonalId(it.personalId)
                        builder.setOTP(it.pin)
                        builder.onCopyId {
                            copyToClipboard(it.personalId, "id")
                        }
                        builder.onCopyOTP {
                            copyToClipboard(it.pin, "pin")
                        }
                        // The close action is an empty lambda, so closing the dialog runs no extra
                        // code here.
                        builder.onClose {}

                        val dialog = builder.create()
                        dialog.show()
                    } else {
                        Toast.makeText(context,"response null", Toast.LENGTH_SHORT).show()
                    }
                }
            }
            binding.mLinearLayoutPhone -> {
                onLaunchDeepLink(PHONE_SONG)
            }
            binding.mLinearLayoutFavorites -> {
                onLaunchDeepLink(FAVORITE)
            }
            binding.mLinearLayoutDownloads -> {
                onLaunchDeepLink(DOWNLOADS)
            }
        }
    }
}
