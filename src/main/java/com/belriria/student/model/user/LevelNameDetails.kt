package com.belriria.student.model.user

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * How a course level is shown. [icon] names a drawable; only some courses send one.
 */
@Parcelize
data class LevelNameDetails(
    val level: Int,
    val displayLevel: String,
    val displayName: String,
    val icon: String?
) : Parcelable
