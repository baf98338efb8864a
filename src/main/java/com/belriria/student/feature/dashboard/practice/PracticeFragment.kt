/*
 * Hosts a three-page practice pager with tabs and routes results from other screens into it. A
 * chosen level arriving as a fragment result goes to the view model of the lessons page that is
 * showing, and overlay results from child fragments go to PracticeViewModel. onCreateView builds
 * the adapter and binding, onViewCreated attaches the tab mediator and starts collectors, and
 * onDestroyView tears them down.
 */
package com.belriria.student.feature.dashboard.practice

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.animation.FragmentTracker
import com.google.android.material.tabs.TabLayoutMediator
import com.belriria.student.R
import com.belriria.student.architecture.base.BaseFragment
import com.belriria.student.feature.dashboard.practice.practice_expressions.PracticeExpressionsFragment
import com.belriria.student.feature.dashboard.practice.practice_lessons.PracticeLessonsFragment
import com.belriria.student.feature.dashboard.practice.practice_lessons.PracticeLessonsType
import com.belriria.student.model.user.LevelNameDetails
import containers.TabConfigurationCallback
import coroutines.launchOnViewLifecycle
import choice.dialog.binding.FragmentPracticeBinding
import dashboard.DashboardViewModel
import H8.PracticeLessonsFragmentArgs
import practice.collectActions
import practice.PracticePagerFragmentFactory
import practice.PracticeViewModel
import app.ui.viewutils.subscribeToShowOverlayViews

class PracticeFragment : BaseFragment() {
    lateinit var practicePagerFragmentFactory: PracticePagerFragmentFactory
    override lateinit var viewModel: PracticeViewModel
    lateinit var dashboardViewModel: DashboardViewModel
    private var adapter: PracticePagerAdapter? = null
    private var mediator: TabLayoutMediator? = null
    lateinit var suspendedAnimationRunner: FragmentTracker
    private var currentBinding: FragmentPracticeBinding? = null
    /**
     * Non-null only from onCreateView until onDestroyView; reading it outside that window throws
     * NullPointerException.
     */
    val binding get() = currentBinding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Listens on the parent fragment manager for a chosen level; the handler lives in the
        // companion object, so this fragment is passed to it explicitly.
        setFragmentResultListener("selected_level_name_details_request_key") { requestKey, bundle -> handleSelectedLevelResult(this, requestKey, bundle) }

        // Child fragments toggle overlay display through this key; a bundle without the boolean
        // reads as false, and the listener follows the fragment's lifecycle, not the view's.
        childFragmentManager.setFragmentResultListener("CAN_SHOW_OVERLAY_REQUEST_KEY", this) { _, result -> viewModel.setCanShowOverlay(result.getBoolean("CAN_SHOW_OVERLAY_BUNDLE_KEY")) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Binding the adapter to the view lifecycle means a new adapter and page set are built
        // each time the view is recreated.
        adapter = PracticePagerAdapter(
            childFragmentManager,
            viewLifecycleOwner.lifecycle,
            // Pages of the practice pager, in tab order.
            with(practicePagerFragmentFactory) {
                listOf(
                    PracticeExpressionsFragment(),
                    PracticeLessonsFragment().apply { arguments = PracticeLessonsFragmentArgs(PracticeLessonsType.GRAMMAR).toBundle() },
                    PracticeLessonsFragment().apply { arguments = PracticeLessonsFragmentArgs(PracticeLessonsType.CONVERSATION).toBundle() }
                )
            }
        )
        // The pager gets its adapter here, before onViewCreated attaches the TabLayoutMediator,
        // which throws if the pager has no adapter.
        currentBinding = DataBindingUtil.inflate<FragmentPracticeBinding>(inflater, R.layout.fragment_practice, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@PracticeFragment.viewModel
            viewpager.adapter = adapter
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mediator?.detach()
        mediator = null
        adapter = null
        // The mediator is detached and the pager's adapter cleared before the binding is dropped,
        // so neither keeps hold of the old view or adapter.
        binding.viewpager.adapter = null
        currentBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mediator = TabLayoutMediator(binding.tablayout, binding.viewpager, TabConfigurationCallback(this, 1)).also {
            it.attach()
        }

        launchOnViewLifecycle { collectActions() }

        subscribeToShowOverlayViews(viewModel.observeUpdates(), binding.overlay.root, suspendedAnimationRunner)
    }

    companion object {
        private fun handleSelectedLevelResult(fragment: PracticeFragment, requestKey: String, bundle: Bundle) {
            val levelNameDetails = when {
                // API 33 and up use the typed getter; older versions use the untyped one with a
                // safe cast, so a value of another type becomes null and is ignored.
                Build.VERSION.SDK_INT >= 33 -> bundle.getParcelable("selected_level_name_details_bundle_key", LevelNameDetails::class.java)
                else -> bundle.getParcelable<Parcelable>("selected_level_name_details_bundle_key") as? LevelNameDetails
            }

            // FragmentStateAdapter tags each page "f" plus its item id, which by default is the
            // position, so item 1 finds the grammar page as "f1"; on the expressions page, item 0,
            // the cast fails and nothing is forwarded.
            if (null != levelNameDetails) {
                (fragment.childFragmentManager.findFragmentByTag("f" + fragment.binding.viewpager.currentItem) as? PracticeLessonsFragment)?.viewModel?.onLevelNameDetailsSelected(levelNameDetails)
            }
        }
    }

    class PracticePagerAdapter(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle,
        private val fragments: List<Fragment>
    ) : FragmentStateAdapter(fragmentManager, lifecycle) {
        override fun getItemCount(): Int {
            return fragments.size
        }

        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }
    }

}
