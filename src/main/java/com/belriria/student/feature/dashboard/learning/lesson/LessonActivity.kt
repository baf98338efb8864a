/*
 * Hosts a lesson: it opens the lesson in the injected view model from the navigation arguments,
 * then wires the lesson nav graph, toolbar, system bar colours and back handling around it. Action
 * and state subscribers are started from onCreate. openLesson runs before the content view exists,
 * and the nav controller is first touched only after setContentView. A destination listener hides
 * the toolbar on two screens. It is removed in onDestroy before the binding is cleared. Back
 * presses go to the main screen through an action intent instead of popping the stack.
 */
package com.belriria.student.feature.dashboard.learning.lesson

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.animation.ActivityTracker
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import androidx.navigation.navArgs
import practice.addOnBackPressedCallback
import base.BaseActivity
import com.belriria.student.R
import com.belriria.student.feature.dashboard.MainActivity
import com.belriria.student.model.core.LessonType
import config.RemoteConfigManager
import datetime.DateTimeProvider
import choice.dialog.binding.ActivityLessonBinding
import javax.inject.Inject
import keyboard.KeyboardManager
import app.lesson.LessonActionsSubscriber
import app.lesson.LessonActivityArgs
import lesson.LessonStateSubscriber
import app.lesson.LessonViewModel
import lifecycleutils.launchAndCollect
import session.SessionManager
import app.ui.viewutils.applyNavigationBarColor
import app.ui.viewutils.applyStatusBarColor
import app.ui.viewutils.overrideTransition

class LessonActivity : BaseActivity() {
    @Inject
    override lateinit var viewModel: LessonViewModel
    private var currentBinding: ActivityLessonBinding? = null
    /**
     * Throws if read before setContentView in onCreate or after onDestroy.
     */
    val binding get() = currentBinding!!
    private val args by navArgs<LessonActivityArgs>()
    /**
     * Resolved lazily because the container view only exists after setContentView; its first use
     * is setGraph below.
     */
    private val navController: NavController? by lazy { findNavController(R.id.fragment_container_view) }
    /**
     * For example, moving to streakFreezeFragment hides the toolbar, and moving to any destination
     * not in the list shows it again.
     */
    private val onDestinationChangedListener =
        NavController.OnDestinationChangedListener { _, destination, _ ->
            with(binding) {
                toolbar.visibility =
                    if (
                        destination.id in listOf(
                            R.id.streakFreezeFragment,
                            R.id.feedback_fragment_nav_graph,
                        )
                    )
                        View.GONE
                    else View.VISIBLE
            }
        }

    /**
     * Slides the new screen up and pops lessonFragment itself, since inclusive is true, so back
     * does not return to it.
     */
    internal val firstNavOptions: NavOptions =
        NavOptions.Builder()
            .setEnterAnim(R.anim.slide_up)
            .setExitAnim(R.anim.slide_down)
            .setPopUpTo(R.id.lessonFragment, true)
            .build()

    @Inject lateinit var sessionManager: SessionManager
    @Inject lateinit var keyboardManager: KeyboardManager
    @Inject lateinit var dateTimeProvider: DateTimeProvider
    @Inject lateinit var animationRunner: ActivityTracker

    @Inject lateinit var remoteConfig: RemoteConfigManager
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.overrideTransition(
            enterAnim = R.anim.slide_in_right,
            exitAnim = R.anim.slide_fade_out_left,
        )
        viewModel.openLesson(args.lessonArguments)
        launchAndCollect { LessonActionsSubscriber(this@LessonActivity).subscribe() }
        keyboardManager.addSoftKeyboardVisibilityListener(this)

        currentBinding = DataBindingUtil.setContentView(this, R.layout.activity_lesson)
        currentBinding!!.lifecycleOwner = this
        currentBinding!!.viewModel = viewModel
        navController?.setGraph(R.navigation.lesson_nav_graph)
        // Chat bot and AI chat bot lessons get the secondary colour; every other lesson type gets
        // the high chat surface colour.
        this.applyStatusBarColor(
            when (args.lessonArguments.lessonType) {
                LessonType.CHAT_BOT,
                LessonType.AI_CHAT_BOT ->
                    R.color.belriria_secondary

                else -> R.color.scheme_chat_surface_container_high
            }
        )
        this.applyNavigationBarColor(R.color.scheme_chat_surface_container_highest)

        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        binding.toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.review -> {
                    // With no lesson id there is nothing to review, so the click is reported as
                    // not handled and no navigation happens.
                    val lessonId = args.lessonArguments.lessonId ?: return@setOnMenuItemClickListener false
                    navController?.navigate(
                        LessonFragmentDirections.actionLessonFragmentToCreateReviewNavGraph(
                            lessonId = lessonId,
                            category = ReviewCategory.EXERCISE_WRONG_ANSWER_FORM_LESSON,
                        )
                    )
                    return@setOnMenuItemClickListener true
                }

                else -> false
            }
        }

        launchAndCollect(LessonStateSubscriber(this))

        navController?.addOnDestinationChangedListener(onDestinationChangedListener)
        // Back always leaves the lesson for MainActivity, whatever is on the lesson's own back
        // stack.
        onBackPressedDispatcher.addOnBackPressedCallback(this) {
            Intent(MainActivity.MAIN_ACTIVITY_ACTION).apply {
                // When no activity sits below this one, MainActivity is told to open the home
                // destination.
                if (isTaskRoot) {
                    putExtra(MainActivity.EXTRA_DESTINATION_ID, R.id.belririaHomeFragment)
                }
                startActivity(this)
            }
            // Goes through the overridden finish, so the closing transition is applied here as
            // well.
            finish()
        }
    }

    /**
     * The toolbar close button and the back callback both end here, so every exit uses the fade-in
     * and slide-out pair.
     */
    override fun finish() {
        super.finish()
        this.overrideTransition(
            enterAnim = R.anim.fade_in_delay,
            exitAnim = R.anim.slide_out_right,
        )
    }

    override fun onDestroy() {
        // Removed before the binding is nulled because the listener reads binding and would throw
        // if called afterwards.
        navController?.removeOnDestinationChangedListener(onDestinationChangedListener)
        currentBinding = null
        super.onDestroy()
    }

    override fun onStop() {
        super.onStop()
        // Runs after super.onStop so the view model learns of each stop, including ones that do
        // not end the activity.
        viewModel.onStop()
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

}
