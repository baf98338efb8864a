/*
 * Declares one hook through which an implementer puts its icon into a given ImageView.
 */
package app.menu

import android.widget.ImageView

interface IconBinder {
  fun bindIcon(imageView: ImageView)
}
