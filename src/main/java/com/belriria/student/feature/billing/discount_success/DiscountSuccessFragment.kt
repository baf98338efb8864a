/*
 * Shows the discount success screen full screen, with the activity set edge to edge. onCreate
 * passes the shop view model's current mode to DiscountSuccessViewModel, and onCreateView inflates
 * a data-bound layout tied to that view model and the view lifecycle. onViewCreated gives the
 * included card a rounded background, then watches the subscription state. For each new discount
 * subscription it restarts a collection of that subscription's time-left flow. Both view models
 * are lateinit and are read in onCreate, so they must be assigned before it runs or access throws.
 */
package com.belriria.student.feature.billing.discount_success

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel
import com.belriria.student.R
import com.belriria.student.architecture.base.BaseFragment
import choice.dialog.binding.FragmentDiscountSuccessBinding
import discount.DiscountSuccessViewModel
import fb.launchOnCreate
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import shape.RoundedShapeDrawable
import shape.SizedEdgeTreatment
import t7.ShopViewModel
import androidx.activity.enableEdgeToEdge
import app.ui.viewutils.applyNavigationBarColor
import app.ui.viewutils.applyWindowInsets

class DiscountSuccessFragment : BaseFragment() {
    override lateinit var viewModel: DiscountSuccessViewModel
    lateinit var sharedViewModel: ShopViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The mode is read once as a snapshot; later changes to the shared mode are not passed on
        // from here.
        viewModel.setActivityMode(sharedViewModel.mode().value)
    }

    /**
     * Non-null only between onCreateView and onDestroyView, so the !! reads below throw outside
     * that window.
     */
    private var currentBinding: FragmentDiscountSuccessBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        requireActivity().let {
            it.enableEdgeToEdge()
            it.applyNavigationBarColor(R.color.surfaceContainerLowest)
        }
        currentBinding = FragmentDiscountSuccessBinding.inflate(inflater, container, false).also { binding ->
            binding.lifecycleOwner = viewLifecycleOwner
            binding.viewModel = viewModel
            binding.root.applyWindowInsets()
        }
        return currentBinding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the destroyed view hierarchy; a later view creation inflates a
        // fresh binding.
        currentBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // apply custom rounded background to the included card
        val cardView = currentBinding!!.card.root
        val ctx = requireContext()
        val shapeDrawable = RoundedShapeDrawable()
        val radiusPx = ctx.resources.getDimension(R.dimen.extraLargeCornerRadius)
        // edge thickness, used for the top and bottom edges
        val edgePx = ctx.resources.getDimension(R.dimen.sheetHandleBarHeight)
        // All four corners get the same rounded radius, while only the top and bottom edges get
        // the sized edge treatment.
        val shapeModel = ShapeAppearanceModel.builder().setAllCorners(CornerFamily.ROUNDED, radiusPx).setTopEdge(SizedEdgeTreatment(edgePx)).setBottomEdge(SizedEdgeTreatment(edgePx)).build()
        shapeDrawable.shapeAppearanceModel = shapeModel
        shapeDrawable.fillColor = ContextCompat.getColorStateList(ctx, R.color.surfaceContainerLow)
        cardView.background = shapeDrawable
        launchOnCreate {
            // Kept across emissions so that each new subscription cancels the previous timer
            // collector; without the cancel, old and new collectors would run side by side.
            var timeLeftJob: Job? = null
            // Non-content states map to null and are dropped, and an equal subscription emitted
            // again is skipped, so the timer restarts only when the subscription actually changes.
            viewModel.subscriptionState
                .map { (it as? DiscountSuccessViewModel.State.Content)?.discountSubscription }
                .filterNotNull()
                .distinctUntilChanged()
                .collect {
                    timeLeftJob?.cancel()
                    timeLeftJob = viewLifecycleOwner.lifecycleScope.launch {
                        // Collection pauses when the view drops below STARTED and resumes on the
                        // next start.
                        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                            it.getTimeLeft().collect {

                            }
                        }
                    }
                }
        }
    }
}
