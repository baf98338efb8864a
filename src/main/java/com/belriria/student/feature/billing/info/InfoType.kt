package com.belriria.student.feature.billing.info

import android.os.Parcelable
import com.belriria.student.R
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
}
