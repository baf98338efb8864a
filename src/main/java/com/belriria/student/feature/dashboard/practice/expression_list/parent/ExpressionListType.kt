package com.belriria.student.feature.dashboard.practice.expression_list.parent

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Which of the learner's expressions a list shows: by how they were learnt, favourites, or a category. */
sealed class ExpressionListType : Parcelable {
    @Parcelize
    data object Active : ExpressionListType()

    @Parcelize
    data object Passive : ExpressionListType()

    @Parcelize
    data object Favourite : ExpressionListType()

    @Parcelize
    data class Category(val id: Long, val name: String) : ExpressionListType()
}
