/*
 * Typed holder for the lesson and exercise ids passed by navigation, rebuilt from a Bundle. It
 * throws IllegalArgumentException as soon as either key is absent.
 */
package app.soldelio

import android.os.Bundle
import androidx.navigation.NavArgs

data class SoldeLioFragmentArgs(
  val lessonId: Long,
  val exerciseId: Long
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SoldeLioFragmentArgs {
      bundle.classLoader = SoldeLioFragmentArgs::class.java.classLoader
      val __lessonId : Long
      // The key is checked first because getLong returns 0 for a missing key, which would look
      // like a real zero id.
      if (bundle.containsKey("lesson_id")) {
        __lessonId = bundle.getLong("lesson_id")
      } else {
        throw IllegalArgumentException("Required argument \"lesson_id\" is missing and does not have an android:defaultValue")
      }
      val __exerciseId : Long
      if (bundle.containsKey("exercise_id")) {
        __exerciseId = bundle.getLong("exercise_id")
      } else {
        throw IllegalArgumentException("Required argument \"exercise_id\" is missing and does not have an android:defaultValue")
      }
      return SoldeLioFragmentArgs(__lessonId, __exerciseId)
    }
  }
}
