// Stand-in for the media player's FLAC stream metadata: sample rate and total samples.
package app.flac;

public final class StreamMetadata {
    public final long sampleRate;
    public final long totalSamples;

    public StreamMetadata(long sampleRate, long totalSamples) {
        this.sampleRate = sampleRate;
        this.totalSamples = totalSamples;
    }
}
