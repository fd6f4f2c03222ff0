/*
 * Rains shimmering confetti down across a container view from a line just above its top edge.
 * setAndConfigureAnimators reads the size and velocity dimensions, builds the shimmering generator
 * and the source line, and must run before startAnimation. startAnimation builds a manager from
 * those inherited fields and starts it. That manager draws into the group passed to
 * startAnimation, not the one stored during configuration.
 */
package com.alvenia.libs.widgets.visualfx.particlefx.effects;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;

import com.alvenia.libs.widgets.R;
import com.alvenia.libs.widgets.visualfx.particlefx.LBABaseConfettiEffect;
import com.alvenia.libs.widgets.visualfx.particlefx.LBAConfettiManager;
import com.alvenia.libs.widgets.visualfx.particlefx.LBAConfettiSource;

import java.util.List;

/**
 * A Confetti Rain Animator,rains shimmering confettis from top to bottom of the viewgroup passed to the configureRain method
 */
public class LBARainingEffects extends LBABaseConfettiEffect {


	private List<Bitmap> bitmaps;

	private int confettiSize;
	private int slowVelocity;
	private int normalVelocity;
	private ViewGroup container;


	public LBARainingEffects() {
		super();
	}


	private void animateRain(Context context, ViewGroup parent) {

		confettiManager = new LBAConfettiManager(context, confettoGenerator, confettiSource, parent)
				.setVelocityX(0, slowVelocity)
				.setVelocityY(slowVelocity, 0)
				.setInitialRotation(80, 40)
				.setRotationalAcceleration(60, 45)
				.setTargetRotationalVelocity(30);

		// Six confetti start at once, and an emission duration of Long.MAX_VALUE gives emission no
		// practical end.
		confettiManager.setNumInitialCount(6)
				.setEmissionDuration(Long.MAX_VALUE)
				.setEmissionRate(3)
				.animate();
	}


	private void configureRain(Context context, ViewGroup parent, int resourceId) {

		res = context.getResources();

		container = parent;

		confettoGenerator = getShimmeringConfettoGenerator(context, resourceId);

		// Pixel size of one confetto. The source line sits this far above the top edge, so pieces
		// enter from out of view. The line spans the parent's width as measured now, so
		// configuring must happen after layout.
		confettiSize = res.getDimensionPixelSize(com.alvenia.libs.widgets.R.dimen.default_confetti_size);

		slowVelocity = res.getDimensionPixelOffset(com.alvenia.libs.widgets.R.dimen.default_velocity_slow);
		normalVelocity = res.getDimensionPixelOffset(com.alvenia.libs.widgets.R.dimen.default_velocity_normal);

		// emit along a line just above the top edge of the viewgroup
		confettiSource = new LBAConfettiSource(0, -confettiSize, parent.getWidth(), -confettiSize);

		bitmaps = generateConfettiBitmaps(context, resourceId);
	}


	@Override
	public void setAndConfigureAnimators(Context context, ViewGroup parent, int resourceId) {
		configureRain(context, parent, resourceId);
	}


	@Override
	public void startAnimation(Context context, ViewGroup parent) {
		animateRain(context, parent);
	}
}
