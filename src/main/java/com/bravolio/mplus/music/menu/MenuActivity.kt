package com.bravolio.mplus.music.menu

import android.os.Bundle
import android.view.MenuItem
import android.widget.FrameLayout
import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.base.BaseActivity
import com.bravolio.mplus.music.util.preferences.AppPreference

/**
 * Shows the menu (MenuFragment) over the main screen; opened from the profile tab. The menu sets
 * this screen's result, and leaves it for home through the deep link.
 */
class MenuActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is chosen before setContentView so the views built below take it.
        if (AppPreference.getInstance().isDarkTheme()) {
            setTheme(R.style.AppTheme_Dark)
        } else {
            setTheme(R.style.AppTheme_Light)
        }
        // A bare frame with the id the menu fragment goes into; no layout file is inflated.
        setContentView(FrameLayout(this).apply { id = R.id.mFragmentLayout })
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // After recreation the fragment manager restores the menu, so it is added only on first
        // creation.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.mFragmentLayout, MenuFragment()).commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow closes this screen.
        if (item.itemId == android.R.id.home) finish()
        return super.onOptionsItemSelected(item)
    }
}
