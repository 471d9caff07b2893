package app.memory;

import perfutil.SamplingConfig;

import perfproto.MemorySampleEvent;

public final class MemorySampleTask implements Runnable {
        public final MemoryEventRecorder owner;
        public final SamplingConfig sample;

        public MemorySampleTask(MemoryEventRecorder owner, SamplingConfig sample) {
            this.owner = owner;
            this.sample = sample;
        }

        @Override
        public void run() {
            // Runs buildEvent on the executing thread; a null event, when there is no sample, is
            // dropped instead of queued.
            MemorySampleEvent event = owner.buildEvent(sample);
            if (event != null) {
                owner.events.add(event);
            }
        }
    }
