package classroom

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.commitNow
import androidx.navigation.fragment.findNavController
import com.belriria.student.R
import com.belriria.student.feature.onboarding.OnboardingActivity
import com.belriria.student.feature.onboarding.welcome.WelcomeFragment
import com.belriria.student.model.classroom.ClassroomClass
import kotlinx.coroutines.flow.collect
import lifecycle.LifecycleLaunchHelper

/**
 * Shows the demo class the learner joined from the welcome screen; its button goes on with the
 * onboarding.
 */
class JoinDemoClassroomFragment : Fragment() {

    private val classInfo: ClassroomClass
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelable(ARG_CLASS_INFO, ClassroomClass::class.java)!!
        } else {
            @Suppress("DEPRECATION")
            requireArguments().getParcelable(ARG_CLASS_INFO)!!
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_join_demo_classroom, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.demoClassName).text = classInfo.name
        view.findViewById<TextView>(R.id.demoClassTeacher).text =
            getString(R.string.join_demo_classroom_teacher, classInfo.teacher.name)
        view.findViewById<Button>(R.id.demoClassContinue).setOnClickListener {
            val activity = requireActivity() as OnboardingActivity
            // The welcome screen put this screen into the onboarding graph's container outside the graph, whose
            // navigator refuses to replace a screen it does not know: it leaves before the graph goes on. The graph
            // drops the welcome screen that this one replaced, so back from the next screen leaves the app.
            findNavController().popBackStack()
            parentFragmentManager.commitNow { remove(this@JoinDemoClassroomFragment) }
            activity.viewModel.onDemoClassroomContinued()
        }
    }

    companion object {
        const val TAG = "JoinDemoClassroomFragment"
        private const val ARG_CLASS_INFO = "classInfo"

        fun newInstance(classInfo: ClassroomClass) = JoinDemoClassroomFragment().apply {
            arguments = bundleOf(ARG_CLASS_INFO to classInfo)
        }

        /**
         * Each time the learner asks on [fragment]'s welcome screen, joins the demo class (signing
         * a new learner in first) and runs [onJoined] with it.
         */
        fun attach(fragment: WelcomeFragment, onJoined: (ClassroomClass) -> Unit) {
            LifecycleLaunchHelper.launch(fragment) {
                fragment.viewModel.events.collect {
                    fragment.sharedViewModel.joinDemoClassroom().collect(onJoined)
                }
            }
        }
    }
}
