/*
 * Passes the lesson's FlashCards item to the pager as a Bundle under the key "lesson", written by
 * toBundle and read back by fromBundle.
 */
package flashcard

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.navigation.NavArgs
import com.belriria.student.model.learning.lesson.FlashCards

/** The flash cards pager's argument: the lesson's flash cards item. */
data class FlashCardsPagerFragmentArgs(val lesson: FlashCards) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putParcelable("lesson", lesson) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FlashCardsPagerFragmentArgs {
            // Set before reading so the parcelable FlashCards can be rebuilt; a bundle without a
            // lesson throws instead of producing args.
            bundle.classLoader = FlashCardsPagerFragmentArgs::class.java.classLoader
            val lesson = BundleCompat.getParcelable(bundle, "lesson", FlashCards::class.java)
                ?: throw IllegalArgumentException("Required argument \"lesson\" is missing and does not have an android:defaultValue")
            return FlashCardsPagerFragmentArgs(lesson)
        }
    }
}
