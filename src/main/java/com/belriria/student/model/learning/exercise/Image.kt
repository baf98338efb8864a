/*
 * Holds the url of a picture, as picture finder exercises use.
 */
package com.belriria.student.model.learning.exercise

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Image(val url: String) : Parcelable
