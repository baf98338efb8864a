/*
 * Tooltip sizing: width defaults to a shared dimension; corner radius and arrow position are
 * optional.
 */
package app.tooltip

import androidx.annotation.DimenRes
import com.belriria.student.R

data class TooltipVisuals(
  @DimenRes val widthRes: Int = R.dimen.tooltip_width,
  @DimenRes val overlayCornerRadius: Int? = null,
  val arrowPosition: Float? = null
)
