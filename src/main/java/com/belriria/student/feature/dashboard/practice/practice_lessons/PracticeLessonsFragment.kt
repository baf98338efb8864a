/*
 * Shows the lesson list for one practice type taken from the navigation arguments. The type is
 * handed to the view model once in onCreate. The view then binds the layout, starts the action and
 * overlay subscriptions, and feeds the view model's lesson item flow into the recycler. onStart
 * and onStop are forwarded to the view model, and the binding is held only while the view exists.
 */
package com.belriria.student.feature.dashboard.practice.practice_lessons

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.belriria.student.R
import com.belriria.student.architecture.base.BaseFragment
import choice.dialog.binding.FragmentPracticeLessonsBinding
import expressionlistfragment.LessonClickLambda
import expressionlistfragment.LessonSortLambda
import expressionlistfragment.LessonsObserverLambda
import adapters.ItemAdapterFactory
import lifecycle.LifecycleLaunchHelper
import lifecycleutils.launchWhenResumed
import H8.subscribeToCanShowOverlays
import H8.LessonItemAnimator
import H8.subscribeToActions
import H8.PracticeLessonsFragmentArgs
import H8.PracticeLessonsView
import recycler.AdapterConfig
import recycler.RecyclerViewUtils

class PracticeLessonsFragment : BaseFragment()  {
    private var currentBinding : FragmentPracticeLessonsBinding? = null
    /**
     * Throws when read outside the span between onCreateView and onDestroyView.
     */
    val binding get() = currentBinding!!

    override lateinit var viewModel : PracticeLessonsView
    val viewModelContract: PracticeLessonsView get() = viewModel
    private val args by navArgs<PracticeLessonsFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, before any view exists, so the type is set once for each fragment
        // instance and not again each time the view is recreated.
        viewModel.showPracticeType(args.type)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LifecycleLaunchHelper.launchWithView(this) { subscribeToActions() }
        // Only the page shown is resumed; it tells the practice tab its flag again each time it is shown.
        viewLifecycleOwner.launchWhenResumed { subscribeToCanShowOverlays() }
        observeBaseEvents(viewModel.baseActions)
        // Receives the view's lifecycle scope rather than the fragment's, so work launched there
        // is cancelled when the view is destroyed.
        RecyclerViewUtils.setupAdapter(
            recyclerView = binding.recyclerView,
            lifecycleScope = viewLifecycleOwner.lifecycleScope,
            flow = viewModel.lessonItems(),
            adapterConfig = AdapterConfig(
                ItemAdapterFactory(),
                LessonClickLambda(this, 1),
                LessonSortLambda(1)
            )
        )
        binding.recyclerView.setItemAnimator(LessonItemAnimator())
        // The observer and the onLaidOut callback come from two separate LessonsObserverLambda
        // instances, so they share no fields.
        RecyclerViewUtils.bindToLifecycle(
            binding.recyclerView,
            viewLifecycleOwner,
            LessonsObserverLambda(this, 1),
            LessonsObserverLambda(this, 1)::onLaidOut
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is detached before currentBinding is nulled, since the getter throws
        // afterwards.
        binding.recyclerView.setAdapter(null)
        currentBinding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        currentBinding =
            DataBindingUtil.inflate<FragmentPracticeLessonsBinding>(inflater, R.layout.fragment_practice_lessons, container, false).apply {
                lifecycleOwner = viewLifecycleOwner
                viewModel = this@PracticeLessonsFragment.viewModelContract
            }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Each call here is matched by a call to viewModel.onStop in onStop below.
        viewModel.onStart()
    }

    override fun onStop() {
        super.onStop()
        viewModel.onStop()
    }
}
