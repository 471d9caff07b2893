package app.jobs;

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

    public static Job call(Callable<Object> callable, Executor executor) {
        return new Job(Tasks.call(executor, callable));
    }
}
