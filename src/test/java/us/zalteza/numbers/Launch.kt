/*
 * Replays the taps given in the taps system property against the app under Robolectric, keeping a
 * stack of open screens and printing the visible text of the top one after launch and after each
 * click.
 */
package us.zalteza.numbers

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The start: plays a person's taps on the real app and prints every screen, asserting nothing.
 * mvn -q test -Dtest=Launch -Dtaps='btn_PF;eTxt_Input_PF=360;btn_FactorIt_PF'
 * Taps are separated by ';': "id=text" types text into that view, "id" alone clicks it.
 */
@RunWith(RobolectricTestRunner::class)
class Launch {

    @Test
    fun play() {
        // The list works as a back stack: its last element is the screen that taps go to.
        val screens = mutableListOf<Activity>(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        printScreen(screens.last())
        // Without the property there are no taps; empty pieces from doubled or trailing ';' are
        // skipped.
        for (tap in System.getProperty("taps", "").split(';').filter { it.isNotBlank() }) {
            val screen = screens.last()
            val view = screen.findViewById<View>(screen.resources.getIdentifier(tap.substringBefore('=').trim(), "id", screen.packageName))
            if ('=' in tap) {
                (view as TextView).text = tap.substringAfter('=')
                // Typing neither changes screens nor prints.
                continue
            }
            view.performClick()
            started(screen)?.let { screens.add(it) }
            // Adding before removing means a click that both starts a screen and finishes this one
            // leaves the new screen on top; a finish alone falls back to the one below.
            if (screen.isFinishing) screens.remove(screen)
            printScreen(screens.last())
        }
    }

    private fun printScreen(screen: Activity) {
        println(screen.javaClass.name)
        fun walk(view: View) {
            // isShown also requires every ancestor to be visible, so hidden messages and empty or
            // unnamed views are left out.
            if (view is TextView && view.id != View.NO_ID && view.isShown && view.text.isNotEmpty())
                println("${view.resources.getResourceEntryName(view.id)}: ${view.text}")
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(screen.findViewById(android.R.id.content))
        println()
    }
}
