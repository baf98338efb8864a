package H8

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

class LessonItemAnimator : DefaultItemAnimator() {
    // Holders of view type 4 are finished at once instead of being animated.
    override fun animateAdd(holder: RecyclerView.ViewHolder?): Boolean {
        // Returns false when the view type is 4 and true otherwise, whatever super.animateAdd returns.
        return if (holder != null && holder.itemViewType == 4) {
            endAnimation(holder)
            dispatchAddFinished(holder)
            false
        } else {
            super.animateAdd(holder)
            true
        }
    }
}
