package us.zalteza.numbers

import android.content.Context
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import java.text.NumberFormat
import kotlin.math.sqrt

/**
 * Screen that computes both the greatest common factor and the least common multiple of two
 * integers.
 */
class GCF : AppCompatActivity()  {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gcf)

        hideViews()  // hide any old answers

        var txt_InputValue1 : TextView = findViewById<TextView>(R.id.eTxt_Input1_GCF)
        var txt_InputValue2 : TextView = findViewById<TextView>(R.id.eTxt_Input2_GCF)
        txt_InputValue1.text = ""
        txt_InputValue2.text = ""

        // Listener to hide output message if new input
        findViewById<EditText>(R.id.eTxt_Input1_GCF).setOnClickListener( object : View.OnClickListener {
            override fun onClick(v: View?) {
                hideViews()
            }
        } )
        // Listener to hide output message if new input
        findViewById<EditText>(R.id.eTxt_Input2_GCF).setOnClickListener( object : View.OnClickListener {
            override fun onClick(v: View?) {
                hideViews()
            }
        } )
    }


    fun ReturnFromGCF_click(view: View) : Unit {
        finish()
    }


    fun GetGCFandLCM_click(view: View) : Unit {

        var txt_InputValue1 : TextView = findViewById<TextView>(R.id.eTxt_Input1_GCF)
        var txt_InputValue2 : TextView = findViewById<TextView>(R.id.eTxt_Input2_GCF)

        // Both arrays are 1-based, and this screen writes one slot past the last divisor, so
        // numDivisors + 1 must stay below MAX_FACTORS.
        var factors : LongArray = LongArray(MAX_FACTORS){0}
        var answers : LongArray = LongArray(MAX_FACTORS){0}

        hideViews()
        hideKeyboard()
        // regardless of the outcome, clear out old outputs
        findViewById<TextView>(R.id.txt_GCF_Value).text = ""
        findViewById<TextView>(R.id.txt_LCM_Value).text = ""

        // handle inputs
        val s1 : String = txt_InputValue1.text.toString()

        // Each input is validated and reformatted in turn. A bad first value returns before the
        // second is read.
        val inputValue1 : Long = convertInputLong(s1, MAX_NUMBER_FAC)
        if (inputValue1 == STOP_ACTION_LONG) {
            findViewById<TextView>(R.id.txt_Message_GCF).visibility = View.VISIBLE
            findViewById<TextView>(R.id.txt_Message_GCF).text = errString
            return
        }
        else {   // number has passed all the tests, so reformat it in the UI for display purposes
            val str1 : String = NumberFormat.getIntegerInstance().format(inputValue1)
            txt_InputValue1.text = str1
        }

        val s2 : String = txt_InputValue2.text.toString()
        val inputValue2 : Long = convertInputLong(s2, MAX_NUMBER_FAC)
        if (inputValue2 == STOP_ACTION_LONG) {
            findViewById<TextView>(R.id.txt_Message_GCF).visibility = View.VISIBLE
            findViewById<TextView>(R.id.txt_Message_GCF).text = errString
            return
        }
        else {
            val str2 : String = NumberFormat.getIntegerInstance().format(inputValue2)
            txt_InputValue2.text = str2
        }

        // Determine which is lesser to support maximum GCF
        val GreaterOfTwo : Long = Math.max(inputValue1, inputValue2)
        // The GCF must divide the smaller value, so only its divisors are searched.
        val LesserOfTwo : Long = Math.min(inputValue1, inputValue2)

        // Long times Double gives a Double. Two inputs near the upper limit multiply past the Long
        // range, where Long arithmetic would overflow silently.
        val LCMProduct = GreaterOfTwo * LesserOfTwo.toDouble()   // product of the 2 input values, as a double to avoid overflow
        val MaxDivisor : Double = sqrt(LesserOfTwo.toDouble())   // upper bound for the divisor search of LesserOfTwo

        var numDivisors : Int = 1            // numDivisors will count all proper factors including 1
        // Seed arrays with 1, then collect divisors of LesserOfTwo with their partners
        factors[1] = 1L  // 1 is always a proper divisor
        answers[1] = 1L

        // With 1 as the smaller value, the GCF is 1 and the LCM is the other value, so the divisor
        // search is skipped.
        if (LesserOfTwo == 1L)  {
            findViewById<TextView>(R.id.txt_GCF_Value).text = "1"
            findViewById<TextView>(R.id.txt_LCM_Value).text = GreaterOfTwo.toString()
            showViews()
            return
        }

        for (divisor in 2..MaxDivisor.toLong()) {

            if (LesserOfTwo % divisor == 0L)  {
                numDivisors += 1
                // Same layout as the factor screen: small divisors at even indices, partners at
                // odd ones, a square root stored once.
                factors[numDivisors] = divisor
                val counterDivisor : Long = LesserOfTwo / divisor
                if (divisor != counterDivisor) {
                    numDivisors += 1
                    factors[numDivisors] = counterDivisor
                }  // end of "if (divisor != counterDivisor)"
            }  // end of "if (LesserOfTwo % divisor == 0)"
        } // End of "for (divisor in 2..MaxDivisor)"

        // The divisors are found in pairs (d, LesserOfTwo / d), so the factors array is out of
        // order. The answers array is used to hold them sorted in ascending order.
        var XIndex : Int   // XIndex will be used to reindex arrays for display
        var YIndex : Int   // and YIndex is the new index for answers array
        var middleNumber : Int  // the middleNumber splits the factors at the midpoint

        if (LesserOfTwo > 1L) {

            // For this part, first figure out the midpoint that gets the middle value
            if (numDivisors % 2 == 0)
                // An even count means LesserOfTwo is a perfect square whose root is the last small
                // divisor, so the ascending half takes one extra slot.
                middleNumber = (numDivisors / 2) + 1   // with even # nums, the middle splits at that point
            else
                middleNumber = (numDivisors + 1) / 2 // when an odd#, the middle is the single center, because odd# of nums

            // The small divisors are at the even indices of factors, in ascending order;
            // 1 is the first factor and is already at index 1
            for (XIndex in 2..middleNumber) {     // start at 2 because the 1 is already seeded
                YIndex = 2 * XIndex - 2
                answers[XIndex] = factors[YIndex]     // step forward
            }

            // The partner divisors are at the odd indices, in descending order
            for (XIndex in (middleNumber + 1)..numDivisors) {                 // start at middleNumber + 1
                YIndex = 2 * (numDivisors - XIndex) + 3
                answers[XIndex] = factors[YIndex]             // step in reverse
            }

        }  // end of "if (LesserOfTwo > 1)"

        // LesserOfTwo is not a proper divisor of itself but can be the GCF, so it goes after the
        // largest proper divisor. For 4 and 12 the list is 1, 2, 4, and 4 wins.
        XIndex = numDivisors + 1    // add one to the end
        answers[XIndex] = LesserOfTwo   // to the end of the list after the sort, put "input"

        // The divisors of LesserOfTwo are sorted ascending, so start at the end and work down.
        // The first one that divides GreaterOfTwo is the GCF, and the LCM follows from it.
        var thisProduct : Long  // GCF from unwinding over list starting with LesserOfTwo
        // Scanning from the largest divisor down, the first that divides GreaterOfTwo is the GCF.
        // answers[1] is 1, which divides anything, so the loop always returns before it ends.
        while (XIndex >= 1) {


            if (GreaterOfTwo % answers[XIndex]  == 0L) {
                thisProduct = answers[XIndex]  // greatest common factor
                // Dividing before multiplying keeps the intermediate small, and LesserOfTwo / GCF
                // is exact. For 4 and 6: 4 / 2 * 6 = 12.
                var LCMAnswer = LesserOfTwo / thisProduct * GreaterOfTwo
                val LCMDouble = LCMProduct / thisProduct           // LCM as a double, for products too large for Long
                var linesOut : String  = " "      // text to display

                // If GCF is 1, the numbers are relatively prime
                if (thisProduct == 1L)  {
                    linesOut = "1 (the numbers are relatively prime)"
                }
                else {
                    linesOut = NumberFormat.getIntegerInstance().format(thisProduct)
                }

                findViewById<TextView>(R.id.txt_GCF_Value).text = linesOut
                // The LCM never exceeds the product, so when the product fits in a Long, the Long
                // LCM has not overflowed.
                if (LCMProduct < MAX_NUMBER_LONG) {
                    val sLCM : String = NumberFormat.getIntegerInstance().format(LCMAnswer)
                    findViewById<TextView>(R.id.txt_LCM_Value).text = sLCM
                }
                else {    // product is too large for Long, so show the double result
                    // Double.toString switches to exponent notation for values this large.
                    val deci : String = LCMDouble.toString()
                    findViewById<TextView>(R.id.txt_LCM_Value).text = deci
                    // The note stays visible until hideViews runs on the next click or input tap;
                    // showViews never touches it.
                    findViewById<TextView>(R.id.txt_Note_GCF).visibility = View.VISIBLE  // turn on the WARNING about decimal LCM
                }

                showViews()
                return

            }  // End of check for GCF=divisor

            XIndex -= 1

        }  // End of Main Loop


    }  // End of Calc GCF and LCM


    // Hides the result, note and message views
    fun hideViews() {
        findViewById<TextView>(R.id.txt_Message_GCF).visibility = View.INVISIBLE
        findViewById<TextView>(R.id.txt_Note_GCF).visibility = View.INVISIBLE
        findViewById<TextView>(R.id.txt_GCF_Label).visibility = View.INVISIBLE
        findViewById<TextView>(R.id.txt_LCM_Label).visibility = View.INVISIBLE
        findViewById<TextView>(R.id.txt_GCF_Value).visibility = View.INVISIBLE
        findViewById<TextView>(R.id.txt_LCM_Value).visibility = View.INVISIBLE
        findViewById<TextView>(R.id.txt_Note_GCF).visibility = View.INVISIBLE
    }


    fun showViews() {
        findViewById<TextView>(R.id.txt_GCF_Label).visibility = View.VISIBLE
        findViewById<TextView>(R.id.txt_LCM_Label).visibility = View.VISIBLE
        findViewById<TextView>(R.id.txt_GCF_Value).visibility = View.VISIBLE
        findViewById<TextView>(R.id.txt_LCM_Value).visibility = View.VISIBLE
    }


    fun hideKeyboard()  {
        var keyBoardView = this.currentFocus
        if (keyBoardView != null) {
            var inputService : InputMethodManager = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputService.hideSoftInputFromWindow(keyBoardView.windowToken, 0)
        }
    }


} // end of class
