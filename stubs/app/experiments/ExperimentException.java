package app.experiments;

/** Stand-in for the A/B testing SDK's exception. */
public class ExperimentException extends Exception {
    public ExperimentException(String message) {
        super(message);
    }
}
