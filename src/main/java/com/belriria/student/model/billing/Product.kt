/*
 * Carries a shop product across a Parcel by hand: writeToParcel writes the six fields in
 * declaration order and CREATOR reads them back in that same order. Adding, removing or reordering
 * a field therefore needs the same change on both sides.
 */
package com.belriria.student.model.billing

import android.os.Parcel
import android.os.Parcelable

/**
 * A product the shop sells. [id] is the store's product id; [isSubscription] picks the store's
 * product type (subscription or one-time purchase).
 */
data class Product(
    val id: String,
    val title: String,
    val description: String,
    val isSubscription: Boolean,
    val isFamily: Boolean,
    val isHighlighted: Boolean,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeString(description)
        // The flags go as ints, true as 1 and false as 0; createFromParcel treats any nonzero int
        // as true.
        dest.writeInt(if (isSubscription) 1 else 0)
        dest.writeInt(if (isFamily) 1 else 0)
        dest.writeInt(if (isHighlighted) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Product> {
        override fun createFromParcel(parcel: Parcel): Product = Product(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
        )

        override fun newArray(size: Int): Array<Product?> = arrayOfNulls(size)
    }
}
