/*
 * Adapts framework MediaController.Callback events into calls on a ControllerCallback and converts
 * the framework types into their compat wrappers on the way. The target is held weakly, so each
 * event first reads the reference and drops the event once the callback has been collected.
 * Metadata is copied through a Parcel, playback state is converted with PlaybackStateCompat and
 * queue items with QueueItemConverter. Audio info is wrapped into a VolumeInfo.
 */
package app.mediasession.compat;

import app.callback.ControllerCallback;

import collection.MetadataKey;

import android.media.AudioAttributes;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;
import android.os.Bundle;
import android.os.Parcel;

import java.lang.ref.WeakReference;
import java.util.List;

public final class ControllerCallbackBridge extends MediaController.Callback {
    /**
     * Because the reference is weak, registering this bridge does not keep the callback reachable,
     * and get() may return null at any event.
     */
    public final WeakReference<ControllerCallback> callbackRef;

    public ControllerCallbackBridge(ControllerCallback controllerCallback) {
        this.callbackRef = new WeakReference<>(controllerCallback);
    }

    @Override
    public final void onAudioInfoChanged(MediaController.PlaybackInfo playbackInfo) {
        ControllerCallback controllerCallback = (ControllerCallback) this.callbackRef.get();
        // Null playback info is dropped here, whereas null metadata is passed on to the callback
        // as null.
        if (controllerCallback == null || playbackInfo == null) {
            return;
        }
        int playbackType = playbackInfo.getPlaybackType();
        AudioAttributes audioAttributes = playbackInfo.getAudioAttributes();
        // The arguments follow the VolumeInfo constructor order: playback type, audio info, volume
        // control, max volume, then current volume.
        controllerCallback.onAudioInfoChanged(new VolumeInfo(playbackType, new AudioInfo(new AudioAttributesCompat(audioAttributes)), playbackInfo.getVolumeControl(), playbackInfo.getMaxVolume(), playbackInfo.getCurrentVolume()));
    }

    @Override
    public final void onExtrasChanged(Bundle bundle) {
        // The bundle goes through setBundleClassLoader before the reference is checked, so this
        // step runs even when the callback has already been collected.
        ConsentConfigLoader.setBundleClassLoader(bundle);
        ControllerCallback controllerCallback = (ControllerCallback) this.callbackRef.get();
        if (controllerCallback != null) {
            controllerCallback.onExtrasChanged(bundle);
        }
    }

    @Override
    public final void onMetadataChanged(MediaMetadata mediaMetadata) {
        ControllerCallback controllerCallback = (ControllerCallback) this.callbackRef.get();
        if (controllerCallback != null) {
            MetadataKey metadataKeys = MediaMetadataCompat.metadataKeys;
            MediaMetadataCompat mediaMetadataCompat = null;
            if (mediaMetadata != null) {
                // Copy the framework metadata into the compat wrapper through a parcel
                Parcel parcel = Parcel.obtain();
                mediaMetadata.writeToParcel(parcel, 0);
                // The position must be rewound to 0 after the write; otherwise createFromParcel
                // would start reading at the end of the data.
                parcel.setDataPosition(0);
                MediaMetadataCompat fromParcel = MediaMetadataCompat.CREATOR.createFromParcel(parcel);
                parcel.recycle();
                // The compat copy also keeps the original framework object next to the fields it
                // copied.
                fromParcel.frameworkMetadata = mediaMetadata;
                mediaMetadataCompat = fromParcel;
            }
            controllerCallback.onMetadataChanged(mediaMetadataCompat);
        }
    }

    @Override
    public final void onPlaybackStateChanged(PlaybackState playbackState) {
        ControllerCallback controllerCallback = (ControllerCallback) this.callbackRef.get();
        if (controllerCallback == null) {
            return;
        }
        // Framework playback-state events are forwarded only when the callback has no
        // callbackStub; otherwise they are dropped here.
        if (controllerCallback.callbackStub == null) {
            controllerCallback.onPlaybackStateChanged(PlaybackStateCompat.fromPlaybackState(playbackState));
        }
    }

    @Override
    public final void onQueueChanged(List<MediaSession.QueueItem> list) {
        ControllerCallback controllerCallback = (ControllerCallback) this.callbackRef.get();
        if (controllerCallback != null) {
            controllerCallback.onQueueChanged(QueueItemConverter.fromQueueItemList(list));
        }
    }

    @Override
    public final void onQueueTitleChanged(CharSequence charSequence) {
        ControllerCallback controllerCallback = (ControllerCallback) this.callbackRef.get();
        if (controllerCallback != null) {
            controllerCallback.onQueueTitleChanged(charSequence);
        }
    }

    @Override
    public final void onSessionDestroyed() {
        ControllerCallback controllerCallback = (ControllerCallback) this.callbackRef.get();
        if (controllerCallback != null) {
            // Session destruction is not forwarded as an event. Instead it calls release on the
            // callback's owner.resource.
            controllerCallback.owner.resource.release();
        }
    }

    @Override
    public final void onSessionEvent(String event, Bundle bundle) {
        ConsentConfigLoader.setBundleClassLoader(bundle);
        ControllerCallback controllerCallback = (ControllerCallback) this.callbackRef.get();
        if (controllerCallback != null) {
            controllerCallback.onSessionEvent(event, bundle);
        }
    }
}
