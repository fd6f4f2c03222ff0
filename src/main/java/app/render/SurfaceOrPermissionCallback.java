/*
 * Packs several completion actions into one Consumer, chosen by the type given at construction;
 * owner and payload are cast differently in each branch, so they must match that type. Types 0 to
 * 2 free rendering resources once a result arrives, while any other type reacts to a permission
 * status by running the callback or prompting for notification permission.
 */
package app.render;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import capture.ProviderResult;
import capture.RequestResult;

import checks.ThreadChecks;

import com.google.android.material.textfield.x_2;

import effects.EffectSurfaceProcessor;

import features.Feature;

import functional.Consumer;

import java.util.concurrent.atomic.AtomicBoolean;

import permission.Permission;
import permission.PermissionStatus;
import permission.PermissionsManager;
import permission.PromptFallback;

import processing.DispatchingCallback;
import processing.GlRenderer;
import processing.SurfaceOutput;
import processing.SurfaceProcessor;

import push.PushManager;

public final class SurfaceOrPermissionCallback implements Consumer {
    // Selects which release or permission action this callback performs
    public final int type;
    public final Object owner;
    public final Object payload;

    public SurfaceOrPermissionCallback(int type, Object owner, Object payload) {
        this.type = type;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void accept(Object rawRelease) {
        // In types 0 to 2 the argument is only cast, never read, so it acts as a completion
        // signal; an argument of the wrong type throws ClassCastException.
        switch (this.type) {
            case 0: {
                ProviderResult result = (ProviderResult) rawRelease;
                Surface surface = (Surface) this.owner;
                // The Surface is released before the SurfaceTexture; neither is null-checked, so a
                // null owner or payload throws NullPointerException.
                surface.release();
                SurfaceTexture surfaceTexture = (SurfaceTexture) this.payload;
                surfaceTexture.release();
                break;
            }

            case 1: {
                RequestResult requestResult = (RequestResult) rawRelease;
                SurfaceProcessor processor = (SurfaceProcessor) this.owner;
                SurfaceOutput output = (SurfaceOutput) this.payload;
                // The output is closed first, then removed from the processor's map. If it was
                // already removed, remove returns null and the renderer release is skipped, so a
                // repeated call does no GL work.
                output.close();
                Surface surface = (Surface) processor.outputSurfaces.remove(output);

                if (surface != null) {
                    GlRenderer renderer = processor.renderer;
                    // Checks that the renderer is initialized and that this call runs on its GL
                    // thread before the surface is released.
                    ThreadChecks.checkState((AtomicBoolean) renderer.initialized, true);
                    ThreadChecks.checkThread((Thread) renderer.glThread);
                    renderer.releaseSurface(surface, true);
                }
                break;
            }

            case 2: {
                RequestResult requestResult = (RequestResult) rawRelease;
                EffectSurfaceProcessor processor = (EffectSurfaceProcessor) this.owner;
                SurfaceOutput output = (SurfaceOutput) this.payload;
                output.close();
                // Same sequence as type 1; only the processor class differs.
                Surface surface = (Surface) processor.outputSurfaces.remove(output);

                if (surface != null) {
                    GlRenderer renderer = processor.renderer;
                    ThreadChecks.checkState((AtomicBoolean) renderer.initialized, true);
                    ThreadChecks.checkThread((Thread) renderer.glThread);
                    renderer.releaseSurface(surface, true);
                }
                break;
            }

            default: {
                PushManager pushManager = (PushManager) this.owner;
                x_2 callback = (x_2) this.payload;

                // A granted status sets the request flag to false, so the prompt branch below is
                // not taken again, then runs the callback if one was given.
                if ((PermissionStatus) rawRelease == PermissionStatus.GRANTED) {
                    pushManager.preferences.put("com.urbanairship.push.REQUEST_PERMISSION_KEY", false);
                    if (callback != null) {
                        callback.run();
                    }
                } else if (pushManager.privacyManager.isEnabled(Feature.PUSH) && pushManager.config.promptForPermission && pushManager.promptOnEnable && pushManager.preferences.getBoolean("com.urbanairship.push.USER_NOTIFICATIONS_ENABLED", false) && pushManager.preferences.getBoolean("com.urbanairship.push.REQUEST_PERMISSION_KEY", true) && pushManager.configProvider.get().permissionPromptEnabled) {
                    // Reached only when privacy settings enable push, config and promptOnEnable
                    // allow prompting, user notifications are enabled, the request flag is still
                    // true (its default), and the provider permits prompting.
                    PermissionsManager permissionsManager = pushManager.permissionsManager;
                    DispatchingCallback resultCallback = new DispatchingCallback(callback, 3);

                    permissionsManager.requestPermission(Permission.DISPLAY_NOTIFICATIONS, false, PromptFallback.DEFAULT, resultCallback);
                    // The flag is cleared right after the request, so later denied statuses skip
                    // the prompt and go straight to the callback until the flag is set true again.
                    pushManager.preferences.put("com.urbanairship.push.REQUEST_PERMISSION_KEY", false);
                } else if (callback != null) {
                    callback.run();
                }
                break;
            }
        }
    }
}
