/*
 * Defines the profile statistics, each with its text color, icon and title resources.
 */
package app.feature.profile

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.belriria.student.R

enum class StatItem(@ColorRes val textColor: Int, @DrawableRes val icon: Int, @StringRes val firstTitle: Int, @StringRes val secondTitle: Int?) {
    STARS(R.color.green, R.drawable.ic_star_gold, R.string.stars_earned, R.string.stars_earned_description),
    STREAK(R.color.darkYellow, R.drawable.ic_calendar, R.string.active_streak_title, R.string.perfect_streak),
    /**
     * Has no second title, so any reader of secondTitle must handle null.
     */
    TIME_SPENT_IN_APP(R.color.purple, R.drawable.ic_stopwatch, R.string.time_spent, null)
}
