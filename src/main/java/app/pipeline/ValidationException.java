/*
 * Checked throwable that only passes its message to Throwable.
 */
package app.pipeline;

public final class ValidationException extends Throwable {
  public ValidationException(String message) {
    super(message);
  }
}
