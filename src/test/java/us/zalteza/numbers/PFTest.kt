/*
 * Checks the prime factorization text: powers in superscript digits, exponent 1 left bare, a prime
 * named as such, and only the error for a number below 2.
 */
package us.zalteza.numbers

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PFTest {

    private val pf = openFromMenu(R.id.btn_PF)

    private fun factor(number: String): String {
        pf.enter(R.id.eTxt_Input_PF to number, button = R.id.btn_FactorIt_PF)
        return pf.text(R.id.txt_Output_PF)
    }

    @Test
    fun writesTheNumberAsAProductOfPrimePowers() {
        assertEquals("2³ · 3² · 5", factor("360"))
        // The largest allowed input, 84,500², with 84,500 = 2² · 5³ · 13².
        assertEquals("2⁴ · 5⁶ · 13⁴", factor("7,140,250,000"))
        assertEquals("2¹⁰ · 3", factor("3072"))
        assertEquals("2¹⁰", factor("1024"))
    }

    @Test
    fun keepsAPrimeCofactorPastTheSquareRoot() {
        // After the 2s are divided out, 1,000,003 remains and is written as one factor, grouped
        // with commas.
        assertEquals("2 · 1,000,003", factor("2000006"))
        assertEquals("2² · 1,000,003", factor("4000012"))
        assertEquals("97 is prime", factor("97"))
    }

    @Test
    fun numberBelowTwoShowsOnlyTheError() {
        factor("1")
        assertTrue(pf.shown(R.id.txt_Message_PF))
        assertFalse(pf.shown(R.id.txt_Output_PF))
    }
}
