/*
 * A bottom sheet that confirms leaving the class shown by its host ClassroomActivity. It reads the
 * class once when its view is built and sends the leave to its view model. On any action from the
 * view model it closes itself and takes the classroom back.
 */
package com.belriria.student.feature.classroom.leave

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import choice.dialog.binding.FragmentClassroomLeaveBinding
import com.belriria.student.R
import com.belriria.student.architecture.base.BaseBottomSheetDialogFragment
import com.belriria.student.feature.classroom.parent.ClassroomActivity
import fb.launchOnCreate

/** Asks whether to leave the class the classroom shows; leaving closes the classroom. */
class ClassroomMenuLeaveFragment : BaseBottomSheetDialogFragment() {
    override lateinit var viewModel: ClassroomMenuLeaveViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // This works only when the host is ClassroomActivity; any other host makes the cast throw.
        val classroom = (requireActivity() as ClassroomActivity).viewModel
        // Fails with an IllegalStateException carrying this message if the classroom has no class
        // yet.
        val classroomClass = checkNotNull(classroom.classroomClass.value) { "The classroom shows no class" }
        val binding = DataBindingUtil.inflate<FragmentClassroomLeaveBinding>(inflater, R.layout.fragment_classroom_leave, container, false)
        binding.title.text = getString(R.string.classroom_leave_title, classroomClass.name)
        binding.leaveButton.setOnClickListener { viewModel.leave(classroomClass.id) }
        binding.cancelButton.setOnClickListener { dismiss() }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        launchOnCreate {
            // The action's value is not read: any action first dismisses the sheet, then asks the
            // host to go back.
            viewModel.actions.collect {
                dismiss()
                (requireActivity() as ClassroomActivity).viewModel.onBackPressed()
            }
        }
    }
}
