package lessoncontainer

import android.view.View
import android.view.ViewTreeObserver
import com.belriria.student.feature.dashboard.learning.lesson_item_container.LessonItemContainerFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * After the next layout of the container, fits the collapsed validation sheet to its content: the
 * continue button, when shown, stays in sight. Runs once; the container adds one for each change
 * of the sheet's content.
 */
class ValidationSheetLayoutListener(
    private val fragment: LessonItemContainerFragment,
    private val behavior: BottomSheetBehavior<*>,
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val root = fragment.view ?: return
        root.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val button = fragment.binding.goodClicked
        if (button.visibility == View.VISIBLE) {
            behavior.peekHeight = maxOf(behavior.peekHeight, button.bottom + button.paddingBottom)
        }
    }
}
