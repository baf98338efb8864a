package com.belriria.student.feature.dashboard.level_chooser

import android.os.Parcelable
import com.belriria.student.model.user.LevelNameDetails
import kotlinx.parcelize.Parcelize

/** Why the level chooser is open. */
sealed class RendaToMode : Parcelable {

    /** To pick a level to practise; the chooser starts on [previousLevelNameDetails]. */
    @Parcelize
    data class SelectLevel(val previousLevelNameDetails: LevelNameDetails) : RendaToMode()

    /** To change the learner's level; a learner who has none yet ([setDefaultLevelNeeded]) gets level 0 first. */
    @Parcelize
    data class ChangeLevel(private val setDefaultLevelNeeded: Boolean = false) : RendaToMode() {
        fun isSetDefaultLevelNeeded(): Boolean = setDefaultLevelNeeded
    }
}
