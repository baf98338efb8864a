/*
 * Shows the learner's study plan and launches the lesson and sales screens the view model asks
 * for. Their results come back through activity result launchers registered at construction, and
 * each one reports to the view model. In onCreate, the login and profile dialog callbacks are
 * wired to either the shared authentication view model or this view model. On a scroll event, the
 * scroll view is animated past its end over a time that grows with the number of visible text
 * groups.
 */
package com.belriria.student.feature.onboarding.study_plan

import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.navArgs
import authdialog.setOnAuthButtonClickedListener
import authdialog.setOnThirdPartyLoginSkippedListener
import authentication.AuthenticationViewModel
import choice.dialog.binding.FragmentStudyPlanBinding
import app.choicedialog.setChangeProfileListener
import com.belriria.student.R
import com.belriria.student.architecture.base.BaseFragment
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import lifecycle.launchAndCollectLatestIn
import studyplan.StudyPlanFragmentArgs
import studyplan.StudyPlanViewModel
import app.animation.FragmentTracker
import app.ui.viewutils.addBackPressCallback
import app.ui.viewutils.applyNavigationBarColor
import app.ui.viewutils.applyStatusBarColor
import app.ui.viewutils.isNightMode
import app.ui.viewutils.setLightNavigationBars
import app.ui.viewutils.setLightStatusBars

class StudyPlanFragment: BaseFragment() {

    private var currentBinding: FragmentStudyPlanBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    val binding: FragmentStudyPlanBinding get() = currentBinding!!

    @Inject
    lateinit var fragmentTracker: FragmentTracker

    @Inject
    override lateinit var viewModel: StudyPlanViewModel

    private val args: StudyPlanFragmentArgs by navArgs()

    @Inject
    lateinit var sharedViewModel: AuthenticationViewModel

    /**
     * Registered as field initializers because AndroidX requires launchers to be registered before
     * the fragment is created; registering later throws IllegalStateException.
     */
    private val lessonResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            viewModel.onLessonResult(result.resultCode)
        }

    private val salesResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // The result itself is not used: back from the sales screen, the learner goes on.
            viewModel.onSalesClosed()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.setSource(args.source)

        requireActivity().addBackPressCallback()

        // Skipping third-party login goes to this fragment's view model, while the auth and
        // change-profile buttons go to the shared authentication view model.
        setOnAuthButtonClickedListener(sharedViewModel::onAuthButtonClicked)
        setOnThirdPartyLoginSkippedListener(viewModel::onThirdPartyLoginSkipped)

        setChangeProfileListener(sharedViewModel::onChangeProfileButtonClicked)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        currentBinding = FragmentStudyPlanBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        currentBinding = null
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart so the bar colours are applied again whenever the screen returns to the
        // front; light bars are requested only outside night mode.
        requireActivity().setLightNavigationBars(!requireActivity().isNightMode())
        requireActivity().applyStatusBarColor(R.color.background_blue_75)
        requireActivity().applyNavigationBarColor(R.color.primary)
        requireActivity().setLightStatusBars(!requireActivity().isNightMode())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeBaseEvents(viewModel.baseActions)

        launchAndCollectLatestIn {
            // Each event stream gets its own child coroutine, so a slow collector on one stream
            // does not hold up the others.
            launch { viewModel.lessonEvent.collectLatest { lessonResultLauncher.launch(it) } }
            launch { viewModel.salesEvent.collectLatest { salesResultLauncher.launch(it) } }
            launch { viewModel.scrollEvent.collectLatest { animateScrollToEnd() } }
        }

        // Called only when the fragment is recreated with saved state, after the collectors above
        // are in place.
        if(savedInstanceState != null) {
            viewModel.onStateRestored()
        }
    }

    // Slowly scrolls past the end of the plan; touching the scroll view ends the animation.
    fun animateScrollToEnd() {
        // The scroll range is the content height minus the visible height; with content 2000 and a
        // scroll view of 1200, the range is 800 and the animation targets 950 px. If the content
        // fits, the range is 0 or less and nothing happens.
        val scrollableHeight = binding.content.height - binding.scrollView.height
        if(scrollableHeight > 0) {
            val animator = ObjectAnimator.ofInt(binding.scrollView, "scrollY", scrollableHeight + 150)
            // The duration is the number of groups from buildViewGroups times an integer resource,
            // so a plan showing 6 groups animates one and a half times as long as one with 4.
            animator.duration = buildViewGroups().size.toLong() * resources.getInteger(2131427344)
            animator.start()
            val scrollView = binding.scrollView
            // Any touch ends the animation, which jumps to its final scroll value. Returning false
            // still lets the scroll view handle the touch itself.
            scrollView.setOnTouchListener { _, _ ->
                animator.end()
                scrollView.performClick()
                false
            }
        }
    }

    // The text groups shown on the plan; their count sets the length of the scroll animation.
    fun buildViewGroups(): List<List<View>> {
        return buildList {
            add(listOf(binding.firstStep.title, binding.firstStep.description))
            add(listOf(binding.secondStep.title, binding.secondStep.description))
            add(listOf(binding.thirdStep.title, binding.thirdStep.description))
            // The fourth and fifth steps are counted only when they are visible, so the list holds
            // between 4 and 6 groups.
            if(binding.fourthStep.root.visibility == View.VISIBLE) add(listOf(binding.fourthStep.title, binding.fourthStep.description))
            if(binding.fifthStep.root.visibility == View.VISIBLE) add(listOf(binding.fifthStep.title, binding.fifthStep.description))
            add(listOf(binding.summary.title, binding.summary.subtitle, binding.summary.description))
        }
    }
}
