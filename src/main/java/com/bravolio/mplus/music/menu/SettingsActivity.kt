/*
 * Shows a settings screen whose four rows open web pages in WebViewActivity or the app's store
 * listing. The saved dark or light theme is applied on creation, and the up arrow closes the
 * screen.
 */
package com.bravolio.mplus.music.menu

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.base.BaseActivity
import com.bravolio.mplus.music.databinding.ActivityPersonalSettingBinding
import com.bravolio.mplus.music.util.preferences.AppPreference
import com.bravolio.mplus.music.web_view.WebViewActivity

class SettingsActivity : BaseActivity(), View.OnClickListener {

    private lateinit var binding: ActivityPersonalSettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme must be set before the layout is inflated, otherwise the views are created
        // with the old theme.
        if (AppPreference.getInstance().isDarkTheme()) {
            setTheme(R.style.AppTheme_Dark)
        } else {
            setTheme(R.style.AppTheme_Light)
        }
        binding = ActivityPersonalSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setClickListener()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up navigation finishes this screen; the item is still passed to super.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun launchWebView(url: String, title: String) {
        val intent = Intent(applicationContext, WebViewActivity::class.java)
        // The URL and title go in as extras under keys taken from string resources.
        intent.putExtra(getString(R.string.key_url), url)
        intent.putExtra(getString(R.string.key_title), title)
        startActivity(intent)
    }

    private fun setClickListener() = binding.apply {
        help.setOnClickListener(this@SettingsActivity)
        rate.setOnClickListener(this@SettingsActivity)
        aboutUs.setOnClickListener(this@SettingsActivity)
        documentation.setOnClickListener(this@SettingsActivity)
    }

    private fun rateClicked() {
        val uri = Uri.parse("market://details?id=" + packageName)
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        // NO_HISTORY keeps the store page out of the back stack, and NEW_DOCUMENT with
        // MULTIPLE_TASK opens it as a separate task.
        goToMarket.addFlags(
            Intent.FLAG_ACTIVITY_NO_HISTORY or
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK or
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT
        )

        try {
            startActivity(goToMarket)
        } catch (e: ActivityNotFoundException) {
            // If no app handles the market scheme, the same listing is opened as a web page in
            // whatever app handles http.
            startActivity(Intent(
                Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=$packageName")
            ))
        }
    }

    override fun onClick(v: View) {
        when (v) {
            binding.help -> {
                val title = getString(R.string.faq)
                launchWebView("https://help.example/faq/", title)
            }
            binding.rate -> rateClicked()
            binding.aboutUs -> {
                val title = getString(R.string.faq)
                launchWebView("https://help.example/faq/", title)
            }
            binding.documentation -> {
                val title = getString(R.string.user_guide)
                launchWebView("https://help.example/user-guide/", title)
            }
        }
    }
}
