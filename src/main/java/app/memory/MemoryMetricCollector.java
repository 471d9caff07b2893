/*
 * Samples used heap memory on a single background thread and queues each result in samples.
 * sampleOnce schedules one immediate MemorySampleTask, and startCollecting schedules a
 * MemoryMetricTask that repeats at a fixed rate. Both tasks call buildSample and add any non-null
 * message to the shared queue. Both entry points lock this instance, and rejected schedules are
 * logged rather than thrown.
 */
package app.memory;

import android.annotation.SuppressLint;

import app.core.PerformanceLogger;



import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import perfutil.MemoryUnits;
import timing.SamplingConfig;

import perfproto.MemorySampleMessage;

public final class MemoryMetricCollector {
    public static final PerformanceLogger logger = PerformanceLogger.getInstance();

    public final ScheduledExecutorService executor;
    public final Runtime runtime;

    /**
     * A concurrent queue, so the executor thread can add samples without extra locking.
     */
    public final ConcurrentLinkedQueue<MemorySampleMessage> samples;
    /**
     * Stays -1 until startCollecting first runs.
     */
    public long samplingIntervalMs;
    public ScheduledFuture scheduledFuture;

    @SuppressLint("ThreadPoolCreation")
    public MemoryMetricCollector() {
        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        Runtime runtime = Runtime.getRuntime();
        this.scheduledFuture = null;
        this.samplingIntervalMs = -1L;

        this.executor = executor;
        this.samples = new ConcurrentLinkedQueue<>();
        this.runtime = runtime;
    }

    /**
     * Samples memory usage. Sampling happens in background and the recorded metric
     * is only accessible after the task finishes.
     */
    public final void sampleOnce(SamplingConfig sample) {
        synchronized (this) {
            try {
                executor.schedule(new MemorySampleTask(this, sample), 0L, TimeUnit.MILLISECONDS);
            } catch (RejectedExecutionException e) {
                logger.warn("Unable to collect Memory Metric: " + e.getMessage());
            }
        }
    }

    public final MemorySampleMessage buildSample(SamplingConfig sample) {
        // Return if no sample is found
        if (sample == null) {
            return null;
        }
        // Start time
        final long sampleStart = sample.startTime;
        // End time is start plus duration; for example, start 1000 with duration 250 gives 1250.
        long sampleStop = sampleStart + sample.getDuration();
        // Store sample
        MemorySampleMessage.Builder builder = MemorySampleMessage.newBuilder();
        builder.copyOnWrite();
        MemorySampleMessage.setEndTime(builder.instance, sampleStop);

        // Used heap is total minus free; for example, 64 MiB total and 16 MiB free gives 48 MiB,
        // before MemoryUnits converts it to kilobytes.
        long usedMem = runtime.totalMemory() - runtime.freeMemory();

        int usedMemoryKb = MemoryUnits.bytesToKb(usedMem);
        builder.copyOnWrite();
        MemorySampleMessage.setUsedMemoryKb(builder.instance, usedMemoryKb);

        return builder.build();
    }

    public final synchronized void startCollecting(long samplingFrequencyMs, SamplingConfig sample) {
        samplingIntervalMs = samplingFrequencyMs;
        try {
            // A zero initial delay takes the first sample at once, then one every
            // samplingFrequencyMs. A non-positive period makes scheduleAtFixedRate throw
            // IllegalArgumentException, which this catch does not handle.
            scheduledFuture = executor.scheduleAtFixedRate(
                    new MemoryMetricTask(this, sample), 0L, samplingFrequencyMs, TimeUnit.MILLISECONDS);
        } catch (RejectedExecutionException e) {
            logger.warn("Unable to start collecting Memory Metrics: " + e.getMessage());
        }
    }

}
