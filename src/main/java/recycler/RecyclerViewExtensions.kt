/*
 * Shortcuts on RecyclerView that hand list setup to RecyclerViewUtils and applyItemDecoration.
 */
package recycler

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import decoration.RecyclerViewItemSpaceModel
import decoration.SpacingItemDecoration

/**
 * Replaces any decorations on the list with one spacing decoration built from the model's space
 * and orientation, so a second call does not add up offsets.
 */
fun RecyclerView.addSpaceDecoration(model: RecyclerViewItemSpaceModel) =
    applyItemDecoration(SpacingItemDecoration(model.space, model.orientation))

/** [RecyclerViewUtils.bindToLifecycle] on this list; a null [onScrolled] hears no scroll. */
fun RecyclerView.bindToLifecycle(
    lifecycleOwner: LifecycleOwner,
    onScrolled: ((RecyclerView, Int, Int) -> Unit)?,
    onLaidOut: (RecyclerView) -> Any?
) = RecyclerViewUtils.bindToLifecycle(this, lifecycleOwner, onScrolled ?: { _, _, _ -> }, onLaidOut)
