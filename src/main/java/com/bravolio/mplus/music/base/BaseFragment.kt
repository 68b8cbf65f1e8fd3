/*
 * Base fragment that hands its loading, dialog, network, deep link and player requests to the host
 * activity through OnListener. The host is captured in onAttach, so the helpers here work only
 * after attachment. Called before that, they hit the uninitialized lateinit listener and throw.
 */
package com.bravolio.mplus.music.base

import android.content.Context

import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment() {
    private lateinit var listener: OnListener

    /**
     * BaseActivity implements this interface, and each helper below maps to exactly one of its
     * methods.
     */
    interface OnListener {
        fun onDeepLink(deepLink: String?)

        fun onDismissLoading()

        fun onLoading()

        fun onNetwork(): Boolean

        fun onPlayer()

        fun onSuccessDialog(desc: String?, buttonText: String, cancelable: Boolean)

        fun onWarningDialog(desc: String?, buttonText: String, cancelable: Boolean)
    }

    fun isNetworkAvailable(): Boolean {
        return listener.onNetwork()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails fast with ClassCastException when the hosting context does not implement
        // OnListener, for example an activity that does not extend BaseActivity.
        listener = context as? OnListener
            ?: throw ClassCastException("$context must implement OnListener.")
    }

    fun onDismissLoading() {
        listener.onDismissLoading()
    }

    fun onLaunchDeepLink(deepLink: String?) {
        listener.onDeepLink(deepLink)
    }

    fun onLoading() {
        listener.onLoading()
    }

    fun onPlayer() {
        listener.onPlayer()
    }

    fun onSuccessDialog(desc: String, buttonText: String, cancelable: Boolean) {
        listener.onSuccessDialog(desc, buttonText, cancelable)
    }

    fun onWarningDialog(desc: String?, buttonText: String, cancelable: Boolean) {
        listener.onWarningDialog(desc, buttonText, cancelable)
    }
}
