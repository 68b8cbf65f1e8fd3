/*
 * Lets the signed-in user change their stored profile, password, picture and social account links,
 * and log out. setUser fills the views from UserPreference, and a tap on a row opens a dialog or
 * another screen. Each profile editor replaces the shared params map with only its own fields and
 * then calls updateProfileRequest. A successful reply is written back into UserPreference, the
 * views are refilled and UserUpdated(false) is posted. Google and Facebook logins end in
 * socialConnect, whose reply handler stores the link and rebuilds the social fragment. Results
 * arrive both through onActivityResult and through the registered mStartActivityForResult
 * launcher.
 */
package com.bravolio.mplus.music.profile

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Patterns
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat

import org.greenrobot.eventbus.EventBus

import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.JSONObjectRequestListener
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.base.BaseActivity
import com.bravolio.mplus.music.camera.CameraActivity
import com.bravolio.mplus.music.databinding.ActivityProfileBinding
import com.bravolio.mplus.music.profile.fragment.SocialAccountFragment
import com.bravolio.mplus.music.profile.spinner.DialCodeDialog
import com.bravolio.mplus.music.util.dialog.EditTextDialog
import com.bravolio.mplus.music.util.dialog.GenderDialog
import com.bravolio.mplus.music.util.dialog.PasswordDialog
import com.bravolio.mplus.music.util.dialog.SocialWarningDialog
import com.bravolio.mplus.music.util.dialog.SuccessDialog
import com.bravolio.mplus.music.util.events.Report
import com.bravolio.mplus.music.util.events.UserUpdated
import com.bravolio.mplus.music.util.extentions.hideKeyboard
import com.bravolio.mplus.music.util.extentions.setUserProfile
import com.bravolio.mplus.music.util.preferences.AppPreference
import com.bravolio.mplus.music.util.preferences.UserPreference
import com.bravolio.mplus.music.util.routes.HttpRequest
import com.bravolio.mplus.music.verification.EmailVerificationActivity
import com.bravolio.mplus.music.verification.PhoneVerifyActivity

import java.io.File
import java.util.Calendar
import java.util.HashMap

import com.tsongkha.spinnerdatepicker.DatePickerDialog
import com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult

import com.google.android.gms.tasks.Task

import org.greenrobot.eventbus.Subscribe
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The fragment's listener calls back into onConnectGoogle, onConnectFacebook and onAppleConnect,
 * and taps on the profile rows come to onClick.
 */
class EditUserActivity : BaseActivity(), View.OnClickListener, SocialAccountFragment.OnListener {
    private lateinit var binding: ActivityProfileBinding

    /**
     * The same instance is kept so refreshFragment can detach and reattach it. It stays null if
     * onCreate returned early for lack of network.
     */
    private var mSocialAccountFragment: SocialAccountFragment? = null
    /**
     * The Facebook SDK delivers login results through this manager, so onActivityResult has to
     * pass results to it for the callback registered in onCreate to fire.
     */
    private lateinit var callbackManager: CallbackManager
    /**
     * Built in onCreate and used both to start Google sign-in and to sign out on logout.
     */
    private lateinit var mGoogleSignInClient: GoogleSignInClient
    private var datePickerDialog: DatePickerDialog? = null
    /**
     * Body of the next profile PUT. Every editor assigns a fresh map holding only its own fields
     * before calling updateProfileRequest, so one edit never resends another edit's values.
     */
    var params = HashMap<String, String>()
    /**
     * Set in onActivityResult from the camera screen's path and read by uploadImage once its
     * one-second delay has passed.
     */
    private var mFile: File? = null
    /**
     * Birthday picker state, starting at today's date. month is zero-based as Calendar keeps it,
     * so January is 0; all three are overwritten by each pick.
     */
    private var year = Calendar.getInstance()[Calendar.YEAR]
    private var month = Calendar.getInstance()[Calendar.MONTH]
    private var dayOfMonth = Calendar.getInstance()[Calendar.DAY_OF_MONTH]

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The theme is chosen before the layout is inflated so the inflated views take it.
        if (AppPreference.getInstance().isDarkTheme()) {
            setTheme(R.style.AppTheme_Dark)
        } else {
            setTheme(R.style.AppTheme_Light)
        }

        binding = ActivityProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Returning here skips all of the setup below, so the listener, fragment and lateinit
        // sign-in fields stay unset for this finishing instance.
        if (!isNetworkAvailable()) {
            Toast.makeText(
                this,
                getString(R.string.please_check_internet_connection),
                Toast.LENGTH_SHORT
            )
                .show()
            finish()
            return
        }
        setClickListener()
        setUser()
        // The fragment is created once here and put into mFragmentLayout, replacing whatever the
        // container held.
        mSocialAccountFragment = SocialAccountFragment()
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(
            R.id.mFragmentLayout,
            mSocialAccountFragment!!)
        // commitAllowingStateLoss lets the transaction go through even if state has already been
        // saved, at the cost of not being restored with it.
        transaction.commitAllowingStateLoss()
        callbackManager = CallbackManager.Factory.create()
        // A Facebook login success sends the access token to the server, and a missing token is
        // sent as an empty string. Cancel only shows a warning, and an error is also recorded in
        // Crashlytics.
        LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult?) {
                socialConnect("facebook", loginResult?.accessToken?.token ?: "", "access_token")
            }

            override fun onCancel() {
                showWarningDialog(getString(R.string.cancelled), getString(R.string.close), true)
            }

            override fun onError(exception: FacebookException) {
                FirebaseCrashlytics.getInstance().recordException(exception)
                showWarningDialog(
                    getString(R.string.pls_try_again),
                    getString(R.string.close),
                    true
                )
            }
        })
        // Requests both a server auth code and an ID token for the same server client id;
        // googleSignInResult sends only the auth code on to the server.
        mGoogleSignInClient = GoogleSignIn.getClient(
            this, GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestServerAuthCode(getString(R.string.server_client_id))
                .requestIdToken(getString(R.string.server_client_id))
                .build()
        )
    }

    /**
     * Posts the provider token to the social accounts endpoint, with token_type telling the server
     * how to read it: "access_token" for Facebook and "auth_code" for Google.
     * SocialConnectCallback handles the reply, storing the link and rebuilding the fragment.
     */
    private fun socialConnect(provider: String, token: String, tokenType: String) {
        val map = mapOf("provider" to provider, "token" to token,
            "token_type" to tokenType
        )

        HttpRequest.Builder()
            .postRequest("user/v3/social-accounts", map, TAG)
            .build()
            .getAsJSONObject(SocialConnectCallback(provider, this))
    }

    /**
     * The menu item's action view is a TextView styled as a bold logout label in the primary
     * colour, and a tap on it runs logoutClick through its own listener.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_profile, menu)
        val logout = menu.findItem(R.id.option)
        val tv = logout?.actionView as TextView
        tv.setPadding(0, 50, 50, 0)
        tv.setTypeface(null, Typeface.BOLD)
        tv.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
        tv.text = getString(R.string.action_logout)
        tv.setOnClickListener { logoutClick() }
        return true
    }

    /**
     * The up arrow closes the screen; every item, home included, is still passed on to the base
     * class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        if (id == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The server logout is sent without reading its reply. Facebook and Google sign-out and
     * clearing the stored user then run at once, so the local logout happens whatever the
     * request's outcome.
     */
    private fun logoutClick() {
        HttpRequest.Builder()
            .deleteRequest("logout", TAG)
            .build()
            .getAsJSONObject(NoOpJsonCallback)
        LoginManager.getInstance().logOut()
        mGoogleSignInClient.signOut()
        UserPreference.getInstance().clear()

        // The dialog cannot be dismissed by tapping outside it, so the user has to press the
        // button that posts UserUpdated(true) and returns RESULT_OK with a "logout" extra before
        // the screen closes.
        val dialog = SuccessDialog(this)
        dialog.cancelable = false
        dialog.setDesc(getString(R.string.successfully_logout))
        dialog.setButtonText(getString(R.string.close))
        dialog.onClose {
            UserUpdated(true).subscribe()
            val intent = Intent()
            intent.putExtra("logout", true)
            setResult(RESULT_OK, intent)
            finish()
        }
        dialog.create().show()
    }

    // Takes the social accounts fragment out and puts it back so it shows the current connections.
    internal fun refreshFragment() {
        // Removal runs at once and re-adding follows, so the fragment goes through its view
        // lifecycle again and rereads the stored connections.
        val removeTransaction = supportFragmentManager.beginTransaction()
        mSocialAccountFragment?.let { removeTransaction.detach(it) }
        removeTransaction.commitNow()
        val addTransaction = supportFragmentManager.beginTransaction()
        mSocialAccountFragment?.let { addTransaction.attach(it) }
        addTransaction.commit()
    }

    /**
     * Handles results from the email and phone screens opened by setEmail and setPhone. Only an OK
     * result that carries the verified extra changes anything; other results and unknown types
     * leave the views as they are.
     */
    private val mStartActivityForResult =
        registerForActivityResult(StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                if (result.data?.hasExtra(getString(R.string.key_verified)) == true) {
                    val type = result.data?.getStringExtra(getString(R.string.key_type))
                    if (type == getString(R.string.key_email)) {
                        // The new value is read from stored user data rather than from the result
                        // intent, and the warning icon is hidden because the address is now
                        // verified.
                        binding.mTextViewEmail.text = UserPreference.getInstance().email
                        binding.mImageViewEmailWarning.setVisibility(View.GONE)
                    } else if (type == getString(R.string.key_phone)) {
                        binding.mTextViewPhone.text = UserPreference.getInstance().phone
                        binding.mImageViewPhoneWarning.setVisibility(View.GONE)
                    }
                }
            }
        }

    private fun isValidEmail(target: String): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(target).matches()
    }

    /**
     * Serves the requests started with startActivityForResult, such as Google sign-in and the
     * camera picture. Every result, whatever its code, goes to Facebook's callback manager first.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        callbackManager.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == RESULT_OK) {
            when (requestCode) {
                GOOGLE_LOGIN -> {
                    val task: Task<GoogleSignInAccount> = GoogleSignIn.getSignedInAccountFromIntent(data)
                    googleSignInResult(task)
                }
                // The camera screen returns a file path. A missing extra becomes an empty path,
                // which fails the exists check, so nothing is shown or uploaded.
                PICTURE -> {
                    val imagePath = data?.getStringExtra(getString(R.string.key_file_path)) ?: ""
                    val file = File(imagePath)
                    mFile = file
                    if (file.exists()) {
                        // The preview is set before the upload starts, so it changes even if the
                        // upload later fails.
                        binding.mImageButtonProfile.setUserProfile(mFile?.absolutePath)
                        uploadImage()
                    }
                }
            }
        } else if (resultCode == RESULT_CANCELED) {
            // Any cancelled request, a closed sign-in screen included, shows the message extra
            // when the caller set one and a generic cancelled text otherwise.
            val message: String =
                data?.getStringExtra(getString(R.string.key_message)) ?: getString(R.string.request_cancelled)
            showWarningDialog(message, getString(R.string.close), true)
        }
    }

    /**
     * getResult throws ApiException when sign-in failed. That case and a null account show the
     * same warning, and a missing server auth code is sent as an empty string.
     */
    private fun googleSignInResult(task: Task<GoogleSignInAccount>) {
        try {
            val account = task.getResult(ApiException::class.java)
            if (account != null) {
                socialConnect("google", account.serverAuthCode ?: "", "auth_code")
            } else {
                showWarningDialog(getString(R.string.google_account_not_found), getString(R.string.close), true)
            }
        } catch (e: ApiException) {
            showWarningDialog(getString(R.string.google_account_not_found), getString(R.string.close), true)
        }
    }

    /**
     * Opens the camera screen with the camera option extra set to false; the chosen file path
     * comes back in onActivityResult under PICTURE.
     */
    private fun launchCameraActivity() {
        val intent = Intent(this, CameraActivity::class.java)
        intent.putExtra(getString(R.string.key_camera_option), false)
        startActivityForResult(intent, PICTURE)
    }

    private fun launchVerifyActivity() {
        if (!UserPreference.getInstance().hasEmail()) {
            showWarningDialog(getString(R.string.email_empty), getString(R.string.close), true)
            return
        }
        showLoadingDialog()
        HttpRequest.Builder()
            .postRequest("user/v3/email/verification-code:send", TAG)
            .build()
            .getAsJSONObject { json ->
                dismissLoading()
                if (json != null) {
                    val intent = Intent(this, EmailVerificationActivity::class.java)
                    intent.putExtra(
                        getString(R.string.key_email),
                        UserPreference.getInstance().email
                    )
                    intent.putExtra("from_account", true)
                    intent.putExtra(getString(R.string.key_verification_required), true)
                    startActivityForResult(intent, VERIFY_CODE)
                }
            }
    }

    /**
     * The tapped view is matched by identity against the bound views. Views with no branch here do
     * nothing, so every view given a listener in setClickListener needs a branch.
     */
    override fun onClick(view: View?) {
        when {
            view === binding.mImageButtonProfile -> {
                launchCameraActivity()
            }
            view === binding.mConstraintLayoutEmail -> {
                setEmail()
            }
            view === binding.mTextViewBirthday -> {
                setBirthday()
            }
            view === binding.mTextViewDialCode -> {
                setDialCode()
            }
            view === binding.mTextViewName -> {
                setName()
            }
            view === binding.mTextViewPhone -> {
                setPhone()
            }
            view === binding.mTextViewGender -> {
                setGenderDialog()
            }
            // The soft keyboard is forced open before the dialog shows and hidden again when it
            // closes. An empty entry shows a toast and sends nothing.
            view === binding.mTextViewPassword -> {
                val inputMethodManager =
                    getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
                val passwordDialog = PasswordDialog(this)
                passwordDialog.onClose {
                    hideKeyboard(this)
                    val stringBuilder =
                        passwordDialog.mEditTextPassword.text.toString()
                    if (stringBuilder.isNotEmpty()) {
                        updatePassword(stringBuilder)
                    } else {
                        Toast.makeText(this, getString(R.string.text_field_empty), Toast.LENGTH_SHORT)
                            .show()
                    }
                }
                val dialog = passwordDialog.create()
                // The dialog is not shown once the activity is finishing, because its window may
                // already be going away.
                if (!isFinishing) {
                    dialog.show()
                }
            }
        }
    }

    /**
     * When Google is already linked, each stored social entry whose provider is google gets a
     * dialog that offers to disconnect. If no stored entry matches, no dialog opens.
     */
    override fun onConnectGoogle() {
        if (UserPreference.getInstance().hasGoogle()) {
            val socials: JSONArray = UserPreference.getInstance().socials
            for (i in 0 until socials.length()) {
                if (socials.optJSONObject(i).optString("provider") == "google") {
                    val socialWarningDialog = SocialWarningDialog(this)
                    socialWarningDialog.setDesc(socials.optJSONObject(i))
                    socialWarningDialog.onDisconnect { socialDisconnectRequest("google") }
                    socialWarningDialog.onClose { }
                    val dialog = socialWarningDialog.create()
                    if (!isFinishing) {
                        dialog.show()
                    }
                }
            }
            return
        }
        // Reached only when Google is not linked; the sign-in result comes back in
        // onActivityResult under GOOGLE_LOGIN.
        startActivityForResult(mGoogleSignInClient.signInIntent, GOOGLE_LOGIN)
    }

    /**
     * Follows the Google case when the account is linked. Otherwise Facebook login asks for public
     * profile and email read permissions, and the outcome reaches the callback registered in
     * onCreate.
     */
    override fun onConnectFacebook() {
        if (UserPreference.getInstance().hasFacebook()) {
            val socials: JSONArray = UserPreference.getInstance().socials
            for (i in 0 until socials.length()) {
                if (socials.optJSONObject(i).optString("provider") == "facebook") {
                    val socialWarningDialog = SocialWarningDialog(this)
                    socialWarningDialog.setDesc(socials.optJSONObject(i))
                    socialWarningDialog.onDisconnect { socialDisconnectRequest("facebook") }
                    socialWarningDialog.onClose { }
                    val dialog = socialWarningDialog.create()
                    if (!isFinishing) {
                        dialog.show()
                    }
                }
            }
        } else {
            LoginManager.getInstance().logInWithReadPermissions(this, listOf(PUBLIC_PROFILE, EMAIL))
        }
    }

    /**
     * When Apple is linked, each stored apple entry gets the same disconnect dialog as the other
     * providers.
     */
    override fun onAppleConnect() {
        if (UserPreference.getInstance().hasApple()) {
            val socials: JSONArray = UserPreference.getInstance().socials
            for (i in 0 until socials.length()) {
                if (socials.optJSONObject(i).optString("provider") == "apple") {
                    val socialWarningDialog = SocialWarningDialog(this)
                    socialWarningDialog.setDesc(socials.optJSONObject(i))
                    socialWarningDialog.onDisconnect { socialDisconnectRequest("apple") }
                    socialWarningDialog.onClose { }
                    val dialog = socialWarningDialog.create()
                    if (!isFinishing) {
                        dialog.show()
                    }
                }
            }
        }
    }

    /**
     * Deletes the link for the provider named in the path. A null reply changes nothing. On a
     * reply, only the provider's flag is cleared and the fragment is rebuilt; the stored socials
     * array keeps its entry.
     */
    private fun socialDisconnectRequest(provider: String) {
        HttpRequest.Builder()
            .deleteRequest("user/v3/social-accounts/$provider", TAG)
            .build()
            .getAsJSONObject { json ->
                if (json != null) {
                    showSuccessDialog(
                        json.optString(getString(R.string.key_message))
                            ?: "Холболт саллаа",
                        getString(R.string.close),
                        true
                    )
                    // Only these three provider names clear a flag; any other name still triggers
                    // the success dialog and the refresh.
                    when (provider) {
                        "apple" -> {
                            UserPreference.getInstance().putApple(false)
                        }
                        "facebook" -> {
                            UserPreference.getInstance().putFacebook(false)
                        }
                        "google" -> {
                            UserPreference.getInstance().putGoogle(false)
                        }
                    }
                    refreshFragment()
                }
            }
    }

    /**
     * Opens the email screen with no extras; its result comes back through
     * mStartActivityForResult.
     */
    private fun setEmail() {
        val intent = Intent(this, EmailVerificationActivity::class.java)
        mStartActivityForResult.launch(intent)
    }

    /**
     * The loading dialog appears at once, and the upload of mFile starts one second later on the
     * main thread. dismissLoading runs on any reply, a null one included.
     */
    private fun uploadImage() {
        hideKeyboard(this)
        showLoadingDialog()
        Handler(Looper.getMainLooper()).postDelayed({
            HttpRequest.Builder()
                .uploadRequest("user/profile-picture", mFile, TAG)
                .build()
                .getAsJSONObject { json ->
                    dismissLoading()
                    if (json != null) {
                        // The returned cover URL is stored so that other screens and later setUser
                        // calls show the new picture, and posting UserUpdated(false) tells
                        // listeners the profile changed.
                        UserPreference.getInstance()
                            .putCover(json.optString(getString(R.string.key_cover_url)))
                        UserUpdated(false).subscribe()
                        showSuccessDialog(
                            getString(R.string.successfully_updated),
                            getString(R.string.close),
                            true
                        )
                    }
                }
        }, 1000)
    }

    /**
     * Input that is blank after trimming is rejected, but the untrimmed text is sent, so "  ab "
     * reaches the server with its spaces.
     */
    private fun setName() {
        val dialog = EditTextDialog(this)
        dialog.setTitle(getString(R.string.write_your_username))
        dialog.setApproveText(getString(R.string.save))
        dialog.setDeclineText(getString(R.string.cancel_2))
        dialog.setHint(getString(R.string.first_name))
        dialog.onSave {
            if (dialog.mEditText.text.toString()
                    .trim().isEmpty()
            ) {
                showWarningDialog(
                    getString(R.string.text_field_empty),
                    getString(R.string.close),
                    true
                )
                return@onSave
            }
            params = HashMap()
            params["name"] = dialog.mEditText.text.toString()
            updateProfileRequest()
        }
        dialog.onDecline { }
        dialog.create().show()
    }

    /**
     * The dial code label changes before the server replies. The stored phone is sent with the new
     * code so that both travel in the same request.
     */
    private fun setDialCode() {
        val dialCodeDialog = DialCodeDialog(this, object : DialCodeDialog.OnListener {
            override fun onClick(item: String, letter: Int) {
                binding.mTextViewDialCode.text = item
                params = HashMap()
                params["phone_dial_code"] = item
                params["phone"] = UserPreference.getInstance().phone
                updateProfileRequest()
            }
        })
        dialCodeDialog.show()
    }

    private fun setBirthday() {
        // Starts at the last picked date; allowed range runs from 200 years ago up to today.
        datePickerDialog =
            SpinnerDatePickerDialogBuilder()
                .spinnerTheme(R.style.NumberPickerStyle)
                .context(this)
                .showTitle(true)
                .showDaySpinner(true)
                .defaultDate(year, month, dayOfMonth)
                .maxDate(
                    Calendar.getInstance()[Calendar.YEAR],
                    Calendar.getInstance()[Calendar.MONTH],
                    Calendar.getInstance()[Calendar.DAY_OF_MONTH]
                )
                .minDate(
                    Calendar.getInstance()[Calendar.YEAR] - 200,
                    0,
                    1
                )
                .callback { _, mYear, mMonth, mDay ->
                    year = mYear
                    // Together with year and dayOfMonth, this is kept so the next opening starts
                    // at the picked date, even if the server rejects it.
                    month = mMonth
                    dayOfMonth = mDay
                    // The picker's month is zero-based, so one is added and both parts are padded
                    // to two digits: year 2001, month 2, day 5 becomes "2001-03-05".
                    val m: String = if (mMonth + 1 > 9) (mMonth + 1).toString() else "0" + (mMonth + 1)
                    val d: String = if (mDay > 9) mDay.toString() else "0$mDay"
                    val birthday = "$mYear-$m-$d"
                    binding.mTextViewBirthday.text = birthday
                    params = HashMap()
                    params["birth_date"] = birthday
                    updateProfileRequest()
                }
                .build()
        datePickerDialog?.setCancelable(true)
        datePickerDialog?.show()
    }

    /**
     * Opens the phone screen with type "phone"; a verified result refills the phone field through
     * mStartActivityForResult.
     */
    private fun setPhone() {
        val intent = Intent(this, PhoneVerifyActivity::class.java)
        intent.putExtra("type", "phone")
        mStartActivityForResult.launch(intent)
    }

    private fun setGenderDialog() {
        val genderDialog = GenderDialog(this)
        genderDialog.cancelable = true
        // The dialog's value is sent as the gender unchanged. setUser later shows "male" as male
        // and any other non-empty value as female.
        genderDialog.onGender {
            params = HashMap()
            params["gender"] = it
            updateProfileRequest()
        }
        val dialog = genderDialog.create()
        dialog.show()
    }

    /**
     * Fills every field from stored user data, which is why updateProfileRequest calls it again
     * after each successful save.
     */
    private fun setUser() {
        val user = UserPreference.getInstance()
        binding.mImageButtonProfile.setUserProfile(user.cover)
        binding.mTextViewName.text = user.name
        binding.mTextViewEmail.text = user.email
        binding.mTextViewPhone.text = user.phone
        binding.mTextViewDialCode.text = user.dialCode
        binding.mTextViewUserID.text = getString(R.string.personal_id, user.personalId)
        // An unset birth date shows as an empty label.
        binding.mTextViewBirthday.text = if (user.hasBirthDate()) user.birthDate else ""
        // A null or empty gender leaves the label with whatever text it already had.
        if (!user.gender.isNullOrEmpty()) {
            binding.mTextViewGender.text =
                if (user.gender == "male") getString(R.string.male) else getString(R.string.female)
        }
        // Only the icon for the verification type the server returns is changed: phone when it is
        // "phone" and email for any other value. The other icon keeps its visibility, and a null
        // reply leaves both unchanged.
        HttpRequest.Builder()
            .getRequest("user/verification/type", TAG)
            .build()
            .getAsJSONObject { json ->
                if (json != null) {
                    val isPhone = (json.optString("verification_type") == "phone")
                    if (isPhone) {
                        binding.mImageViewPhoneWarning
                            .setVisibility(if (user.isPhoneVerified) View.GONE else View.VISIBLE)
                    } else {
                        binding.mImageViewEmailWarning
                            .setVisibility(if (user.isVerified) View.GONE else View.VISIBLE)
                    }
                }
            }
    }

    /**
     * Shows one warning dialog for each message listed under the five field keys read from string
     * resources, checked in this order. A null errors object or any other key shows nothing.
     */
    private fun updateErrorHandler(errors: JSONObject?) {
        if (errors != null && errors.has(getString(R.string.key_phone))) {
            val jsonArray: JSONArray = errors.optJSONArray(getString(R.string.key_phone))
            for (i in 0 until jsonArray.length()) {
                val error: String? =
                    errors.optJSONArray(getString(R.string.key_phone)).optString(i)
                showWarningDialog(error, getString(R.string.close), true)
            }
        }
        if (errors != null && errors.has(getString(R.string.key_name))) {
            val jsonArray: JSONArray = errors.optJSONArray(getString(R.string.key_name))
            for (i in 0 until jsonArray.length()) {
                val error: String? = errors.optJSONArray(getString(R.string.key_name)).optString(i)
                showWarningDialog(error, getString(R.string.close), true)
            }
        }
        if (errors != null && errors.has(getString(R.string.key_gender))) {
            val jsonArray: JSONArray = errors.optJSONArray(getString(R.string.key_gender))
            for (i in 0 until jsonArray.length()) {
                val error: String? =
                    errors.optJSONArray(getString(R.string.key_gender)).optString(i)
                showWarningDialog(error, getString(R.string.close), true)
            }
        }
        if (errors != null && errors.has(getString(R.string.key_birth_date))) {
            val jsonArray: JSONArray = errors.optJSONArray(getString(R.string.key_birth_date))
            for (i in 0 until jsonArray.length()) {
                val error: String? =
                    errors.optJSONArray(getString(R.string.key_birth_date)).optString(i)
                showWarningDialog(error, getString(R.string.close), true)
            }
        }
        if (errors != null && errors.has(getString(R.string.key_phone_dial_code))) {
            val jsonArray: JSONArray =
                errors.optJSONArray(getString(R.string.key_phone_dial_code))
            for (i in 0 until jsonArray.length()) {
                val error: String? =
                    errors.optJSONArray(getString(R.string.key_phone_dial_code)).optString(i)
                showWarningDialog(error, getString(R.string.close), true)
            }
        }
    }

    /**
     * Sends the current params as a PUT to the user endpoint, so callers must fill params first.
     * On success the data object is merged into stored user data, the views are refilled and
     * UserUpdated(false) is posted.
     */
    internal fun updateProfileRequest() {
        HttpRequest.Builder()
            .putRequest("user", params, TAG)
            .getAsJSONObject(object : JSONObjectRequestListener {
                override fun onResponse(response: JSONObject) {
                    // The stored user data is updated before setUser runs, because setUser reads
                    // only from UserPreference.
                    UserPreference.getInstance()
                        .putFromJSONObject(response.optJSONObject(getString(R.string.key_data)))
                    setUser()
                    showSuccessDialog(
                        getString(R.string.successfully_updated),
                        getString(R.string.close),
                        true
                    )
                    UserUpdated(false).subscribe()
                }

                override fun onError(anError: ANError) {
                    // The error body is read as JSON; a missing body or one that does not parse
                    // shows a general warning instead.
                    val errors = try {
                        JSONObject(anError.errorBody ?: "").optJSONObject("errors")
                    } catch (e: JSONException) {
                        showWarningDialog(getString(R.string.pls_try_again), getString(R.string.close), true)
                        return
                    }
                    updateErrorHandler(errors)
                }
            })
    }

    /**
     * The same value fills both password and password_confirmation, so the two always match.
     */
    private fun updatePassword(password: String) {
        val map = mapOf(
            "password" to password,
            "password_confirmation" to password
        )
        HttpRequest.Builder()
            .putRequest("user/password", map, TAG)
            .getAsJSONObject(object : JSONObjectRequestListener {
                override fun onResponse(response: JSONObject?) {
                    // The toast shows the server's message field, or an empty text if the reply
                    // has none.
                    Toast.makeText(
                        this@EditUserActivity,
                        response?.optString(getString(R.string.key_message)),
                        Toast.LENGTH_SHORT
                    ).show()
                }

                override fun onError(anError: ANError?) {
                    // Failures are handed to Report; onReport shows Report events received over
                    // EventBus while the screen is started.
                    Report.Builder(anError).build().subscribe()
                }
            })
    }

    /**
     * Every listener here is routed to onClick, which picks the action by comparing the view.
     */
    private fun setClickListener() {
        binding.mTextViewName.setOnClickListener(this)
        binding.mTextViewPhone.setOnClickListener(this)
        binding.mTextViewGender.setOnClickListener(this)
        binding.mTextViewDialCode.setOnClickListener(this)
        binding.mTextViewBirthday.setOnClickListener(this)
        binding.mTextViewPassword.setOnClickListener(this)
        binding.mImageButtonProfile.setOnClickListener(this)
        binding.mConstraintLayoutEmail.setOnClickListener(this)
    }

    /**
     * Called only between onStart and onStop, while the activity is registered on the default
     * EventBus.
     */
    @Subscribe
    fun onReport(report: Report) {
        showWarningDialog(report.message, getString(R.string.close), true)
    }

    override fun onStart() {
        super.onStart()
        // This registration is paired with the unregister in onStop, so events arrive only while
        // the screen is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * GOOGLE_LOGIN and PICTURE are the request codes matched in onActivityResult, and TAG is
     * passed to each HttpRequest builder call here.
     */
    companion object {
        private const val GOOGLE_LOGIN = 2
        private const val TAG = "ProfileActivity"
        private const val PICTURE = 101
        private const val VERIFY_CODE = 106
        private const val PUBLIC_PROFILE = "public_profile"
        private const val EMAIL = "email"
    }
}
