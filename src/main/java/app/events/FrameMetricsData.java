/*
 * Mutable value holder for one frame's timing figures: a dropped-frame count, thirteen long
 * durations and timestamps, a first-draw flag and the display refresh rate. All fields are public
 * and non-final and there is only the default constructor, so callers fill them in place after
 * creating the object. equals, hashCode and toString each walk all sixteen fields in declaration
 * order, so an added field must go into all three to keep equal objects hashing alike and printing
 * fully.
 */
package app.events;

import app.helpers.ComposerHelper;

public final class FrameMetricsData {
    public int droppedFrames;
    /**
     * No unit is fixed by this class; durations and timestamps are compared and printed as raw
     * longs.
     */
    public long unknownDelayDuration;
    public long inputHandlingDuration;
    public long animationDuration;
    public long layoutMeasureDuration;
    public long drawDuration;
    public long syncDuration;
    public long commandIssueDuration;
    public long swapBuffersDuration;
    public long totalDuration;
    public boolean firstDrawFrame;
    public long intendedVsyncTimestamp;
    public long vsyncTimestamp;
    public long gpuDuration;
    public long deadline;
    /**
     * Compared with Double.compare in equals and hashed with Double.hashCode, so two NaN rates
     * count as equal while 0.0 and -0.0 do not.
     */
    public double displayRefreshRate;

    @Override
    public final boolean equals(Object object) {
        // Identity short-circuit first; the instanceof check then rejects null and other types,
        // and fields are compared in turn, returning false at the first mismatch.
        if (this == object) {
            return true;
        }
        if (!(object instanceof FrameMetricsData)) {
            return false;
        }
        FrameMetricsData frameMetricsData = (FrameMetricsData)object;
        if (this.droppedFrames != frameMetricsData.droppedFrames) {
            return false;
        }
        if (this.unknownDelayDuration != frameMetricsData.unknownDelayDuration) {
            return false;
        }
        if (this.inputHandlingDuration != frameMetricsData.inputHandlingDuration) {
            return false;
        }
        if (this.animationDuration != frameMetricsData.animationDuration) {
            return false;
        }
        if (this.layoutMeasureDuration != frameMetricsData.layoutMeasureDuration) {
            return false;
        }
        if (this.drawDuration != frameMetricsData.drawDuration) {
            return false;
        }
        if (this.syncDuration != frameMetricsData.syncDuration) {
            return false;
        }
        if (this.commandIssueDuration != frameMetricsData.commandIssueDuration) {
            return false;
        }
        if (this.swapBuffersDuration != frameMetricsData.swapBuffersDuration) {
            return false;
        }
        if (this.totalDuration != frameMetricsData.totalDuration) {
            return false;
        }
        if (this.firstDrawFrame != frameMetricsData.firstDrawFrame) {
            return false;
        }
        if (this.intendedVsyncTimestamp != frameMetricsData.intendedVsyncTimestamp) {
            return false;
        }
        if (this.vsyncTimestamp != frameMetricsData.vsyncTimestamp) {
            return false;
        }
        if (this.gpuDuration != frameMetricsData.gpuDuration) {
            return false;
        }
        if (this.deadline != frameMetricsData.deadline) {
            return false;
        }
        return Double.compare(this.displayRefreshRate, frameMetricsData.displayRefreshRate) == 0;
    }

    @Override
    public final int hashCode() {
        // Folds each field into an accumulator seeded with Integer.hashCode(droppedFrames) * 31,
        // passing 31 to ComposerHelper for every long and for the boolean, then adds
        // Double.hashCode(displayRefreshRate) with no further multiply; for droppedFrames 2 the
        // seed is 62.
        return ComposerHelper.hashLong(ComposerHelper.hashLong(ComposerHelper.hashLong(ComposerHelper.hashLong(ComposerHelper.hashBoolean(ComposerHelper.hashLong(ComposerHelper.hashLong(ComposerHelper.hashLong(ComposerHelper.hashLong(ComposerHelper.hashLong(ComposerHelper.hashLong(ComposerHelper.hashLong(ComposerHelper.hashLong(ComposerHelper.hashLong(Integer.hashCode(this.droppedFrames) * 31, 31, this.unknownDelayDuration), 31, this.inputHandlingDuration), 31, this.animationDuration), 31, this.layoutMeasureDuration), 31, this.drawDuration), 31, this.syncDuration), 31, this.commandIssueDuration), 31, this.swapBuffersDuration), 31, this.totalDuration), 31, this.firstDrawFrame), 31, this.intendedVsyncTimestamp), 31, this.vsyncTimestamp), 31, this.gpuDuration), 31, this.deadline) + Double.hashCode(this.displayRefreshRate);
    }

    @Override
    public final String toString() {
        // Prints every field in declaration order as FrameMetricsData(name=value, ...), with the
        // boolean as true or false and the double in StringBuilder's default format.
        StringBuilder stringBuilder = new StringBuilder("FrameMetricsData(droppedFrames=");
        stringBuilder.append(this.droppedFrames);
        stringBuilder.append(", unknownDelayDuration=");
        stringBuilder.append(this.unknownDelayDuration);
        stringBuilder.append(", inputHandlingDuration=");
        stringBuilder.append(this.inputHandlingDuration);
        stringBuilder.append(", animationDuration=");
        stringBuilder.append(this.animationDuration);
        stringBuilder.append(", layoutMeasureDuration=");
        stringBuilder.append(this.layoutMeasureDuration);
        stringBuilder.append(", drawDuration=");
        stringBuilder.append(this.drawDuration);
        stringBuilder.append(", syncDuration=");
        stringBuilder.append(this.syncDuration);
        stringBuilder.append(", commandIssueDuration=");
        stringBuilder.append(this.commandIssueDuration);
        stringBuilder.append(", swapBuffersDuration=");
        stringBuilder.append(this.swapBuffersDuration);
        stringBuilder.append(", totalDuration=");
        stringBuilder.append(this.totalDuration);
        stringBuilder.append(", firstDrawFrame=");
        stringBuilder.append(this.firstDrawFrame);
        stringBuilder.append(", intendedVsyncTimestamp=");
        stringBuilder.append(this.intendedVsyncTimestamp);
        stringBuilder.append(", vsyncTimestamp=");
        stringBuilder.append(this.vsyncTimestamp);
        stringBuilder.append(", gpuDuration=");
        stringBuilder.append(this.gpuDuration);
        stringBuilder.append(", deadline=");
        stringBuilder.append(this.deadline);
        stringBuilder.append(", displayRefreshRate=");
        stringBuilder.append(this.displayRefreshRate);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
