/*
 * Bundles a path segment config with eight animatable values and a dirty flag for a layer, without
 * drawing anything itself. The no-argument constructor leaves every reference null, so readers
 * must allow for missing values; dirty always starts false.
 */
package app.animation2;

import app.content.Content;

import app.drawing.AnimationDrawable;
import androidx.compose.runtime.Composition;

import app.layers.Layer;

import app.mixed.ContentModel;

import app.render.path.PathSegments;

public final class AnimatedLayerConfig implements ContentModel {
    public final PathSegments config;
    public final ListAnimatableValue anchor;
    public final AnimatableValue position;
    public final ListAnimatableValue rotation;
    public final ListAnimatableValue skew;
    public final ListAnimatableValue fill;
    public final ListAnimatableValue stroke;
    public final AnimatableValueFactory scale;
    public final AnimatableValueFactory opacity;
    public boolean dirty;

    public AnimatedLayerConfig() {
        this(null, null, null, null, null, null, null, null, null);
    }

    /**
     * Parameters are not in field order: p1 sets scale, p2 rotation, p3 opacity, p4 anchor, p5
     * skew, p6 fill and p7 stroke, so swapping two arguments of the same type compiles but assigns
     * the wrong property.
     */
    public AnimatedLayerConfig(PathSegments pathSegments, AnimatableValue position,
                               AnimatableValueFactory p1, ListAnimatableValue p2,
                               AnimatableValueFactory p3, ListAnimatableValue p4,
                               ListAnimatableValue p5, ListAnimatableValue p6,
                               ListAnimatableValue p7) {
        this.dirty = false;
        this.config = pathSegments;
        this.position = position;
        this.scale = p1;
        this.rotation = p2;
        this.opacity = p3;
        this.anchor = p4;
        this.skew = p5;
        this.fill = p6;
        this.stroke = p7;
    }

    // This configuration produces no drawable content of its own.
    @Override
    public final Content toContent(AnimationDrawable drawable, Composition composition, Layer layer) {
        return null;
    }
}
