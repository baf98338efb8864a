/*
 * Hosts a classroom screen with two tabbed pages of assignments, open and completed, for the
 * classroom given in the navigation arguments. onCreate hands that classroom to the view model,
 * builds both assignment fragments with bundled arguments, binds the layout and gives the pager
 * its adapter. It then links the tab strip to the pager, reading each tab's title back from its
 * fragment's arguments. Two suspend tasks run while the activity is resumed, and the toolbar's
 * menu and right padding follow showMenu as read once at creation.
 */
package com.belriria.student.feature.classroom.parent

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.navArgs
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.animation.FragmentTracker
import app.classroom.assignments.AssignmentsFragmentArgs
import base.BaseActivity
import classroomparent.ClassroomActivityArgs
import classroomparent.ClassroomPagerFragmentFactory
import classroomparent.ClassroomStateSuspend
import classroomparent.ClassroomViewModel
import classroomparent.NavigationClickListener
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.belriria.student.R
import com.belriria.student.feature.classroom.assignments.AssignmentsFragment
import com.belriria.student.model.classroom.AssignmentsType
import choice.dialog.binding.ActivityClassroomBinding
import javax.inject.Inject
import lifecycleutils.launchWhenResumed
import menuactions.ForwardingMenuItemClickListener
import ui.StateAnimationSuspend
import app.ui.viewutils.applyWindowInsets
import app.ui.viewutils.applyNavigationBarColor
import app.ui.viewutils.applyStatusBarColor
import app.ui.viewutils.overrideTransition

class ClassroomActivity : BaseActivity() {
    private val args: ClassroomActivityArgs by navArgs()

    @Inject override lateinit var viewModel: ClassroomViewModel
    @Inject lateinit var classroomPagerFragmentFactory: ClassroomPagerFragmentFactory
    @Inject lateinit var suspendedAnimationRunner: FragmentTracker
    private var currentBinding: ActivityClassroomBinding? = null

    /**
     * Applied after super.finish so these container animations replace the default transition when
     * the screen closes.
     */
    override fun finish() {
        super.finish()
        overrideTransition(
            exitAnim = R.anim.open_container_exit,
            enterAnim = R.anim.open_container_pop_exit
        )
    }

    /**
     * Holds the fixed page fragments; configureTab reads it through the activity, so it must be
     * set before the TabLayoutMediator attaches.
     */
    private var adapter: ClassroomPagerAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        overrideTransition(
            enterAnim = R.anim.open_container_enter,
            exitAnim = R.anim.open_container_pop_exit
        )

        applyStatusBarColor(R.color.navigationBlueLight)
        applyNavigationBarColor(R.color.navigationBlueLighter)

        // The view model gets the classroom before the layout is bound to it.
        viewModel.setClassroom(args.classroom)
        val classroomId = args.classroom.id
        val targetLanguage = args.classroom.targetLanguage.code

        // One page for open and one for closed assignments of the classroom
        adapter = ClassroomPagerAdapter(
            this,
            classroomPagerFragmentFactory.run {
                // List order sets page order: position 0 holds open assignments, position 1 closed
                // ones; configureTab later reads each fragment's type back from this bundle.
                listOf(
                    AssignmentsFragment().apply {
                        arguments =
                            AssignmentsFragmentArgs(AssignmentsType.OPEN, classroomId, targetLanguage).toBundle()
                    },
                    AssignmentsFragment().apply {
                        arguments =
                            AssignmentsFragmentArgs(AssignmentsType.CLOSED, classroomId, targetLanguage).toBundle()
                    }
                )
            }
        )

        // The adapter already exists at this point, so the pager has its pages as soon as the
        // content view is set.
        currentBinding = DataBindingUtil.setContentView<ActivityClassroomBinding>(this, R.layout.activity_classroom).apply {
            lifecycleOwner = this@ClassroomActivity
            viewModel = this@ClassroomActivity.viewModel
            viewPager.adapter = adapter
            root.applyWindowInsets()
        }
        // Launched after the binding exists because the overlay view is taken from it, together
        // with the timerVisibility value and the injected tracker.
        launchWhenResumed(
            StateAnimationSuspend(
                viewModel.timerVisibility,
                currentBinding!!.overlay.root,
                suspendedAnimationRunner
            )
        )
        launchWhenResumed(ClassroomStateSuspend(this))
        // attach creates one tab per adapter page, keeps tab selection and swiping in step, and
        // takes each tab's text from configureTab.
        TabLayoutMediator(
            currentBinding!!.tabLayout,
            currentBinding!!.viewPager
        ) { tab, position ->
            configureTab(this, tab, position)
        }.attach()

        // Read once: a later change of showMenu neither adds nor removes the menu nor updates the
        // padding.
        val showMenu = viewModel.showMenu.value
        currentBinding!!.toolbar.also { toolbar ->
            toolbar.setNavigationOnClickListener(NavigationClickListener(this))
            if (showMenu) {
                toolbar.inflateMenu(R.menu.assignment_menu)
                toolbar.setOnMenuItemClickListener(ForwardingMenuItemClickListener(this))
            }

            // Only the right padding switches between two dimensions by showMenu; the left, top
            // and bottom keep their current values.
            val paddingRight =
                toolbar.resources.getDimension(if (showMenu) R.dimen.navigation_icon_padding_right else R.dimen.navigation_icon_padding_end).toInt()
            toolbar.setPadding(
                toolbar.paddingLeft,
                toolbar.paddingTop,
                paddingRight,
                toolbar.paddingBottom
            )
        }
    }

    override fun onDestroy() {
        // Clears the pager's adapter and the field so the fragment list is released along with the
        // activity.
        currentBinding!!.viewPager.adapter = null
        adapter = null
        super.onDestroy()
    }

    companion object {

        const val defaultValue = 0

        /**
         * Picks a title by decoding the page fragment's own argument bundle: OPEN yields the
         * assignments string, CLOSED the completed one. With the list built in onCreate, position
         * 0 gets the assignments title and position 1 the completed title. requireArguments throws
         * if a page has no bundle.
         */
        @JvmStatic
        fun configureTab(activity: ClassroomActivity, tab: TabLayout.Tab, position: Int) {
            val fragment = activity.adapter!!.fragments[position]
            val arguments = fragment.requireArguments()
            val args = AssignmentsFragmentArgs.fromBundle(arguments)
            tab.text = when (args.assignmentsType) {
                AssignmentsType.OPEN -> {
                    activity.getString(R.string.assignments)
                }
                AssignmentsType.CLOSED -> {
                    activity.getString(R.string.completed_assignments)
                }
            }
        }
    }

    /**
     * Serves the prebuilt fragments by index, so the page count is the list size and a position
     * returns the same instance every time it is asked.
     */
    class ClassroomPagerAdapter(activity: ClassroomActivity, val fragments: List<Fragment>) :
        FragmentStateAdapter(activity.supportFragmentManager, activity.lifecycle) {
        override fun getItemCount(): Int {
            return fragments.size
        }

        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }
    }
}
