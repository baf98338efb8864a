/*
 * Lists every exercise type and checks the selected one. The adapter collects the view model's
 * exerciseTypes in the view lifecycle's scope, and bindRow draws each pair into a CheckedTextView.
 * A tap passes the pair's type to selectExerciseType, which emits a new list that redraws the
 * checks. The binding is held only between onCreateView and onDestroyView.
 */
package com.belriria.student.feature.debug.lessons

import adapters.ItemAdapterFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import choice.dialog.binding.FragmentDebugLessonsBinding
import com.belriria.student.R
import com.belriria.student.architecture.base.BaseFragment
import exercise.ExerciseType
import recycler.AdapterConfig
import recycler.BindingViewHolder
import recycler.RecyclerViewUtils

/** The exercise types, the selected one checked; a tap selects one. */
class DebugLessonsFragment : BaseFragment() {
    override lateinit var viewModel: DebugLessonsViewModel

    private var currentBinding: FragmentDebugLessonsBinding? = null

    /** Set between onCreateView and onDestroyView. */
    val binding: FragmentDebugLessonsBinding get() = currentBinding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentDebugLessonsBinding>(inflater, R.layout.fragment_debug_lessons, container, false)
        currentBinding = binding
        binding.lifecycleOwner = viewLifecycleOwner
        // Back goes through the activity's back dispatcher, so any registered back callbacks get
        // their turn before the default handling.
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        RecyclerViewUtils.setupAdapter(
            binding.recyclerView,
            viewLifecycleOwner.lifecycleScope,
            viewModel.exerciseTypes,
            AdapterConfig<Pair<ExerciseType, Boolean>>(ItemAdapterFactory(), { parent, _ ->
                BindingViewHolder(parent, R.layout.item_debug_lesson, ::bindRow) { item, _ ->
                    viewModel.selectExerciseType((item as Pair<*, *>).first as ExerciseType)
                }
            })
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeBaseEvents(viewModel.baseActions)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        currentBinding = null
    }

    /**
     * The root of item_debug_lesson must be a CheckedTextView, or the cast throws. The pair's
     * second element is true only for the selected type and sets the check.
     */
    private fun bindRow(binding: ViewDataBinding, item: Any?) {
        val (type, isSelected) = item as Pair<*, *>
        (binding.root as CheckedTextView).apply {
            text = (type as ExerciseType).name
            isChecked = isSelected as Boolean
        }
    }
}
