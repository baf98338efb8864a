package choice.dialog.binding

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.belriria.student.R

/**
 * View binding of terms_button, a full-width button of the terms and conditions sheet (continue,
 * accept). A plain layout, built by the including binding with [bind].
 */
class TermsButtonBinding private constructor(
    private val rootView: FrameLayout,
    @JvmField val button: Button
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): TermsButtonBinding =
            TermsButtonBinding(view as FrameLayout, view.findViewById(R.id.termsButton))
    }
}
