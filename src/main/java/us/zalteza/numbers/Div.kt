/*
 * Runs a divisibility checker screen. The user types a whole number, and a check click parses it,
 * shows it again in grouped form, and marks yes or no for each divisor from 2 to 11 and each prime
 * from 13 to 41. onCreate and every tap on the input call hideViews, so labels and marks stay
 * invisible until a check succeeds. CheckDiv_click shows the labels through showLabels, then sets
 * exactly one view of each yes/no pair visible. Visibility is set with raw ints: 0 is View.VISIBLE
 * and 4 is View.INVISIBLE, which keeps a hidden view's layout space.
 */
package us.zalteza.numbers

import android.content.Context
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import java.text.NumberFormat
import kotlin.math.abs

/**
 * Keeps no fields of its own. Every view is looked up again by id on each call, so the methods
 * share state only through the views' visibility and text.
 */
class Div : AppCompatActivity() {

    /**
     * Hides all results before the first check. The listener hides them again whenever the input
     * is tapped, so answers for an old number are not left beside a newly edited one.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // hideViews must run after setContentView, since findViewById only finds views in the
        // layout set here.
        setContentView(R.layout.activity_div)
        hideViews()

        val eTxtInpElem = findViewById<TextView>(R.id.eTxt_Input_Div)
        // Starts with an empty input each time the activity is created.
        eTxtInpElem.text = ""

        eTxtInpElem.setOnClickListener{
            hideViews()
        }

    }

    /**
     * Its View parameter matches the signature Android needs for a layout onClick handler. The
     * order matters: the message is hidden first, then the input is parsed, and labels and answers
     * are shown only when parsing succeeds.
     */
    fun CheckDiv_click(view: View) {                //Main Div check method
        val eTxtInpElem = findViewById<TextView>(R.id.eTxt_Input_Div)
        val txtMessageElem = findViewById<TextView>(R.id.txt_Message_Div)

        // Hides any error from an earlier failed check so it does not sit beside new results.
        txtMessageElem.visibility = 4   // hide notes
        hideKeyboard()

        // convertInputLong returns STOP_ACTION_LONG as a signal instead of a number, and
        // Long.MAX_VALUE is passed as its second argument.
        var input = convertInputLong(eTxtInpElem.text.toString(), Long.MAX_VALUE)
        // On this path only the error message is shown, and no label or yes/no view is changed.
        if(input == STOP_ACTION_LONG) {
            txtMessageElem.visibility = 0
            txtMessageElem.text = errString
            return
        }

        // Taking the absolute value leaves divisibility unchanged, since -84 % 7 is 0 just like 84
        // % 7, and it makes the number shown back non-negative.
        input = abs(input) // use absolute value after limit check
        // Replaces the input with its grouped form for the default locale, for example 1234567 as
        // 1,234,567 under comma grouping. A later check reads this formatted text back through
        // convertInputLong.
        eTxtInpElem.text = NumberFormat.getIntegerInstance().format(input)

        // Show Yes/No results elements

        showLabels()
        findViewById<TextView>(R.id.txt_DivisibleBy).visibility = 0

        // Divisibility results

        if(input % 2L == 0L)    { findViewById<TextView>(R.id.yes2).visibility = 0;  findViewById<TextView>(R.id.no2).visibility = 4 }
        else                    { findViewById<TextView>(R.id.yes2).visibility = 4;  findViewById<TextView>(R.id.no2).visibility = 0 }

        // Each pair shows yes when the remainder is 0 and no otherwise. For input 84 = 2·2·3·7 the
        // yes marks are 2, 3, 4, 6 and 7, while 5 (remainder 4), 8 (remainder 4), 9 (remainder 3)
        // and every later divisor show no. Input 0 gives yes for every divisor.
        if(input % 3L == 0L)    { findViewById<TextView>(R.id.yes3).visibility = 0;  findViewById<TextView>(R.id.no3).visibility = 4 }
        else                    { findViewById<TextView>(R.id.yes3).visibility = 4;  findViewById<TextView>(R.id.no3).visibility = 0 }

        if(input % 4L == 0L)    { findViewById<TextView>(R.id.yes4).visibility = 0;  findViewById<TextView>(R.id.no4).visibility = 4 }
        else                    { findViewById<TextView>(R.id.yes4).visibility = 4;  findViewById<TextView>(R.id.no4).visibility = 0 }

        if(input % 5L == 0L)    { findViewById<TextView>(R.id.yes5).visibility = 0;  findViewById<TextView>(R.id.no5).visibility = 4 }
        else                    { findViewById<TextView>(R.id.yes5).visibility = 4;  findViewById<TextView>(R.id.no5).visibility = 0 }

        if(input % 6L == 0L)    { findViewById<TextView>(R.id.yes6).visibility = 0;  findViewById<TextView>(R.id.no6).visibility = 4 }
        else                    { findViewById<TextView>(R.id.yes6).visibility = 4;  findViewById<TextView>(R.id.no6).visibility = 0 }

        if(input % 7L == 0L)    { findViewById<TextView>(R.id.yes7).visibility = 0;  findViewById<TextView>(R.id.no7).visibility = 4 }
        else                    { findViewById<TextView>(R.id.yes7).visibility = 4;  findViewById<TextView>(R.id.no7).visibility = 0 }

        if(input % 8L == 0L)    { findViewById<TextView>(R.id.yes8).visibility = 0;  findViewById<TextView>(R.id.no8).visibility = 4 }
        else                    { findViewById<TextView>(R.id.yes8).visibility = 4;  findViewById<TextView>(R.id.no8).visibility = 0 }

        if(input % 9L == 0L)    { findViewById<TextView>(R.id.yes9).visibility = 0;  findViewById<TextView>(R.id.no9).visibility = 4 }
        else                    { findViewById<TextView>(R.id.yes9).visibility = 4;  findViewById<TextView>(R.id.no9).visibility = 0 }

        if(input % 10L == 0L)   { findViewById<TextView>(R.id.yes10).visibility = 0; findViewById<TextView>(R.id.no10).visibility = 4 }
        else                    { findViewById<TextView>(R.id.yes10).visibility = 4; findViewById<TextView>(R.id.no10).visibility = 0 }

        if(input % 11L == 0L)   { findViewById<TextView>(R.id.yes11).visibility = 0; findViewById<TextView>(R.id.no11).visibility = 4 }
        else                    { findViewById<TextView>(R.id.yes11).visibility = 4; findViewById<TextView>(R.id.no11).visibility = 0 }

        // After 11 only primes are tested, so 12, 14, 15 and other composites above 11 have no
        // row.
        if(input % 13L == 0L)   { findViewById<TextView>(R.id.yes13).visibility = 0; findViewById<TextView>(R.id.no13).visibility = 4 }
        else                    { findViewById<TextView>(R.id.yes13).visibility = 4; findViewById<TextView>(R.id.no13).visibility = 0 }

        if(input % 17L == 0L)   { findViewById<TextView>(R.id.yes17).visibility = 0; findViewById<TextView>(R.id.no17).visibility = 4 }
        else                    { findViewById<TextView>(R.id.yes17).visibility = 4; findViewById<TextView>(R.id.no17).visibility = 0 }

        if(input % 19L == 0L)   { findViewById<TextView>(R.id.yes19).visibility = 0; findViewById<TextView>(R.id.no19).visibility = 4 }
        else                    { findViewById<TextView>(R.id.yes19).visibility = 4; findViewById<TextView>(R.id.no19).visibility = 0 }

        if(input % 23L == 0L)   { findViewById<TextView>(R.id.yes23).visibility = 0; findViewById<TextView>(R.id.no23).visibility = 4 }
        else                    { findViewById<TextView>(R.id.yes23).visibility = 4; findViewById<TextView>(R.id.no23).visibility = 0 }

        if(input % 29L == 0L)   { findViewById<TextView>(R.id.yes29).visibility = 0; findViewById<TextView>(R.id.no29).visibility = 4 }
        else                    { findViewById<TextView>(R.id.yes29).visibility = 4; findViewById<TextView>(R.id.no29).visibility = 0 }

        if(input % 31L == 0L)   { findViewById<TextView>(R.id.yes31).visibility = 0; findViewById<TextView>(R.id.no31).visibility = 4 }
        else                    { findViewById<TextView>(R.id.yes31).visibility = 4; findViewById<TextView>(R.id.no31).visibility = 0 }

        if(input % 37L == 0L)   { findViewById<TextView>(R.id.yes37).visibility = 0; findViewById<TextView>(R.id.no37).visibility = 4 }
        else                    { findViewById<TextView>(R.id.yes37).visibility = 4; findViewById<TextView>(R.id.no37).visibility = 0 }

        // This is the last pair. A new divisor needs its txt_, yes and no views handled here, in
        // showLabels and in hideViews, or its marks would not be hidden when the input is tapped.
        if(input % 41L == 0L)   { findViewById<TextView>(R.id.yes41).visibility = 0; findViewById<TextView>(R.id.no41).visibility = 4 }
        else                    { findViewById<TextView>(R.id.yes41).visibility = 4; findViewById<TextView>(R.id.no41).visibility = 0 }
    }

    /**
     * Closes this activity, which returns to the screen below it in the task's back stack.
     */
    fun ReturnFromDiv_click(view: View) {
        this.finish()
    }

    /**
     * Makes the heading and every divisor label visible. It leaves the yes/no marks alone;
     * CheckDiv_click sets those pair by pair right after calling it.
     */
    fun showLabels() {
        findViewById<TextView>(R.id.txt_DivisibleBy).visibility = 0
        findViewById<TextView>(R.id.txt_2).visibility   = 0
        findViewById<TextView>(R.id.txt_3).visibility   = 0
        findViewById<TextView>(R.id.txt_4).visibility   = 0
        findViewById<TextView>(R.id.txt_5).visibility   = 0
        findViewById<TextView>(R.id.txt_6).visibility   = 0
        findViewById<TextView>(R.id.txt_7).visibility   = 0
        findViewById<TextView>(R.id.txt_8).visibility   = 0
        findViewById<TextView>(R.id.txt_9).visibility   = 0
        findViewById<TextView>(R.id.txt_10).visibility  = 0
        findViewById<TextView>(R.id.txt_11).visibility  = 0
        findViewById<TextView>(R.id.txt_13).visibility  = 0
        findViewById<TextView>(R.id.txt_17).visibility  = 0
        findViewById<TextView>(R.id.txt_19).visibility  = 0
        findViewById<TextView>(R.id.txt_23).visibility  = 0
        findViewById<TextView>(R.id.txt_29).visibility  = 0
        findViewById<TextView>(R.id.txt_31).visibility  = 0
        findViewById<TextView>(R.id.txt_37).visibility  = 0
        findViewById<TextView>(R.id.txt_41).visibility  = 0
    }

    /**
     * Hides the heading, the message, every label and both marks of every pair. After this call no
     * result or error shows until the next check.
     */
    fun hideViews() {
        findViewById<TextView>(R.id.txt_DivisibleBy).visibility = 4
        findViewById<TextView>(R.id.txt_Message_Div).visibility = 4
        findViewById<TextView>(R.id.txt_2).visibility   = 4
        findViewById<TextView>(R.id.txt_3).visibility   = 4
        findViewById<TextView>(R.id.txt_4).visibility   = 4
        findViewById<TextView>(R.id.txt_5).visibility   = 4
        findViewById<TextView>(R.id.txt_6).visibility   = 4
        findViewById<TextView>(R.id.txt_7).visibility   = 4
        findViewById<TextView>(R.id.txt_8).visibility   = 4
        findViewById<TextView>(R.id.txt_9).visibility   = 4
        findViewById<TextView>(R.id.txt_10).visibility  = 4
        findViewById<TextView>(R.id.txt_11).visibility  = 4
        findViewById<TextView>(R.id.txt_13).visibility  = 4
        findViewById<TextView>(R.id.txt_17).visibility  = 4
        findViewById<TextView>(R.id.txt_19).visibility  = 4
        findViewById<TextView>(R.id.txt_23).visibility  = 4
        findViewById<TextView>(R.id.txt_29).visibility  = 4
        findViewById<TextView>(R.id.txt_31).visibility  = 4
        findViewById<TextView>(R.id.txt_37).visibility  = 4
        findViewById<TextView>(R.id.txt_41).visibility  = 4

        // Both marks of each pair are hidden so neither answer shows before a check decides
        // between them.
        findViewById<TextView>(R.id.yes2).visibility  = 4
        findViewById<TextView>(R.id.yes3).visibility  = 4
        findViewById<TextView>(R.id.yes4).visibility  = 4
        findViewById<TextView>(R.id.yes5).visibility  = 4
        findViewById<TextView>(R.id.yes6).visibility  = 4
        findViewById<TextView>(R.id.yes7).visibility  = 4
        findViewById<TextView>(R.id.yes8).visibility  = 4
        findViewById<TextView>(R.id.yes9).visibility  = 4
        findViewById<TextView>(R.id.yes10).visibility  = 4
        findViewById<TextView>(R.id.yes11).visibility  = 4
        findViewById<TextView>(R.id.yes13).visibility  = 4
        findViewById<TextView>(R.id.yes17).visibility  = 4
        findViewById<TextView>(R.id.yes19).visibility  = 4
        findViewById<TextView>(R.id.yes23).visibility  = 4
        findViewById<TextView>(R.id.yes29).visibility  = 4
        findViewById<TextView>(R.id.yes31).visibility  = 4
        findViewById<TextView>(R.id.yes37).visibility  = 4
        findViewById<TextView>(R.id.yes41).visibility  = 4

        findViewById<TextView>(R.id.no2).visibility  = 4
        findViewById<TextView>(R.id.no3).visibility  = 4
        findViewById<TextView>(R.id.no4).visibility  = 4
        findViewById<TextView>(R.id.no5).visibility  = 4
        findViewById<TextView>(R.id.no6).visibility  = 4
        findViewById<TextView>(R.id.no7).visibility  = 4
        findViewById<TextView>(R.id.no8).visibility  = 4
        findViewById<TextView>(R.id.no9).visibility  = 4
        findViewById<TextView>(R.id.no10).visibility  = 4
        findViewById<TextView>(R.id.no11).visibility  = 4
        findViewById<TextView>(R.id.no13).visibility  = 4
        findViewById<TextView>(R.id.no17).visibility  = 4
        findViewById<TextView>(R.id.no19).visibility  = 4
        findViewById<TextView>(R.id.no23).visibility  = 4
        findViewById<TextView>(R.id.no29).visibility  = 4
        findViewById<TextView>(R.id.no31).visibility  = 4
        findViewById<TextView>(R.id.no37).visibility  = 4
        findViewById<TextView>(R.id.no41).visibility  = 4
    }

    /**
     * Closes the soft keyboard for the focused view. When no view has focus, currentFocus is null
     * and nothing is done. Flag 0 asks for no extra hide conditions.
     */
    fun hideKeyboard() {
        val view = this.currentFocus
        if (view != null) {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
}
