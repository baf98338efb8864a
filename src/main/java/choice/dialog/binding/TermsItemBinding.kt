package choice.dialog.binding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.belriria.student.R

/**
 * View binding of terms_item, one terms row of the terms and conditions sheet: its text, whose link
 * part the screen makes clickable, and the arrow that opens the full terms. A plain layout (no
 * variables), so it is not in the data-binding mapper; the including binding builds it with [bind].
 */
class TermsItemBinding private constructor(
    private val rootView: LinearLayout,
    @JvmField val title: TextView,
    @JvmField val link: View
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): TermsItemBinding = TermsItemBinding(
            view as LinearLayout,
            view.findViewById(R.id.termsTitle),
            view.findViewById(R.id.termsLink)
        )
    }
}
