/*
 * Receives media-controller callback calls as a Binder and turns them into messages posted to a
 * weakly held ControllerCallback. onTransact checks the interface token, reads each call's
 * arguments according to its transaction code, and then either posts a message directly or calls
 * one of the interface methods. The playback-state, repeat-mode and shuffle-mode methods post
 * messages, as do the inline cases for codes 1, 11 and 13. The metadata, volume, queue,
 * queue-title, extras and session-destroyed methods throw AssertionError, so transaction codes 2
 * and 4 through 8 end in that error. Every post is skipped once the callback has been collected.
 */
package app.mediasession.compat;

import app.callback.ControllerCallback;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.List;

public final class ControllerCallbackStub extends Binder implements ControllerCallbackInterface {
    public static final int baseTransactionCode = 0;
    public final WeakReference<ControllerCallback> callbackRef;

    public ControllerCallbackStub(ControllerCallback controllerCallback) {
        // attachInterface registers this object under the descriptor, so a queryLocalInterface
        // call with the same string inside this process returns this object directly, without any
        // marshalling.
        attachInterface(this, "android.support.v4.media.session.IMediaControllerCallback");
        this.callbackRef = new WeakReference<>(controllerCallback);
    }

    @Override
    public final void onMetadataChanged(MediaMetadataCompat mediaMetadataCompat) {
        throw new AssertionError();
    }

    @Override
    public final void onVolumeInfoChanged(ParcelableVolumeInfo parcelableVolumeInfo) {
        throw new AssertionError();
    }

    @Override
    public final void onShuffleModeChanged(int shuffleMode) {
        ControllerCallback controllerCallback = (ControllerCallback) this.callbackRef.get();
        if (controllerCallback != null) {
            controllerCallback.postToHandler(12, shuffleMode, null);
        }
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final void onPlaybackStateChanged(PlaybackStateCompat playbackStateCompat) {
        ControllerCallback controllerCallback = (ControllerCallback) this.callbackRef.get();
        if (controllerCallback != null) {
            // Transaction 3 posts handler code 2, so handler codes do not always match transaction
            // codes, while codes 1, 9, 11, 12 and 13 post their own numbers.
            controllerCallback.postToHandler(2, playbackStateCompat, null);
        }
    }

    @Override
    public final void onExtrasChanged(Bundle bundle) {
        throw new AssertionError();
    }

    @Override
    public final void onRepeatModeChanged(int repeatMode) {
        ControllerCallback controllerCallback = (ControllerCallback) this.callbackRef.get();
        if (controllerCallback != null) {
            controllerCallback.postToHandler(9, repeatMode, null);
        }
    }

    @Override
    public final boolean onTransact(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
        // Interface transaction: answer with the descriptor
        if (code == 1598968902) {
            // reply.getClass() dereferences reply, so a null reply throws NullPointerException
            // before the descriptor is written.
            reply.getClass();
            reply.writeString("android.support.v4.media.session.IMediaControllerCallback");
            return true;
        }
        // These nulls are the fallback values used when a parcel's presence flag reads 0.
        MediaMetadataCompat mediaMetadataCompat = null;
        ParcelableVolumeInfo parcelableVolumeInfo = null;
        PlaybackStateCompat playbackStateCompat = null;
        CharSequence charSequence = null;
        Bundle bundle = null;
        String descriptor = "android.support.v4.media.session.IMediaControllerCallback";
        switch (code) {
            case 1: {
                // enforceInterface checks the caller's interface token before any argument is read
                // and throws SecurityException when the token does not match the descriptor.
                parcel.enforceInterface(descriptor);
                String event = parcel.readString();
                // A nullable Parcelable arrives as an int flag, followed by the object only when
                // the flag is nonzero. For example, a flag of 0 leaves extras as null and reads
                // nothing more.
                Bundle extras = parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null;
                ControllerCallback controllerCallback = (ControllerCallback) this.callbackRef.get();
                if (controllerCallback != null) {
                    // Code 1 posts message 1 with the event string and the extras.
                    controllerCallback.postToHandler(1, event, extras);
                }
                return true;
            }
            case 2:
                parcel.enforceInterface(descriptor);
                onSessionDestroyed();
                return true;
            case 3:
                parcel.enforceInterface(descriptor);
                onPlaybackStateChanged(parcel.readInt() != 0 ? PlaybackStateCompat.CREATOR.createFromParcel(parcel) : playbackStateCompat);
                return true;
            case 4:
                parcel.enforceInterface(descriptor);
                onMetadataChanged(parcel.readInt() != 0 ? MediaMetadataCompat.CREATOR.createFromParcel(parcel) : mediaMetadataCompat);
                return true;
            case 5:
                parcel.enforceInterface(descriptor);
                // Queue items are read as a typed list, which can be null, before onQueueChanged
                // throws.
                onQueueChanged(parcel.createTypedArrayList(QueueItemConverter.CREATOR));
                return true;
            case 6:
                parcel.enforceInterface(descriptor);
                onQueueTitleChanged(parcel.readInt() != 0 ? TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel) : charSequence);
                return true;
            case 7:
                parcel.enforceInterface(descriptor);
                onExtrasChanged(parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : bundle);
                return true;
            case 8:
                parcel.enforceInterface(descriptor);
                onVolumeInfoChanged(parcel.readInt() != 0 ? ParcelableVolumeInfo.CREATOR.createFromParcel(parcel) : parcelableVolumeInfo);
                return true;
            case 9:
                parcel.enforceInterface(descriptor);
                onRepeatModeChanged(parcel.readInt());
                return true;
            case 10:
                parcel.enforceInterface(descriptor);
                // Code 10 reads its int so the parcel is consumed, then discards it and returns
                // true without posting anything.
                parcel.readInt();
                return true;
            case 11: {
                parcel.enforceInterface(descriptor);
                // Any nonzero int counts as true; for example, 2 reads as enabled.
                boolean enabled = parcel.readInt() != 0;
                ControllerCallback controllerCallback = (ControllerCallback) this.callbackRef.get();
                if (controllerCallback != null) {
                    controllerCallback.postToHandler(11, enabled, null);
                }
                return true;
            }
            case 12:
                parcel.enforceInterface(descriptor);
                onShuffleModeChanged(parcel.readInt());
                return true;
            case 13: {
                parcel.enforceInterface(descriptor);
                ControllerCallback controllerCallback = (ControllerCallback) this.callbackRef.get();
                if (controllerCallback != null) {
                    // Code 13 carries no arguments and posts message 13 with both values null.
                    controllerCallback.postToHandler(13, null, null);
                }
                return true;
            }
            default:
                // Other codes go to Binder.onTransact, which handles the system's own transactions
                // and returns false for any remaining code.
                return super.onTransact(code, parcel, reply, flags);
        }
    }

    @Override
    public final void onQueueTitleChanged(CharSequence charSequence) {
        throw new AssertionError();
    }

    @Override
    public final void onSessionDestroyed() {
        throw new AssertionError();
    }

    @Override
    public final void onQueueChanged(List list) {
        throw new AssertionError();
    }
}
