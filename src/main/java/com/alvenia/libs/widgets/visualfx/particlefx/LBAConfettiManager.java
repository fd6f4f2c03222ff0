package com.alvenia.libs.widgets.visualfx.particlefx;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import com.github.jinatonic.confetti.ConfettiManager;
import com.github.jinatonic.confetti.ConfettiSource;
import com.github.jinatonic.confetti.confetto.Confetto;

import java.lang.reflect.Field;

/**
 * The confetti library's manager under the widget kit's name, taking the kit's generator and source, with the
 * effects' setters returning this type, and a pause: the library drives its confetti from one animator's play
 * time, which it keeps private, so pausing pauses that animator (its confetti stand still until resumed).
 */
public class LBAConfettiManager extends ConfettiManager {
    private boolean pause;

    public LBAConfettiManager(Context context, LBAConfettoGenerator generator, LBAConfettiSource source, ViewGroup parent) {
        super(context, random -> (Confetto) generator.generateConfetto(random),
                new ConfettiSource(source.x0, source.y0, source.x1, source.y1) {
                    @Override
                    protected float getInitialX(float alpha) {
                        return source.getInitialX(alpha);
                    }

                    @Override
                    protected float getInitialY(float alpha) {
                        return source.getInitialY(alpha);
                    }
                }, parent);
    }

    public boolean isPause() {
        return pause;
    }

    public void setPause(boolean pause) {
        this.pause = pause;
        ValueAnimator animator = animator();
        if (animator == null) return;
        if (pause) animator.pause();
        else animator.resume();
    }

    private ValueAnimator animator() {
        try {
            Field field = ConfettiManager.class.getDeclaredField("animator");
            field.setAccessible(true);
            return (ValueAnimator) field.get(this);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    @Override
    public LBAConfettiManager setTTL(long ttl) {
        super.setTTL(ttl);
        return this;
    }

    @Override
    public LBAConfettiManager setBound(Rect bound) {
        super.setBound(bound);
        return this;
    }

    @Override
    public LBAConfettiManager setVelocityX(float velocityX, float velocityDeviationX) {
        super.setVelocityX(velocityX, velocityDeviationX);
        return this;
    }

    @Override
    public LBAConfettiManager setVelocityY(float velocityY, float velocityDeviationY) {
        super.setVelocityY(velocityY, velocityDeviationY);
        return this;
    }

    @Override
    public LBAConfettiManager enableFadeOut(Interpolator fadeOutInterpolator) {
        super.enableFadeOut(fadeOutInterpolator);
        return this;
    }

    @Override
    public LBAConfettiManager setInitialRotation(int initialRotation, int initialRotationDeviation) {
        super.setInitialRotation(initialRotation, initialRotationDeviation);
        return this;
    }

    @Override
    public LBAConfettiManager setRotationalAcceleration(float rotationalAcceleration, float rotationalAccelerationDeviation) {
        super.setRotationalAcceleration(rotationalAcceleration, rotationalAccelerationDeviation);
        return this;
    }

    @Override
    public LBAConfettiManager setTargetRotationalVelocity(float targetRotationalVelocity) {
        super.setTargetRotationalVelocity(targetRotationalVelocity);
        return this;
    }
}
