/*
 * Rebuilds the story intro screen's one required argument, its stage, from a navigation bundle.
 */
package storyintro

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.navigation.NavArgs
import com.belriria.student.feature.onboarding.story_intro.StoryIntroStage

data class StoryIntroFragmentArgs(val stage: StoryIntroStage) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StoryIntroFragmentArgs {
            // The app's class loader lets the bundle unmarshal the StoryIntroStage parcelable.
            bundle.classLoader = StoryIntroFragmentArgs::class.java.classLoader
            // If "stage" is absent or null, the call throws instead of returning args.
            val stage = BundleCompat.getParcelable(bundle, "stage", StoryIntroStage::class.java)
                ?: throw IllegalArgumentException("Required argument \"stage\" is missing or null")
            return StoryIntroFragmentArgs(stage)
        }
    }
}
