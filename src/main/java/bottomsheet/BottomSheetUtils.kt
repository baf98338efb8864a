package bottomsheet

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.bottomsheet.BottomSheetBehavior

object BottomSheetUtils {
    /** A sheet dragged out of sight comes back collapsed, so what it holds stays within reach. */
    fun closeFeedbackDialog(sheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) BottomSheetBehavior.from(sheet).state = BottomSheetBehavior.STATE_COLLAPSED
    }
}

/** Tells [onStateChanged] of each state this sheet settles in, for as long as [owner] lives. */
fun BottomSheetBehavior<*>.observeBottomSheetBinding(owner: LifecycleOwner, onStateChanged: (View, Int) -> Unit) =
    observeBottomSheet(owner, object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) = onStateChanged(bottomSheet, newState)

        override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
    })
