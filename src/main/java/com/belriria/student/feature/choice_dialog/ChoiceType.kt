package com.belriria.student.feature.choice_dialog

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.button.ButtonStyle
import kotlinx.parcelize.Parcelize

/**
 * What a choice dialog shows: title, illustration, description (plain or HTML with links) and the
 * two buttons' labels and actions. It travels as the dialog's navigation argument.
 */
@Parcelize
data class ChoiceType(
    @StringRes val title: Int,
    @StringRes val primaryButtonLabel: Int,
    @StringRes val secondaryButtonLabel: Int,
    @DrawableRes val illustrationRes: Int? = null,
    val isCancellable: Boolean = true,
    val primaryButtonStyle: ButtonStyle = ButtonStyle.PRIMARY,
    @StringRes val htmlDescriptionRes: Int? = null,
    private val descriptionText: String? = null,
    @StringRes private val descriptionRes: Int? = null,
    /** What each button does; a [DialogAction.SendResult] hands its choice back under CHOICE_REQUEST_KEY. */
    val primaryAction: DialogAction = DialogAction.Dismiss,
    val secondaryAction: DialogAction = DialogAction.Dismiss,
) : Parcelable {
    /** The plain description: its text, else its string resource id. */
    fun description(): Any = descriptionText ?: descriptionRes ?: ""
}
