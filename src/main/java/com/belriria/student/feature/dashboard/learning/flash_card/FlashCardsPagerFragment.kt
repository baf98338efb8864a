/*
 * Pages horizontally through a lesson's expressions, with one FlashCardFragment per expression.
 * Neighbouring pages stay partly visible because clipping is turned off and a page transformer is
 * applied. onCreate builds the page fragments and passes the expression list to the view model,
 * along with whether the shared lesson is an onboarding lesson. A page-change callback, registered
 * in onViewCreated and unregistered in onDestroyView, reports the selected position to the view
 * model.
 */
package com.belriria.student.feature.dashboard.learning.flash_card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import com.belriria.student.R
import com.belriria.student.architecture.base.BaseFragment
import com.belriria.student.model.core.LessonType
import choice.dialog.binding.FragmentFlashCardsPagerBinding
import factory.FlashCardFragmentFactory
import flashcard.FlashCardFragmentArgs
import flashcard.FlashCardsPagerEffect
import flashcard.FlashCardsPagerFragmentArgs
import flashcard.FlashCardsPagerLoadEffect
import flashcard.PagerPageTransformer
import lifecycle.LifecycleLaunchHelper
import app.lesson.LessonViewModel

open class FlashCardsPagerFragment : BaseFragment() {
    override lateinit var viewModel: FlashCardsPagerViewModel
    lateinit var flashCardFragmentFactory: FlashCardFragmentFactory
    lateinit var sharedViewModel: LessonViewModel
    private val args by navArgs<FlashCardsPagerFragmentArgs>()
    private var adapter: FragmentsAdapter? = null
    private var currentBinding: FragmentFlashCardsPagerBinding? = null
    val binding get() = currentBinding!!


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The adapter is built once in onCreate, so its fragment list outlives view re-creation.
        // For example, a lesson with 3 expressions yields 3 fragments at positions 0 to 2, each
        // created with fromExercise set to true.
        adapter = FragmentsAdapter(
                args.lesson.expressions.mapTo(ArrayList<Fragment>()) { item ->
                    FlashCardFragment().apply {
                        arguments = FlashCardFragmentArgs(item, true).toBundle()
                    }
                }
        )

        // If the shared view model holds no value yet, the comparison below gives false, and the
        // list is treated as not onboarding.
        val lesson = sharedViewModel.actions.value
        viewModel.updateExpressions(args.lesson.expressions, lesson?.type == LessonType.ONBOARDING_LESSON)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val flashCardsPagerBinding = DataBindingUtil.inflate<FragmentFlashCardsPagerBinding>(
                inflater,
                R.layout.fragment_flash_cards_pager,
                container,
                false).apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@FlashCardsPagerFragment.viewModel

            // Despite the local name, pager is the ViewPager2 from the layout.
            val recyclerView = pager
            val offsetPx = resources.getDimension(R.dimen.dimens_16pt).toInt()
            val pageMarginPx = resources.getDimension(R.dimen.standard_margin).toInt()
            // With clipping off, neighbouring pages shifted by the transformer are still drawn
            // outside the current page's bounds.
            recyclerView.clipToPadding = false
            recyclerView.clipChildren = false
            // The pager keeps up to 8 pages on each side of the current one alive, so a lesson of
            // up to 9 cards stays fully loaded from either end.
            recyclerView.offscreenPageLimit = 8

            recyclerView.setPageTransformer(PagerPageTransformer(pageMarginPx, offsetPx, recyclerView))
            // adapter was assigned in onCreate, which runs before onCreateView, so a non-null
            // adapter is set here.
            recyclerView.adapter = adapter
        }
        currentBinding = flashCardsPagerBinding
        return flashCardsPagerBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The callback is registered again in each onViewCreated, so it must be removed here to
        // avoid repeated position reports on the fragment's single callback object.
        currentBinding!!.pager.unregisterOnPageChangeCallback(onPageChangeCallback)
        currentBinding!!.pager.adapter = null
        currentBinding = null
    }

    override fun onStop() {
        super.onStop()
        // This runs on every stop, so the view model is asked to show the next card whenever this
        // screen stops being visible.
        viewModel.showNextCard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LifecycleLaunchHelper.launchOnViewLifecycle(this, FlashCardsPagerEffect(this, null))

        LifecycleLaunchHelper.launchOnViewLifecycle(this, FlashCardsCoroutine(this, null))
        // The first onPageSelected call passes the pager's current position, so the view model
        // starts in sync with the shown page.
        binding.pager.registerOnPageChangeCallback(onPageChangeCallback)

        LifecycleLaunchHelper.launchOnViewLifecycle(this, FlashCardsPagerLoadEffect(this, null))

        binding.closeButton.setOnClickListener { viewModel.close() }
    }

    /**
     * The property is initialized when the fragment is constructed, so it is already non-null by
     * the time onViewCreated registers it, even though it is declared later.
     */
    private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            viewModel.setPosition(position)
        }
    }

    /**
     * The class is inner so it can pass this fragment's childFragmentManager and lifecycle to
     * FragmentStateAdapter.
     */
    inner class FragmentsAdapter(
            fragments: ArrayList<Fragment>
    ) :
            androidx.viewpager2.adapter.FragmentStateAdapter(childFragmentManager, lifecycle) {
        private val fragments: List<Fragment> = fragments

        override fun getItemCount(): Int = fragments.size

        /**
         * Returns the instance prebuilt in onCreate for that position, not a new fragment.
         */
        override fun createFragment(position: Int): Fragment = fragments[position]
    }
}
