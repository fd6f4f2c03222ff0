/*
 * Holds a final snapshot of a controller's playback volume: the playback type, the wrapped audio
 * attributes, the volume-control mode, the maximum volume and the current volume.
 */
package app.mediasession.compat;

public final class VolumeInfo {
    public final AudioInfo audioInfo;
    public final int currentVolume;
    public final int maxVolume;
    public final int playbackType;
    public final int volumeControl;

    /**
     * The parameter order differs from the field order, so callers must pass type, audio info,
     * control, max, then current.
     */
    public VolumeInfo(int playbackType, AudioInfo audioInfo, int volumeControl, int maxVolume, int currentVolume) {
        this.playbackType = playbackType;
        this.audioInfo = audioInfo;
        this.volumeControl = volumeControl;
        this.maxVolume = maxVolume;
        this.currentVolume = currentVolume;
    }
}
