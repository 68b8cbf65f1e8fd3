/*
 * Hosts the album detail fragment for an album id passed in the intent, closing with a toast when
 * the network is unavailable or no id was given.
 */
package com.bravolio.mplus.music.album.activity

import android.os.Bundle
import android.widget.Toast

import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.album.fragment.AlbumDetailFragment
import com.bravolio.mplus.music.base.BaseActivity
import com.bravolio.mplus.music.databinding.LayoutFragmentBinding
import com.bravolio.mplus.music.util.preferences.AppPreference

class AlbumDetailsActivity : BaseActivity() {
    private lateinit var binding: LayoutFragmentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The theme is chosen before the layout is inflated, since views take their styling from
        // the theme active when they are created.
        if (AppPreference.getInstance().isDarkTheme())
            setTheme(R.style.AppTheme_Dark_NoActionbar)
        else
            setTheme(R.style.AppTheme_Light_NoActionbar)

        binding = LayoutFragmentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (isNetworkAvailable().not()) {
            Toast.makeText(this, R.string.please_check_internet_connection, Toast.LENGTH_LONG).show()
            finish()
            return
        }

        // 0 is the default for a missing extra, so it is treated as no album.
        val albumId = intent.getIntExtra(getString(R.string.key_id), 0)
        if (albumId == 0) {
            Toast.makeText(this, R.string.album_not_found, Toast.LENGTH_LONG).show()
            finish()
            return
        } else if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().apply {
                add(R.id.mFrameLayoutFragment, AlbumDetailFragment.newInstance(albumId))
                commitAllowingStateLoss()
            }
        }
    }
}
