/*
 * Shows the details of one artist by placing an ArtistDetailFragment, built from the id in the
 * launching intent, into a single fragment container. The theme comes from the stored dark-theme
 * preference. The screen closes itself when the id extra is missing or zero, and closes with a
 * toast when no network is available.
 */
package com.bravolio.mplus.music.artist.activity

import android.os.Bundle
import android.widget.Toast
import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.artist.fragment.ArtistDetailFragment
import com.bravolio.mplus.music.base.BaseActivity
import com.bravolio.mplus.music.databinding.LayoutFragmentBinding
import com.bravolio.mplus.music.util.preferences.AppPreference

class ArtistDetailActivity : BaseActivity() {

    private lateinit var binding: LayoutFragmentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is set before the layout is inflated so the inflated views pick up its
        // attributes.
        if (AppPreference.getInstance().isDarkTheme()) {
            setTheme(R.style.AppTheme_Dark_NoActionbar)
        } else setTheme(R.style.AppTheme_Light_NoActionbar)
        binding = LayoutFragmentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // getIntExtra returns 0 when the extra is absent, so a missing id and an explicit 0 are
        // handled the same way. finish() does not stop onCreate, which is why the rest of the work
        // sits in the else branch.
        if (intent == null || intent.getIntExtra(getString(R.string.key_id), 0) == 0) finish()
        else {
            // The network check runs before any fragment is added, so an offline start shows the
            // toast and never creates the fragment.
            if (!isNetworkAvailable()) {
                Toast.makeText(this, R.string.please_check_internet_connection, Toast.LENGTH_LONG)
                    .show()
                finish()
                return
            }
            val artistId = intent.getIntExtra(getString(R.string.key_id), 0)

            if (artistId == 0) {
                Toast.makeText(this, R.string.artist_not_found, Toast.LENGTH_LONG).show()
                finish()
                return
            }
            // Adds the fragment only on a fresh start; a fragment restored from
            // savedInstanceState is kept as it is.
            if (savedInstanceState == null) supportFragmentManager.beginTransaction().apply {
                add(
                    R.id.mFrameLayoutFragment,
                    ArtistDetailFragment.newInstance(artistId)
                )
            }.commit()

        }
    }


}
