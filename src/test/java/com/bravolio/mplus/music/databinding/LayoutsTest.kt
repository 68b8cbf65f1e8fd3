/*
 * Inflates every generated view binding class found beside ActivityMainBinding and checks that
 * each one gives a root view.
 */
package com.bravolio.mplus.music.databinding

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.bravolio.mplus.music.R
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric

@RunWith(RobolectricTestRunner::class)
class LayoutsTest {

    @Test
    fun everyBindingInflatesItsLayout() {
        // The binding classes are found as files in the compiled package folder, which needs the
        // classes on disk; a URI inside a jar would not convert to a File.
        val folder = File(ActivityMainBinding::class.java.getResource("ActivityMainBinding.class")!!.toURI()).parentFile
        val bindings = folder.list()!!.filter { it.endsWith("Binding.class") }
        // 208 is the number of binding classes, so adding or removing a bound layout changes it.
        assertEquals(208, bindings.size)
        // An activity's inflater, which also makes the <fragment> a layout names.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        // The app theme is set before inflating, so layouts that resolve theme attributes can
        // inflate.
        activity.setTheme(R.style.AppTheme_Light)
        val inflater = activity.layoutInflater
        for (name in bindings) {
            // Each binding's static inflate(LayoutInflater) is called by reflection with null as
            // the receiver; a binding lacking that method fails here.
            val binding = Class.forName("com.bravolio.mplus.music.databinding." + name.removeSuffix(".class"))
                .getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater)
            assertNotNull(name, binding.javaClass.getMethod("getRoot").invoke(binding) as View)
        }
    }
}
