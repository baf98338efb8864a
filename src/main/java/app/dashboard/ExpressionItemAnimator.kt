package app.dashboard

import androidx.recyclerview.widget.DefaultItemAnimator

/** Animates rows coming and going, but not a row that changes in place, such as a star toggled. */
class ExpressionItemAnimator : DefaultItemAnimator() {
    init {
        supportsChangeAnimations = false
    }
}
