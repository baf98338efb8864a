package scroll

import android.view.View
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Shows the sticky views (the chatbot's avatar) once the chat's first row has scrolled out of sight. */
class StickyChatbotAvatarScrollListener : RecyclerView.OnScrollListener() {
    private var stickyViews: List<View> = emptyList()

    fun setStickyViews(views: List<View>) {
        stickyViews = views
    }

    /** Forgets the views of a destroyed screen. */
    fun reset() {
        stickyViews = emptyList()
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val firstVisible = (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: return
        stickyViews.forEach { it.isInvisible = firstVisible <= 0 }
    }
}
