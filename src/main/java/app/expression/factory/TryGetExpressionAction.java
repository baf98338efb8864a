/*
 * A one-argument function that, when invoked with an event-channel listener, launches a job keyed
 * "tryGetExpression" carrying the stored view model and timeout, then returns Unit.
 */
package app.expression.factory;

import base.BaseViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TryGetExpressionAction implements Function1 {
  public final LessonTranscriptViewModel factory;

  public final long timeoutMillis;

  public TryGetExpressionAction(LessonTranscriptViewModel factory, long timeoutMillis) {
    this.factory = factory;
    this.timeoutMillis = timeoutMillis;
  }

  @Override
  public Object invoke(Object listener) {
    BaseViewModel.EventChannelListener eventListener;
    // The argument must be an EventChannelListener; any other type fails this cast with
    // ClassCastException before anything is launched.
    eventListener = (BaseViewModel.EventChannelListener) listener;
    eventListener.launch("tryGetExpression", new ExpressionLookup.TryGetExpressionJob(factory, timeoutMillis, null));
    return Unit.INSTANCE;
  }
}
