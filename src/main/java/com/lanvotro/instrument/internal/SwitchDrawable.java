package com.lanvotro.instrument.internal;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.appcompat.widget.SwitchCompat;

//Internal Drawable class for switch.Combines the bounds of the thumb and track Drawables of a Switch

public final class SwitchDrawable
    extends ViewDrawable
{

    @Override
    public final void setViewBounds(View view)
    {
        Drawable thumbDrawable;
        Drawable trackDrawable;

        if (ComposeViewCheck.isSwitchCompat(view)) {
            SwitchCompat switchCompat = (SwitchCompat) view;
            trackDrawable = switchCompat.getTrackDrawable();
            thumbDrawable = switchCompat.getThumbDrawable();
        } else if (view instanceof Switch) {
            Switch switchObj = (Switch) view;
            trackDrawable = switchObj.getTrackDrawable();
            thumbDrawable = switchObj.getThumbDrawable();
        } else {
            trackDrawable = null;
            thumbDrawable = null;
        }

        Drawable thumb;
        if (thumbDrawable instanceof LayerDrawable) {
            // For a layered thumb the highest layer is used when one is found, else the whole
            // layer drawable.
            Drawable d = StringUtils.getHighestDrawable((LayerDrawable) thumbDrawable);
            thumb = d != null ? d : thumbDrawable;
        } else {
            thumb = thumbDrawable;
        }

        // Without both track and thumb the bounds stay as set by the base constructor.
        if (trackDrawable == null || thumb == null) {
            return;
        }

        Rect trackBounds = trackDrawable.getBounds();
        Rect thumbBounds = thumb.getBounds();
        int left = Math.min(thumbBounds.left, trackBounds.left);
        int top = Math.min(thumbBounds.top, trackBounds.top);
        int right = Math.max(thumbBounds.right, trackBounds.right);
        int bottom = Math.max(thumbBounds.bottom, trackBounds.bottom);
        setBounds(left, top, right, bottom);

        android.graphics.drawable.Drawable.ConstantState constantState = thumb.getConstantState();
        if (constantState != null) {
            stateHash = constantState.hashCode();
            // A checked switch adds 1, so the same thumb gives different hashes when on and off.
            // The cast assumes the view is a CompoundButton.
            if (((CompoundButton) view).isChecked()) {
                stateHash += 1;
            }
        }
    }

    public SwitchDrawable(View view)
    {
        super(view);
    }
}
