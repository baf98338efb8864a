package recycler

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
