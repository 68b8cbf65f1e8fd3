/*
 * Shows buttons for connecting Apple, Google and Facebook accounts, marks the ones UserPreference
 * reports as linked, and passes each click to the host context. The host must implement
 * OnListener, which onAttach checks. The view binding exists only between onCreateView and
 * onDestroyView.
 */
package com.bravolio.mplus.music.profile.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bravolio.mplus.music.base.BaseFragment
import com.bravolio.mplus.music.databinding.LayoutSocialLoginBinding
import com.bravolio.mplus.music.util.preferences.UserPreference

class SocialAccountFragment : BaseFragment(), View.OnClickListener {

    private var fragmentView: LayoutSocialLoginBinding? = null

    /**
     * Throws NullPointerException if used before onCreateView or after onDestroyView clears
     * fragmentView.
     */
    private val binding: LayoutSocialLoginBinding get() = fragmentView!!
    private lateinit var listener: OnListener

    interface OnListener {
        fun onAppleConnect()
        fun onConnectGoogle()
        fun onConnectFacebook()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only the attached Context is checked, so a parent fragment that implements OnListener is
        // not picked up.
        if (context is OnListener) listener = context
        else
            throw ClassCastException("$context must implement OnListener.")
    }

    override fun onClick(v: View?) {
        // Matches the clicked view against the binding's buttons by identity; any other view is
        // ignored.
        when (v) {
            binding.mImageButtonApple -> listener.onAppleConnect()
            binding.mImageButtonGoogle -> listener.onConnectGoogle()
            binding.mImageButtonFacebook -> listener.onConnectFacebook()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        fragmentView = LayoutSocialLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view hierarchy be freed while the fragment instance itself
        // stays alive.
        fragmentView = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The Apple button is only ever made visible here and never hidden, so its default
        // visibility comes from the layout.
        if (UserPreference.instance.hasApple())
            binding.mImageButtonApple.visibility = View.VISIBLE

        // The selected state shows whether each account is already linked.
        binding.mImageButtonGoogle.isSelected = UserPreference.instance.hasGoogle()
        binding.mImageButtonFacebook.isSelected = UserPreference.instance.hasFacebook()

        // The fragment itself is the click listener for all three buttons, and onClick sends each
        // click to the matching listener method.
        binding.mImageButtonApple.setOnClickListener(this)
        binding.mImageButtonGoogle.setOnClickListener(this)
        binding.mImageButtonFacebook.setOnClickListener(this)

    }

}
