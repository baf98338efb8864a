/*
 * The review bottom sheet inflates its data-bound layout and reads an optional lesson id and
 * category from its arguments. On send it passes the star rating, the text and those two values to
 * the view model. Once the view exists, it carries out the view model's base actions, such as
 * closing the sheet.
 */
package com.belriria.student.feature.analytics.leave_review

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import choice.dialog.binding.FragmentLeaveReviewBinding
import com.belriria.student.R
import com.belriria.student.architecture.base.BaseBottomSheetDialogFragment
import com.belriria.student.feature.dashboard.learning.lesson.ReviewCategory

/**
 * The review form: a rating and a few words, of the app (from the profile) or of a lesson (from the lesson's menu,
 * with its `lessonId` and `category`).
 */
class LeaveReviewFragment : BaseBottomSheetDialogFragment() {
    override lateinit var viewModel: LeaveReviewViewModel

    /**
     * Holds the binding only while the view exists. It is cleared in onDestroyView so the
     * destroyed view is not kept alive.
     */
    private var currentBinding: FragmentLeaveReviewBinding? = null

    /** Set between onCreateView and onDestroyView. */
    val binding: FragmentLeaveReviewBinding get() = currentBinding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentLeaveReviewBinding>(inflater, R.layout.fragment_leave_review, container, false)
        currentBinding = binding
        // Lets the bound layout follow the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        val arguments = arguments
        // The containsKey check keeps a missing id null rather than the 0 that getLong would
        // return.
        val lessonId = arguments?.takeIf { it.containsKey("lessonId") }?.getLong("lessonId")
        // From API 33 the typed getSerializable is used; older versions use the deprecated call
        // with a cast. A missing key gives null either way.
        val category = if (Build.VERSION.SDK_INT >= 33) arguments?.getSerializable("category", ReviewCategory::class.java)
        else @Suppress("DEPRECATION") arguments?.getSerializable("category") as ReviewCategory?
        binding.send.setOnClickListener {
            // The bar's rating is a float and toInt truncates it, so 3.5 stars is sent as 3.
            viewModel.onSendClicked(binding.rating.rating.toInt(), binding.feedback.text.toString(), lessonId, category)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Started once the view exists, as observeBaseEvents requires.
        observeBaseEvents(viewModel.baseActions)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding together with the view it belongs to.
        currentBinding = null
    }
}
