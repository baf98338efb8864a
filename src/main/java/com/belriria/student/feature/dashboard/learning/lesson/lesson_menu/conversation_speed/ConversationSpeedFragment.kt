/*
 * Shows the conversation speed list. Each emission of the view model's items rebuilds the rows
 * under the layout's root and marks the selected speed. A tap on a row sends that row's speed to
 * the view model, whose new items then redraw the list.
 */
package com.belriria.student.feature.dashboard.learning.lesson.lesson_menu.conversation_speed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import choice.dialog.binding.FragmentConversationSpeedBinding
import choice.dialog.binding.ItemConversationSpeedBinding
import com.belriria.student.R
import com.belriria.student.architecture.base.BaseFragment
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import lifecycleutils.launchWhenViewStarted
import speed.ConversationSpeedItem

/** The lesson menu's conversation speed: how fast the chatbot speaks, one speed a row. */
class ConversationSpeedFragment : BaseFragment() {

    @Inject
    override lateinit var viewModel: ConversationSpeedViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentConversationSpeedBinding>(
            inflater, R.layout.fragment_conversation_speed, container, false
        )
        val rows = binding.root as LinearLayout
        launchWhenViewStarted { viewModel.items.collectLatest { show(rows, it) } }
        return binding.root
    }

    private fun show(rows: LinearLayout, items: List<ConversationSpeedItem>) {
        // The root's first child is kept, so only the rows from the last list are removed before
        // the new ones are added.
        while (rows.childCount > 1) rows.removeViewAt(1)
        items.forEach { item ->
            val row = ItemConversationSpeedBinding.inflate(layoutInflater, rows, true)
            row.speed = item.speed
            row.label.setText(item.speed.label)
            // INVISIBLE keeps the mark's space, so labels line up whether a row is selected or
            // not.
            row.selected.visibility = if (item.isSelected) View.VISIBLE else View.INVISIBLE
            row.container.setOnClickListener { viewModel.setSpeed(row.speed!!) }
        }
    }
}
