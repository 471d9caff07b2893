// Stand-in for Firebase Performance's Timer: a wall-clock start in microseconds and the
// microseconds elapsed since it, measured on the monotonic clock.
package timing;

public final class SamplingConfig {
    public long startTime;
    private long startNanos;

    public SamplingConfig() {
        reset();
    }

    public void reset() {
        startTime = System.currentTimeMillis() * 1000L;
        startNanos = System.nanoTime();
    }

    public long elapsedMicros() {
        return (System.nanoTime() - startNanos) / 1000L;
    }

    public long getDuration() {
        return elapsedMicros();
    }
}
