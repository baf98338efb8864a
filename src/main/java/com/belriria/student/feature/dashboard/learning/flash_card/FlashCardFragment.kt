/*
 * Shows a single flash card for the expression in the navigation args, along with a flag saying
 * whether it was opened from an exercise. The view model is bound to the card layout and to both
 * star overlays. Four effect objects are launched against the view lifecycle: general, rendering
 * through the Glide request manager, like, and load. The lateinit view model and request manager
 * must be set before onCreate and onViewCreated respectively.
 */
package com.belriria.student.feature.dashboard.learning.flash_card

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.RequestManager
import com.belriria.student.R
import com.belriria.student.architecture.base.BaseFragment
import choice.dialog.binding.FlashCardBinding2
import app.tooltip.TooltipConfig
import flashcard.FlashCardEffect
import flashcard.FlashCardFragmentArgs
import flashcard.FlashCardLikeEffect
import flashcard.FlashCardLoadEffect
import flashcard.FlashCardRenderEffect
import flashcard.FlashCardViewModel
import lifecycle.LifecycleLaunchHelper
import app.tooltip.TooltipController
import app.tooltip.fragmentTooltip
import app.animation.ActivityTracker

open class FlashCardFragment : BaseFragment() {
    override lateinit var viewModel: FlashCardViewModel

    private var currentBinding: FlashCardBinding2? = null
    private val args by navArgs<FlashCardFragmentArgs>()
    /**
     * Valid only between onCreateView and onDestroyView; it throws outside that span.
     */
    val binding get() = currentBinding!!
    lateinit var flashCardsPagerViewModel: FlashCardsPagerViewModel
    lateinit var requestManager: RequestManager
    lateinit var activityTracker: ActivityTracker

    /**
     * A tooltip controller is obtained through fragmentTooltip with the FlashCardLike config.
     */
    val likeTooltip: TooltipController by fragmentTooltip { TooltipConfig.FlashCardLike }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, so the expression is handed over once per fragment instance and not
        // again when the view is re-created.
        viewModel.setFlashCardExpression(args.expression, args.fromExercise)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        currentBinding = DataBindingUtil.inflate<FlashCardBinding2>(inflater, R.layout.flash_card, container, false)
            .let {
                it.lifecycleOwner = viewLifecycleOwner
                it.viewModel = viewModel
                it.overlayContainer.leftStar.viewModel = viewModel
                it.overlayContainer.rightStar.viewModel = viewModel
                // let returns its last expression, so returning the binding itself is what assigns
                // it to currentBinding.
                it
            }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        currentBinding = null
    }

    override fun onStop() {
        super.onStop()
        // This is called on every stop, so the card's running coroutines end whenever it leaves
        // the screen.
        viewModel.onStopCoroutine()
    }

    /**
     * The lint check is suppressed because the touch listener on the stars view never calls
     * performClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        LifecycleLaunchHelper.launchOnViewLifecycle(this, FlashCardEffect(this, null))
        // Only this effect receives the request manager, which means image loading for the card
        // goes through it.
        LifecycleLaunchHelper.launchOnViewLifecycle(this, FlashCardRenderEffect(this, requestManager, null))
        LifecycleLaunchHelper.launchOnViewLifecycle(this, FlashCardLikeEffect(this, null))
        LifecycleLaunchHelper.launchOnViewLifecycle(this, FlashCardLoadEffect(this, null))

        // As app.chatbot.FragmentTouchListener's kind 1 (it stays out with the chatbot screen it also serves).
        binding.stars.setOnTouchListener { _, event -> if (event.action == MotionEvent.ACTION_DOWN) viewModel.onCardTouched(); false }
    }
}
