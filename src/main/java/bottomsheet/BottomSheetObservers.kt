package bottomsheet

import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.bottomsheet.BottomSheetBehavior

/** Registers [callback] on this sheet for as long as [owner] lives: it is removed when the owner is destroyed. */
fun BottomSheetBehavior<*>.observeBottomSheet(owner: LifecycleOwner, callback: BottomSheetBehavior.BottomSheetCallback) {
    addBottomSheetCallback(callback)
    owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            removeBottomSheetCallback(callback)
        }
    })
}

/** The callback of a sheet that needs no reaction of its own to its moves. */
object DefaultBottomSheetCallback : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) = Unit

    override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
}
