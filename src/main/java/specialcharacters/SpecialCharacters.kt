/*
 * Binds a horizontal row of special characters to an EditText. The characters flow feeds a
 * ListAdapter through RecyclerViewUtils.setupAdapter, and tapping a cell writes its character into
 * the input.
 */
package specialcharacters

import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import recycler.RecyclerViewUtils

/** Shows the characters [characters] emits in a row; a tap types one into [input] at its cursor. */
fun RecyclerView.setUpSpecialCharacters(scope: CoroutineScope, characters: Flow<List<String>>, input: EditText) {
    val adapter = object : ListAdapter<String, RecyclerView.ViewHolder>(SpecialCharacterDiff) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(24, 16, 24, 16) }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val character = getItem(position)
            (holder.itemView as TextView).text = character
            holder.itemView.setOnClickListener {
                // This replaces the selection, or inserts at the cursor when nothing is selected.
                // Without a cursor, selectionStart and selectionEnd are -1; coerceAtLeast turns
                // that into 0, which puts the character at the start of the text.
                input.text.replace(input.selectionStart.coerceAtLeast(0), input.selectionEnd.coerceAtLeast(0), character)
            }
        }
    }
    RecyclerViewUtils.setupAdapter(this, scope, characters, adapter, LinearLayoutManager(context, RecyclerView.HORIZONTAL, false))
}

/**
 * Items are compared by value for both identity and content, so the same character appearing twice
 * in one list counts as the same item.
 */
private object SpecialCharacterDiff : DiffUtil.ItemCallback<String>() {
    override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem
    override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
}
