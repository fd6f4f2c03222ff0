/*
 * Hosts a confetti effect inside a frame layout, choosing the effect from the particleEffect
 * attribute. Each constructor inflates the view's layout into itself and, when attributes are
 * given, maps the attribute to an effect type. initialiseConfettoLib creates the matching effect
 * and configures it against a given parent. startConfettiEffect then starts it with this view as
 * the parent. The pause calls pass through to the effect and do nothing before initialisation.
 */
package com.alvenia.libs.widgets.visualfx.particlefx.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alvenia.libs.widgets.R;
import com.alvenia.libs.widgets.visualfx.particlefx.LBABaseConfettiEffect;
import com.alvenia.libs.widgets.visualfx.particlefx.effects.LBAExplosionEffects;
import com.alvenia.libs.widgets.visualfx.particlefx.effects.LBARainingEffects;

/**@hide
 * {@hide}
 */
public class LBUiParticleFxView extends FrameLayout {

	private LBABaseConfettiEffect effect;
	private FrameLayout                  layoutView;
	/**
	 * Raw attribute value; it is 0 when the attribute is absent, and fromValue maps 0 to
	 * explosion.
	 */
	private int       effectTypeId = 0;
	private FXTYPE    effectType = FXTYPE.explosion;

	public LBUiParticleFxView(Context context) {
		super(context);
		initView(context, null);
	}

	private void initView(Context context, AttributeSet attrs) {

		// With attachToRoot set to true, inflate returns this view itself, so the cast succeeds
		// and the layout's children become children of this view.
		layoutView = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.lbui_vs_particlefx_view, this, true);

		if (attrs != null) {
			TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LBAParticlefxAttrs, 0, 0);
			effectTypeId = typedArray.getInt(R.styleable.LBAParticlefxAttrs_particleEffect, 0);
			effectType = FXTYPE.fromValue( effectTypeId);
			typedArray.recycle();
		}
	}

	public void initialiseConfettoLib(Context context, ViewGroup parent, int resourceId) {

		// effectType is read from attributes when given; a view built in code uses explosion.
		switch (effectType) {
			case explosion:
				effect = new LBAExplosionEffects();
				break;
			case rain_fall:
				effect = new LBARainingEffects();
				break;
		}
		// Both enum values assign effect above, so effect is non-null from here on.
		effect.setAndConfigureAnimators(context, parent, resourceId);
	}

	public boolean isPause()
	{
		if(effect !=null)
		{
			return effect.isPause( );
		}
		// Before initialiseConfettoLib there is no effect, so this reports not paused.
		return false;
	}

	public void setPause(boolean isPause) {
		if(effect !=null)
		{
			effect.setPause( isPause );
		}
	}

	public void startConfettiEffect(Context context)
	{
		if(effect != null) {
			// Passing this view means the rain effect draws here, while the explosion keeps the
			// group given at initialisation.
			effect.startAnimation(context, this);
		}
	}

	public LBUiParticleFxView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context, attrs);
	}

	public LBUiParticleFxView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context, attrs);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public LBUiParticleFxView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		initView(context, attrs);
	}

	public enum FXTYPE
	{
		explosion(1),
		rain_fall(2);

		int value;
		FXTYPE(int val)
		{
			value = val;

		}
		/**
		 * Linear search over the two values. Any other number, including the attribute default 0,
		 * falls back to explosion.
		 */
		static FXTYPE fromValue(int val)
		{
			for(FXTYPE fx : FXTYPE.values())
			{
				if(fx.value ==val)
				{
					return fx;
				}
			}
			return FXTYPE.explosion;
		}
	}


}
