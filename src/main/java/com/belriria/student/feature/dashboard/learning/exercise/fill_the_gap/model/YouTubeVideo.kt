/*
 * Holds a YouTube video id with optional start and end times, and can be passed as either a
 * Parcelable or a Serializable. In a parcel, the id string is followed, for each time, by a flag
 * int and then the value only when it is present.
 */
package com.belriria.student.feature.dashboard.learning.exercise.fill_the_gap.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class YouTubeVideo(
    val youTubeVideoId: String,
    val startTime: Int? = null,
    val endTime: Int? = null
) : Parcelable, Serializable {

    // Each optional time is preceded by a presence flag (0 = null, 1 = value follows)
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order must match createFromParcel. Example: startTime 30 and endTime null
        // write the id, then 1, 30, 0.
        dest.writeString(youTubeVideoId)
        if (startTime == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(startTime)
        }
        if (endTime == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(endTime)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<YouTubeVideo> {
        override fun createFromParcel(parcel: Parcel): YouTubeVideo {
            return YouTubeVideo(
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<YouTubeVideo?> {
            return arrayOfNulls(size)
        }
    }
}
