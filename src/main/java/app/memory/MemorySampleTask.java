/*
 * One-shot job scheduled by sampleOnce that builds a single memory sample on the executor thread
 * and appends it to the collector's queue, unless buildSample returned null for a null config.
 */
package app.memory;

import timing.SamplingConfig;

import perfproto.MemorySampleMessage;

public final class MemorySampleTask implements Runnable {
        public final MemoryMetricCollector owner;
        public final SamplingConfig sample;

        public MemorySampleTask(MemoryMetricCollector owner, SamplingConfig sample) {
            this.owner = owner;
            this.sample = sample;
        }

        @Override
        public void run() {
            MemorySampleMessage event = owner.buildSample(sample);
            if (event != null) {
                owner.samples.add(event);
            }
        }
    }
