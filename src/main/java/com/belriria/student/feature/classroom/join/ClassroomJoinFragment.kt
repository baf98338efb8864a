/*
 * Drives the class-joining screen. Its layout binds to the view model directly, the code field and
 * the deep-link button feed it, and back presses go to it instead of popping the screen. A
 * deep-link code is handed over once in onCreate, then onViewCreated starts the collectors for
 * setup mode, the class result, the description and actions. The view model must be set before
 * onCreate, which may read it.
 */
package com.belriria.student.feature.classroom.join

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.activity.addCallback
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import app.classroom.join.ClassroomJoinFragmentArgs
import app.classroom.join.ClassroomJoinViewModel
import app.classroom.join.collectActions
import app.classroom.join.collectClassroomClassResult
import app.classroom.join.collectClassroomDescription
import app.classroom.join.collectSetupMode
import choice.dialog.binding.FragmentClassroomJoinBinding
import com.belriria.student.R
import com.belriria.student.architecture.base.BaseFragment
import fb.launchOnCreate
import keyboard.KeyboardManager

/** Joins a class by its code, typed or brought by a deep link ([ClassroomJoinParams.code]). */
class ClassroomJoinFragment : BaseFragment() {
    override lateinit var viewModel: ClassroomJoinViewModel
    lateinit var keyboardManager: KeyboardManager

    private val args: ClassroomJoinFragmentArgs by navArgs()
    private var currentBinding: FragmentClassroomJoinBinding? = null

    /** Set between onCreateView and onDestroyView. */
    val binding: FragmentClassroomJoinBinding get() = currentBinding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs only on first creation. After recreation from saved state the code is not
        // handed over again, so a deep-link code is processed once.
        if (savedInstanceState == null) {
            args.classroomJoinParams.code?.let { viewModel.onCodeReceived(it, args.classroomJoinParams.source) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentClassroomJoinBinding>(inflater, R.layout.fragment_classroom_join, container, false)
        currentBinding = binding
        binding.lifecycleOwner = viewLifecycleOwner
        // The layout reads and calls the view model itself, besides the listeners set here.
        binding.viewModel = viewModel
        binding.deepLinkContent.includedButton.onClick = View.OnClickListener { viewModel.joinClassroom() }
        // Returning true consumes only the Done action, and other editor actions are left to their
        // default handling. The text is read from the field at the moment Done is pressed.
        binding.codeInput.input.setOnEditorActionListener { view, actionId, _ ->
            (actionId == EditorInfo.IME_ACTION_DONE).also { if (it) viewModel.onCodeSubmitted(view.text.toString()) }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback is tied to the view's lifecycle, so it is removed with the view. While it
        // is registered, a system back press does not pop the screen on its own.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { viewModel.onBackClicked() }
        observeBaseEvents(viewModel.baseActions)
        launchOnCreate { collectSetupMode() }
        launchOnCreate { collectClassroomClassResult() }
        launchOnCreate { collectClassroomDescription() }
        launchOnCreate { collectActions() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        currentBinding = null
    }
}
