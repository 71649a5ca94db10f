package us.zalteza.numbers

import java.text.DecimalFormatSymbols
import kotlin.text.Regex

/**
 * Returns the parsed value, or -1 for empty, non-numeric or over-18-digit input. Commas and the
 * locale's grouping separator, which the screens write back into their inputs, are ignored.
 */
fun convertInputLong(str: String, maxVal: Long) : Long
{
    //Check Entry Field
    if (str.isEmpty()) return STOP_ACTION_LONG;
    // Minus signs and the locale's grouping separator are removed, so "-12" is read as 12.
    var cnChk = stripChars(str, "-" + DecimalFormatSymbols.getInstance().groupingSeparator)
    if (stripChars(cnChk, "0123456789,-").isNotEmpty()) return STOP_ACTION_LONG   //Check for invalid characters
    if (stripChars(cnChk, "0123456789,").length > 1) return STOP_ACTION_LONG   //Check for invalid characters

    //Check Size of Number
    cnChk = stripChars(cnChk, "-,")                 //Strip '-' or ','
    // Any 18-digit number fits in a Long. Leading zeros count toward the limit.
    if (cnChk.length > 18) return STOP_ACTION_LONG;
    if (cnChk.isEmpty()) return STOP_ACTION_LONG                    //No digits left
    var cnNumL: Long = stripChars(cnChk, ",").toLong()           //Strip leading zeroes if any
    // The 2 to 7,140,250,000 range check runs only for this exact maxVal.
    if ((maxVal == MAX_NUMBER_PF)) {
        if ((cnNumL < 2) || (cnNumL > MAX_NUMBER_PF)) return STOP_ACTION_LONG
    }
    return cnNumL
}

fun stripChars (s: String, r: String) : String
{
    // r is placed unescaped inside a character class, so it must not contain ']' or '\\' or start
    // with '^'.
    val r2 : Regex = Regex ("""[$r]""")
    return r2.replace(s, "")
}

fun superscript (str : String) : String
{
    // Each digit followed by 'a' becomes its superscript, e.g. "1a2a" → "¹²".
    var s = str
    var r: Regex = Regex("""0a""")
    s = r.replace(s,"\u2070")
    r = Regex("""1a""")
    s = r.replace(s,"\u00B9")
    r = Regex("""2a""")
    s = r.replace(s,"\u00B2")
    r = Regex("""3a""")
    s = r.replace(s,"\u00B3")
    r = Regex("""4a""")
    s = r.replace(s,"\u2074")
    r = Regex("""5a""")
    s = r.replace(s,"\u2075")
    r = Regex("""6a""")
    s = r.replace(s,"\u2076")
    r = Regex("""7a""")
    s = r.replace(s,"\u2077")
    r = Regex("""8a""")
    s = r.replace(s,"\u2078")
    r = Regex("""9a""")
    s = r.replace(s,"\u2079")
    return s
}

fun subscript (str: String) : String
{
    // Each digit followed by 'b' becomes its subscript.
    var s = str
    var r: Regex = Regex("""0b""")
    s = r.replace(s,"\u2080")
    r = Regex("""1b""")
    s = r.replace(s,"\u2081")
    r = Regex("""2b""")
    s = r.replace(s,"\u2082")
    r = Regex("""3b""")
    s = r.replace(s,"\u2083")
    r = Regex("""4b""")
    s = r.replace(s,"\u2084")
    r = Regex("""5b""")
    s = r.replace(s,"\u2085")
    r = Regex("""6b""")
    s = r.replace(s,"\u2086")
    r = Regex("""7b""")
    s = r.replace(s,"\u2087")
    r = Regex("""8b""")
    s = r.replace(s,"\u2088")
    r = Regex("""9b""")
    s = r.replace(s,"\u2089")
    return s
}
