/*
 * Shows a list of expressions for the screen type given in navigation arguments, with
 * ExpressionListView supplying items, overlay updates and actions. The type reaches the view model
 * in onCreate, before any view exists. onStart and onStop are forwarded to the view model.
 * onViewCreated wires the collectors, toolbar, overlay and RecyclerView, and onDestroyView
 * detaches the list adapter before dropping the binding.
 */
package com.belriria.student.feature.dashboard.practice.expression_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.animation.FragmentTracker
import com.belriria.student.R
import com.belriria.student.architecture.base.BaseFragment
import expressionlist.ListMeasuredCallback
import coroutines.launchOnViewLifecycle
import choice.dialog.binding.FragmentExpressionListBinding2
import expression.ExpressionItemDiffCallback
import expressionlist.ExpressionClickCallback
import expressionlist.ExpressionItemCallback
import expressionlist.ExpressionItemFactory
import app.dashboard.ExpressionListFragmentArgs
import app.dashboard.ExpressionListView
import app.dashboard.subscribeToActionsLambda
import app.dashboard.subscribeToScreenTypeLambda
import recycler.AdapterConfig
import recycler.RecyclerViewUtils
import app.ui.viewutils.applyStatusBarColor
import app.ui.viewutils.subscribeToShowOverlayViews

class ExpressionListFragment : BaseFragment() {
    override lateinit var viewModel: ExpressionListView
    lateinit var suspendedAnimationRunner: FragmentTracker
    private val args by navArgs<ExpressionListFragmentArgs>()
    private var currentBinding: FragmentExpressionListBinding2? = null
    val binding get() = currentBinding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.setScreenType(args.type)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This runs on every view creation, so the status bar color is reapplied whenever this
        // screen's view is rebuilt.
        requireActivity().applyStatusBarColor(R.color.primary_700)

        currentBinding = DataBindingUtil.inflate<FragmentExpressionListBinding2>(inflater, R.layout.fragment_expression_list, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@ExpressionListFragment.viewModel
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The RecyclerView releases its adapter while the binding still holds the view; after
        // this, reading binding throws until the next onCreateView.
        binding.expressionItems.adapter = null
        currentBinding = null
    }

    override fun onStart() {
        super.onStart()
        viewModel.onStart()
    }

    override fun onStop() {
        super.onStop()
        viewModel.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        launchOnViewLifecycle { subscribeToScreenTypeLambda() }
        launchOnViewLifecycle { subscribeToActionsLambda() }
        observeBaseEvents(viewModel.baseActions)

        binding.toolbar.setNavigationOnClickListener { viewModel.onBackPressed() }

        subscribeToShowOverlayViews(viewModel.observeUpdates(), binding.overlay.root, suspendedAnimationRunner)

        // Items come from the view model's expression stream, collected in the view's
        // lifecycleScope so collection is cancelled when the view is destroyed;
        // ExpressionItemDiffCallback decides which rows change between emissions.
        RecyclerViewUtils.setupAdapter(binding.expressionItems, viewLifecycleOwner.lifecycleScope, viewModel.observeExpressions(), AdapterConfig(
            ExpressionItemDiffCallback,
            ExpressionItemCallback(this, 0),
            ExpressionItemFactory(0)
        ))

        RecyclerViewUtils.addItemCallbacks(binding.expressionItems, viewLifecycleOwner, ExpressionClickCallback(this, 0), ListMeasuredCallback(
            this,
            1
        ))

        // Registered against the view lifecycle, so this scroll listener is tied to the current
        // view rather than the fragment.
        RecyclerViewUtils.liftAppBarOnScroll(binding.expressionItems, viewLifecycleOwner, binding.appbar)
    }
}
