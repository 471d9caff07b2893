package util.callback;

/**
 * Declares a runner that takes a task producing a value of type T and returns a T.
 */
public interface Runner
{
    <T> T run(Task<T> job);

    public interface Task<T>
    {
        T get();
    }
}
