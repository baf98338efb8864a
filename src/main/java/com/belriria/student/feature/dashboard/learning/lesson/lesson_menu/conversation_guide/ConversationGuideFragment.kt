/*
 * Shows the conversation guide by adding one row per view model item to the layout's root. Each
 * row's label is filled with the item's string resource as formatted text.
 */
package com.belriria.student.feature.dashboard.learning.lesson.lesson_menu.conversation_guide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import choice.dialog.binding.FragmentConversationGuideBinding
import choice.dialog.binding.ItemConversationGuideBinding
import com.belriria.student.R
import com.belriria.student.architecture.base.BaseFragment
import javax.inject.Inject
import textutils.setFormattedText

/** The lesson menu's guide to the chatbot conversation: how to talk with the chatbot, one text a row. */
class ConversationGuideFragment : BaseFragment() {

    @Inject
    override lateinit var viewModel: ConversationGuideViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentConversationGuideBinding>(
            inflater, R.layout.fragment_conversation_guide, container, false
        )
        // The root must be a LinearLayout; rows are added straight to it, after whatever the
        // layout already holds.
        val rows = binding.root as LinearLayout
        // The items are a fixed list, so they are read once when the view is made rather than
        // collected.
        viewModel.items.forEach { item ->
            ItemConversationGuideBinding.inflate(inflater, rows, true).label.setFormattedText(getString(item.id), null)
        }
        return binding.root
    }
}
