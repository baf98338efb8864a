/*
 * Sets a TickerView's typeface from a font resource; if ResourcesCompat.getFont returns null, the
 * !! throws NullPointerException.
 */
package ticker

import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat
import com.robinhood.ticker.TickerView

object TickerUtils {
    fun setTypeface(ticker: TickerView, @FontRes font: Int) {
        ticker.typeface = ResourcesCompat.getFont(ticker.context, font)!!
    }
}
