/*
 * Shared limits and text for the number screens: input ceilings, the divisor array size, the
 * invalid-input sentinel and the error message.
 */
package us.zalteza.numbers

/**
 * The GCF screen compares its Double product against it.
 */
const val MAX_NUMBER_LONG : Long = Long.MAX_VALUE // 63 bits for positive numbers
/**
 * Equals 84,500 squared; convertInputLong, given this max, rejects 1 and 7,140,250,001.
 */
const val MAX_NUMBER_PF : Long = 7140250000
const val MAX_NUMBER_FAC : Long = MAX_NUMBER_PF  // same max as for PF
/**
 * Must exceed numDivisors + 1, the largest index the GCF screen writes, since index 0 is unused.
 * 6,983,776,800 has the most divisors up to MAX_NUMBER_FAC: 2,303 proper ones, so index 2,304.
 */
const val MAX_FACTORS : Int = 2305  // size of the divisor arrays
/**
 * Callers compare against this before using the parsed value.
 */
const val STOP_ACTION_LONG : Long = -1  // convertInputLong returns this for invalid input
const val N_ROUND_CHECK : Int = 6
const val MAX_DECIMALS : Int = 6
/**
 * DivTest expects the Div message view to hold exactly this text after bad input.
 */
val errString : String = "Data entry error.\nPlease review your input."  // data entry error
