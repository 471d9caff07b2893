package app.jobs;

/** Stand-in for Play services' Continuation: runs when a task completes. */
public interface JobContinuation {
    Object then(Job task);
}
