/*
 * Checks that the menu starts with its message invisible and that each button starts the expected
 * screen.
 */
package us.zalteza.numbers

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun messageStartsHiddenAndEachButtonStartsItsScreen() {
        val menu = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(View.INVISIBLE, menu.findViewById<View>(R.id.txt_Message_Main).visibility)

        // Both the GCF and LCM buttons lead to the GCF screen; each openFromMenu call launches a
        // fresh menu.
        val screens = mapOf(R.id.btn_Div to Div::class.java, R.id.btn_Fac to Factors::class.java,
            R.id.btn_GCF to GCF::class.java, R.id.btn_LCM to GCF::class.java, R.id.btn_PF to PF::class.java)
        for ((button, screen) in screens) assertEquals(screen, openFromMenu(button).javaClass)
    }
}
