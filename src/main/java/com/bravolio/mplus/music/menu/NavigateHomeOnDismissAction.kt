package com.bravolio.mplus.music.menu

/**
 * Navigates to the Home screen when the dialog is dismissed.
 */
internal class NavigateHomeOnDismissAction(
    private val fragment: MenuFragment
) : Function0<Unit> {

    override fun invoke() {
        navigateHome()
    }

    private fun navigateHome() {
        // Opens the same deep link as NavigateHomeOnCloseAction.
        fragment.onLaunchDeepLink("mmusic://q?view=home")
    }
}
