/*
 * Sends an optional Product through an Android Parcel by hand. writeToParcel writes an int flag, 1
 * or 0, and then the product's own data only when the flag is 1. createFromParcel reads them back
 * in that same order.
 */
package com.belriria.student.model.user.ab_test

import android.os.Parcel
import android.os.Parcelable
import com.belriria.student.model.billing.Product

data class OnboardingTrialSalesScreenAbTest(
    val product: Product?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (product != null) {
            dest.writeInt(1)
            product.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OnboardingTrialSalesScreenAbTest> {
        override fun createFromParcel(parcel: Parcel): OnboardingTrialSalesScreenAbTest {
            // The flag has to be read before the product data so the read position lines up with
            // what writeToParcel wrote.
            return OnboardingTrialSalesScreenAbTest(
                if (parcel.readInt() == 0) null else Product.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<OnboardingTrialSalesScreenAbTest?> {
            return arrayOfNulls(size)
        }
    }
}
