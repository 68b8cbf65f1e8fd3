/*
 * Drives the profile editor of a member with no paid days and checks each change against the test
 * server's copy of the user. openEditor reaches the editor through the Profile tab, tap clicks a
 * view and waits briefly, and closeDialog confirms the notice dialog that most steps leave open.
 * The tests cover name, gender and birthday edits, field errors, a password change, a gallery
 * avatar stored as a square, social account linking, the verification screens and logout.
 * serverUser and canSignIn ask the server directly, so assertions check what reached it, not only
 * the screen.
 */
package com.bravolio.mplus.music.profile

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ListView
import android.widget.RadioButton
import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.main.ui.MainActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppHost

@RunWith(RobolectricTestRunner::class)
class EditUserTest {

    /** Starts the app for a signed-in member, opens the Profile tab and taps the avatar. */
    private fun openEditor(email: String): AppHost {
        AppHost.signInMember(email, 0)
        val host = AppHost.launch(MainActivity::class.java, Intent(Intent.ACTION_MAIN))
        host.waitFor { host.top().findViewById<View>(R.id.mImageViewProfile) != null } // the main tabs
        host.top().findViewById<View>(R.id.mImageViewProfile).performClick()
        // The inner lookup is scoped to mFrameLayoutContainer because mImageViewProfile is also
        // the tab button clicked just before. The safe calls keep the wait polling while the
        // container is missing.
        host.waitFor { host.top().findViewById<View>(R.id.mFrameLayoutContainer)?.findViewById<View>(R.id.mImageViewProfile) != null }
        host.top().findViewById<View>(R.id.mFrameLayoutContainer).findViewById<View>(R.id.mImageViewProfile).performClick()
        host.waitFor { host.top() is EditUserActivity }
        return host
    }

    private fun AppHost.tap(id: Int) {
        top().findViewById<View>(id).performClick()
        // The fixed 200 ms settle lets the dialog or screen opened by the click appear, since
        // callers use AppHost.dialog()!! right after.
        settle(200)
    }

    /** Closes the dialog on top with its own button. */
    private fun closeDialog(host: AppHost) {
        // Waits for the button rather than any dialog, so a dialog whose views are not ready is
        // not clicked.
        host.waitFor { AppHost.dialog()?.findViewById<View>(R.id.mButton) != null }
        AppHost.dialog()!!.findViewById<View>(R.id.mButton).performClick()
        host.settle(100)
    }

    /**
     * Depth-first search that returns the first view, the root included, that is an instance of
     * type. Children are visited in index order, and null comes back when none matches.
     */
    private fun <T : View> find(view: View, type: Class<T>): T? {
        if (type.isInstance(view)) return type.cast(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), type)?.let { return it }
        return null
    }

    private fun serverUser(email: String) = JSONObject(AppHost.server().user(email))

    @Test
    fun editsReachTheServerAndShowAfterReload() {
        val email = "edit1@tunebox.example"
        val host = openEditor(email)

        host.tap(R.id.mTextViewName)
        AppHost.dialog()!!.findViewById<EditText>(R.id.mEditText).setText("Renamed User")
        AppHost.dialog()!!.findViewById<View>(R.id.mButtonSave).performClick()
        host.waitFor(host.top().getString(R.string.successfully_updated))
        closeDialog(host)

        host.tap(R.id.mTextViewGender)
        AppHost.dialog()!!.findViewById<RadioButton>(R.id.femaleRadioButton).performClick()
        closeDialog(host)

        host.tap(R.id.mTextViewBirthday)
        val picker = AppHost.dialog() as AlertDialog
        // DatePicker months count from zero, so month 2 is March and the server is expected to
        // store 1990-03-05.
        find(picker.window!!.decorView, DatePicker::class.java)!!.updateDate(1990, 2, 5)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        closeDialog(host)

        val user = serverUser(email)
        assertEquals("Renamed User", user.getString("name"))
        assertEquals("female", user.getString("gender"))
        assertEquals("1990-03-05", user.getString("birth_date"))
        host.waitFor { host.texts().containsAll(listOf("Renamed User", "1990-03-05", host.top().getString(R.string.female))) }

        host.top().finish()
        host.waitFor { host.top() is MainActivity && host.texts().contains("Renamed User") }
    }

    /** Signs in on the server as the sign-in screen would; true when the password is accepted. */
    private fun canSignIn(email: String, password: String): Boolean {
        // Only the status code is read: 200 counts as accepted, any other code as refused.
        val connection = java.net.URL(AppHost.server().url() + "/api/login").openConnection() as java.net.HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.use { it.write("email=$email&password=$password".toByteArray()) }
        return connection.responseCode == 200
    }

    @Test
    fun fieldErrorsShowAndThePasswordChangesOnlyWhenValid() {
        val email = "edit2@tunebox.example"
        val host = openEditor(email)

        // A blank name is refused on the device.
        host.tap(R.id.mTextViewName)
        // Whitespace alone is expected to raise the empty-field message, so the device check
        // ignores surrounding spaces.
        AppHost.dialog()!!.findViewById<EditText>(R.id.mEditText).setText("   ")
        AppHost.dialog()!!.findViewById<View>(R.id.mButtonSave).performClick()
        host.waitFor(host.top().getString(R.string.text_field_empty))
        closeDialog(host)

        // A dial code with no phone stored: the server's field error shows.
        host.tap(R.id.mTextViewDialCode)
        val codes = AppHost.dialog()!!.findViewById<ListView>(R.id.mListView)
        // Builds the row view for position 1 straight from the adapter and fires the item click
        // with it, which reaches the list's item listener without any layout.
        val row = codes.adapter.getView(1, null, codes)
        codes.performItemClick(row, 1, 1)
        host.waitFor("The phone must be 8 digits.")
        closeDialog(host)
        // The dial code held by the server is unchanged after the refusal.
        assertEquals("+976", serverUser(email).getString("phone_dial_code"))

        // A short password is refused by the server; a valid one changes it.
        host.tap(R.id.mTextViewPassword)
        AppHost.dialog()!!.findViewById<EditText>(R.id.mEditTextPassword).setText("short")
        AppHost.dialog()!!.findViewById<View>(R.id.mButtonSignIn).performClick()
        // The server's refusal shows in a dialog whose text includes the status 422, and the old
        // password still signs in afterwards.
        host.waitFor("утга буруу 422")
        closeDialog(host)
        assertTrue(canSignIn(email, "secret123"))

        host.tap(R.id.mTextViewPassword)
        AppHost.dialog()!!.findViewById<EditText>(R.id.mEditTextPassword).setText("newSecret99")
        // This time saves by the button's visible text rather than by mButtonSignIn.
        host.click("Хадгалах")
        host.waitFor { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "Password changed." }
        assertTrue(canSignIn(email, "newSecret99"))
        // Once the change is accepted, only the new password signs in.
        assertTrue(!canSignIn(email, "secret123"))
    }

    /** What the gallery hands back: a picture file of [width] x [height]. */
    private fun galleryPick(width: Int, height: Int): Intent {
        // The file name carries only the width, so two picks of the same width in one run share a
        // file.
        val file = java.io.File(org.robolectric.RuntimeEnvironment.getApplication().cacheDir, "gallery-$width.png")
        val bitmap = android.graphics.Bitmap.createBitmap(width, height, android.graphics.Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(android.graphics.Color.RED)
        // PNG is lossless and ignores the quality argument, so the file holds the bitmap's exact
        // pixels.
        file.outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        return Intent().setData(android.net.Uri.fromFile(file))
    }

    /** Answers the gallery request of the picker on top as the gallery app would. */
    private fun answerGallery(host: AppHost, resultCode: Int, data: Intent?) {
        val camera = host.top()
        assertTrue(camera is com.bravolio.mplus.music.camera.CameraActivity)
        val pick = Intent(Intent.ACTION_PICK).setDataAndType(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        // Robolectric delivers the result to the started request whose intent matches this pick of
        // external images.
        org.robolectric.Shadows.shadowOf(camera).receiveResult(pick, resultCode, data)
        host.settle(300)
    }

    @Test
    fun thePickedAndCroppedAvatarIsStoredOnTheServer() {
        val email = "edit3@tunebox.example"
        val host = openEditor(email)
        val before = serverUser(email).getString("cover")

        // Cancelling the gallery returns to the editor with nothing sent.
        host.tap(R.id.mImageButtonProfile)
        // A cancelled pick returns to the editor and leaves a notice to close.
        answerGallery(host, android.app.Activity.RESULT_CANCELED, null)
        host.waitFor { host.top() is EditUserActivity }
        closeDialog(host)

        host.tap(R.id.mImageButtonProfile)
        // The 600 x 800 pick is expected back from the server as 600 x 600.
        answerGallery(host, android.app.Activity.RESULT_OK, galleryPick(600, 800))
        host.waitFor { host.top() is EditUserActivity && host.texts().contains(host.top().getString(R.string.successfully_updated)) }
        val cover = serverUser(email).getString("cover")
        assertTrue(cover != before)
        val stored = java.net.URL(cover).openStream().use { android.graphics.BitmapFactory.decodeStream(it) }
        assertEquals(600, stored.width)
        assertEquals(600, stored.height)
        // The new cover url is also kept in the local user preference.
        assertEquals(cover, com.bravolio.mplus.music.util.preferences.UserPreference.getInstance().cover)
    }

    private fun providers(email: String): List<String> {
        val socials = serverUser(email).getJSONArray("social_accounts")
        return (0 until socials.length()).map { socials.getJSONObject(it).getString("provider") }
    }

    @Test
    fun googleAndFacebookLinkAndGoogleUnlinks() {
        val email = "edit4@tunebox.example"
        val server = AppHost.server()
        val host = openEditor(email)
        // Both providers accept these tokens for this user before any tap, and the finally block
        // clears the fake Google account and the Facebook token.
        server.addProviderToken("google", "g-code-edit4", email, "Test User")
        server.addProviderToken("facebook", "fb-token-edit4", email, "Test User")
        com.google.android.gms.auth.api.signin.GoogleSignIn.setAccountForTest("g-code-edit4")
        com.facebook.AccessToken.setCurrentAccessToken(com.facebook.AccessToken("fb-token-edit4", "app", "fb-user"))
        try {
            val editor = host.top()
            host.tap(R.id.mImageButtonGoogle)
            // Answers the Google sign-in intent with RESULT_OK and an empty intent, as the account
            // chooser would on success.
            org.robolectric.Shadows.shadowOf(editor).receiveResult(
                com.google.android.gms.auth.api.signin.GoogleSignIn.getClient(editor, com.google.android.gms.auth.api.signin.GoogleSignInOptions.DEFAULT_SIGN_IN).signInIntent,
                android.app.Activity.RESULT_OK, Intent())
            host.waitFor(editor.getString(R.string.social_connection_successful))
            closeDialog(host)

            host.tap(R.id.mImageButtonFacebook)
            // Facebook gets no result here; linking goes through with the access token set above.
            closeDialog(host)
            // The list comparison is order-sensitive, so google must come before facebook.
            assertEquals(listOf("google", "facebook"), providers(email))
            assertTrue(editor.findViewById<View>(R.id.mImageButtonGoogle).isSelected && editor.findViewById<View>(R.id.mImageButtonFacebook).isSelected)

            // Tapping a linked account offers to disconnect it.
            host.tap(R.id.mImageButtonGoogle)
            // The first dialog asks to confirm the disconnect, and closeDialog then closes the
            // result notice.
            AppHost.dialog()!!.findViewById<View>(R.id.mButton).performClick()
            closeDialog(host)
            assertEquals(listOf("facebook"), providers(email))
            assertTrue(!editor.findViewById<View>(R.id.mImageButtonGoogle).isSelected)
        } finally {
            com.google.android.gms.auth.api.signin.GoogleSignIn.setAccountForTest(null)
            com.facebook.AccessToken.setCurrentAccessToken(null)
        }
    }

    @Test
    fun theVerificationScreensOpenAndLogoutReturnsToSignIn() {
        val email = "edit5@tunebox.example"
        val host = openEditor(email)
        host.tap(R.id.mConstraintLayoutEmail)
        host.waitFor { host.top() is com.bravolio.mplus.music.verification.EmailVerificationActivity }
        host.top().finish()
        host.waitFor { host.top() is EditUserActivity }
        host.tap(R.id.mTextViewPhone)
        host.waitFor { host.top() is com.bravolio.mplus.music.verification.PhoneVerifyActivity }
        host.top().finish()
        host.waitFor { host.top() is EditUserActivity }
        closeDialog(host) // the cancelled verification's notice

        val editor = host.top()
        // Logout is the action view of the menu item R.id.option, reached through the activity's
        // shadow options menu.
        val logout = org.robolectric.Shadows.shadowOf(editor).optionsMenu.findItem(R.id.option).actionView!!
        logout.performClick()
        host.waitFor(editor.getString(R.string.successfully_logout))
        closeDialog(host)
        host.waitFor { host.top() is com.bravolio.mplus.music.authentication.activity.SignInActivity }
        assertTrue(!com.bravolio.mplus.music.util.preferences.UserPreference.getInstance().isLogged)
        // Besides the local logged flag being cleared, the server must have received the logout as
        // a DELETE.
        assertTrue(AppHost.server().requests().contains("DELETE /api/logout"))
    }
}
