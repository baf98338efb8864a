package wordpuzzle

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Lays word cards out in rows of three. */
object LayoutManagerProvider {
    fun create(context: Context): RecyclerView.LayoutManager = GridLayoutManager(context, 3)
}
