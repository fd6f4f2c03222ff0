/*
 * Immutable upload settings built from a frequency code and a per-job batch limit. The constructor
 * computes the base interval once through ComposerHelper.intervalFor and derives the maximum and
 * minimum intervals from it. Equality and hashing use only the two constructor inputs. toString
 * shows the frequency by name rather than as its raw int.
 */
package upload;

import app.camera.CameraUtils;
import app.helpers.ComposerHelper;

/**
 * Upload settings; the interval values are derived from the frequency.
 */
public final class DataUploadConfiguration {
    public final int frequency;
    public final int maxBatchesPerUploadJob;
    public final long intervalMillis;
    public final long maxIntervalMillis;
    public final long minIntervalMillis;

    public DataUploadConfiguration(int frequency, int maxBatchesPerUploadJob) {
        this.frequency = frequency;
        this.maxBatchesPerUploadJob = maxBatchesPerUploadJob;
        // Example: if intervalFor returns 1000, the fields become 1000, 10000 and 5000.
        long intervalFor = ComposerHelper.intervalFor(frequency);
        this.intervalMillis = intervalFor;
        // intervalFor is a long, so these products use long arithmetic and do not wrap at the int
        // limit.
        this.maxIntervalMillis = 10 * intervalFor;
        this.minIntervalMillis = 5 * intervalFor;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // The three intervals are left out of the comparison; only frequency and
        // maxBatchesPerUploadJob decide equality.
        if (!(other instanceof DataUploadConfiguration)) return false;
        DataUploadConfiguration other2 = (DataUploadConfiguration) other;
        int i = other2.frequency;
        if (this.frequency != i) return false;
        return this.maxBatchesPerUploadJob == other2.maxBatchesPerUploadJob;
    }

    @Override
    public final int hashCode() {
        // Frequency is hashed through CameraUtils.hashOf and then multiplied by 31 before the
        // batch limit is added, matching the two fields used in equals.
        int iHashOf = CameraUtils.hashOf(this.frequency) * 31;
        return Integer.hashCode(this.maxBatchesPerUploadJob) + iHashOf;
    }

    @Override
    public final String toString() {
        // ComposerHelper.frequencyName turns the int code into readable text for logs.
        return "DataUploadConfiguration(frequency=" + ComposerHelper.frequencyName(this.frequency) + ", maxBatchesPerUploadJob=" + this.maxBatchesPerUploadJob + ")";
    }
}
