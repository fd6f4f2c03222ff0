package com.lanvotro.instrument.internal;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BlendModeColorFilter;

import androidx.compose.ui.graphics.AndroidImageBitmap;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.r_2;
import androidx.compose.ui.graphics.vector.DrawCache;
import androidx.compose.ui.graphics.vector.GroupComponent;
import androidx.compose.ui.graphics.vector.VectorComponent;
import androidx.compose.ui.graphics.vector.VectorPainter;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Renders a Compose VectorPainter to a Bitmap and hashes its vector content.
 */
@SuppressLint("UnsafeOptInUsageError")
public final class VectorPainterRenderer {

    /**
     * Renders the given VectorPainter to a Bitmap.
     *
     * @param density the Density to use for drawing
     * @param layoutDirection the LayoutDirection to use for drawing
     * @param painter the VectorPainter to render
     * @return the rendered Bitmap
     * @throws InvocationTargetException Thrown if an exception occurs during the rendering process.
     * @throws IllegalAccessException Thrown if the rendering process fails due to access issues.
     */
    public static Bitmap renderToBitmap(Density density, LayoutDirection layoutDirection, VectorPainter painter) throws IllegalAccessException, InvocationTargetException {
        androidx.compose.ui.graphics.vector.GroupComponent root = (GroupComponent) ReflectionUtil.readField(painter, "vector", "root");
        VectorComponent vector = (VectorComponent) ReflectionUtil.readField(painter, "vector");
        float viewportWidth;
        float viewportHeight;

        // The method name carries a seven-character suffix, matched by pattern so different
        // suffixes all resolve.
        Method getViewportSize = ReflectionUtil.findMethod("getViewportSize-[-_a-zA-Z0-9]{7}\\$ui_release", VectorComponent.class);
        if (getViewportSize != null) {
            // The size comes back packed in one long: width as float bits in the high 32 bits and
            // height in the low 32 bits.
            long packedSize = (long) getViewportSize.invoke(vector);
            int h = (int)packedSize;
            int w = (int)(packedSize >> 32);
            viewportWidth = Float.intBitsToFloat(w);
            viewportHeight = Float.intBitsToFloat(h);
        } else {
            Method getW = ReflectionUtil.findMethod("getViewportWidth", VectorComponent.class);
            viewportWidth = (Float)getW.invoke(vector);
            Method getH = ReflectionUtil.findMethod("getViewportHeight", VectorComponent.class);
            viewportHeight = (Float)getH.invoke(vector);
        }

        // Pixel size: the viewport size scaled by the root group's factors, rounded to the nearest int.
        int bmpW = Math.round(viewportWidth * root.n);
        int bmpH = Math.round(viewportHeight * root.o);

        BitmapSize size = new BitmapSize(bmpW, bmpH);
        Float alpha = (Float) ReflectionUtil.readField(painter, "currentAlpha");

        // Draw target backed by a new bitmap of the computed size.
       Bitmap bitmap = Bitmap.createBitmap(size.width, size.height, Bitmap.Config.ARGB_8888);
       R0.b_2 scope = new R0.b_2();
       androidx.compose.ui.graphics.a_2 imageBitmap = androidx.compose.ui.graphics.x_2.a(new AndroidImageBitmap(bitmap));
       scope.a.c = imageBitmap;

        DrawCache drawCache = new DrawCache();

        // Some variants of drawCachedImage take an extra leading int argument
        Method method = ReflectionUtil.findMethod("drawCachedImage-[-_a-zA-Z0-9]{7}", DrawCache.class);
        // Fails fast here if no matching drawCachedImage method exists, rather than with a null
        // call later.
        Objects.requireNonNull(method);
        Function1<DrawScope, Unit> scopeFn = obj -> drawGroup(root, obj);
        ArrayList<Object> args = new ArrayList<>(Arrays.asList(If.C5_2.b(size.width, size.height), density, layoutDirection, scopeFn));
        // For the five-parameter form a 0 is put in front of the size argument, shifting the
        // others by one place.
        if (method.getParameterCount() == 5) {
            args.add(0, 0);
        }

        // Calls drawCachedImage to render the group into the cache.
        method.invoke(drawCache, args.toArray(new Object[0]));;

        // Uses the painter's current color filter, else falls back to painter.k().
        androidx.compose.ui.graphics.r_2 colorFilter = (r_2) ReflectionUtil.readField(painter, "currentColorFilter");
        androidx.compose.ui.graphics.r_2 colorFilter2 = colorFilter != null ? colorFilter : painter.k();

        // A null alpha from the field read would fail when unboxed here.
        drawCache.drawInto(scope, alpha, colorFilter2);
        return bitmap;
    }

    private static Unit drawGroup(androidx.compose.ui.graphics.vector.GroupComponent root, DrawScope drawScope) {
        root.draw(drawScope);
        return Unit.INSTANCE;
    }

    // Hashes the VectorPainter's vector tree (paths), alpha, and color filter.
    // Returns 0 if any reflection fails.
    public final int paintHash(VectorPainter painter) {
        try {
            GroupComponent root = (GroupComponent) ReflectionUtil.readField(painter, "vector", "root");
            Float alpha = (Float) ReflectionUtil.readField(painter, "currentAlpha");
            int result = hashChildren(root, 0);

            r_2 colorFilter = (r_2) ReflectionUtil.readField(painter, "currentColorFilter");
            r_2 resolved = colorFilter != null ? colorFilter : painter.k();
            BlendModeColorFilter bcf = resolved != null ? resolved.a : null;

            return result != 0 ? Objects.hash(result, bcf, alpha) : result;
        } catch (Throwable ignored) {
            return 0;
        }
    }

    // Recursively hashes group children, only hashing path leaf nodes.
    // Group nodes (including root) are traversed but not hashed themselves.
    private int hashChildren(GroupComponent group, int acc) {
        // Child order matters: the same paths in another order give a different hash.
        for (V0.A_2 child : (List<V0.A_2>) ReflectionUtil.readField(group, "children")) {
            if (child instanceof V0.f_2) {
                acc = Objects.hash(acc, ((V0.f_2) child).d.hashCode());
            } else if (child instanceof GroupComponent) {
                acc = hashChildren((GroupComponent) child, acc);
            }
        }
        return acc;
    }

    /**
     * Represents the size of a bitmap.
     *
     * @property width The width of the bitmap, in pixels.
     * @property height The height of the bitmap, in pixels.
     */
    public static final class BitmapSize {
        final int width;
        final int height;

        private BitmapSize(int w, int h) {
            this.width = w;
            this.height = h;
        }
    }

}
