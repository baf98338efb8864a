/*
 * Shows the drag-and-drop cards in a vertical list whose order belongs to the view model. A drag
 * only reports the move; the reordered list comes back through items and redraws every card. Cards
 * are coloured by their checked state, and the instructions are set once the first drag-and-drop
 * exercise arrives.
 */
package com.belriria.student.feature.dashboard.learning.exercise.drag_and_drop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import answer.AnswerItem
import answer.AnswerState
import app.exercise.common.ExerciseViewModel
import app.lesson.LessonViewModel
import choice.dialog.binding.DragAndDropItemBinding
import choice.dialog.binding.FragmentDragAndDropBinding
import com.belriria.student.R
import com.belriria.student.feature.dashboard.learning.exercise.common.BaseExerciseFragment
import com.belriria.student.feature.dashboard.learning.exercise.common.ExerciseArgs
import com.belriria.student.model.learning.exercise.DragAndDropExercise
import coroutines.launchOnViewLifecycle
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first

/** Drag and drop: the learner drags the cards into the order the instructions ask for. */
class DragAndDropFragment : BaseExerciseFragment() {
    private val args by lazy { ExerciseArgs.fromBundle(requireArguments(), ::ExerciseArgs) }

    override val exerciseId: Long get() = args.exerciseId
    override val lessonId: Long get() = args.lessonId

    override lateinit var viewModel: DragAndDropViewModel
    override lateinit var sharedViewModel: LessonViewModel
    override val exerciseViewModel: ExerciseViewModel get() = viewModel

    private var currentBinding: FragmentDragAndDropBinding? = null
    val binding: FragmentDragAndDropBinding get() = currentBinding!!

    /**
     * Lives as long as the fragment, not the view, which is why onDestroyView detaches it.
     */
    private val adapter = CardAdapter()

    /** A card dragged over another takes its place. */
    val reorder = object : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {
        override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
            // bindingAdapterPosition can be -1 (no position) during layout changes; the view model
            // ignores indices outside the list.
            viewModel.onItemMoved(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)
            // Returning true lets ItemTouchHelper animate the move; the data itself changes only
            // when the view model's items come back.
            return true
        }

        // Swiping is switched off by passing no swipe directions, so this never acts.
        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = Unit
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        currentBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_drag_and_drop, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.items.layoutManager = LinearLayoutManager(requireContext())
        binding.items.adapter = adapter
        ItemTouchHelper(reorder).attachToRecyclerView(binding.items)
        launchOnViewLifecycle {
            // Only the first DragAndDropExercise sets the text; later exercises emitted by the
            // flow do not change it.
            binding.instructions.text = viewModel.exercise.filterIsInstance<DragAndDropExercise>().first().instructions
        }
        // Each emission replaces the list and rebinds every card.
        launchOnViewLifecycle { viewModel.items.collect(adapter::show) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Done before the binding is cleared, so the long-lived adapter stops holding on to the
        // destroyed RecyclerView.
        binding.items.adapter = null
        currentBinding = null
    }

    private class CardHolder(val card: DragAndDropItemBinding) : RecyclerView.ViewHolder(card.root)

    /**
     * Inner so that it can use the fragment's layoutInflater and context.
     */
    private inner class CardAdapter : RecyclerView.Adapter<CardHolder>() {
        private var items: List<AnswerItem> = emptyList()

        fun show(items: List<AnswerItem>) {
            this.items = items
            // Rebinds all cards; there is no item diffing, so every move redraws the whole list.
            notifyDataSetChanged()
        }

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            CardHolder(DataBindingUtil.inflate(layoutInflater, R.layout.drag_and_drop_item, parent, false))

        override fun onBindViewHolder(holder: CardHolder, position: Int) {
            val item = items[position]
            holder.card.text.text = item.answer.text
            // Any state other than correct or incorrect, including the unchecked one, gets the
            // default colour.
            val colour = when (item.state) {
                AnswerState.CORRECT -> R.color.answer_correct
                AnswerState.INCORRECT -> R.color.answer_incorrect
                else -> R.color.answer_default
            }
            holder.card.root.setBackgroundColor(ContextCompat.getColor(requireContext(), colour))
        }
    }
}
