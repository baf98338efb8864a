package com.belriria.student.feature.analytics.leave_review

import android.content.Intent
import android.net.Uri
import base.BaseAction
import base.BaseView
import base.BaseViewModel
import com.belriria.student.R
import com.belriria.student.feature.dashboard.learning.lesson.ReviewCategory
import crashlytics.CrashlyticsLogger
import user.UserRepository

/** The learner's review, of the app or of a lesson, goes to the support by e-mail; the form then closes. */
class LeaveReviewViewModel(
    crashlytics: CrashlyticsLogger,
    userRepository: UserRepository,
) : BaseViewModel(crashlytics, userRepository), BaseView {

    /** Sends [rating] (of 5) and [feedback], about lesson [lessonId] in [category] when the review is about one. */
    fun onSendClicked(rating: Int, feedback: String, lessonId: Long?, category: ReviewCategory?) {
        baseActions.send(BaseAction.WithActivity { activity ->
            val subject = if (lessonId == null) activity.getString(R.string.leave_review_subject)
            else activity.getString(R.string.leave_review_lesson_subject, lessonId, category?.name.orEmpty())
            val mail = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + activity.getString(R.string.support_email)))
                .putExtra(Intent.EXTRA_SUBJECT, subject)
                .putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.leave_review_text, rating, feedback))
            activity.startActivity(Intent.createChooser(mail, activity.getString(R.string.leave_review_send)))
        })
        baseActions.send(BaseAction.NavigateBack)
    }
}
