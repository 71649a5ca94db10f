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
 * Screen that lists the proper divisors of one integer, classifies it as abundant, perfect or
 * deficient, and reports primes.
 */
class Factors : AppCompatActivity()  {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_factors)

        findViewById<TextView>(R.id.eTxt_Input_Fac).text = ""
        findViewById<TextView>(R.id.txt_FactorsList).text = ""

        findViewById<TextView>(R.id.txt_Instructions_Fac).text = "Enter an integer from 2 to " + NumberFormat.getIntegerInstance().format(MAX_NUMBER_FAC)

        hideViews()
        // Listener to hide output window if new input
        findViewById<EditText>(R.id.eTxt_Input_Fac).setOnClickListener( object : View.OnClickListener {
            override fun onClick(v: View?) {
                hideViews()
                findViewById<TextView>(R.id.txt_FactorsList).text = ""
            }
        } )
    }


    fun ReturnFromFac_click(view: View) : Unit {
        finish()
    }


    fun FactorIt_click(view: View) : Unit {
        val txt_InputValue : TextView = findViewById<TextView>(R.id.eTxt_Input_Fac)
        hideKeyboard()

        // Both arrays are used 1-based and index 0 stays 0, so every index up to numDivisors must
        // stay below MAX_FACTORS.
        var factors : LongArray = LongArray(MAX_FACTORS){0}
        var answers : LongArray = LongArray(MAX_FACTORS){0}

        hideViews()

        findViewById<TextView>(R.id.txt_Message_Fac).visibility = View.INVISIBLE

        // Convert input
        val s_inp : String = txt_InputValue.text.toString()
        // First clear the output area
        findViewById<TextView>(R.id.txt_FactorsList).text = ""

        val inputValue : Long = convertInputLong(s_inp, MAX_NUMBER_FAC)
        // Invalid input leaves the results hidden and shows only the error message.
        if (inputValue == STOP_ACTION_LONG) {
            findViewById<TextView>(R.id.txt_Message_Fac).visibility = View.VISIBLE
            findViewById<TextView>(R.id.txt_Message_Fac).text = errString
            return
        }
        else {
            val inputStr : String = NumberFormat.getIntegerInstance().format(inputValue)
            // put results into Input box
            // The box now holds the grouped form, and that text is what the next click reads back.
            txt_InputValue.setText(inputStr)

            // Each divisor pair (d, n / d) has one member at or below the square root, so
            // searching 2..sqrt(n) finds them all. For 12 the limit is 3.
            val MaxDivisor : Long = sqrt(inputValue.toDouble()).toLong()

            // Seed arrays with 1, then collect divisors in [2,MaxDivisor] together with their partners
            factors[1] = 1L  // 1 is always a proper divisor
            answers[1] = 1L

            // numDivisors will count all proper factors including 1
            var numDivisors : Int = 1
            var sumOfDivisors : Long = 1L

            for (divisor in 2..MaxDivisor) {

                if (inputValue % divisor == 0L) {
                    numDivisors += 1
                    // Small divisors land at even indices 2, 4, 6... and partners at odd indices
                    // 3, 5, 7.... Since d starts at 2, n itself is never stored.
                    factors[numDivisors] = divisor
                    sumOfDivisors += factors[numDivisors]

                    val counterDivisor : Long = inputValue / divisor
                    // d equals its partner only when n is a perfect square. Storing it once keeps
                    // the root from being counted twice (36: divisor 6).
                    if (divisor != counterDivisor) {
                        numDivisors += 1
                        factors[numDivisors] = counterDivisor
                        sumOfDivisors += factors[numDivisors]
                    }  // end of "if (divisor != counterDivisor)"

                }  // end of "if (inputValue % divisor == 0)"

            } // end of "for (divisor in 2..MaxDivisor)"

            // abundant number if proper factor sum exceeds it
            if (sumOfDivisors > inputValue)
                // Example: 12 has proper divisors 1, 2, 3, 4, 6, which sum to 16, so it is
                // abundant.
                findViewById<TextView>(R.id.txt_Factors3).text = inputStr + " is an 'abundant number' because the sum of its proper divisors exceeds it."
            // Perfect number if proper factor sum is exactly it.
            else if (sumOfDivisors == inputValue)
                findViewById<TextView>(R.id.txt_Factors3).text = inputStr + " is a 'perfect number' because the sum of its proper divisors is equal to it."
            else
                findViewById<TextView>(R.id.txt_Factors3).text = inputStr + " is a 'deficient number' because the sum of its proper divisors is less than it."

            // No factors beyond 1 is the definition of prime.
            if (numDivisors == 1)  {
                // Primes return here before the sort, after the classification text has already
                // been set.
                findViewById<TextView>(R.id.txt_Factors1).text = inputStr + " is prime."
                findViewById<TextView>(R.id.txt_Factors2).text =  "Its only proper divisor is 1."
                findViewById<TextView>(R.id.txt_FactorsList).text =  ""
                showViews()
                return
            }
            else  {
                findViewById<TextView>(R.id.txt_Factors1).text = inputStr + " has " + NumberFormat.getIntegerInstance().format(numDivisors) + " proper divisors."
                findViewById<TextView>(R.id.txt_Factors2).text =  "The proper divisors are shown below; their sum is " + NumberFormat.getIntegerInstance().format(sumOfDivisors) + "."
            }

            // The divisors are found in pairs (d, inputValue / d), so the factors array is out of
            // order. The answers array is used to hold them sorted in ascending order.
            var YIndex : Int   // and YIndex is the new index for answers array
            var middleNumber : Int  // the middleNumber splits the factors at the midpoint

            if (inputValue > 1L) {

                if (numDivisors % 2 == 0)
                    // An even count means n is a perfect square, and its unpaired root sits at the
                    // last even index, so the ascending half gets one extra slot. For 36 there are
                    // eight divisors, so the split is at 5.
                    middleNumber = (numDivisors / 2) + 1   // With even # nums, the middle splits at that point
                else
                    middleNumber = (numDivisors + 1) / 2 // with an odd, the middle is the single center, because odd# of nums

                // The small divisors are at the even indices of factors, in ascending order;
                // the first factor is 1 which is already at index 1
                for (XIndex in 2..middleNumber) {     // start at 2 because 1 is already seeded
                    // XIndex 2, 3, 4... reads factors 2, 4, 6....
                    YIndex = 2 * XIndex - 2
                    answers[XIndex] = factors[YIndex]     // step forward
                }

                // The partner divisors are at the odd indices, in descending order
                for (XIndex in (middleNumber + 1)..numDivisors) {    // start at middleNumber + 1
                    // XIndex = numDivisors reads index 3, the partner of the smallest divisor, so
                    // descending partners come out ascending. For 12, answers[4] = factors[5] = 4
                    // and answers[5] = factors[3] = 6.
                    YIndex = 2 * (numDivisors - XIndex) + 3
                    answers[XIndex] = factors[YIndex]                // step in reverse
                }

            }  // end of "if (inputValue > 1)"

            // Build the comma-separated list of divisors in ascending order
            var listOfDivisors = "1"
            // Only reached with at least two divisors, because primes returned above.
            if (numDivisors != 1) {
                for (x in 2..numDivisors) {
                    listOfDivisors = listOfDivisors + ", " + NumberFormat.getIntegerInstance().format(answers[x])
                }
            }

            findViewById<TextView>(R.id.txt_FactorsList).text = listOfDivisors

            showViews()

        }  // end of "if (inputValue == STOP_ACTION_LONG)" ... "else..."

    }  // end of fun FactorIt_click(view: View)


    // Hides the result and message views until new results are shown
    fun hideViews() {
        findViewById<TextView>(R.id.txt_Factors1).visibility = View.INVISIBLE
        findViewById<TextView>(R.id.txt_Factors2).visibility = View.INVISIBLE
        findViewById<TextView>(R.id.txt_Factors3).visibility = View.INVISIBLE
        findViewById<TextView>(R.id.txt_FactorsList).visibility = View.INVISIBLE
        findViewById<TextView>(R.id.txt_Message_Fac).visibility = View.INVISIBLE
    }


    /**
     * The error message is left out here; it is shown only on the invalid-input path.
     */
    fun showViews() {
        findViewById<TextView>(R.id.txt_Factors1).visibility = View.VISIBLE
        findViewById<TextView>(R.id.txt_Factors2).visibility = View.VISIBLE
        findViewById<TextView>(R.id.txt_Factors3).visibility = View.VISIBLE
        findViewById<TextView>(R.id.txt_FactorsList).visibility = View.VISIBLE
    }


    fun hideKeyboard()  {
        // currentFocus is null when no view has focus, and then there is no window token to hide
        // the keyboard from.
        var keyBoardView = this.currentFocus
        if (keyBoardView != null) {
            var inputService : InputMethodManager = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputService.hideSoftInputFromWindow(keyBoardView.windowToken, 0)
        }
    }

}
