/*
 * Lists the story intro stages, each pairing an illustration, an icon and a title string resource.
 * The enum is Parcelable so a stage can be passed as a navigation argument. Parcelling writes only
 * the constant's name, and reading looks it up again with valueOf, so the resource ids never go
 * into the parcel.
 */
package com.belriria.student.feature.onboarding.story_intro

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.belriria.student.R

enum class StoryIntroStage(@DrawableRes val illustration: Int, @DrawableRes val icon: Int, @StringRes val title: Int): Parcelable {

    FIRST(R.drawable.illustration_onboarding_story_first, R.drawable.icon_onboarding_story_first, R.string.onboarding_story_note_1),
    SECOND(R.drawable.illustration_onboarding_story_second, R.drawable.icon_onboarding_story_second, R.string.onboarding_story_note_2),
    THIRD(R.drawable.illustration_onboarding_story_third, R.drawable.icon_onboarding_story_third, R.string.onboarding_story_note_3),
    /**
     * ONBOARDING_LESSON and PLACEMENT_TEST share the same illustration and icon and differ only in
     * title.
     */
    ONBOARDING_LESSON(R.drawable.illustration_onboarding_story_fourth, R.drawable.icon_onboarding_story_fourth, R.string.onboarding_story_onboarding_lesson),
    PLACEMENT_TEST(R.drawable.illustration_onboarding_story_fourth, R.drawable.icon_onboarding_story_fourth, R.string.onboarding_story_placement_test);

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the name is stored, so a parcel written under a constant name that no longer exists
        // makes valueOf throw IllegalArgumentException when it is read.
        dest.writeString(name)
    }

    companion object {

        /**
         * JvmField exposes CREATOR as a static field, which is where Android's Parcelable loading
         * looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<StoryIntroStage> = object : Parcelable.Creator<StoryIntroStage> {

            override fun createFromParcel(parcel: Parcel): StoryIntroStage {
                // The !! throws if the parcel holds a null string at this position.
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<StoryIntroStage?> {
                return arrayOfNulls(size)
            }
        }
    }
}
