/*
 * Shared symbol characters; cMult separates the prime factors in factorization results.
 */
package us.zalteza.numbers

const val cInf          = '\u221E'
const val cPlus         = '+'
const val cMinus        = '\u2014'
const val cMult         = '\u00B7'
const val cRtArrow      = '\u279E'
