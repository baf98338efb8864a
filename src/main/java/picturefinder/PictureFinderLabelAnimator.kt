package picturefinder

import android.view.View

/** Brings the word to find in: it grows from half its size while fading in. */
class PictureFinderLabelAnimator {
    fun animateIn(label: View) {
        label.alpha = 0f
        label.scaleX = 0.5f
        label.scaleY = 0.5f
        label.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(300).start()
    }
}

class PictureFinderLabelAnimatorFactory : dagger.internal.Factory<PictureFinderLabelAnimator> {
    override fun get() = PictureFinderLabelAnimator()

    object InstanceHolder {
        private val INSTANCE = PictureFinderLabelAnimatorFactory()

        @JvmStatic
        fun instance(): PictureFinderLabelAnimatorFactory = INSTANCE
    }
}
