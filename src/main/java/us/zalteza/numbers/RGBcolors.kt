/*
 * Opaque color ints built with Color.rgb from 0–255 red, green and blue components.
 */
package us.zalteza.numbers

import android.graphics.Color

val colorGRAY              = Color.rgb (128,128,128)
val colorLIGHTBLUE         = Color.rgb (0,100,255)
val colorGREEN             = Color.rgb (0,175,0)
val colorBLUEVIOLET        = Color.rgb (138,43,226)
val colorRED               = Color.rgb (255,0,0)
val colorBLACK             = Color.rgb (0,0,0)
