/*
 * Gives each dialog type a builder-style entry point on Activity. Each function creates the dialog
 * with the activity as its context, runs the caller's lambda with the dialog as receiver to set
 * texts and callbacks, then calls create(). The AlertDialog comes back without being shown, so the
 * caller must call show() on it. The JvmName makes Java see these as static methods of
 * DialogExtentionsKt that take the Activity first.
 */
@file:JvmName("DialogExtentionsKt")

package com.bravolio.mplus.music.util.dialog

import android.app.Activity
import android.app.AlertDialog

/**
 * Because also hands the dialog to func before create(), anything the lambda sets, such as
 * cancelable or the builder listeners, reaches the returned AlertDialog.
 */
fun Activity.showLoading(func: LoadingDialog.() -> Unit): AlertDialog {
    return LoadingDialog(this).also(func).create()
}

fun Activity.showMessageDialog(func: MessageDialog.() -> Unit): AlertDialog {
    return MessageDialog(this).also(func).create()
}

fun Activity.showSuccess(func: SuccessDialog.() -> Unit): AlertDialog {
    return SuccessDialog(this).also(func).create()
}

fun Activity.showWarning(func: WarningDialog.() -> Unit): AlertDialog {
    return WarningDialog(this).also(func).create()
}

fun Activity.showPasswordBottomSheet(func: PasswordDialog.() -> Unit): AlertDialog {
    return PasswordDialog(this).also(func).create()
}

fun Activity.showCameraDialog(func: CameraDialog.() -> Unit): AlertDialog {
    return CameraDialog(this).also(func).create()
}

fun Activity.showGenderDialog(func: GenderDialog.() -> Unit): AlertDialog {
    return GenderDialog(this).also(func).create()
}

fun Activity.showUpdateDialog(func: UpdateDialog.() -> Unit): AlertDialog {
    return UpdateDialog(this).also(func).create()
}

fun Activity.showForceUpdateDialog(func: ForceUpdateDialog.() -> Unit): AlertDialog {
    return ForceUpdateDialog(this).also(func).create()
}

fun Activity.showConfirmDialog(func: ConfirmDialog.() -> Unit): AlertDialog {
    return ConfirmDialog(this).also(func).create()
}

fun Activity.showTwoFactorDialog(func: TwoFactorAuthDialog.() -> Unit): AlertDialog {
    return TwoFactorAuthDialog(this).also(func).create()
}

fun Activity.showEditTextDialog(func: EditTextDialog.() -> Unit): AlertDialog {
    return EditTextDialog(this).also(func).create()
}

fun Activity.showActivateCode(func: ActivateCodeDialog.() -> Unit): AlertDialog {
    return ActivateCodeDialog(this).also(func).create()
}

fun Activity.showSocialLoginDialog(func: SocialLoginDialog.() -> Unit): AlertDialog {
    return SocialLoginDialog(this).also(func).create()
}

fun Activity.showSocialWarning(func: SocialWarningDialog.() -> Unit): AlertDialog {
    return SocialWarningDialog(this).also(func).create()
}
