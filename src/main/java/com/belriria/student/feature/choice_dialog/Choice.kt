/*
 * Lists the answers a choice dialog can return and parcels each one by hand as its name string.
 */
package com.belriria.student.feature.choice_dialog

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.annotation.KeepName

@KeepName
enum class Choice : Parcelable {
    KEEP_CHOSEN_SOURCE_LANGUAGE,
    CHANGE_SOURCE_TO_TARGET_LANGUAGE,
    CHANGE_B2C_PROFILE,
    CANCEL_B2C_PROFILE_CHANGE,
    CHANGE_DKT_PROFILE,
    CONTINUE_WITH_OLD_DKT_PROFILE,
    CONTINUE_WITH_OLD_B2C_USER,
    REPLACED_B2C_WITH_DKT_PROFILE,
    STAY_IN_LESSON,
    LEAVE_LESSON, DISMISS_PUSH_NOTIFICATIONS,
    ;

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Choice> = object : Parcelable.Creator<Choice> {
            // A string that matches no constant makes valueOf throw IllegalArgumentException, and
            // a null string fails the !! check. Renaming a constant therefore breaks reading
            // parcels written under the old name.
            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<Choice>(size)
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }
}
