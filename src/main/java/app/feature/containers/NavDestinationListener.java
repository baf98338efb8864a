/*
 * Forwards navigation destination changes to either a lesson item container fragment or a lesson
 * activity, chosen by kind. The owner must be of the matching type.
 */
package app.feature.containers;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.belriria.student.feature.dashboard.learning.lesson.LessonActivity;
import com.belriria.student.feature.dashboard.learning.lesson_item_container.LessonItemContainerFragment;

public final class NavDestinationListener implements NavController.OnDestinationChangedListener {
    public final int kind;
    public final Object owner;

    public NavDestinationListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        switch (this.kind) {
            case 0:
                // Kind 0 forwards all three callback values, including the arguments bundle.
                LessonItemContainerFragment.handleDestinationChanged((LessonItemContainerFragment) this.owner, controller, destination, arguments);
                return;
            // Any kind other than 0 goes to the activity, which receives only the controller and
            // the destination, not the arguments.
            default:
                LessonActivity.updateToolbarVisibility((LessonActivity) this.owner, controller, destination);
                return;
        }
    }
}
