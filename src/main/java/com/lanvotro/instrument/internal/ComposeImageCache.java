package com.lanvotro.instrument.internal;

import callback.LoyaltyShippingAddressForm;
import app.core2.ActionRunnable;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.compose.ui.graphics.vector.VectorPainter;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Image capture and caching for Jetpack Compose.
 *
 * Handles these painter types:
 * - BitmapPainter: direct bitmap extraction from painter fields
 * - VectorPainter: renders to bitmap via DrawCache; results are cached
 *   by a hash of the vector's path data
 *
 * Also handles Coil async images by checking image state via reflection.
 */
@SuppressLint("UnsafeOptInUsageError")
public final class ComposeImageCache {

    private final VectorPainterRenderer renderer;
    private final HashCache bitmapCache = new HashCache<>();

    // Pending callbacks for in-flight bitmap renders (keyed by painter hash).
    private final HashMap<Integer, List<EventCallback<String>>> pendingCallbacks = new HashMap<>();

    public static final class ImageState {
        private final Bitmap bitmap;

        public static boolean isLoading(ImageState state) { return state.loading; }
        public static Bitmap getBitmap(ImageState state) { return state.bitmap; }

        private final boolean loading;

        private ImageState(Bitmap bitmap, boolean loading) {
            this.bitmap = bitmap;
            this.loading = loading;
        }
    }

    public ComposeImageCache(VectorPainterRenderer renderer) {
        this.renderer = renderer;
    }

    /**
     * Capture image content from a painter modifier node.
     * Extracts the painter and delegates to the loader for processing.
     */
    public final void loadContent(ComposeNodeBase composeNode, LayoutNode ln, androidx.compose.ui.Modifier modifier, ImageUploader loader, EventCallback<String> modifierCallback) {
        Object contentScale = ReflectionUtil.readField(modifier, "contentScale");
        if (contentScale != null) {
            String name = contentScale.toString();
            // Fit is tested before Crop, so a name that contains both only sets fitScale.
            if (name.contains("Fit")) {
                composeNode.fitScale = true;
            } else if (name.contains("Crop")) {
                composeNode.cropScale = true;
            }
        }

        Object painter = ReflectionUtil.readField(modifier, "painter");
        if (painter == null) {
            return;
        }

        // Check if this is a handled painter type
        String painterClass = painter.getClass().getName();
        // Despite its name, this flag is true for Coil painters, vector painters and bitmap
        // painters alike.
        boolean isCoil = painterClass.contains("coil") || painter instanceof VectorPainter || painterClass.contains("BitmapPainter");
        composeNode.imagePainter = isCoil;

        if (!isCoil) {
            return;
        }

        if (painter instanceof VectorPainter) {
            VectorPainter vp = (VectorPainter) painter;
            androidx.compose.ui.node.LayoutNode layoutNode = ln;

            PageReferenceAdapter callback = new PageReferenceAdapter(this,
                    layoutNode.getDensity(),
                    layoutNode.getLayoutDirection(),
                    vp,
                    0);

            // Check cache by painter hash
            int paintHash = renderer.paintHash(vp);
            // A hash of 0 means hashing failed or found no paths, so the result is neither cached
            // nor shared and each call renders on its own.
            if (paintHash != 0) {
                String cached = (String) bitmapCache.get(paintHash);
                if (cached != null) {
                    modifierCallback.onEvent(cached);
                    return;
                }

                // Only the first caller for a hash starts a render; later callers with the same
                // hash are queued and all get the one result.
                List<EventCallback<String>> callbacks = pendingCallbacks.get(paintHash);
                boolean isNew = callbacks == null;
                if (isNew) {
                    callbacks = new ArrayList<>();
                    pendingCallbacks.put(paintHash, callbacks);
                }
                callbacks.add(modifierCallback);

                if (isNew) {
                    List<EventCallback<String>> cbs = callbacks;
                    // The list is captured once, so callbacks added before notifyWaiters runs are
                    // still notified.
                    loader.uploadDeferred(callback, (ImageTarget) composeNode.target, (EventCallback<String>) s -> notifyWaiters(paintHash, cbs, s));
                }
            } else {
                loader.uploadDeferred(callback, (ImageTarget) composeNode.target, modifierCallback);
            }

        } else if (painterClass.contains("coil")) {
            String uri = SessionCore.getInstance().getImageUrl(painter);
            if (!StringUtils.isEmpty(uri)) {
                composeNode.setImageSource(uri);
                return;
            }

            ImageState state = extractState(painter);
            // A loading image is retried on the main thread after 1000 ms, with 23 attempts passed
            // along.
            if (ImageState.isLoading(state)) {
                // Coil still loading — retry after a 1s delay
                ThreadPools.postMainDelayed(new ActionRunnable(this, composeNode, modifierCallback, 23), 1000);
            } else if (ImageState.getBitmap(state) != null) {
                loader.uploadBitmap(ImageState.getBitmap(state), (ImageTarget) composeNode.target, modifierCallback);
            }

        } else if (painterClass.contains("BitmapPainter")) {
            // Reads the nested field path image then bitmap from the painter.
            Object image = ReflectionUtil.readField(painter, "image", "bitmap");
            if (image instanceof Bitmap) {
                loader.uploadBitmap((Bitmap) image, (ImageTarget) composeNode.target, modifierCallback);
            }
        }
    }

    /**
     * Retry loading a Coil image after the previous attempt was still loading.
     */
    private void retryLoad(ComposeNodeBase composeNode, EventCallback callback, int retries) {
        LayoutNode ln = composeNode.layoutNodeRef.get();
        androidx.compose.ui.Modifier modifier = composeNode.getModifier();
        if (ln == null || modifier == null) {
            return;
        }

        // The modifier, not the painter, is passed for state extraction on retries.
        ImageState state = extractState(modifier);
        if (ImageState.isLoading(state)) {
            int next = retries - 1;
            // The retry count goes down by one each round and stops once it reaches zero, so
            // loading never retries forever.
            if (next > 0) {
                ThreadPools.postMainDelayed(new LoyaltyShippingAddressForm(this, composeNode, callback, next), 1000);
            }
        } else if (ImageState.getBitmap(state) != null) {
            ImageUploader bitmapLoader = new ImageUploader(SessionCore.getInstance(), null);
            bitmapLoader.uploadBitmap(ImageState.getBitmap(state), (ImageTarget) composeNode.target, new ValueHolder(callback, ln));
        }
    }

    /** Extract image state from a Coil AsyncImagePainter via reflection. */
    private static ImageState extractState(Object painter) {
        Object stateDelegate = ReflectionUtil.readField(painter, "state$delegate");
        if (stateDelegate == null) {
            return new ImageState(null, false);
        }

        Object state = null;
        // Only a delegate of this state type is unwrapped; any other type is treated as having no
        // state.
        if (stateDelegate instanceof L0.n_2) {
            state = ((L0.n_2) stateDelegate).getValue();
        }
        if (state == null) {
            return new ImageState(null, false);
        }

        // The state is judged by class name; any class whose name contains Loading counts as still
        // loading.
        if (state.getClass().getName().contains("Loading")) {
            return new ImageState(null, true);
        }

        Object result = ReflectionUtil.readField(state, "result");
        Object drawable = ReflectionUtil.readField(result, "drawable");
        // Only BitmapDrawable results give a bitmap; other drawable types give an empty,
        // not-loading state.
        if (drawable instanceof BitmapDrawable) {
            return new ImageState(((BitmapDrawable) drawable).getBitmap(), false);
        }

        return new ImageState(null, false);
    }

    private void notifyWaiters(int paintHash, List<EventCallback<String>> callbacks, String url) {
        // Null or empty results are not cached, so a later request for the same hash renders
        // again, but waiters still get the empty value.
        if (url != null && !url.isEmpty()) {
            bitmapCache.put(paintHash, url);
        }
        for (EventCallback<String> cb : callbacks) {
            cb.onEvent(url);
        }
        // The pending entry is removed after notifying, so a new request for this hash starts a
        // fresh render.
        pendingCallbacks.remove(paintHash);
    }

    /** Passes a captured image to the callback and records it as the node's src. */
    public static void report(EventCallback<String> callback, LayoutNode ln, String imageData) {
        // Empty image data is dropped without calling the callback or writing the src attribute.
        if (!StringUtils.isEmpty(imageData)) {
            callback.onEvent(imageData);
            String key = DomWriter.nodeKey(ln.hashCode());
            // The attribute is written on the node key with the suffix " 0" appended.
            DomWriter.setAttribute(key + " 0", "src", imageData);
            DomWriter.commit(key + " 0");
        }
    }

    /** Retry a Coil image load that was still in progress. */
    public static void scheduleRetry(ComposeImageCache instance, ComposeNodeBase composeNode, EventCallback callback, int retries) {
        instance.retryLoad(composeNode, callback, retries);
    }

    /** Render VectorPainter to bitmap. */
    public static Bitmap renderVector(ComposeImageCache instance, Density density, LayoutDirection layoutDirection, VectorPainter painter) throws IllegalAccessException, InvocationTargetException {
        return instance.renderPainter(density, layoutDirection, painter);
    }

    // Renders a VectorPainter to a Bitmap.
    private Bitmap renderPainter(Density density, LayoutDirection layoutDirection, VectorPainter painter) throws InvocationTargetException, IllegalAccessException {
        return VectorPainterRenderer.renderToBitmap(density, layoutDirection, painter);
    }

}
