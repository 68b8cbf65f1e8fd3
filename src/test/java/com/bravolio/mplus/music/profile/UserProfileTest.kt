package com.bravolio.mplus.music.profile

import android.content.Intent
import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.main.ui.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppHost

@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
class UserProfileTest {

    @Test
    fun profileTabShowsTheUsersDataAndFeed() {
        AppHost.signInMember("profile1@tunebox.example", 30)
        val host = AppHost.launch(MainActivity::class.java, Intent(Intent.ACTION_MAIN))
        host.settle(2500)
        println("TOP " + host.top() + " " + host.texts())
        host.top().findViewById<android.view.View>(R.id.mImageViewProfile).performClick()
        host.settle(1500)
        println("TOP " + host.top() + " " + host.texts())
        host.screenshot("/tmp/prof1.png")
    }
}
