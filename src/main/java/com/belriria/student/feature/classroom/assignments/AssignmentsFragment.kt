/*
 * Shows one classroom tab's assignment list and reports scrolling back to its view model. The
 * assignmentItems flow feeds the recycler through RecyclerViewUtils, and viewTypeOf and
 * createViewHolder agree on the numbers 0 to 3 for the row kinds. Reaching the bottom asks for
 * more and sets the overlay flag. onViewCreated opens the assignments named by the navigation
 * arguments and starts the collectors. The view model must be set before onCreateView, which reads
 * it.
 */
package com.belriria.student.feature.classroom.assignments

import adapters.ItemAdapterFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.classroom.assignments.AssignmentsFragmentArgs
import app.classroom.assignments.AssignmentsViewModel
import app.classroom.assignments.subscribeToActions
import app.classroom.assignments.subscribeToCanShowOverlayViews
import assignmentlist.AssignmentItem
import choice.dialog.binding.FragmentAssignmentsBinding
import classroomparent.ClassroomViewModel
import com.belriria.student.R
import com.belriria.student.architecture.base.BaseFragment
import fb.launchOnCreate
import lifecycleutils.launchWhenResumed
import recycler.AdapterConfig
import recycler.BindingViewHolder
import recycler.RecyclerViewUtils

/**
 * A tab of the classroom: the open or closed assignments of its class, loaded page by page as the
 * list reaches its end. The tab in front tells the classroom whether its timer overlay may show.
 */
class AssignmentsFragment : BaseFragment() {
    override lateinit var viewModel: AssignmentsViewModel
    lateinit var classroomViewModel: ClassroomViewModel

    /**
     * Nulled in onDestroyView so that the fragment, which can outlive its view, keeps no hold on
     * the old view tree.
     */
    private var currentBinding: FragmentAssignmentsBinding? = null

    /** Set between onCreateView and onDestroyView. */
    val binding: FragmentAssignmentsBinding get() = currentBinding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentAssignmentsBinding>(inflater, R.layout.fragment_assignments, container, false)
        currentBinding = binding
        binding.lifecycleOwner = viewLifecycleOwner
        RecyclerViewUtils.setupAdapter(
            binding.recyclerView,
            viewLifecycleOwner.lifecycleScope,
            viewModel.assignmentItems,
            AdapterConfig(ItemAdapterFactory(), ::createViewHolder, ::viewTypeOf)
        )
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(1) is false once no content remains below, and also for a
                // list too short to scroll at all.
                val atEnd = !recyclerView.canScrollVertically(1)
                // This runs on every scroll event that ends at the bottom, not only the first, so
                // the same request can arrive many times.
                if (atEnd) viewModel.markLastItemReached()
                // Every scroll event overwrites the flag: it is true at the bottom and false
                // anywhere above it.
                viewModel.setCanShowOverlayViews(atEnd)
            }
        })
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = AssignmentsFragmentArgs.fromBundle(requireArguments())
        // This is called again each time the view is recreated, such as on return from the back
        // stack.
        viewModel.openAssignments(args.assignmentsType, args.classId, args.languageCode)
        observeBaseEvents(viewModel.baseActions)
        launchOnCreate { subscribeToActions() }
        viewLifecycleOwner.launchWhenResumed { subscribeToCanShowOverlayViews() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        currentBinding = null
    }

    private fun viewTypeOf(item: AssignmentItem): Int = when (item) {
        is AssignmentItem.Header -> 0
        is AssignmentItem.Lesson -> 1
        // Empty and Loading are objects, so they match by equality rather than by type.
        AssignmentItem.Empty -> 2
        AssignmentItem.Loading -> 3
    }

    private fun createViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        // Any view type other than 0, 1 or 2, which here means Loading's 3, gets the shimmer
        // placeholder.
        val layout = when (viewType) {
            0 -> R.layout.item_assignment_group_header
            1 -> R.layout.item_assignment_tag
            2 -> R.layout.item_assignment_empty
            else -> R.layout.item_assignment_group_header_shimmer
        }
        // Every row kind gets the same listener, so a tap on any row, including a header or a
        // placeholder, reaches onAssignmentSelected.
        return BindingViewHolder(parent, layout, clickListener = { item, _ ->
            viewModel.onAssignmentSelected(item as AssignmentItem)
        })
    }
}
