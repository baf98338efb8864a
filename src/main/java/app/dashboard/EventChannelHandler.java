/*
 * Turns a stored view model and payload into a Kotlin function of one argument. invoke casts that
 * argument to BaseViewModel.EventChannelListener, builds a coroutine block from the stored fields
 * and hands it to the launcher. Value 0 handles exercise feedback on a LearningSessionViewModel.
 * Any other value updates lesson intro data on a LessonSharedViewModel through a named launch.
 * Each branch returns Unit.INSTANCE.
 */
package app.dashboard;

import base.BaseViewModel;
import feedback.ExerciseFeedback;
import app.lesson.LessonIntroFinishedUpdater$1;
import app.lesson.LessonSharedViewModel;
import usersettings.LessonIntroData;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Hands a coroutine block for the view model selected by actionType to the given launcher.
public final class EventChannelHandler implements Function1 {
    public final int actionType;
    public final BaseViewModel channel;
    public final Object payload;

    public EventChannelHandler(BaseViewModel baseViewModel, Object payload, int actionType) {
        this.actionType = actionType;
        this.channel = baseViewModel;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object obj) {
        int actionType = this.actionType;
        BaseViewModel.EventChannelListener launcher = (BaseViewModel.EventChannelListener) obj;
        // The casts of channel and payload must match actionType. For example, 0 needs a
        // LearningSessionViewModel and an ExerciseFeedback.Item, or invoke throws
        // ClassCastException.
        switch (actionType) {
            case 0:
                launcher.launch(new LearningSessionViewModel$handleFeedback$1((LearningSessionViewModel) this.channel, (ExerciseFeedback.Item) this.payload, null));
                return Unit.INSTANCE;
            default:
                // Only this branch supplies a name, passing it through launchNamed instead of
                // launch.
                launcher.launchNamed("updateLessonIntroFinished", new LessonIntroFinishedUpdater$1((LessonSharedViewModel) this.channel, (LessonIntroData) this.payload, null));
                return Unit.INSTANCE;
        }
    }
}
