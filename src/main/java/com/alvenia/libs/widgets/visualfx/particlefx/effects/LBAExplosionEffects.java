/*
 * Bursts bitmap confetti outward from a point near the middle of a container view.
 * setAndConfigureAnimators must run first: it stores the resources and container, reads the fast
 * velocity, places the source and builds the bitmap generator in inherited fields. startAnimation
 * then builds a confetti manager from those fields and starts it, so calling it first would hand
 * the manager unset values.
 */
package com.alvenia.libs.widgets.visualfx.particlefx.effects;

import android.content.Context;
import android.graphics.Rect;
import android.view.ViewGroup;

import com.alvenia.libs.widgets.R;
import com.alvenia.libs.widgets.visualfx.particlefx.LBABaseConfettiEffect;
import com.alvenia.libs.widgets.visualfx.particlefx.LBAConfettiManager;
import com.alvenia.libs.widgets.visualfx.particlefx.LBAConfettiSource;

/**
 * A Confetti Explosion Animator, creates an explosion near the center of the viewgroup passed to the configureExplosion method.
 */
public class LBAExplosionEffects extends LBABaseConfettiEffect {

	/**
	 * Pixel offset read from the fast-velocity dimension, passed as the second velocity argument
	 * on both axes.
	 */
	private int fastVelocity;

	public LBAExplosionEffects() {
		super();
	}


	private void animateExplosion(Context context, ViewGroup parent) {
		// The bound is taken from the container's size when the animation starts, so the container
		// must already be laid out, since before layout both sizes are 0.
		confettiManager = new LBAConfettiManager(context, confettoGenerator, confettiSource, containerViewGroup)
				.setTTL(2000)
				.setBound(new Rect(0, 0, containerViewGroup.getWidth(), containerViewGroup.getHeight()))
				.setVelocityX(0, fastVelocity)
				.setVelocityY(0, fastVelocity)
				.enableFadeOut(getDefaultConfettiAlphaInterpolator())
				.setInitialRotation(180, 180)
				.setRotationalAcceleration(360, 180)
				.setTargetRotationalVelocity(360);

		confettiManager.setNumInitialCount(25)
				.setEmissionRate(0)
				.setEmissionDuration(2000)
				.animate();
	}


	private void configureExplosion(Context context, ViewGroup parent, int resourceId) {
		res = context.getResources();
		containerViewGroup = parent;

		// Places the source 25 dp up and left of the true center: for a 1080-pixel-wide container
		// with dpToPx(25) returning 75, this gives 540 − 75 = 465.
		int centerX = containerViewGroup.getWidth() / 2 - dpToPx(25);
		int centerY = containerViewGroup.getHeight() / 2 - dpToPx(25);

		fastVelocity = res.getDimensionPixelOffset(R.dimen.default_velocity_fast);

		// define the confetti-source emitting confettis at the center of the viewroup
		confettiSource = new LBAConfettiSource(centerX, centerY);

		// A bitmap-based confetto generator vs System generated generators for the confetti particles.
		confettoGenerator = LBABaseConfettiEffect.getBitmapConfettoGenerator(context, resourceId);
	}


	@Override
	public void setAndConfigureAnimators(Context context, ViewGroup parent, int resourceId) {
		configureExplosion(context, parent, resourceId);
	}



	@Override
	public void startAnimation(Context context, ViewGroup parent) {

		animateExplosion(context, parent);
	}
}
