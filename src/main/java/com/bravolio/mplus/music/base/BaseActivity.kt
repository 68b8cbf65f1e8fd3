/*
 * Base activity that hosts BaseFragment instances and carries out their requests. Each OnListener
 * callback forwards to a public method here, which checks the network, opens a deep link, starts a
 * player screen or shows one of three dialogs. Each dialog lives in its own field, and a non-null
 * field blocks a second show of that dialog until the field is cleared. The success and warning
 * dialogs clear their fields on close or dismiss, but the loading dialog is cleared only through
 * dismissLoading. onDestroy dismisses any dialog that is still held.
 */
package com.bravolio.mplus.music.base

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

import androidx.appcompat.app.AppCompatActivity

import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.player.ui.PlayerActivity
import com.bravolio.mplus.music.radio.RadioPlayerActivity
import com.bravolio.mplus.music.util.DeepLink
import com.bravolio.mplus.music.util.dialog.LoadingDialog
import com.bravolio.mplus.music.util.dialog.SuccessDialog
import com.bravolio.mplus.music.util.dialog.WarningDialog
import com.bravolio.mplus.music.util.preferences.MediaStorage

abstract class BaseActivity : AppCompatActivity(), BaseFragment.OnListener {
    private var mLoadingDialog: Dialog? = null
    private var mSuccessDialog: Dialog? = null
    private var mWarningDialog: Dialog? = null

    /**
     * On API 23 and later the device counts as online only when the active network uses Wi-Fi,
     * cellular or Ethernet transport; other transports, such as Bluetooth, return false. Older
     * versions fall back to NetworkInfo.isConnected.
     */
    private fun getActiveNetwork(manager: ConnectivityManager): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val network = manager.activeNetwork ?: return false
            val capabilities = manager.getNetworkCapabilities(network) ?: return false
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        } else {
            (manager.activeNetworkInfo?.isConnected) ?: false
        }
    }

    fun dismissLoading() {
        mLoadingDialog?.dismiss()
        // Clearing the field lets the next showLoadingDialog create a fresh dialog. Without this,
        // the stale reference would block every later show.
        mLoadingDialog = null
    }

    fun isNetworkAvailable(): Boolean {
        return getActiveNetwork(getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
    }

    fun launchDeepLink(deepLink: String?) {
        DeepLink(this, deepLink).startActivity()
    }

    fun launchMusicPlayer() {
        val intent: Intent
        // The stored media type picks the screen. The radio type opens RadioPlayerActivity with
        // the playing id under key_id, and any other type opens PlayerActivity with the same id
        // under key_song_uuid.
        if (MediaStorage.instance.type() == getString(R.string.key_radio)) {
            intent = Intent(this, RadioPlayerActivity::class.java).apply {
                putExtra(getString(R.string.key_id), MediaStorage.instance.playingSongId())
            }
        } else {
            intent = Intent(this, PlayerActivity::class.java).apply {
                putExtra(getString(R.string.key_song_uuid), MediaStorage.instance.playingSongId())
            }
        }
        startActivity(intent)
        // This must follow startActivity so the slide-up transition applies to this launch.
        overridePendingTransition(R.anim.slide_up, R.anim.no_change)
    }

    override fun onDeepLink(deepLink: String?) {
        launchDeepLink(deepLink)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses any dialog still held so that none outlives the activity's window. The fields
        // are left as they are because the activity is gone.
        mLoadingDialog?.dismiss()
        mWarningDialog?.dismiss()
        mSuccessDialog?.dismiss()
    }

    override fun onDismissLoading() {
        dismissLoading()
    }

    override fun onLoading() {
        showLoadingDialog()
    }

    override fun onNetwork(): Boolean {
        return isNetworkAvailable()
    }

    override fun onPlayer() {
        launchMusicPlayer()
    }

    override fun onSuccessDialog(desc: String?, buttonText: String, cancelable: Boolean) {
        showSuccessDialog(desc, buttonText, cancelable)
    }

    override fun onWarningDialog(desc: String?, buttonText: String, cancelable: Boolean) {
        showWarningDialog(desc, buttonText, cancelable)
    }

    fun showLoadingDialog() {
        if (mLoadingDialog == null) {
            // Showing nothing while finishing keeps a dialog from being attached to an activity
            // that is going away.
            if (!isFinishing) {
                mLoadingDialog = LoadingDialog(this).apply {
                    // The user cannot cancel the loading dialog; only dismissLoading or onDestroy
                    // removes it.
                    cancelable = false
                }.create()
                mLoadingDialog?.show()
            }
        }
    }

    fun showSuccessDialog(desc: String?, buttonText: String, cancelable: Boolean) {
        if (mSuccessDialog == null) {
            if (!isFinishing) {
                mSuccessDialog = SuccessDialog(this).apply {
                    this.cancelable = cancelable
                    setDesc(desc)
                    setButtonText(buttonText)
                    // Both callbacks reset the field so a later call can show a new success
                    // dialog. If neither fired, every later request would be silently ignored.
                    onClose { mSuccessDialog = null }
                    onDismissListener { mSuccessDialog = null }
                }.create()
                mSuccessDialog?.show()
            }
        }
    }

    fun showWarningDialog(desc: String?, buttonText: String, cancelable: Boolean) {
        if (mWarningDialog == null) {
            if (!isFinishing) {
                mWarningDialog = WarningDialog(this).apply {
                    this.cancelable = cancelable
                    setDesc(desc)
                    setButtonText(buttonText)
                    // This is the same reset as for the success dialog, so the warning dialog can
                    // be shown again after it closes.
                    onClose { mWarningDialog = null }
                    onDismissListener { mWarningDialog = null }
                }.create()
                mWarningDialog?.show()
            }
        }
    }
}
