/*
 * Shows the practice expressions dashboard: a progress animation, four value tickers and a grid of
 * expression categories fed by the view model's preview flow. The binding exists only between
 * onCreateView and onDestroyView, and every method that touches it must run inside that window.
 * Collectors for actions and state start with the view, and onScrollChanged turns a scroll offset
 * into the view model's scrolled-to-end flag.
 */
package com.belriria.student.feature.dashboard.practice.practice_expressions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.belriria.student.R
import practiceexpressions.CategoryViewHolderFactory
import com.belriria.student.architecture.base.BaseFragment
import choice.dialog.binding.FragmentPracticeExpressionsBinding
import decoration.GridSpacingItemDecoration
import kotlinx.coroutines.flow.first
import lifecycle.LifecycleLaunchHelper
import listadapter.SinglePracticeExpressionListItemFactory
import practiceexpressions.ExpressionCategoryItem
import postactions.ViewPostAction
import dashboard.practice.CustomItemAnimator
import practiceexpressions.ExpressionsActionsCollector
import practiceexpressions.ExpressionsStateCollector
import practiceexpressions.PracticeExpressionsViewModel
import app.tooltip.TooltipConfig
import practiceexpressions.ProgressUpdateLambda
import recycler.AdapterConfig
import recycler.RecyclerViewUtils
import recycler.applyItemDecoration
import ticker.TickerUtils
import app.tooltip.TooltipController
import app.tooltip.fragmentTooltip

class PracticeExpressionsFragment : BaseFragment(){
    private var currentBinding : FragmentPracticeExpressionsBinding? = null
    /**
     * Throws if read before onCreateView sets the binding or after onDestroyView clears it, so
     * onStop and onScrollChanged depend on the view still existing.
     */
    val binding get() = currentBinding!!

    val practicePagerTooltip: TooltipController by fragmentTooltip { TooltipConfig.PracticePager }

    val practiceVocabularyStrengthTooltip: TooltipController by fragmentTooltip { TooltipConfig.PracticeVocabularyStrength }

    override lateinit var viewModel : PracticeExpressionsViewModel
    /**
     * Exposes the view model under a second name, which the layout binding and onScrollChanged
     * read.
     */
    val viewModelContract: PracticeExpressionsViewModel get() = viewModel

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter must be detached before the binding is nulled, because the binding getter
        // throws once currentBinding is null.
        binding.recyclerView.setAdapter(null)
        currentBinding = null
    }

    override fun onStart() {
        super.onStart()
        viewModel.onStart()
        LifecycleLaunchHelper.launchWithView(this) {
            // Only the first emitted value is taken, so later progress changes reach this
            // animation only at the next onStart.
            val progress = viewModel.practiceWithProgress().first().progress
            // The listener fires when the Lottie composition loads; onStop removes all such
            // listeners, which keeps one from being added on top of another at each onStart.
            binding.practiceProgress.progressAnimation.addLottieOnCompositionLoadedListener(ProgressUpdateLambda(this@PracticeExpressionsFragment, progress))
        }
    }

    override fun onStop() {
        super.onStop()
        // Listeners are removed and the animation is cancelled while the fragment is not visible.
        binding.practiceProgress.progressAnimation.apply {
            removeAllLottieOnCompositionLoadedListener()
            cancelAnimation()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LifecycleLaunchHelper.launchWithView(this, ExpressionsActionsCollector(this, null))
        observeBaseEvents(viewModel.baseActions)
        val practiceLevelSkippingLevelWas = binding.practiceProgress.progressTicker
        val vocabularyLevel = binding.vocabularyLevel.valueTicker
        val vocabularyImprovement = binding.vocabularyImprovement.valueTicker
        val grammarStrength = binding.grammarStrength.valueTicker
        // All four tickers share one typeface, which is set again each time the view is created.
        listOf(practiceLevelSkippingLevelWas, vocabularyLevel, vocabularyImprovement,grammarStrength).forEach {
            TickerUtils.setTypeface(it, R.font.practice_counter)
        }



        binding.recyclerView.apply {
            val numberOfColumns = resources.getInteger(R.integer.practice_expression_columns)
            // toInt truncates the pixel dimension, so a spacing of 12.6px becomes 12.
            val spacing = resources.getDimension(R.dimen.practice_expression_spacing).toInt()

            RecyclerViewUtils.setupAdapter(
                recyclerView = this,
                lifecycleScope = viewLifecycleOwner.lifecycleScope,
                flow = viewModel.previewExpressions(),
                adapterConfig = AdapterConfig(
                    SinglePracticeExpressionListItemFactory(),
                    CategoryViewHolderFactory(this@PracticeExpressionsFragment),
                    ExpressionCategoryItem::viewType
                ),
                layoutManager = GridLayoutManager(
                    context,
                    numberOfColumns
                )
            )
            // The decoration takes the same column count as the GridLayoutManager, so its spacing
            // lines up with the grid.
            applyItemDecoration(GridSpacingItemDecoration(numberOfColumns, spacing))
            itemAnimator = CustomItemAnimator()
        }

        val scrollView = binding.scrollView
        // Posting defers the action until the view's message queue runs it, which is after
        // onViewCreated returns.
        scrollView.post(ViewPostAction(2, scrollView, this))

        LifecycleLaunchHelper.collectWithView(this, ExpressionsStateCollector(this, null))
    }




    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        currentBinding =
            DataBindingUtil.inflate<FragmentPracticeExpressionsBinding>(inflater, R.layout.fragment_practice_expressions, container, false).apply {
                // Using viewLifecycleOwner ties the layout's data observations to the view rather
                // than to the fragment, so they stop when the view is destroyed.
                lifecycleOwner = viewLifecycleOwner
                viewModel = this@PracticeExpressionsFragment.viewModelContract
            }
        return binding.root
    }

    companion object {
        // Tells the view model whether the content is scrolled to its end, not counting the first list item's height.
        @JvmStatic
        fun onScrollChanged(fragment: PracticeExpressionsFragment, v: NestedScrollView, scrollY: Int) {
            with(fragment.viewModelContract) {
                // For example, a 2000px child in an 800px viewport gives 1200; with a 150px first
                // item the threshold is 1050, so a scrollY of 1060 counts as the end.
                val childBottom = v.getChildAt(0).measuredHeight - v.measuredHeight
                // Falls back to 0 when position 0 has no bound view holder, so the threshold
                // becomes the true bottom of the content.
                val footHeight = fragment.binding.recyclerView.findViewHolderForAdapterPosition(0)?.itemView?.measuredHeight ?: 0
                setScrolledToEnd(scrollY >= childBottom - footHeight)
            }
        }
    }
}
