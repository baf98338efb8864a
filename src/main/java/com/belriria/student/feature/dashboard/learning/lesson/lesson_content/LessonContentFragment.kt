package com.belriria.student.feature.dashboard.learning.lesson.lesson_content

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.feature.containers.LessonContentFragmentArgs
import app.lesson.LessonSharedViewModel
import choice.dialog.binding.FragmentLessonContentBinding
import choice.dialog.binding.ItemLessonContentTextBinding
import com.belriria.student.R
import com.belriria.student.architecture.base.BaseFragment
import com.belriria.student.feature.dashboard.learning.lesson.lesson_transcript.LessonTranscriptFragment
import content.ContentItem
import content.ContentItemType
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import lessoncontent.LessonContentType
import lessoncontent.LessonContentViewModel
import lifecycleutils.launchWhenViewStarted
import textutils.setFormattedText

/**
 * The lesson's content (its grammar, or its video or recording with the transcript) as an item of the lesson, or
 * over an exercise when the learner asks for it. Continue leads on to the lesson's next item, or back to the exercise
 * it was opened over.
 */
class LessonContentFragment : BaseFragment() {

    @Inject
    override lateinit var viewModel: LessonContentViewModel

    @Inject
    lateinit var sharedViewModel: LessonSharedViewModel

    private val args: LessonContentFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.setContent(args.lesson)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentLessonContentBinding>(
            inflater, R.layout.fragment_lesson_content, container, false
        )
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        binding.moreButton.setOnClickListener { viewModel.showMoreItems() }
        binding.playButton.setOnClickListener { viewModel.onPlaybackButtonClicked() }
        binding.continueButton.setOnClickListener { onContinue() }
        if (args.lesson.contentType == LessonContentType.VIDEO_AUDIO) {
            binding.items.visibility = View.GONE
            if (savedInstanceState == null) {
                childFragmentManager.beginTransaction().add(R.id.lesson_transcript_container, LessonTranscriptFragment()).commit()
            }
        } else {
            launchWhenViewStarted { viewModel.items.collectLatest { show(binding, it) } }
        }
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) binding.youTubePlayer.release()
        })
        return binding.root
    }

    private fun show(binding: FragmentLessonContentBinding, items: List<ContentItem>) {
        binding.items.removeAllViews()
        items.forEach { item ->
            val row = ItemLessonContentTextBinding.inflate(layoutInflater, binding.items, true)
            row.label.setFormattedText(item.toHtml(), null)
        }
    }

    /** As the item shown, the content is done and the container goes on; opened over an exercise, it closes. */
    private fun onContinue() {
        if (findNavController().previousBackStackEntry == null) {
            requireParentFragment().parentFragmentManager.setFragmentResult(
                FINISHED_KEY, bundleOf(FINISHED_KEY to true)
            )
        } else {
            findNavController().popBackStack()
        }
    }

    private fun ContentItem.toHtml(): String = when (type) {
        ContentItemType.HEADER -> "<b>${title ?: text.orEmpty()}</b>"
        ContentItemType.TEXT -> listOfNotNull(title?.let { "<b>$it</b>" }, text).joinToString("<br>")
        ContentItemType.TABLE -> listOfNotNull(title?.let { "<b>$it</b>" }).plus(
            rows.orEmpty().map { it.joinToString(" – ") }
        ).joinToString("<br>")
    }

    companion object {
        /** The result the content sends its container when it is done as the item shown. */
        const val FINISHED_KEY = "LESSON_CONTENT_FINISHED"
    }
}
