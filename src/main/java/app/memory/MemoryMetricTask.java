/*
 * Repeating job for MemoryMetricCollector.startCollecting: each run builds one sample from the
 * fixed config and appends it to the collector's queue.
 */
package app.memory;

import timing.SamplingConfig;

import perfproto.MemorySampleMessage;

public final class MemoryMetricTask implements Runnable {
        public final MemoryMetricCollector owner;
        public final SamplingConfig sample;

        public MemoryMetricTask(MemoryMetricCollector owner, SamplingConfig sample) {
            this.owner = owner;
            this.sample = sample;
        }

        @Override
        public void run() {
            MemorySampleMessage sampleMessage = owner.buildSample(sample);
            // The message is null only when the config is null, so such a task never adds
            // anything.
            if (sampleMessage != null) {
                owner.samples.add(sampleMessage);
            }
        }
    }
