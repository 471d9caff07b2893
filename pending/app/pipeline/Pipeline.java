package app.pipeline;

import concurrent.TaskScope;

import coroutines.SuspendContinuation;

/**
 * Process steps return Object so that a suspended call can return a marker instead of the subject.
 */
public abstract class Pipeline<TSubject, TContext> implements TaskScope {
  public final TContext context;

  public abstract Object process(TSubject subject, SuspendContinuation<? super TSubject> continuation);

  public abstract Object proceed(SuspendContinuation<? super TSubject> continuation);

  public abstract Object proceedWith(TSubject subject, SuspendContinuation<? super TSubject> continuation);

  public Pipeline(TContext context) {
    this.context = context;
  }
}
