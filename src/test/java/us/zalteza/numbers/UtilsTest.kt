/*
 * Plain JUnit tests of convertInputLong, which needs no Android runtime.
 */
package us.zalteza.numbers

import org.junit.Assert.assertEquals
import org.junit.Test

class UtilsTest {

    @Test
    fun convertInputLongIgnoresCommasAndDropsTheMinusSign() {
        assertEquals(1234567L, convertInputLong("1,234,567", Long.MAX_VALUE))
        assertEquals(12L, convertInputLong("-12", Long.MAX_VALUE))
        // Eighteen digits parse, while the nineteen-digit case below is rejected even though it
        // fits in a Long.
        assertEquals(999_999_999_999_999_999L, convertInputLong("999999999999999999", Long.MAX_VALUE))
    }

    @Test
    fun convertInputLongRejectsBadInputAndAppliesTheRangeOnlyForItsMax() {
        for (bad in listOf("", "12a", "1.5", ",", "1234567890123456789"))
            assertEquals(bad, STOP_ACTION_LONG, convertInputLong(bad, Long.MAX_VALUE))
        // With MAX_NUMBER_PF as max, 1 is rejected and the limit is inclusive; with other maxes
        // neither check applies, as 1 and 7,140,250,001 show.
        assertEquals(STOP_ACTION_LONG, convertInputLong("1", MAX_NUMBER_PF))
        assertEquals(STOP_ACTION_LONG, convertInputLong("7,140,250,001", MAX_NUMBER_PF))
        assertEquals(MAX_NUMBER_PF, convertInputLong("7,140,250,000", MAX_NUMBER_PF))
        assertEquals(1L, convertInputLong("1", Long.MAX_VALUE))
        assertEquals(7140250001L, convertInputLong("7140250001", 1000L))
    }
}
