package H8

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

class LessonItemAnimator : DefaultItemAnimator() {
    // Holders of view type 4 are finished at once instead of being animated.
    override fun z(holder: RecyclerView.ViewHolder?): Boolean {
        // Returns false when holder.f is 4 and true otherwise, whatever super.z returns.
        return if (holder != null && holder.f == 4) {
            j(holder)
            h(holder)
            false
        } else {
            super.z(holder)
            true
        }
    }
}
