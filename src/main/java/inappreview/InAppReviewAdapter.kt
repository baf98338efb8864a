package inappreview

import android.app.Activity

/** Asks for a store review inside the app. Stand-in: no store is reached here (README). */
class InAppReviewAdapter {
    /** Where the store would show its review sheet over [activity]; the stand-in shows none. */
    fun requestReview(activity: Activity) = Unit
}
