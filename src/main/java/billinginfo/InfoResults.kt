package billinginfo

import android.content.Intent
import android.net.Uri
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import com.belriria.student.feature.billing.info.InfoFragment
import com.belriria.student.feature.billing.info.InfoType

private const val INFO_REQUEST_KEY = "INFO_REQUEST_KEY"
private const val INFO_TYPE = "INFO_TYPE"

/** Carries out [state] on the info sheet: a closing tells the screen below which info was shown. */
fun InfoFragment.onInfoState(state: InfoState) {
    when (state) {
        is InfoState.Closed -> {
            parentFragmentManager.setFragmentResult(INFO_REQUEST_KEY, bundleOf(INFO_TYPE to state.infoType))
            dismiss()
        }
        is InfoState.LinkClicked -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(state.url)))
    }
}

/** [listener] learns each info that a sheet opened from this fragment showed, once the sheet closes. */
fun Fragment.setInfoResultListener(listener: (InfoType) -> Unit) {
    setFragmentResultListener(INFO_REQUEST_KEY) { _, bundle ->
        @Suppress("DEPRECATION")
        bundle.getParcelable<InfoType>(INFO_TYPE)?.let(listener)
    }
}
