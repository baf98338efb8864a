/*
 * Routes a view click to one of four fragment actions, chosen by an integer kind fixed at
 * construction. The owner must be the fragment type that matches that kind, or the cast in onClick
 * fails.
 */
package app.feature.containers;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.belriria.student.feature.dashboard.learning.lesson_item_container.LessonItemContainerFragment;
import com.belriria.student.feature.dashboard.practice.practice_lessons.PracticeLessonsFragment;
import com.belriria.student.feature.dashboard.profile.ProfileFragment;
import com.belriria.student.feature.onboarding.terms_and_conditions.TermsAndConditionsFragment;

public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Fragment owner;

    public ClickDispatcher(Fragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                // Kind 0 calls a static helper with the fragment itself instead of a view model
                // method.
                LessonItemContainerFragment.hidePagerBottomSpace((LessonItemContainerFragment) this.owner);
                return;
            case 1:
                ((PracticeLessonsFragment) this.owner).getViewModel().onPracticeButtonClicked();
                return;
            case 2:
                ((ProfileFragment) this.owner).getViewModel().onProfileButtonClicked();
                return;
            // Any kind other than 0, 1 or 2 lands here. For example, kind 7 casts the owner to
            // TermsAndConditionsFragment.
            default:
                ((TermsAndConditionsFragment) this.owner).getViewModel().onTermsButtonClicked();
                return;
        }
    }
}
