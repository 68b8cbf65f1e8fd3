package com.bravolio.mplus.music.menu

/**
 * Navigates to the Home screen when the dialog is closed.
 */
internal class NavigateHomeOnCloseAction(
    private val fragment: MenuFragment
) : Function0<Unit> {

    override fun invoke() {
        navigateHome()
    }

    private fun navigateHome() {
        // Opens the home view through the app's own deep link scheme.
        fragment.onLaunchDeepLink("mmusic://q?view=home")
    }
}
