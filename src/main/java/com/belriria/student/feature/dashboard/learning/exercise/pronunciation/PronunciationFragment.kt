/*
 * Shows a pronunciation exercise: the expression's text and optional image, a play button, a
 * record button and the text that was heard. Recording goes through onRecordClicked. When it
 * returns false, the microphone permission is requested, and a grant calls onRecordClicked again.
 * The record button's activated state follows isListening. The binding exists only between
 * onCreateView and onDestroyView.
 */
package com.belriria.student.feature.dashboard.learning.exercise.pronunciation

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import app.animation.ActivityTracker
import app.exercise.common.ExerciseViewModel
import app.lesson.LessonViewModel
import app.pronunciation.PronunciationViewModel
import choice.dialog.binding.FragmentPronunciationBinding
import com.belriria.student.R
import com.belriria.student.feature.dashboard.learning.exercise.common.BaseExerciseFragment
import com.belriria.student.feature.dashboard.learning.exercise.common.ExerciseArgs
import com.bumptech.glide.RequestManager
import coroutines.launchOnViewLifecycle
import datetime.DateTimeProvider
import kotlinx.coroutines.flow.filterNotNull
import permission.PermissionRequester

/** Pronunciation: the learner hears the expression, then says it into the microphone. */
class PronunciationFragment : BaseExerciseFragment() {
    private val args by lazy { ExerciseArgs.fromBundle(requireArguments(), ::ExerciseArgs) }

    override val exerciseId: Long get() = args.exerciseId
    override val lessonId: Long get() = args.lessonId

    override lateinit var viewModel: PronunciationViewModel
    lateinit var lessonSharedViewModel: LessonViewModel
    override val sharedViewModel: LessonViewModel get() = lessonSharedViewModel
    override val exerciseViewModel: ExerciseViewModel get() = viewModel
    lateinit var requestManager: RequestManager
    lateinit var permissionRequester: PermissionRequester
    lateinit var activityTracker: ActivityTracker
    lateinit var dateTimeProvider: DateTimeProvider

    private var currentBinding: FragmentPronunciationBinding? = null
    val binding: FragmentPronunciationBinding get() = currentBinding!!

    /** Asked for when the learner first records; granted, the recording starts. */
    private val microphone = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) viewModel.onRecordClicked()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        currentBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_pronunciation, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        launchOnViewLifecycle {
            // Null expressions are skipped, so the views keep the last expression until a new one
            // arrives.
            viewModel.expression.filterNotNull().collect { expression ->
                binding.expression.text = expression.text
                // Hidden when there is no URL, so a later expression without an image does not
                // show the previous image.
                binding.image.isVisible = expression.imageUrl != null
                expression.imageUrl?.let { requestManager.load(it).into(binding.image) }
            }
        }
        binding.play.setOnClickListener { viewModel.onPlayClicked() }
        binding.record.setOnClickListener {
            // A false result leads to the permission request. The microphone callback then retries
            // recording once permission is granted and does nothing if it is refused.
            if (!viewModel.onRecordClicked()) microphone.launch(Manifest.permission.RECORD_AUDIO)
        }
        launchOnViewLifecycle { viewModel.isListening.collect { binding.record.isActivated = it } }
        // A null value shows as empty text.
        launchOnViewLifecycle { viewModel.heardText.collect { binding.heard.text = it.orEmpty() } }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        currentBinding = null
    }
}
