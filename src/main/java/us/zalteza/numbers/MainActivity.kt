/*
 * Serves as the menu screen: the layout's buttons call these click handlers, each starting another
 * activity with an explicit Intent, and the activity keeps no state of its own.
 */
package us.zalteza.numbers

import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.widget.TextView

class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // The message view starts hidden each time the menu is created.
        findViewById<TextView>(R.id.txt_Message_Main).visibility = View.INVISIBLE
    }


    fun Div_click(view: View) : Unit {
        var intent = Intent(this, Div::class.java)
        startActivity(intent)
    }


    fun Fac_click(view: View) : Unit {
        var intent = Intent(this, Factors::class.java)
        startActivity(intent)
    }


    fun GCF_click(view: View) : Unit {
        var intent = Intent(this, GCF::class.java)
        startActivity(intent)
    }


    /**
     * Opens the same GCF screen as GCF_click, since that screen computes both the GCF and the LCM.
     */
    fun LCM_click(view: View) : Unit {
        var intent = Intent(this, GCF::class.java)
        startActivity(intent)
    }


    fun primeFactor_click(view : View) : Unit {
        var intent = Intent(this, PF::class.java)
        startActivity(intent)
    }

}
