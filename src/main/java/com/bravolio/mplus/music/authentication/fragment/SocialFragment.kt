/*
 * Shows Google and Facebook image buttons and forwards their taps to the host Context, which must
 * implement OnListener. The host is captured in onAttach, and the view binding exists only between
 * onCreateView and onDestroyView. onViewCreated wires both buttons to the single onClick, which
 * dispatches by comparing the clicked view.
 */
package com.bravolio.mplus.music.authentication.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bravolio.mplus.music.databinding.LayoutSocialBinding

class SocialFragment : Fragment(), View.OnClickListener {
  private lateinit var listener: OnListener

  private var layoutSocial: LayoutSocialBinding? = null

  /**
   * Throws IllegalStateException if read while no view exists, that is, before onCreateView or
   * after onDestroyView.
   */
  private val binding get() = checkNotNull(layoutSocial)

  override fun onAttach(context: Context) {
    super.onAttach(context)

    // Failing at attach time guarantees the lateinit listener is set before any click can reach
    // onClick.
    if (context is OnListener) listener = context else {
      throw ClassCastException("$context must implement OnListener.")
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    layoutSocial = LayoutSocialBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Clearing the binding stops the fragment from holding the destroyed view hierarchy while it
    // outlives its view.
    layoutSocial = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.mImageButtonGoogle.setOnClickListener(this)
    binding.mImageButtonFacebook.setOnClickListener(this)
  }

  override fun onClick(view: View?) {
    // Matches by identity against the two bound buttons; any other view is ignored.
    when (view) {
      binding.mImageButtonGoogle -> {
        listener.onGoogle()
      }
      binding.mImageButtonFacebook -> {
        listener.onFacebook()
      }
    }
  }

  interface OnListener {
    fun onGoogle()

    fun onFacebook()
  }
}
