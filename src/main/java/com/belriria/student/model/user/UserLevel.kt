package com.belriria.student.model.user

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * [levelUpRatio] is the progress towards the next level, from 0 to 1; [isLevelUp] marks that the
 * last progress reached a new level.
 */
@Parcelize
data class UserLevel(
    val level: Int,
    val levelUpRatio: Float,
    val isLevelUp: Boolean
) : Parcelable
