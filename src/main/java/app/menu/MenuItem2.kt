/*
 * Holds one menu entry's text, nullable icon value and click listener, and equality compares all
 * three.
 */
package app.menu

import android.view.View

data class MenuItem(
  val text: String,
  val icon: Int?,
  val onClickListener: View.OnClickListener
)
