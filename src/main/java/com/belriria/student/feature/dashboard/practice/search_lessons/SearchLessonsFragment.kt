/*
 * Searches lessons inside SearchLessonsActivity. onCreate gives the view model the screen type
 * from the activity's intent, each text change sets searchText, and the results list is collected
 * from listItems. Scrolling to the bottom asks the view model for the next page. A separate
 * callback reports whether the list can scroll at all. A timer overlay shares the view model: a
 * click on it calls onSearchOpened, and its visibility follows timerVisibility.
 */
package com.belriria.student.feature.dashboard.practice.search_lessons

import adapters.ItemAdapterFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.animation.FragmentTracker
import app.ui.viewutils.subscribeToShowOverlayViews
import choice.dialog.binding.FragmentSearchLessonsBinding
import choice.dialog.binding.TimerViewBinding
import com.belriria.student.R
import com.belriria.student.architecture.base.BaseFragment
import coroutines.launchOnViewLifecycle
import expressionlistfragment.LessonClickLambda
import expressionlistfragment.LessonSortLambda
import keyboard.KeyboardManager
import practice.searchlessons.ActionsSubscriber
import practice.searchlessons.ScrollEndListener
import practice.searchlessons.SearchLessonsArgs
import practice.searchlessons.SearchLessonsViewModel
import recycler.AdapterConfig
import recycler.RecyclerViewUtils

/**
 * Searches the grammar or conversation lessons (the type SearchLessonsArgs gives): the results of
 * what is typed, a page at a time as the list reaches its end.
 */
class SearchLessonsFragment : BaseFragment() {
    /**
     * Must be set before onCreate, which passes it the screen type.
     */
    override lateinit var viewModel: SearchLessonsViewModel
    /**
     * Animates the timer overlay in and out.
     */
    lateinit var animationRunner: FragmentTracker
    lateinit var keyboardManager: KeyboardManager

    private var currentBinding: FragmentSearchLessonsBinding? = null

    /** Set between onCreateView and onDestroyView. */
    val binding: FragmentSearchLessonsBinding get() = currentBinding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! throws NullPointerException when the activity was started without extras.
        viewModel.setScreenType(SearchLessonsArgs.fromBundle(requireActivity().intent.extras!!).screenType)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        currentBinding = DataBindingUtil.inflate<FragmentSearchLessonsBinding>(inflater, R.layout.fragment_search_lessons, container, false)
            .also { it.lifecycleOwner = viewLifecycleOwner }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val searchInput = view.findViewById<EditText>(R.id.searchLessonsInput)
        // Every edit sends the whole current text, so deletions reach the view model as well.
        searchInput.doAfterTextChanged { viewModel.searchText.value = it.toString() }
        view.findViewById<View>(R.id.searchLessonsBack).setOnClickListener {
            // The keyboard is hidden before the view model handles the back click.
            keyboardManager.hideKeyboard(searchInput)
            viewModel.onBackPressed()
        }
        val list = view.findViewById<RecyclerView>(R.id.searchLessonsList)
        RecyclerViewUtils.setupAdapter(
            list, viewLifecycleOwner.lifecycleScope, viewModel.listItems,
            AdapterConfig(ItemAdapterFactory(), LessonClickLambda(this, 2), LessonSortLambda(2))
        )
        // One instance is shared by the scroll callback and the second callback below.
        val scrollEnd = ScrollEndListener(this)
        RecyclerViewUtils.bindToLifecycle(list, viewLifecycleOwner, { recyclerView, dx, dy ->
            scrollEnd(recyclerView, dx, dy)
            // canScrollVertically(1) is false once nothing is left below, so every scroll event at
            // the bottom asks for the next page again.
            if (!recyclerView.canScrollVertically(1)) viewModel.loadNextPage()
        }) { recyclerView ->
            viewModel.setListHeightCompletelyFilled(recyclerView.canScrollVertically(1) || recyclerView.canScrollVertically(-1))
            // Called with zero deltas, since no scroll happened.
            scrollEnd(recyclerView, 0, 0)
        }
        launchOnViewLifecycle(ActionsSubscriber(this))
        // Binds the overlay that is already in the layout and gives it this screen's view model.
        val timer = DataBindingUtil.bind<TimerViewBinding>(view.findViewById(R.id.searchLessonsOverlay))!!
        timer.lifecycleOwner = viewLifecycleOwner
        timer.viewModel = viewModel
        timer.root.setOnClickListener { viewModel.onSearchOpened() }
        subscribeToShowOverlayViews(viewModel.timerVisibility, timer.root, animationRunner)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so no views are held after the view is destroyed.
        currentBinding = null
    }
}
