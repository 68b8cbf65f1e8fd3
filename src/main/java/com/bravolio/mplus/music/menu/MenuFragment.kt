/*
 * Drives the menu screen by showing the stored user, routing every row tap through one onClick,
 * and reacting to the results of what those taps open. The promo flow runs from PromoDialog to
 * PromoCodeCallback, which checks the length, then to checkCodeRequest, which posts the code, and
 * finally to CouponCheckCallback. A logout reported by the profile editor is passed on to whoever
 * started the host activity. A theme toggle is saved in AppPreference and announced on EventBus.
 */
package com.bravolio.mplus.music.menu

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.base.BaseFragment
import com.bravolio.mplus.music.databinding.FragmentMenuBinding
import com.bravolio.mplus.music.profile.EditUserActivity
import com.bravolio.mplus.music.subscribe.PromoDialog
import com.bravolio.mplus.music.util.events.OnTheme
import com.bravolio.mplus.music.util.extentions.setUserProfile
import com.bravolio.mplus.music.util.preferences.AppPreference
import com.bravolio.mplus.music.util.preferences.UserPreference
import com.bravolio.mplus.music.util.routes.HttpRequest
import org.greenrobot.eventbus.EventBus

class MenuFragment : BaseFragment(), View.OnClickListener {

    /**
     * Set in onCreateView; setUserData and onClick read it, so they must run only after the view
     * exists.
     */
    private lateinit var binding: FragmentMenuBinding

    /**
     * Registered as a field initializer because Android requires registration before the fragment
     * is created. Results that are not RESULT_OK, or that lack the "logout" extra, are ignored.
     */
    private val startActivityForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                if (result.data?.hasExtra("logout") == true) {
                    // Rebuilds a fresh intent holding just the "logout" flag and sets it as this
                    // host activity's result, so the caller of the host learns about the logout
                    // too; the host then closes.
                    val intent = Intent().apply {
                        putExtra("logout", true)
                    }
                    activity?.setResult(Activity.RESULT_OK, intent)
                    activity?.finish()
                }
            }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = FragmentMenuBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUserData()
        setOnClickListener()
    }

    private fun onAccountClick() {
        when {
            // When offline, the editor is not opened; a warning dialog is shown instead.
            isNetworkAvailable() -> {
                // The account opens the profile editor, which reports a logout in its result.
                val intent = Intent(context, EditUserActivity::class.java)
                startActivityForResult.launch(intent)
            }
            else -> {
                val message = getString(R.string.please_check_internet_connection)
                val textButton = getString(R.string.close)
                onWarningDialog(message, textButton, true)
            }
        }
    }

    private fun onPromoClick() {
        // The callback receives whatever code the dialog submits and decides whether a request is
        // sent.
        val promoDialog = PromoDialog(requireContext(), PromoCodeCallback(this))
        activity?.runOnUiThread {
            promoDialog.show()
            val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Forces the keyboard open so the code can be typed as soon as the dialog appears.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        }
    }

    private fun onThemeClick() {
        // Flips the stored value, e.g. false becomes true, then saves it, checks the switch and
        // posts OnTheme(true) for subscribers.
        val isDarkTheme = !AppPreference.getInstance().isDarkTheme()
        AppPreference.getInstance().setDarkTheme(isDarkTheme)
        binding.mRMSwitchTheme.isChecked = isDarkTheme
        EventBus.getDefault().post(OnTheme(isDarkTheme))
    }

    private fun setOnClickListener() = binding.apply {
        mFrameLayoutSubscribe.setOnClickListener(this@MenuFragment)
        mTextViewHelp.setOnClickListener(this@MenuFragment)
        mTextViewPromo.setOnClickListener(this@MenuFragment)
        mTextViewSettings.setOnClickListener(this@MenuFragment)
        mFragmentLayoutTheme.setOnClickListener(this@MenuFragment)
        mLinearLayoutProfile.setOnClickListener(this@MenuFragment)
        mImageViewUserProfile.setOnClickListener(this@MenuFragment)
        // The switch forwards to the theme row so both paths run onThemeClick once, and the switch
        // state is then reset from the saved preference.
        mRMSwitchTheme.setOnClickListener { mFragmentLayoutTheme.performClick() }
    }

    private fun setUserData() = with(UserPreference.getInstance()) {
        if (!isLogged) {
            binding.mTextViewUsername.text = getString(R.string.login)
        } else {
            // An empty name falls back to the email. When logged out, the ID text is left as the
            // layout sets it.
            binding.mTextViewUsername.text = name.ifEmpty { email }
            binding.mTextViewUserID.text = getString(R.string.personal_id, personalId)
        }
        binding.mImageViewUserProfile.setUserProfile(cover)
        binding.mImageViewWarning.visibility = View.GONE
        binding.mRMSwitchTheme.isChecked = AppPreference.getInstance().isDarkTheme()
    }

    override fun onClick(v: View) {
        // Matches by view identity. The help row is wired but its branch does nothing.
        when (v) {
            binding.mLinearLayoutProfile,
            binding.mImageViewUserProfile -> onAccountClick()
            binding.mFragmentLayoutTheme -> onThemeClick()
            binding.mTextViewPromo -> onPromoClick()
            binding.mTextViewSettings -> startActivity(Intent(context, SettingsActivity::class.java))
            binding.mFrameLayoutSubscribe -> with(AppPreference.getInstance()) {
                // As the profile tab's subscribe shortcut: the purchase link only with OTT enabled.
                if (isOTTEnabled()) onLaunchDeepLink(getPurchaseLink())
                else Toast.makeText(context, context.getString(R.string.please_purchase_from_web), Toast.LENGTH_SHORT).show()
            }
            binding.mTextViewHelp -> {

            }
        }
    }

    internal fun checkCodeRequest(it: String) {
        // Shows loading here; CouponCheckCallback hides it as its first step, whatever the
        // response.
        onLoading()
        val parameters = mapOf(
            "code" to it,
        )
        HttpRequest.Builder()
            .postRequest("coupon/check", parameters, "MenuFragment")
            .build()
            .getAsJSONObject(CouponCheckCallback(this))
    }

}
