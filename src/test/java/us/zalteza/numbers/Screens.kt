/*
 * Test helpers that open screens as the app would, type into fields, click buttons and read back
 * text and visibility.
 */
package us.zalteza.numbers

import android.app.Activity
import android.view.View
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Builds the activity that [from] last started, from its intent as Android would, or null. */
fun started(from: Activity): Activity? {
    // Robolectric removes the intent from its queue, so each started screen is returned once.
    val intent = shadowOf(from).nextStartedActivity ?: return null
    @Suppress("UNCHECKED_CAST")
    val screen = Class.forName(intent.component!!.className) as Class<Activity>
    // Passing the intent lets the new screen read its extras.
    return Robolectric.buildActivity(screen, intent).setup().get()
}

/** Launches the menu and taps [button] there; returns the screen that the tap starts. */
fun openFromMenu(button: Int): Activity {
    val menu = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    menu.findViewById<View>(button).performClick()
    // Throws a NullPointerException when the tap starts no screen.
    return started(menu)!!
}

/** Types each text into the view with the id beside it, then clicks [button]. */
fun Activity.enter(vararg inputs: Pair<Int, String>, button: Int) {
    for ((id, text) in inputs) findViewById<TextView>(id).text = text
    findViewById<View>(button).performClick()
}

fun Activity.text(id: Int): String = findViewById<TextView>(id).text.toString()

/**
 * Only VISIBLE counts: INVISIBLE and GONE both read as not shown, and parents are not checked.
 */
fun Activity.shown(id: Int): Boolean = findViewById<View>(id).visibility == View.VISIBLE
