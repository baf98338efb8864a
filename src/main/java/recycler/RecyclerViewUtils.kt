package recycler

import android.view.ViewTreeObserver
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import listsupport.BindingListAdapter

object RecyclerViewUtils {

    /** Shows each list [flow] emits in [recyclerView] through an adapter built from [adapterConfig]. */
    fun <T : Any> setupAdapter(
        recyclerView: RecyclerView,
        lifecycleScope: CoroutineScope,
        flow: Flow<List<T>>,
        adapterConfig: AdapterConfig<T>,
        layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(recyclerView.context),
    ) = setupAdapter(recyclerView, lifecycleScope, flow, BindingListAdapter(adapterConfig), layoutManager)

    /** Sets [adapter] and [layoutManager] and submits each list [flow] emits while [lifecycleScope] is active. */
    fun <T> setupAdapter(
        recyclerView: RecyclerView,
        lifecycleScope: CoroutineScope,
        flow: Flow<List<T>>,
        adapter: ListAdapter<T, *>,
        layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(recyclerView.context),
    ) {
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        lifecycleScope.launch { flow.collect { adapter.submitList(it) } }
    }

    /** Keeps [appBar] lifted while [recyclerView] is scrolled away from its top, until [lifecycleOwner] is destroyed. */
    fun liftAppBarOnScroll(recyclerView: RecyclerView, lifecycleOwner: LifecycleOwner, appBar: AppBarLayout) {
        val listener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                appBar.isLifted = recyclerView.canScrollVertically(-1)
            }
        }
        recyclerView.addOnScrollListener(listener)
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                recyclerView.removeOnScrollListener(listener)
            }
        })
    }

    /**
     * Until [lifecycleOwner] is destroyed, [onScrolled] hears each scroll of [recyclerView] and
     * [onLaidOut] each layout pass, after which the list's size and scroll range are known.
     */
    fun bindToLifecycle(
        recyclerView: RecyclerView,
        lifecycleOwner: LifecycleOwner,
        onScrolled: (RecyclerView, Int, Int) -> Unit,
        onLaidOut: (RecyclerView) -> Any?,
    ) {
        val scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = onScrolled(recyclerView, dx, dy)
        }
        val layoutListener = ViewTreeObserver.OnGlobalLayoutListener { onLaidOut(recyclerView) }
        recyclerView.addOnScrollListener(scrollListener)
        recyclerView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                recyclerView.removeOnScrollListener(scrollListener)
                recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
            }
        })
    }

    fun addItemCallbacks(
        recyclerView: RecyclerView,
        lifecycleOwner: LifecycleOwner,
        onScrolled: (RecyclerView, Int, Int) -> Unit,
        onLaidOut: (RecyclerView) -> Any?,
    ) = bindToLifecycle(recyclerView, lifecycleOwner, onScrolled, onLaidOut)
}

/**
 * Replaces the decorations this list has with [decoration], so binding the same list again (as a
 * recycled row does) does not stack the offsets.
 */
fun RecyclerView.applyItemDecoration(decoration: RecyclerView.ItemDecoration) {
    while (itemDecorationCount > 0) {
        removeItemDecorationAt(0)
    }
    addItemDecoration(decoration)
}
