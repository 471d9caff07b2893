/*
 * Abstract base for a coroutine-driven pipeline with a fixed context; its three abstract methods
 * take a Continuation, the Java form of Kotlin suspending functions.
 */
package app.pipeline;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

public abstract class Pipeline<TSubject, TContext> implements CoroutineScope {
  public final TContext context;

  public abstract Object process(TSubject subject, Continuation<? super TSubject> continuation);

  public abstract Object proceed(Continuation<? super TSubject> continuation);

  public abstract Object proceedWith(TSubject subject, Continuation<? super TSubject> continuation);

  public Pipeline(TContext context) {
    this.context = context;
  }
}
