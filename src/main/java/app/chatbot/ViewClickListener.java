/*
 * Click listener whose integer kind selects among three actions on an untyped target. Kind 0
 * toggles the chat help container's motion layout between its start and end states. Kind 1 reports
 * an accept click to the terms and conditions view model, and any other kind reports a close click
 * to the lesson view model.
 */
package app.chatbot;

import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;

import choice.dialog.binding.FragmentChatBotBinding;

import com.belriria.student.feature.dashboard.learning.lesson.LessonActivity;
import com.belriria.student.feature.onboarding.terms_and_conditions.TermsAndConditionsFragment;

public final class ViewClickListener implements View.OnClickListener {
    // Selects which click action is performed.
    public final int kind;
    public final Object target;

    public ViewClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kind 0 needs a FragmentChatBotBinding, 1 a TermsAndConditionsFragment, and any other kind a
        // LessonActivity; a mismatched target throws ClassCastException on click.
        switch (this.kind) {
            case 0:
                FragmentChatBotBinding binding = (FragmentChatBotBinding) target;
                // Progress is 0 at the start state and 1 at the end state; values in between mean
                // a transition is still running.
                float progress = binding.helpContainer.getProgress();
                MotionLayout motionLayout = binding.helpContainer;
                // Toggle the motion layout between its two end states.
                if (progress == 0.0f) {
                    motionLayout.transitionToEnd();
                    return;
                } else if (progress == 1.0f) {
                    motionLayout.transitionToStart();
                    return;
                } else {
                    // Reached only while progress is strictly between 0 and 1, for example 0.4
                    // mid-transition, so a click during a transition does nothing.
                    return;
                }
            case 1:
                TermsAndConditionsFragment termsAndConditionsFragment = (TermsAndConditionsFragment) target;
                termsAndConditionsFragment.getViewModel().onAcceptClicked();
                return;
            default:
                LessonActivity lessonActivity = (LessonActivity) target;
                lessonActivity.getViewModel().onCloseClicked();
                return;
        }
    }
}
