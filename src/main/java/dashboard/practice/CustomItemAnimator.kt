package dashboard.practice

import androidx.recyclerview.widget.DefaultItemAnimator

/** Animates tiles coming and going, but not a tile that changes in place, such as a placeholder filled in. */
class CustomItemAnimator : DefaultItemAnimator() {
    init {
        supportsChangeAnimations = false
    }
}
