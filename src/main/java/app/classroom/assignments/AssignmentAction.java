/*
 * Binds a view model and one captured argument into a Function1 that, when invoked with an
 * EventChannelListener, launches exactly one named job: the assignments subscription with a retry
 * handler, or the chatbot link-click handler.
 */
package app.classroom.assignments;

import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotViewModelImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import base.BaseViewModel;

import kotlinx.coroutines.flow.Flow;

/**
 * kind 0 needs an AssignmentsViewModel with a Flow argument. Any other kind needs a
 * ChatbotViewModelImpl with a String argument.
 */
public final class AssignmentAction implements Function1 {
  public final int kind;

  public final Object arg;

  public final BaseViewModel receiver;

  public AssignmentAction(BaseViewModel baseViewModel, Object obj, int kind) {
    this.kind = kind;
    this.receiver = baseViewModel;
    this.arg = obj;
  }

  @Override
  public final Object invoke(Object obj) {
    int kind = this.kind;
    Object argument = this.arg;
    BaseViewModel baseViewModel = this.receiver;
    // The listener is cast before the switch, so an argument of another type fails before either
    // branch runs.
    BaseViewModel.EventChannelListener listener = (BaseViewModel.EventChannelListener) obj;
    // Only 0 selects the assignments branch; every other value, negatives included, goes to the
    // link-click branch.
    switch (kind) {
      case 0:
        listener.launch("subscribeToAssignments", new AssignmentsFlows.AssignmentsRetryHandler((AssignmentsViewModel) baseViewModel, (Flow) argument, null));
        return Unit.INSTANCE;
      default:
        listener.launch("onLinkClicked", new ChatbotViewModelImpl.LinkClickHandler.LinkClicked((ChatbotViewModelImpl) baseViewModel, (String) argument, null));
        return Unit.INSTANCE;
    }
  }
}
