package grid

import android.content.Context

/** The number of columns of a grid of cards: two on a phone, three from a 600 dp wide screen on. */
fun Context.getResponsiveGridRatio(): Int = if (resources.configuration.screenWidthDp >= 600) 3 else 2
