/*
 * Checks the GCF and LCM screen: a GCF of 1 is labelled relatively prime, and an LCM too large for
 * Long is shown as a Double with a note.
 */
package us.zalteza.numbers

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GCFTest {

    /**
     * The LCM menu button opens the same GCF screen as the GCF button.
     */
    private val gcf = openFromMenu(R.id.btn_LCM)

    private fun compute(first: String, second: String) =
        gcf.enter(R.id.eTxt_Input1_GCF to first, R.id.eTxt_Input2_GCF to second, button = R.id.btn_GetGCFandLCM)

    @Test
    fun givesTheGcfAndLcm() {
        compute("12", "18")
        assertEquals("6", gcf.text(R.id.txt_GCF_Value))
        assertEquals("36", gcf.text(R.id.txt_LCM_Value))
        assertFalse(gcf.shown(R.id.txt_Note_GCF))

        compute("7", "9")
        assertEquals("1 (the numbers are relatively prime)", gcf.text(R.id.txt_GCF_Value))
        assertEquals("63", gcf.text(R.id.txt_LCM_Value))
    }

    @Test
    fun anLcmPastLongIsADecimalWithANote() {
        // The GCF is 1, so the LCM is the product, 4.8999999993 × 10^19, past Long.MAX_VALUE of
        // about 9.22 × 10^18.
        compute("7,000,000,000", "6,999,999,999")
        assertEquals("4.8999999993E19", gcf.text(R.id.txt_LCM_Value))
        assertTrue(gcf.shown(R.id.txt_Note_GCF))

        compute("6,983,776,800", "7,000,000,000")  // the most divisors in range: 2,303 proper ones
        assertEquals("5,600", gcf.text(R.id.txt_GCF_Value))
    }

    @Test
    fun anEmptySecondNumberShowsTheError() {
        // An empty field fails parsing and the result view stays hidden.
        compute("12", "")
        assertTrue(gcf.shown(R.id.txt_Message_GCF))
        assertFalse(gcf.shown(R.id.txt_GCF_Value))
    }
}
