package app.jobs;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

/** Stand-in name for Play services' Task, as Remote Config's continuations use it: it hands on to the served Task. */
public final class Job {
    public final Task<Object> task;

    public Job(Task<Object> task) {
        this.task = task;
    }

    /** The continuation of a successful task, as Play services' SuccessContinuation. */
    public interface Success {
        Job then(Object result) throws Exception;
    }

    public boolean isSuccessful() {
        return task.isSuccessful();
    }

    public Object getResult() {
        return task.getResult();
    }

    public Job onSuccessTask(Executor executor, Success continuation) {
        return new Job(task.onSuccessTask(executor, result -> continuation.then(result).task));
    }

    /** A continuation that gives the next task, as Play services' continueWithTask. */
    public Job continueWithTask(Executor executor, JobContinuation continuation) {
        return new Job(task.continueWithTask(executor, done -> ((Job) continuation.then(new Job(done))).task));
    }

    public Job continueWith(Executor executor, JobContinuation continuation) {
        return new Job(task.continueWith(executor, done -> continuation.then(new Job(done))));
    }
}
