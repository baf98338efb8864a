package com.belriria.student.feature.billing.info

import android.os.Parcelable
import com.belriria.student.R
import feature.MissingFeatureType
import kotlinx.parcelize.Parcelize

/**
 * What the info sheet tells: its title and description, each a string resource or a text (the resource wins), and the
 * button's label. A description may hold links.
 */
sealed class InfoType(
    val titleRes: Int?,
    val title: String?,
    val descriptionRes: Int?,
    val description: String?,
    val buttonRes: Int,
) : Parcelable {

    /** Restoring found a purchase, and the backend verified it. */
    @Parcelize
    data object RestorePurchaseSuccess : InfoType(
        R.string.info_restore_success_title, null, R.string.info_restore_success_description, null, R.string.info_ok
    )

    /** Restoring found no purchase in the store. */
    @Parcelize
    data object NothingToRestore : InfoType(
        R.string.info_nothing_to_restore_title, null, R.string.info_nothing_to_restore_description, null, R.string.info_ok
    )

    /** Why a public-administration exam is still locked: the [examTitle] and [examDescription] of its requirement. */
    @Parcelize
    data class PublicAdministrationExamRequirement(val examTitle: String, val examDescription: String) :
        InfoType(null, examTitle, null, examDescription, R.string.info_ok)

    /** A feature of [type] that the app does not have yet. */
    @Parcelize
    data class MissingFeature(val type: MissingFeatureType) : InfoType(
        if (type == MissingFeatureType.CERTIFICATES) R.string.info_certificates_title else R.string.info_leaderboard_title,
        null, R.string.info_missing_feature_description, null, R.string.info_ok
    )

    /** What the vocabulary strength of the practice tab tells. */
    @Parcelize
    data object ExpressionStrength : InfoType(
        R.string.info_expression_strength_title, null, R.string.info_expression_strength_description, null, R.string.info_ok
    )
}
