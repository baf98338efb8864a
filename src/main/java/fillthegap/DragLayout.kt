package fillthegap

import android.view.View
import com.belriria.student.feature.dashboard.learning.exercise.fill_the_gap.FillTheGapFragment
import com.belriria.student.feature.dashboard.learning.exercise.fill_the_gap.FillTheGapFragment.Companion.updateDragMetaInfo

/** The sizes the answer sheet is fitted to: half the screen's height, the drag layout's and the drag bar's. */
data class DragMetaInfo(val halfRootHeight: Int, val dragLayoutHeight: Int, val dragBarHeight: Int)

/** Publishes the fill-the-gap screen's sizes each time its drag layout is laid out. */
class DragLayoutListener(private val fragment: FillTheGapFragment, private val dragBarHeight: Int) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        fragment.updateDragMetaInfo(dragBarHeight)
    }
}
