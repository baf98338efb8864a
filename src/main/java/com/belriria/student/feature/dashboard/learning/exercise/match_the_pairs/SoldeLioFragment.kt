/*
 * Shows a match-the-pairs exercise as two lists fed by the view model: a column of pairs and a
 * two-column grid of answers. A tap on a pair calls showHighlightedPair with the pair's fixItemId.
 * A tap on an answer calls selectAnswer with its position. Each new list the view model emits
 * redraws the matching list. The binding exists only from onCreateView to onDestroyView, so code
 * must read binding only in that span.
 */
package com.belriria.student.feature.dashboard.learning.exercise.match_the_pairs

import adapters.ItemAdapterFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import answer.AnswerItem
import app.exercise.common.ExerciseViewModel
import app.lesson.LessonViewModel
import app.soldelio.ItemState
import app.soldelio.SoldeLioFragmentArgs
import app.soldelio.SoldeLioItem
import app.soldelio.SoldeLioView
import choice.dialog.binding.FragmentSoldeLioBinding
import choice.dialog.binding.SoldeLioItemBinding
import com.belriria.student.R
import com.belriria.student.feature.dashboard.learning.exercise.common.BaseExerciseFragment
import kotlinx.coroutines.flow.map
import recycler.AdapterConfig
import recycler.BindingViewHolder
import recycler.RecyclerViewUtils

/** Match the pairs: the learner taps a pair, then the answer that goes with it. */
class SoldeLioFragment : BaseExerciseFragment() {
    private val args: SoldeLioFragmentArgs by navArgs()

    override val exerciseId: Long get() = args.exerciseId
    override val lessonId: Long get() = args.lessonId

    override lateinit var viewModel: SoldeLioView
    override lateinit var sharedViewModel: LessonViewModel
    override val exerciseViewModel: ExerciseViewModel get() = viewModel

    private var currentBinding: FragmentSoldeLioBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because currentBinding is null
     * then.
     */
    val binding: FragmentSoldeLioBinding get() = currentBinding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        currentBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_match_the_pairs, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both adapters get the view lifecycle's scope, not the fragment's. That scope is
        // cancelled when the view is destroyed.
        val scope = viewLifecycleOwner.lifecycleScope
        RecyclerViewUtils.setupAdapter(
            binding.pairs, scope, viewModel.getMatchItems(),
            AdapterConfig<SoldeLioItem>(ItemAdapterFactory(), { parent, _ ->
                BindingViewHolder(parent, R.layout.match_the_pairs_item, { binding, item ->
                    bindPair(binding as SoldeLioItemBinding, item as SoldeLioItem)
                }) { item, _ -> viewModel.showHighlightedPair((item as SoldeLioItem).fixItemId) }
            })
        )
        // Each answer is wrapped in an AnswerItem, and each row's layout comes from that item's
        // layoutId. The click passes the adapter position, so selectAnswer sees indexes in the
        // same order that getAnswers emits.
        RecyclerViewUtils.setupAdapter(
            binding.answers, scope, viewModel.getAnswers().map { answers -> answers.map { AnswerItem(answer = it) } },
            AdapterConfig<AnswerItem>(ItemAdapterFactory(), { parent, layoutId ->
                BindingViewHolder(parent, layoutId, null) { _, position -> viewModel.selectAnswer(position) }
            }, { it.layoutId }),
            GridLayoutManager(context, 2)
        )
    }

    private fun bindPair(binding: SoldeLioItemBinding, item: SoldeLioItem) {
        // A pair not yet matched has an empty pairedItemText and shows an ellipsis in its place.
        // For example, "cat" with "" gives "cat – …", while "cat" with "chat" gives "cat – chat".
        binding.text.text = listOf(item.fixItemText, item.pairedItemText.ifEmpty { "…" }).joinToString(" – ")
        val color = when (item.state) {
            ItemState.DEFAULT -> R.color.answer_default
            ItemState.HIGHLIGHTED -> R.color.answer_selected
            ItemState.CORRECT -> R.color.answer_correct
            ItemState.INCORRECT -> R.color.answer_incorrect
        }
        binding.card.setCardBackgroundColor(ContextCompat.getColor(binding.root.context, color))
        // Only HIGHLIGHTED sets isSelected; every other state clears it. View holders are reused,
        // so a card must not keep the previous item's selection.
        binding.card.isSelected = item.state == ItemState.HIGHLIGHTED
    }

    override fun onDestroyView() {
        super.onDestroyView()
        currentBinding = null
    }
}
