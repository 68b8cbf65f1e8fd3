/*
 * Acts as the entry screen. It shows a logo and version, starts background sync and logging jobs,
 * connects to the media browser and, 1.5 seconds after creation, posts device parameters to the
 * init endpoint. The init response picks the next step: a forced or optional update dialog, the
 * sign-in screen, or adding MainFragment, possibly with a deep link. Results from launched
 * activities, plus EventBus events for deep links, logout, theme and buffering, add or remove that
 * fragment and restyle the bottom mini player. The mini player mirrors the media controller and
 * becomes visible only while the fragment is added.
 */
package com.bravolio.mplus.music.main.ui

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.provider.Settings
import android.support.v4.media.session.PlaybackStateCompat
import android.view.View

import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.JSONObjectRequestListener
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase
import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.analytic.AnalyticAsync
import com.bravolio.mplus.music.analytic.DatabaseCoroutine
import com.bravolio.mplus.music.analytic.ListenLogAsync
import com.bravolio.mplus.music.asynctask.GenerateDeviceInfo
import com.bravolio.mplus.music.asynctask.OfflineListen
import com.bravolio.mplus.music.asynctask.SongTableSync
import com.bravolio.mplus.music.authentication.activity.SignInActivity
import com.bravolio.mplus.music.base.BaseMediaActivity
import com.bravolio.mplus.music.databinding.ActivityMainBinding
import com.bravolio.mplus.music.databinding.LayoutBottomPlayerBinding
import com.bravolio.mplus.music.genre.FollowGenreActivity
import com.bravolio.mplus.music.main.fragment.MainFragment
import com.bravolio.mplus.music.player.events.MediaBuffering
import com.bravolio.mplus.music.radio.RadioPlayerActivity
import com.bravolio.mplus.music.song.Song
import com.bravolio.mplus.music.util.dialog.ForceUpdateDialog
import com.bravolio.mplus.music.util.dialog.UpdateDialog
import com.bravolio.mplus.music.util.events.LaunchDeepLink
import com.bravolio.mplus.music.util.events.OnTheme
import com.bravolio.mplus.music.util.events.UserUpdated
import com.bravolio.mplus.music.util.extentions.setImage
import com.bravolio.mplus.music.util.preferences.AppPreference
import com.bravolio.mplus.music.util.preferences.DeviceInfoPreference
import com.bravolio.mplus.music.util.preferences.MediaStorage
import com.bravolio.mplus.music.util.preferences.UserPreference
import com.bravolio.mplus.music.util.routes.HttpRequest

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class MainActivity : BaseMediaActivity(), View.OnClickListener {

    /**
     * TAG tags the user request; the other constants are keys read from the init response, and
     * LINK is also read from the launching intent.
     */
    companion object {
        private const val TAG = "MainActivity"

        private const val APP = "app"
        private const val ACCESS_TOKEN_ACTIVE = "access_token_active"
        private const val SUBSCRIPTION = "subscription"

        private const val LATEST_VERSION = "latest_version"
        private const val FORCE_VERSION = "force_version"
        private const val CHANGES = "changes"
        private const val LINK = "link"
    }

    private lateinit var binding: ActivityMainBinding
    private lateinit var player: LayoutBottomPlayerBinding
    /**
     * Null until addMainFragment first commits a fragment. Later checks use isAdded, so a removed
     * fragment stays referenced here until the next add replaces it.
     */
    private var mMainFragment: MainFragment? = null

    /**
     * Read once when the activity object is constructed, so the theme chosen in onCreate and the
     * logo state follow the preference as it was at that moment.
     */
    private val isDarkTheme = AppPreference.getInstance().isDarkTheme()

    /**
     * The String input is ignored. The result is true only for RESULT_OK with a signed_in extra,
     * and then it is that extra's boolean; for example, RESULT_OK with signed_in=false gives
     * false, and RESULT_CANCELED gives false.
     */
    private val mSignInActivityResultContract = object : ActivityResultContract<String, Boolean>() {

        override fun createIntent(context: Context, input: String): Intent {
            return Intent(this@MainActivity, SignInActivity::class.java)
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
            return if (resultCode == Activity.RESULT_OK && intent != null && intent.hasExtra("signed_in")) {
                val gotoApp = intent.getBooleanExtra("signed_in", true)
                gotoApp
            } else false
        }
    }

    /**
     * On a true result the main fragment is added, and the genre picker opens if the user follows
     * no genres.
     */
    private val singInIntent = registerForActivityResult(mSignInActivityResultContract) {
        if (it) {
            addMainFragment()
            launchFollowGenre()
        }
    }

    /**
     * Shared launcher for child activities such as the radio player. On RESULT_OK the first
     * matching extra wins, in the order logout, signed_in, deep_link. A cancelled result closes
     * this activity too.
     */
    private val mStartActivityForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            when (it.resultCode) {
                Activity.RESULT_OK -> {
                    when {
                        it.data?.hasExtra("logout") == true -> {
                            removeMainFragment()
                            signInActivity()
                        }
                        it.data?.hasExtra("signed_in") == true -> {
                            addMainFragment()
                            launchFollowGenre()
                        }
                        it.data?.hasExtra("deep_link") == true -> {
                            // Calling toString on a missing extra gives the text null rather than
                            // a null value.
                            launchDeepLink(it.data?.getStringExtra("deep_link").toString())
                        }
                    }
                }
                Activity.RESULT_CANCELED -> finish()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setTheme runs before the binding is inflated, so the inflated views use the chosen
        // theme.
        if (isDarkTheme) {
            setTheme(R.style.AppTheme_Dark_NoActionbar)
        } else {
            setTheme(R.style.AppTheme_Light_NoActionbar)
        }
        binding = ActivityMainBinding.inflate(layoutInflater)
        player = binding.mBottomPlayer
        setContentView(binding.root)

        OfflineListen(this).executeOnExecutor()
        GenerateDeviceInfo(this).executeOnExecutor()

        AppPreference.getInstance().increaseNumberOfOpened()

        // The init request is posted on the main looper with a 1.5 second delay.
        // onCreateDeviceCode then sets the analytics ids and calls sendInitInfo, whose response
        // decides what this screen shows next.
        Handler(Looper.getMainLooper()).postDelayed({
            onCreateDeviceCode()
        }, 1500)

        // isIgnoringBatteryOptimizations exists from API 23. When the app is not exempt, the
        // system request for the exemption opens on every creation until it is granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val pm = getSystemService(Context.POWER_SERVICE) as PowerManager
            if (!pm.isIgnoringBatteryOptimizations(packageName)) {
                val intent = Intent().apply {
                    this.action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
                    this.data = Uri.parse("package:$packageName")
                }
                startActivity(intent)
            }
        }

        setClickListener()

        binding.mImageViewLogo.isSelected = isDarkTheme

        binding.mTextViewVersion.text = "2.3.0(7)"

        SongTableSync().executeOnExecutor()

        ListenLogAsync(this).executeOnExecutor()
        AnalyticAsync(this).executeOnExecutor()
        DatabaseCoroutine(this).deleteAll()
        Thread { DatabaseCoroutine(this).fetchDB() }.start()

        // Registering enables the @Subscribe handlers below, and it pairs with unregister in
        // onDestroy.
        EventBus.getDefault().register(this)

        connectMediaBrowser()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        disconnectMediaBrowser()
    }

    /**
     * Binds the seek bar to the controller. The mini player is shown only if music is already
     * playing and the main fragment is added, so it stays hidden on the splash state.
     */
    override fun onMediaControllerPrepared() {
        player.mMediaSeekBar.setMediaController(mMediaController)
        val isPlaying = mMediaController?.playbackState?.state == PlaybackStateCompat.STATE_PLAYING
        if (isPlaying) {
            if (mMainFragment?.isAdded == true) {
                player.mPlayerFrameLayout.visibility = View.VISIBLE
            }
        }
        player.playAnimation.isSelected = mMediaController?.playbackState?.state == PlaybackStateCompat.STATE_PLAYING
    }

    override fun onMediaMetaChanged(song: Song) {
        if (!isFinishing) {
            player.playerTitleTextView.text = song.name
            player.artistTextView.text = song.artistName
            player.playerCoverImageView.setImage(song.cover)
        }
    }

    /**
     * Visibility and the play button's selected state both follow prepared, not isPlaying, so a
     * prepared but paused item also shows as selected.
     */
    override fun onPlaybackState(prepared: Boolean, isPlaying: Boolean) {
        if (prepared) {
            if (mMainFragment?.isAdded == true) {
                player.mPlayerFrameLayout.visibility = View.VISIBLE
            }
        }
        player.playAnimation.isSelected = prepared
    }

    private fun setClickListener() {
        player.playAnimation.setOnClickListener(this)
        player.mImageViewNext.setOnClickListener(this)
        player.mPlayerFrameLayout.setOnClickListener(this)
    }

    /**
     * A new intent carrying a link while the activity is running adds the fragment if needed and
     * passes the link to launchDeepLink. Intents without a link are ignored.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null && intent.hasExtra("link")) {
            addMainFragment()
            launchDeepLink(intent.getStringExtra("link"))
        }
    }

    /**
     * Non-cancelable, and the only action it offers is the store update, so the app does not
     * proceed past it. It is shown through runOnUiThread, and only if the activity is not
     * finishing.
     */
    fun showForceUpdateDialog(changelog: String) {
        val dialog = ForceUpdateDialog(this).apply {
            cancelable = false
            setChangeLog(changelog)
            setUpdateFunc { launchUpdate() }
        }
        val alertDialog = dialog.create()
        runOnUiThread {
            if (!isFinishing) alertDialog.show()
        }
    }

    /**
     * Unlike the forced dialog, closing this one continues into the app by adding the main
     * fragment. It is shown directly, only while the activity is not finishing.
     */
    fun showUpdateDialog(changelog: String) {
        val dialog = UpdateDialog(this).apply {
            cancelable = false
            setChangeLog(changelog)
            setUpdateFunc { launchUpdate() }
            onClose {
                addMainFragment()
            }
        }
        val alertDialog = dialog.create()
        if (!isFinishing) alertDialog.show()
    }

    /**
     * Does nothing when there is no fragment or it is not added. commitAllowingStateLoss lets the
     * removal happen after the state has been saved, such as from a result or event callback.
     */
    private fun removeMainFragment() {
        mMainFragment?.apply {
            if (!this.isAdded) return
            val ft = supportFragmentManager.beginTransaction()
            ft.remove(this)
            ft.commitAllowingStateLoss()
        }
    }

    /**
     * Hides the splash logo and version and reveals the mini player if playback is active. A new
     * MainFragment carrying link is committed only when none is added, so a call with a different
     * link while a fragment is present does not use that link.
     */
    private fun addMainFragment(link: String? = null) {

        with(binding) {
            mImageViewLogo.visibility = View.INVISIBLE
            mTextViewVersion.visibility = View.INVISIBLE
        }

        when (mMediaController?.playbackState?.state) {
            PlaybackStateCompat.STATE_PLAYING -> player.mPlayerFrameLayout.visibility = View.VISIBLE
        }

        if (mMainFragment == null || mMainFragment?.isAdded == false) {
            val ft = supportFragmentManager.beginTransaction()
            val mainFragment = MainFragment.newInstance(link)
            ft.add(R.id.mFragmentLayout, mainFragment)
            mMainFragment = mainFragment
            ft.commitAllowingStateLoss()
        }
    }

    /**
     * Links containing view=player&type=radios open RadioPlayerActivity with the id query
     * parameter; for example, a link ending ?view=player&type=radios&id=42 passes "42". Its result
     * goes through mStartActivityForResult, and any other link goes to launchDeepLink.
     */
    @Subscribe
    fun onLaunchDeepLink(launch: LaunchDeepLink) {
        if (launch.link != null && launch.link?.contains("view=player&type=radios") == true) {
            val uri = Uri.parse(launch.link)
            val intent = Intent(this, RadioPlayerActivity::class.java)
            intent.putExtra("id", uri.getQueryParameter("id"))
            mStartActivityForResult.launch(intent)
            overridePendingTransition(R.anim.slide_up, R.anim.no_change)
        } else {
            launchDeepLink(launch.link)
        }
    }

    /**
     * On a request error, only the stored login state chooses between sign-in and the main screen,
     * and no version check happens.
     */
    private fun sendInitInfo() {
        HttpRequest.Builder()
                .postANRequest("mobile-app/init/music", (DeviceInfoPreference.getInstance().generateParams()))
                .getAsJSONObject(object : JSONObjectRequestListener {
                    override fun onError(anError: ANError?) {
                        if (!UserPreference.getInstance().isLogged) {
                            signInActivity()
                        } else {
                            addMainFragment()
                        }
                    }

                    override fun onResponse(jsonObject: JSONObject?) {
                        // Missing data or links objects fall back to empty ones, so the opt calls
                        // below return their defaults.
                        val data = jsonObject?.optJSONObject(getString(R.string.key_data)) ?: JSONObject()

                        val link = data.optJSONObject("links") ?: JSONObject()

                        // optBoolean gives false when the key is absent, so a response without
                        // access_token_active clears the stored user data. When the token is
                        // active, the subscription is stored and the user profile is fetched
                        // again.
                        val isAccessTokenActive = data.optBoolean(ACCESS_TOKEN_ACTIVE)
                        if (!isAccessTokenActive) {
                            UserPreference.getInstance().clear()
                        } else {
                            val subscriptionJSON = data.optJSONObject(SUBSCRIPTION) ?: JSONObject()
                            UserPreference.getInstance().putSubscription(subscriptionJSON)

                            requestUser()
                        }

                        with(AppPreference.getInstance()) {
                            putOTT(data.optBoolean("over_the_top"))
                            putPromoLink(link.optString("promo_dl"))
                            putPurchaseLink(link.optString("purchase_dl"))
                        }

                        // Both versions default to 0 when absent. A force_version above 137 shows
                        // the forced dialog; otherwise a latest_version.app above 137 shows the
                        // optional one. For example, force 120 with app 140 shows the optional
                        // dialog, while 120 with 130 goes on to routing.
                        val forceVersion = data.optInt(FORCE_VERSION)
                        val jobj = data.optJSONObject(LATEST_VERSION) ?: JSONObject()

                        if (forceVersion > 137) {
                            val message = jobj.optString(CHANGES)
                            showForceUpdateDialog(message)
                        } else {
                            if (jobj.optInt(APP) > 137) {
                                val message = jobj.optString(CHANGES)
                                showUpdateDialog(message)
                            } else if (intent.data?.toString().orEmpty().startsWith("mmusic://q?")) {
                                if (UserPreference.getInstance().isLogged) {
                                    addMainFragment(intent.data.toString())
                                } else {
                                    signInActivity()
                                }
                            } else if (intent.hasExtra(LINK)) {
                                if (UserPreference.getInstance().isLogged) {
                                    intent?.let { addMainFragment(it.getStringExtra(LINK)) }
                                } else {
                                    signInActivity()
                                }
                            } else {
                                if (UserPreference.getInstance().isLogged) {
                                    addMainFragment()
                                } else {
                                    signInActivity()
                                }
                            }
                        }
                    }
                })
    }

    /**
     * Stores the data object of the user response, publishes a UserUpdated event and may then open
     * the genre picker. A null response does nothing.
     */
    private fun requestUser() {
        HttpRequest.Builder()
                .getRequest("user", TAG)
                .build().getAsJSONObject { obj: JSONObject? ->
                    if (obj != null) {
                        val data = obj.optJSONObject(getString(R.string.key_data)) ?: JSONObject()
                        UserPreference.getInstance().putFromJSONObject(data)
                        UserUpdated(false).subscribe()

                        launchFollowGenre()
                    }
                }
    }

    /**
     * Opens the picker only when the stored followed-genre count is exactly 0, and marks the
     * caller with the from extra.
     */
    private fun launchFollowGenre() {
        if (UserPreference.getInstance().followedGenres == 0) {
            val intent = Intent(this, FollowGenreActivity::class.java)
            intent.putExtra("from", "MainActivity")
            startActivity(intent)
        }
    }

    /**
     * Analytics and crash reports both get the device code as their user id before the init
     * request is sent.
     */
    private fun onCreateDeviceCode() {
        Firebase.analytics.setUserId(DeviceInfoPreference.getInstance().getCode())
        FirebaseCrashlytics.getInstance().setUserId(DeviceInfoPreference.getInstance().getCode())
        sendInitInfo()
    }

    /**
     * Hides the splash views and opens sign-in through singInIntent; the contract ignores the
     * empty string input.
     */
    private fun signInActivity() {
        with(binding) {
            mImageViewLogo.visibility = View.INVISIBLE
            mTextViewVersion.visibility = View.INVISIBLE
        }
        val intent = Intent(this, SignInActivity::class.java)
        singInIntent.launch("")
    }

    /**
     * The play button acts on the controller state. From STOPPED it first loads the stored
     * playlist into the media service and then plays. Any other state, or a null controller,
     * leaves the click without effect.
     */
    override fun onClick(v: View?) {
        when (v) {
            player.mPlayerFrameLayout -> launchMusicPlayer()
            player.mImageViewNext -> skipToNext()
            player.playAnimation -> {
                when (mMediaController?.playbackState?.state) {
                    PlaybackStateCompat.STATE_PLAYING -> pause()
                    PlaybackStateCompat.STATE_PAUSED -> play()
                    PlaybackStateCompat.STATE_STOPPED -> {
                        val mediaStorage = MediaStorage.getInstance()
                        setMediaService(mediaStorage.playlistId(), mediaStorage.type(), mediaStorage.playlist())
                        play()
                    }
                }
            }
        }
    }

    /**
     * Tries the store app's market URI first and falls back to the web store page when no activity
     * can handle it.
     */
    private fun launchUpdate() {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (anfe: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
        }
    }

    /**
     * Only events with logout set act here: the fragment is removed and sign-in is shown.
     */
    @Subscribe
    fun onUserUpdated(userUpdated: UserUpdated) {
        if (userUpdated.logout) {
            removeMainFragment()
            signInActivity()
        }
    }

    /**
     * Restyles only the mini player's background, button icons and title colour; the activity
     * theme set in onCreate stays as it is.
     */
    @Subscribe
    fun onTheme(theme: OnTheme) {
        if (theme.isDark) {
            player.mPlayerFrameLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.color_player_background_black))
            player.playAnimation.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_play_white))
            player.mImageViewNext.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_play_next_white))
            player.playerTitleTextView.setTextColor(ContextCompat.getColor(this, R.color.color_3))
        } else {
            player.mPlayerFrameLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.color_player_background_white))
            player.playAnimation.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_play_black))
            player.mImageViewNext.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_play_next_black))
            player.playerTitleTextView.setTextColor(ContextCompat.getColor(this, R.color.colorText))
        }
    }

    /**
     * The integer division by 100 happens before the multiplication. With max 1000 and 40 percent
     * the result is 10*40 = 400; with max 150 it is 1*40 = 40.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onMediaBuffering(buffering: MediaBuffering) {
        player.mMediaSeekBar.secondaryProgress = (player.mMediaSeekBar.max / 100) * buffering.percent
    }

}
