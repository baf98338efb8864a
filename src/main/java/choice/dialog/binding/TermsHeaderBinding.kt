package choice.dialog.binding

import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.belriria.student.R

/**
 * View binding of terms_header, the top of the terms and conditions sheet with its close button. A
 * plain layout, built by the including binding with [bind].
 */
class TermsHeaderBinding private constructor(
    private val rootView: FrameLayout,
    @JvmField val close: View
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): TermsHeaderBinding =
            TermsHeaderBinding(view as FrameLayout, view.findViewById(R.id.termsClose))
    }
}
