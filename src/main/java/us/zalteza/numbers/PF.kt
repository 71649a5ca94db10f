/*
 * Factors a whole number typed by the user into primes and shows the result as text such as "2² ·
 * 3". FactorIt_click parses the input with convertInputLong, divides by entries of primes up to
 * the square root, and builds a string. In that string each exponent is written as digits followed
 * by 'a', and superscript() then turns those into superscript digits. hideViews and showViews
 * switch the result labels between states, and onCreate clears them whenever the input is tapped.
 */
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

class PF : AppCompatActivity() {

    /**
     * Starts with empty input and output, an instruction naming the upper limit, and the result
     * labels hidden.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pf)
        val inp: TextView = findViewById(R.id.eTxt_Input_PF)
        inp.text = ""
        val op: TextView = findViewById(R.id.txt_Output_PF)
        op.text = ""

        val tt: TextView = findViewById(R.id.txt_Instructions_PF)
        tt.text =
            "Enter an integer from 2 to ${NumberFormat.getIntegerInstance().format(MAX_NUMBER_PF)}"
        hideViews()
        val et: EditText = findViewById(R.id.eTxt_Input_PF)
        // Tapping the input again hides the previous answer so a stale result never sits beside
        // new input.
        et.setOnClickListener {
            hideViews()
            val t: TextView = findViewById(R.id.txt_Output_PF)
            t.text = ""
        }
    }

    fun FactorIt_click(view: View) {
        val inputLoc: TextView = findViewById(R.id.eTxt_Input_PF)
        hideKeyboard()
        val txt_Message: TextView = findViewById(R.id.txt_Message_PF)
        txt_Message.visibility = TextView.INVISIBLE
        val inputStr: String = inputLoc.text.toString()
        val outputLoc: TextView = findViewById(R.id.txt_Output_PF)
        outputLoc.text = ""

        // STOP_ACTION_LONG is the error value; with MAX_NUMBER_PF as limit, anything outside
        // 2..MAX_NUMBER_PF is also rejected.
        var cnNumL = convertInputLong(inputStr, MAX_NUMBER_PF)
        if (cnNumL == STOP_ACTION_LONG) {
            txt_Message.visibility = TextView.VISIBLE
            txt_Message.text = errString
            return
        }
        var cnStr: String = NumberFormat.getIntegerInstance().format(cnNumL)
        // The grouped number is written back into the input; convertInputLong strips the grouping
        // separator, so pressing again still parses.
        inputLoc.text = cnStr

        // Fixed from the original number, not the shrinking cofactor, so the loop stops at the
        // same prime however much is divided out.
        val MaxDivisor = sqrt(cnNumL.toDouble())
        // Only 2 and 3 reach here, since convertInputLong rejects values below 2.
        if (cnNumL < 4)
        {
            outputLoc.text = "${cnNumL} is prime"
            outputLoc.visibility = TextView.VISIBLE
            return
        }
        var rStr = ""
        var primeFlag = false
        // Factor is the last prime divided out (0 before any) and Power its exponent so far.
        var Factor = 0
        var Power = 0
        // Trial division by primes up to the square root of the original number;
        // the same prime is retried until it no longer divides
        var k = 0
        while (primes[k] <= MaxDivisor) {
            val pNumL = primes[k].toLong()
            // For 12: 2 divides twice (cofactor 3, Power 2); then 3 appends "2a · 3", giving "22a
            // · 3", later shown as "2² · 3".
            if (cnNumL % primes[k] == 0L)            //Factor found
            {
                val p = NumberFormat.getIntegerInstance().format(pNumL)
                primeFlag = true
                if (pNumL == Factor.toLong()) {
                    Power++
                } else
                {
                    // The previous prime's exponent is flushed before the new prime is appended; 1
                    // prints nothing, 12 becomes "1a2a".
                    if (Power < 10) {
                        if (Power > 1) rStr += "${Power}a"
                    } else {
                        val x: Int = Power / 10
                        rStr += "${x}a${Power - x * 10}a"
                    }
                    if (Factor == 0) rStr = p else rStr += " ${cMult} $p"
                    Power = 1
                }
                cnNumL /= primes[k]
                Factor = pNumL.toInt()
                // Skips k++ so the same prime is tried again until it no longer divides.
                continue
            }
            k++
        }

        //Last Factor
        if (Power < 10) {
            // Flushes the exponent of the last prime divided out, which the loop never wrote.
            if (Power > 1) rStr += "${Power}a"
        } else {
            val x: Int = Power / 10
            rStr += "${x}a${Power - x * 10}a"
        }

        //Display last prime factor if unique >> rStr
        if (cnNumL > 1 && Power == 1) {
            // A cofactor above 1 is a prime larger than the square root; for 10 the result is "2 ·
            // 5".
            val cnLuStr = NumberFormat.getIntegerInstance().format(cnNumL)
            rStr += " ${cMult} ${cnLuStr}"
        }

        //Display remaining cofactor >> rStr
        if (cnNumL > MaxDivisor && Power > 1) {
            // Covers the leftover prime when the last exponent was above 1; for 20, "22a · 5".
            val cnLuStr = NumberFormat.getIntegerInstance().format(cnNumL)
            rStr += " ${cMult} ${cnLuStr}"
        }

        //Display result
        if (!primeFlag) {
            // No divisor was found, so the formatted input itself is reported as prime.
            rStr = "$cnStr is prime"
            outputLoc.visibility = TextView.VISIBLE
        } else {
            showViews()
        }
        rStr = superscript(rStr)
        outputLoc.text = rStr
    }   // Factor it

    fun ReturnFromPF_click(view: View) {
        finish()
    }

    fun hideViews ()
    {
        val txt_Message: TextView = findViewById(R.id.txt_Message_PF)
        txt_Message.visibility = TextView.INVISIBLE
        val txt_Result: TextView = findViewById(R.id.txt_Result_PF)
        txt_Result.visibility = TextView.INVISIBLE
        val txt_Output: TextView = findViewById(R.id.txt_Output_PF)
        txt_Output.visibility = TextView.INVISIBLE
    }

    fun showViews ()
    {
        val txt_Result: TextView = findViewById(R.id.txt_Result_PF)
        txt_Result.visibility = TextView.VISIBLE
        val txt_Output: TextView = findViewById(R.id.txt_Output_PF)
        txt_Output.visibility = TextView.VISIBLE
    }

    fun hideKeyboard() {
        // Only hide the keyboard if a view has focus
        val view = this.currentFocus
        if (view != null) {
            val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

}
