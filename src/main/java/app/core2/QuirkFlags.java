/*
 * Derives two booleans from a camera quirk set, with the source of each value depending on the
 * mode passed in. The other constructors set both flags directly or leave both false.
 */
package app.core2;

import camera.Quirk;
import camera.QuirkSet;

import androidx.camera.camera2.internal.compat.quirk.CaptureIntentPreviewQuirk;
import androidx.camera.camera2.internal.compat.quirk.CrashWhenTakingPhotoWithAutoFlashAEModeQuirk;
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFailWithAutoFlashQuirk;
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFailedForVideoSnapshotQuirk;

import java.util.ArrayList;
import java.util.Iterator;

import quirks.DeviceQuirks;

public final class QuirkFlags {
    public boolean needsIntentPreviewWorkaround;
    public boolean needsVideoSnapshotWorkaround;

    public QuirkFlags(QuirkSet quirks, int mode) {
        switch (mode) {
            // Mode 1 requires a non-null set and filters it down to CaptureIntentPreviewQuirk
            // instances, subclasses included. The first flag is true only if one of them returns
            // true from a(); scanning stops at that match, and no match gives false.
            case 1:
                quirks.getClass();
                ArrayList previewQuirks = new ArrayList();
                Iterator quirkIterator = quirks.quirkList.iterator();
                while (quirkIterator.hasNext()) {
                    Quirk quirk = (Quirk) quirkIterator.next();
                    if (CaptureIntentPreviewQuirk.class.isAssignableFrom(quirk.getClass())) {
                        previewQuirks.add(quirk);
                    }
                }
                Iterator previewIterator = previewQuirks.iterator();
                while (true) {
                    if (!previewIterator.hasNext()) {
                        this.needsIntentPreviewWorkaround = false;
                        break;
                    } else if (((CaptureIntentPreviewQuirk) previewIterator.next()).a()) {
                        this.needsIntentPreviewWorkaround = true;
                        break;
                    }
                }
                // In mode 1 the second flag only reflects whether the given set contains
                // ImageCaptureFailedForVideoSnapshotQuirk.
                this.needsVideoSnapshotWorkaround = quirks.contains(ImageCaptureFailedForVideoSnapshotQuirk.class);
                return;
            default:
                // Every other mode fills the same two fields from auto-flash quirks instead. The
                // first comes from the given set, and the second from the global DeviceQuirks.all
                // lookup rather than the set passed in.
                this.needsIntentPreviewWorkaround = quirks.contains(ImageCaptureFailWithAutoFlashQuirk.class);
                this.needsVideoSnapshotWorkaround = DeviceQuirks.all.get(CrashWhenTakingPhotoWithAutoFlashAEModeQuirk.class) != null;
                return;
        }
    }

    public QuirkFlags(boolean needsIntentPreviewWorkaround, boolean needsVideoSnapshotWorkaround) {
        this.needsIntentPreviewWorkaround = needsIntentPreviewWorkaround;
        this.needsVideoSnapshotWorkaround = needsVideoSnapshotWorkaround;
    }

    /**
     * Leaves both flags false, Java's default for boolean fields.
     */
    public QuirkFlags() {
    }
}
