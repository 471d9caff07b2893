/*
 * A small set of result kinds: Pending holds the phase it is tied to, Done is one shared instance,
 * and Failed takes a phase but keeps no field.
 */
package app.pipeline;

import io.ktor.util.pipeline.PipelinePhase;

public abstract class Outcome {
  public static final class Pending extends Outcome {

    public final PipelinePhase cause;

    public Pending(PipelinePhase cause) {
      this.cause = cause;
    }
  }

  public static final class Done extends Outcome {
    public static final Done INSTANCE = new Done();
  }

  public static final class Failed extends app.pipeline.Outcome {
    public Failed(PipelinePhase error) {}
  }
}
