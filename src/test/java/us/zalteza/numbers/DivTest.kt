/*
 * Drives the divisibility screen from the menu under Robolectric: a valid number comes back
 * grouped with commas and each divisor row shows one of its yes or no marks, while letters show
 * only the error and the return button finishes the screen.
 */
package us.zalteza.numbers

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DivTest {

    @Test
    fun checkGroupsTheNumberAndAnswersEachRow() {
        val div = openFromMenu(R.id.btn_Div)
        div.enter(R.id.eTxt_Input_Div to "2310", button = R.id.btn_CheckDiv)  // 2 · 3 · 5 · 7 · 11
        assertEquals("2,310", div.text(R.id.eTxt_Input_Div))
        // 2,310 is divisible by 2 and 11 but not by 4, 13 or 41, so in each row only the matching
        // mark is visible.
        for (id in listOf(R.id.txt_DivisibleBy, R.id.txt_41, R.id.yes2, R.id.yes11, R.id.no4, R.id.no13, R.id.no41))
            assertTrue(div.shown(id))
        for (id in listOf(R.id.txt_Message_Div, R.id.no2, R.id.no11, R.id.yes4, R.id.yes13, R.id.yes41))
            assertFalse(div.shown(id))
    }

    @Test
    fun lettersShowOnlyTheErrorAndReturnFinishes() {
        val div = openFromMenu(R.id.btn_Div)
        div.enter(R.id.eTxt_Input_Div to "12a", button = R.id.btn_CheckDiv)
        assertTrue(div.shown(R.id.txt_Message_Div))
        assertEquals(errString, div.text(R.id.txt_Message_Div))
        for (id in listOf(R.id.txt_DivisibleBy, R.id.txt_2, R.id.yes2, R.id.no2)) assertFalse(div.shown(id))

        div.enter(button = R.id.btn_Return_Div)
        assertTrue(div.isFinishing)
    }
}
