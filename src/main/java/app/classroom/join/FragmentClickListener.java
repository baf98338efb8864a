/*
 * Routes a click to one of three fragment view-model actions, chosen by an int fixed at
 * construction. Value 0 joins a classroom, 1 goes to the profile handler, and any other value goes
 * to terms and conditions.
 */
package app.classroom.join;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.belriria.student.feature.classroom.join.ClassroomJoinFragment;
import com.belriria.student.feature.dashboard.profile.ProfileFragment;
import com.belriria.student.feature.onboarding.terms_and_conditions.TermsAndConditionsFragment;

// Forwards a click to the view model of the fragment selected by actionType.
public final class FragmentClickListener implements View.OnClickListener {
    public final Fragment fragment;
    public final int actionType;

    public FragmentClickListener(Fragment fragment, int actionType) {
        this.actionType = actionType;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The stored fragment must be the type that matches actionType, or the cast throws
        // ClassCastException only when the click happens. For example, actionType 5 casts to
        // TermsAndConditionsFragment. The clicked view is ignored.
        switch (this.actionType) {
            case 0:
                ((ClassroomJoinFragment) this.fragment).getViewModel().joinClassroom();
                return;
            case 1:
                ((ProfileFragment) this.fragment).getViewModel().onProfileClicked();
                return;
            default:
                ((TermsAndConditionsFragment) this.fragment).getViewModel().onTermsAndConditionsClicked();
                return;
        }
    }
}
