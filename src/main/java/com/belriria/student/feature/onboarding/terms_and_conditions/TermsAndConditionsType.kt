/*
 * Enum that selects which terms wording is shown; it is parceled by its constant name.
 */
package com.belriria.student.feature.onboarding.terms_and_conditions

import android.os.Parcel
import android.os.Parcelable

enum class TermsAndConditionsType :Parcelable{
    B2C,
    PUBLIC_ADMINISTRATION;

    override fun describeContents(): Int { return 0 }
    /**
     * Only the name is written, so renaming a constant breaks restoring values already parceled.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) { dest.writeString(name) }

    companion object CREATOR : Parcelable.Creator<TermsAndConditionsType> {
        /**
         * valueOf throws for an unknown name, and !! throws if the string read back is null.
         */
        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<TermsAndConditionsType>(size)
    }
}
