/*
 * Base login screen that reaches a signed-in state through Google sign-in, Facebook, or a web
 * login page, then loads the user profile into UserPreference. Google and Facebook tokens are
 * posted to the server's "oauth-login" route. After that the user is fetched, and either a
 * social-account dialog or a success dialog is shown before finishAuth returns RESULT_OK with
 * "signed_in". Every result of a started activity comes back through onActivityResult, which
 * routes it by request code and result code. onCreate must run first because it sets up the
 * lateinit Facebook CallbackManager and Google client that the login methods use.
 */
package com.bravolio.mplus.music.authentication.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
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
import com.google.android.gms.tasks.Task
import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.authentication.AuthViewModel
import com.bravolio.mplus.music.base.BaseActivity
import com.bravolio.mplus.music.util.dialog.SocialLoginDialog
import com.bravolio.mplus.music.util.dialog.SuccessDialog
import com.bravolio.mplus.music.util.events.UserUpdated
import com.bravolio.mplus.music.util.preferences.UserPreference
import com.bravolio.mplus.music.util.routes.HttpRequest
import org.json.JSONObject

open class BaseAuthActivity : BaseActivity() {
    /**
     * viewModels() scopes the AuthViewModel to this activity, so it outlives configuration
     * changes.
     */
    val viewModel: AuthViewModel by viewModels()
    private lateinit var callbackManager: CallbackManager
    private lateinit var mGoogleSignInClient: GoogleSignInClient

    /**
     * With skipExit true the user is stored without the success dialog, leaving the closing dialog
     * to the caller, as oauthLogin does.
     */
    fun getUserRequest(skipExit: Boolean = false) {
        viewModel.getUser().observe(this) {
            // A null result means the request failed; a warning is then shown.
            if (it != null) {
                val data = it.getAsJsonObject("data")
                // The Gson object is re-parsed through its string form into the org.json type that
                // UserPreference takes.
                val jsonObject = JSONObject(data.toString())
                UserPreference.getInstance().putFromJSONObject(jsonObject)
                UserUpdated(false).subscribe()
                if (!skipExit)
                    success()
            } else warning(getString(R.string.failed))
        }
    }

    fun googleLogin() {
        showLoadingDialog()
        // The loading dialog stays up until onActivityResult reaches success, warning or a cancel.
        startActivityForResult(mGoogleSignInClient.signInIntent, RC_SIGN_IN)
    }

    fun facebookLogin() {
        showLoadingDialog()
        // The outcome comes back through the FacebookCallback registered in onCreate, once
        // onActivityResult forwards the result to callbackManager.
        LoginManager.getInstance().logInWithReadPermissions(this, listOf(PUBLIC_PROFILE, EMAIL))
    }

    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            // getResult throws ApiException when sign-in did not succeed, which leads to the catch
            // below.
            val account: GoogleSignInAccount? = completedTask.getResult(ApiException::class.java)
            if (account != null) {
                // The server exchanges the one-time auth code. A missing code is sent as an empty
                // string.
                oauthLogin("google", account.serverAuthCode ?: "", "auth_code")
            } else {
                warning(getString(R.string.google_account_not_found))
            }
        } catch (e: ApiException) {
            // No Google account on the device (Play services): the web login page instead.
            socialLogin("google")
        }
    }

    /** The provider's web login page; its token comes back stored (SocialInterface). */
    private fun socialLogin(layout: String) {
        showLoadingDialog()
        // The extra names the provider page to show, and the result returns under RC_SOCIAL.
        startActivityForResult(Intent(this, SocialActivity::class.java).putExtra("social_layout", layout), RC_SOCIAL)
    }

    fun finishAuth() {
        val returnIntent = Intent()
        returnIntent.putExtra("signed_in", true)
        setResult(RESULT_OK, returnIntent)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every result is handed to the Facebook manager first, without filtering by request code,
        // so its callbacks can fire.
        callbackManager.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            // Any cancelled result only clears the loading dialog; a message the web login page
            // rejected with is shown.
            RESULT_CANCELED -> {
                dismissLoading()
                data?.getStringExtra(getString(R.string.key_message))?.let { warning(it) }
            }
            // The web login page reports failure with RESULT_FIRST_USER. For other request codes
            // this result is ignored.
            RESULT_FIRST_USER -> if (requestCode == RC_SOCIAL) warning(getString(R.string.failed))
            RESULT_OK -> if (requestCode == RC_SIGN_IN) {
                val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                handleSignInResult(task)
            } else if (requestCode == RC_SOCIAL) getUserRequest()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must exist before registerCallback and before any onActivityResult call.
        callbackManager = CallbackManager.Factory.create()

        LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onCancel() {
                warning(getString(R.string.facebook_authentication_failed))
            }

            override fun onError(exception: FacebookException) {
                warning(exception.localizedMessage ?: getString(R.string.facebook_authentication_failed))
            }

            override fun onSuccess(loginResult: LoginResult?) {
                val token: String? = loginResult?.accessToken?.token
                oauthLogin("facebook", token.toString(), "access_token")
            }
        })

        // The same server client id is used for both the auth code and the ID token. Only the auth
        // code is sent on by oauthLogin.
        val gso: GoogleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestServerAuthCode(getString(R.string.server_client_id))
            .requestIdToken(getString(R.string.server_client_id))
            .build()
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso)
    }

    /**
     * type names the provider, and tokenName tells the server whether token is an "auth_code" or
     * an "access_token".
     */
    private fun oauthLogin(type: String, token: String, tokenName: String) {
        val postData = mapOf(
            "provider" to type,
            "token" to token,
            "token_type" to tokenName
        )

        HttpRequest.Builder()
            .postRequest("oauth-login", postData, TAG)
            .build()
            .getAsJSONObject {
                if (it != null) {
                    // The access token is saved first, then the user is fetched with skipExit true
                    // so that this method picks the closing dialog.
                    UserPreference.getInstance().putAccessTokenFromJSONObject(it)

                    // A missing "data" becomes an empty object, so both flags read false and the
                    // success dialog is shown.
                    val data = it.optJSONObject("data") ?: JSONObject()
                    val isUserCreated = data.optBoolean("is_user_created")
                    val isSocialCreated = data.optBoolean("is_social_created")

                    getUserRequest(true)

                    // For example, is_social_created true shows SocialLoginDialog, whose close
                    // finishes the login. With both flags false, success() is used.
                    if (isUserCreated || isSocialCreated) {
                        val dialog = SocialLoginDialog(this)
                        dialog.cancelable = false
                        dialog.setFromJSONObject(data, type)
                        dialog.onClose {
                            finishAuth()
                        }
                        dialog.onCancelListener {

                        }
                        dialog.onDismissListener {

                        }
                        val alertDialog = dialog.create()

                        // The response can arrive after the activity has started finishing, and
                        // the dialog is then skipped.
                        if (!isFinishing)
                            alertDialog.show()

                    } else {
                        success()
                    }
                } else warning(getString(R.string.failed))
            }
    }

    /**
     * Clears the loading dialog and offers a non-cancelable dialog whose close button calls
     * finishAuth.
     */
    private fun success() {
        dismissLoading()
        val dialog = SuccessDialog(this)
        dialog.cancelable = false
        dialog.setDesc(getString(R.string.successfully_login))
        dialog.setButtonText(getString(R.string.close))
        dialog.onClose {
            finishAuth()
        }
        val alertDialog = dialog.create()

        if (!isFinishing)
            alertDialog.show()
    }

    /**
     * Every failure path goes through here, so the loading dialog is always cleared before the
     * warning appears.
     */
    fun warning(string: String) {
        dismissLoading()
        showWarningDialog(string, getString(R.string.close), true)
    }

    companion object {
        private const val TAG = "BaseAuthActivity"
        /**
         * These codes let onActivityResult tell the Google sign-in intent apart from the web login
         * page.
         */
        private const val RC_SIGN_IN = 2
        private const val RC_SOCIAL = 3
        private const val PUBLIC_PROFILE = "public_profile"
        private const val EMAIL = "email"
    }
}
