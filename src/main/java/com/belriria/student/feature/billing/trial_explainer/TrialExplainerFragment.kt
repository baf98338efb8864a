/*
 * Shows the trial explainer screen full size. onCreate copies the navigation arguments into the
 * view model, and onCreateView inflates the data-bound layout and restyles the activity window.
 * onViewCreated wires the toolbar clicks, starts an event collector and links scrolling to the app
 * bar. The binding exists only between onCreateView and onDestroyView, so the non-null assertions
 * in onViewCreated depend on that window.
 */
package com.belriria.student.feature.billing.trial_explainer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import com.belriria.student.R
import com.belriria.student.architecture.base.BaseFragment
import choice.dialog.binding.FragmentTrialExplainerBinding
import androidx.core.view.WindowCompat
import lifecycle.LifecycleLaunchHelper
import trialexplainer.TrialExplainerArgs
import trialexplainer.TrialExplainerEventCollector
import trialexplainer.TrialExplainerMenuItemClickListener
import trialexplainer.TrialExplainerNavigationClickListener
import trialexplainer.TrialExplainerViewModel
import app.ui.viewutils.ScrollChangeAdapter
import app.ui.viewutils.applyNavigationBarColor
import app.ui.viewutils.applyStatusBarColor
import app.ui.viewutils.isNightMode
import app.ui.viewutils.setLightNavigationBars
import app.ui.viewutils.setLightStatusBars
import app.ui.viewutils.setupAppBar
import app.ui.viewutils.bindScrollChangeListener

class TrialExplainerFragment : BaseFragment() {

    override lateinit var viewModel: TrialExplainerViewModel

    private val args: TrialExplainerArgs by navArgs()
    private var currentBinding: FragmentTrialExplainerBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Done in onCreate, before any view is inflated, so the view model already holds the
        // arguments when the layout is bound to it in onCreateView.
        viewModel.args = args.args
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return (DataBindingUtil.inflate(inflater, R.layout.fragment_trial_explainer, container, false) as FragmentTrialExplainerBinding).also { binding ->
            currentBinding = binding
            binding.lifecycleOwner = viewLifecycleOwner
            binding.viewModel = viewModel

            binding.appbarLayout.setupAppBar()

            requireActivity().apply {
                // These calls style the host activity's window rather than only this fragment's
                // view. Passing true to setDecorFitsSystemWindows keeps the content laid out
                // inside the system bars instead of under them.
                WindowCompat.setDecorFitsSystemWindows(window, true)
                applyStatusBarColor(R.color.trial_explainer_status_bar)
                applyNavigationBarColor(R.color.trial_explainer_navigation_bar)
                // Light bars mean dark bar icons. In night mode isNightMode() is true, so both
                // calls get false and the icons stay light.
                setLightNavigationBars(!isNightMode())
                setLightStatusBars(!isNightMode())
            }
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        currentBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Safe to assert non-null here because onViewCreated runs after onCreateView has stored
        // the binding.
        currentBinding!!.toolbar.setNavigationOnClickListener(TrialExplainerNavigationClickListener(this, 0))
        currentBinding!!.toolbar.setOnMenuItemClickListener(TrialExplainerMenuItemClickListener(this, 0))
        LifecycleLaunchHelper.launch(this, TrialExplainerEventCollector(this, null))

        // The scroll container and app bar are read once and passed together with the view's
        // lifecycle owner, which ends at onDestroyView, rather than the fragment's own lifecycle
        // owner.
        val scrollView = currentBinding!!.scrollContainer
        val owner = viewLifecycleOwner
        val appBarLayout = currentBinding!!.appbarLayout
        scrollView.bindScrollChangeListener(
            lifecycleOwner = owner,
            onScrollChange = ScrollChangeAdapter(null, scrollView, appBarLayout),
        )
    }
}
