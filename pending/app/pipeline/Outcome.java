package app.pipeline;

import com.google.android.gms.internal.ads.a8_2;

/**
 * Result of a pipeline step. Done is a singleton, and Failed keeps no reference to its argument.
 */
public abstract class Outcome {
  public static final class Pending extends Outcome {

    public final a8_2 cause;

    public Pending(a8_2 cause) {
      this.cause = cause;
    }
  }

  public static final class Done extends Outcome {
    public static final Done INSTANCE = new Done();
  }

  public static final class Failed extends app.pipeline.Outcome {
    public Failed(a8_2 error) {}
  }
}
