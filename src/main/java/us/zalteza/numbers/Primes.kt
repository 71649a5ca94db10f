/*
 * Builds, once, the ascending prime table that trial division walks.
 */
package us.zalteza.numbers

/**
 * Every prime up to 84,503, in ascending order, for PF's trial division: 84,500 is the square root
 * of MAX_NUMBER_PF, and 84,503, the next prime, ends the loop. Made by a sieve of Eratosthenes.
 */
val primes : IntArray = run {
    val last = 84503
    val composite = BooleanArray(last + 1)
    for (n in 2..last) {
        // Only unmarked n are prime; marking starts at 2n so n itself stays unmarked, e.g. n = 3
        // marks 6, 9, 12.
        if (!composite[n]) for (multiple in 2 * n..last step n) composite[multiple] = true
    }
    (2..last).filter { !composite[it] }.toIntArray()
}
