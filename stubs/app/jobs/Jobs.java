package app.jobs;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/** Stand-in name for Play services' Tasks: hands on to the served Tasks. */
public final class Jobs {
    private Jobs() {
    }

    public static Job forResult(Object result) {
        return new Job(Tasks.forResult(result));
    }

    /** A task that completes once all the given ones have, successful or not. */
    @SuppressWarnings("unchecked")
    public static Job whenAllComplete(Job... jobs) {
        Task<?>[] tasks = new Task<?>[jobs.length];
        for (int i = 0; i < jobs.length; i++) {
            tasks[i] = jobs[i].task;
        }
        return new Job((Task<Object>) (Task<?>) Tasks.whenAllComplete(tasks));
    }

    public static Job call(Callable<Object> callable, Executor executor) {
        return new Job(Tasks.call(executor, callable));
    }
}
