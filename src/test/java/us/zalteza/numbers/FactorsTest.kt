/*
 * Tests the factors screen opened from the menu: it counts and lists proper divisors in ascending
 * order and names the number abundant, perfect or deficient, while a number below 2 shows only the
 * error.
 */
package us.zalteza.numbers

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FactorsTest {

    /**
     * JUnit makes a new instance for each test, so each test opens its own screen.
     */
    private val factors = openFromMenu(R.id.btn_Fac)

    private fun factor(number: String) = factors.enter(R.id.eTxt_Input_Fac to number, button = R.id.btn_FactorIt_Fac)

    @Test
    fun listsTheProperDivisorsInOrderAndClassifiesTheNumber() {
        factor("12")
        assertEquals("12 has 5 proper divisors.", factors.text(R.id.txt_Factors1))
        assertEquals("1, 2, 3, 4, 6", factors.text(R.id.txt_FactorsList))
        // The proper divisors of 12 sum to 16, more than 12.
        assertTrue(factors.text(R.id.txt_Factors3).contains("'abundant number'"))

        factor("36")  // a square: its root is counted once
        assertEquals("1, 2, 3, 4, 6, 9, 12, 18", factors.text(R.id.txt_FactorsList))

        factor("28")
        // 1 + 2 + 4 + 7 + 14 = 28.
        assertTrue(factors.text(R.id.txt_Factors3).contains("'perfect number'"))

        // Commas are accepted; a prime's only proper divisor is 1, so it is deficient.
        factor("1,000,003")
        assertEquals("1,000,003 is prime.", factors.text(R.id.txt_Factors1))
        assertTrue(factors.text(R.id.txt_Factors3).contains("'deficient number'"))
    }

    @Test
    fun numberBelowTwoShowsOnlyTheError() {
        factor("1")
        assertTrue(factors.shown(R.id.txt_Message_Fac))
        assertFalse(factors.shown(R.id.txt_Factors1))
        assertFalse(factors.shown(R.id.txt_FactorsList))
    }
}
