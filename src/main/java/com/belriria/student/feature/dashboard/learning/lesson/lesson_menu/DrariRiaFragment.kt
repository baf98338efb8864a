/*
 * Shows the lesson menu and carries out what its view model asks. Once the view is created, four
 * collectors run while it is started: one passes the shared view model's current lesson to the
 * menu view model, one rebuilds the menu items as rows, one turns menu actions into navigation,
 * and one turns base actions into a support mail or the common handling. Rows with a switch report
 * changes back to the view model, and other rows report taps. The binding lives only between view
 * creation and destruction.
 */
package com.belriria.student.feature.dashboard.learning.lesson.lesson_menu

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import app.billing.startShopActivity
import app.binding.visibility
import app.lesson.LessonSharedViewModel
import base.BaseAction
import base.BaseViewModel
import base.handleBaseAction
import choice.dialog.binding.FragmentDrariRiaBinding
import com.belriria.student.R
import com.belriria.student.architecture.base.BaseFragment
import com.belriria.student.feature.billing.parent.ShopActivityStartDestination
import com.belriria.student.feature.dashboard.learning.chatbot.StandardChatbot
import com.belriria.student.feature.dashboard.learning.lesson.lesson_content.LessonArguments
import com.belriria.student.model.core.LessonType
import com.google.android.material.switchmaterial.SwitchMaterial
import drariria.DrariRiaAction
import drariria.DrariRiaViewModelApi
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNotNull
import lessoncontainer.LessonItemContainerFragmentArgs
import lifecycleutils.launchWhenViewStarted
import navigation.openLesson
import settings.SettingsListItem

/** The lesson menu: the lesson's chatbot and its settings, the sound switches and a problem report. */
class DrariRiaFragment : BaseFragment() {
    @Inject
    override lateinit var viewModel: DrariRiaViewModelApi

    @Inject
    lateinit var sharedViewModel: LessonSharedViewModel

    /**
     * Cleared in onDestroyView so the view is not held after it is gone; code that runs later
     * reads it through safe calls.
     */
    private var currentBinding: FragmentDrariRiaBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        currentBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_lesson_menu, container, false)
        return currentBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null lessons are dropped, so the menu view model sees only a loaded lesson, and sees it
        // again each time the shared lesson changes.
        launchWhenViewStarted { sharedViewModel.actions.filterNotNull().collect(viewModel::setLesson) }
        launchWhenViewStarted { viewModel.menuItems.collect(::showItems) }
        launchWhenViewStarted { viewModel.actions.collect(::onAction) }
        // The cast assumes the injected implementation extends BaseViewModel; otherwise this
        // throws once the view starts.
        launchWhenViewStarted { (viewModel as BaseViewModel).baseActions.collect(::onBaseAction) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        currentBinding = null
    }

    private fun showItems(items: List<SettingsListItem>) {
        // A list that arrives when there is no view is dropped.
        val container = currentBinding?.items ?: return
        // Every list replaces all rows, so the rows always match the last list.
        container.removeAllViews()
        items.forEach { item ->
            val row = layoutInflater.inflate(R.layout.item_lesson_menu, container, false)
            row.findViewById<TextView>(R.id.lesson_menu_item_title).setText(item.titleRes())
            val switch = row.findViewById<SwitchMaterial>(R.id.lesson_menu_item_switch)
            // Only the three toggle items yield a state. For them the row is a switch and the row
            // itself gets no click listener: SilentMode with isEnabled true shows a checked
            // switch, while ReportProblem yields null and becomes a tappable row.
            val isEnabled = item.switchState()
            if (isEnabled != null) {
                switch.visibility(true)
                // The checked state is set before the listener is attached, so showing the row
                // does not report a change back.
                switch.isChecked = isEnabled
                switch.setOnCheckedChangeListener { _, isChecked -> viewModel.onItemSwitchStateChanged(item, isChecked) }
            } else {
                row.setOnClickListener { viewModel.onItemClicked(item) }
            }
            container.addView(row)
        }
    }

    private fun onAction(action: DrariRiaAction) {
        when (action) {
            // The menu closes to the screen it was opened over; as the lesson's first screen, to the lesson's items.
            DrariRiaAction.Close -> if (!findNavController().popBackStack()) {
                // If nothing could be popped, the lesson comes from the shared view model; with no
                // lesson yet, the menu stays open.
                sharedViewModel.actions.value?.let { lesson ->
                    findNavController().navigate(
                        R.id.action_drariRiaFragment_to_lessonContentFragment,
                        LessonItemContainerFragmentArgs(lesson.id).toBundle()
                    )
                }
            }
            DrariRiaAction.Paywall -> requireActivity().startShopActivity(ShopActivityStartDestination.Shop)
            is DrariRiaAction.OpenVocabulary ->
                requireActivity().openLesson(LessonArguments(action.lessonId, LessonType.VOCABULARY_PRACTICE))
            is DrariRiaAction.OpenChatbot -> findNavController().navigate(R.id.action_drariRiaFragment_to_chatbotFragment)
            // The progress stays visible until a report action hides it.
            DrariRiaAction.ShowLoading -> currentBinding?.progress?.visibility(true)
            DrariRiaAction.ResetChat -> {
                // The result is set before popping, so the screen below receives it under
                // RESTART_CONVERSATION_REQUEST_KEY as it returns.
                setFragmentResult(RESTART_CONVERSATION_REQUEST_KEY, bundleOf("restart_conversation_bundle_key" to "restart_conversation_result"))
                findNavController().popBackStack()
            }
            is DrariRiaAction.OpenStandardChatbot -> findNavController().navigate(
                if (action.chatbot is StandardChatbot) R.id.action_drariRiaFragment_to_conversationGuideFragment
                else R.id.action_drariRiaFragment_to_conversationSpeedFragment
            )
        }
    }

    /** A problem report opens a mail to the support about the lesson; other base actions go the usual way. */
    private fun onBaseAction(action: BaseAction) {
        if (action is BaseAction.Report) {
            currentBinding?.progress?.visibility(false)
            // A mailto address with ACTION_SENDTO limits the chooser to mail apps, and the subject
            // carries the lesson id.
            val mail = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.support_email)))
                .putExtra(Intent.EXTRA_SUBJECT, getString(R.string.lesson_report_subject, action.lessonId))
            startActivity(Intent.createChooser(mail, getString(R.string.lesson_menu_report)))
        } else {
            requireActivity().handleBaseAction(action, findNavController())
        }
    }

    /**
     * Exhaustive with no else, so a new SettingsListItem kind fails to compile until it gets a
     * title here.
     */
    private fun SettingsListItem.titleRes(): Int = when (this) {
        SettingsListItem.LessonContent -> R.string.lesson_menu_content
        SettingsListItem.Vocabulary -> R.string.lesson_menu_vocabulary
        SettingsListItem.ChatbotItem -> R.string.lesson_menu_chatbot
        is SettingsListItem.AutomaticHelp -> R.string.lesson_menu_automatic_help
        is SettingsListItem.SilentMode -> R.string.lesson_menu_silent_mode
        is SettingsListItem.SlowAudio -> R.string.lesson_menu_slow_audio
        SettingsListItem.ChatbotReset -> R.string.lesson_menu_reset_chat
        SettingsListItem.StandardChatbotItem -> R.string.lesson_menu_conversation_guide
        SettingsListItem.AiChatbotItem -> R.string.lesson_menu_conversation_speed
        SettingsListItem.ReportProblem -> R.string.lesson_menu_report
    }

    private fun SettingsListItem.switchState(): Boolean? = when (this) {
        is SettingsListItem.AutomaticHelp -> isEnabled
        is SettingsListItem.SilentMode -> isEnabled
        is SettingsListItem.SlowAudio -> isEnabled
        else -> null
    }

    companion object {
        /** The result the chatbot gets when the learner restarts the conversation from the menu. */
        const val RESTART_CONVERSATION_REQUEST_KEY = "restart_conversation"
    }
}
