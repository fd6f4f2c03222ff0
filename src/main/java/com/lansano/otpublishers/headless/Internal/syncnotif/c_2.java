/*
 * The three Object fields mean different things in each variant. For variants 0 and 1, d is the
 * view, b is a UIProperty c_2 whose i and j strings give the focused background and foreground
 * colors, and c is the ForegroundImageAdapter whose style is restored on focus loss. For other
 * variants, d is an n_2, b is an m_2 holder, and c is the unfocused background color string.
 */
package com.lansano.otpublishers.headless.Internal.syncnotif;

import ui.SyncUiHelper;

import model.ForegroundImageAdapter;

import util.ComposeHelpers;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.lansano.otpublishers.headless.Internal.Log.OTLogger;
import com.lansano.otpublishers.headless.UI.TVUI.adapter.m_2;
import com.lansano.otpublishers.headless.UI.TVUI.adapter.n_2;

import org.json.JSONObject;

// Focus listener shared by the sync notification button (0), its icon (1) and TV adapter items (other values).
public final class c_2 implements View.OnFocusChangeListener {
    public final int a;
    public final Object b;
    public final Object c;
    public final Object d;

    /**
     * The parameters map out of declaration order: target goes to d, properties to b and defaults
     * to c.
     */
    public c_2(Object target, Object properties, Object defaults, int variant) {
        this.a = variant;
        this.d = target;
        this.b = properties;
        this.c = defaults;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        String foregroundColor;
        String backgroundColor;
        switch (this.a) {
            case 0:
                // On focus gain the button's background is tinted with i and its text with j.
                // Color.parseColor throws IllegalArgumentException for an unparseable string.
                if (hasFocus) {
                    OTLogger.c("SyncNotification", 3, "focus: " + hasFocus);
                    ((Button) this.d).getBackground().setTint(Color.parseColor(((com.lansano.otpublishers.headless.UI.UIProperty.c_2) this.b).i));
                    ((Button) this.d).setTextColor(Color.parseColor(((com.lansano.otpublishers.headless.UI.UIProperty.c_2) this.b).j));
                    return;
                }
                // On focus loss the style is rebuilt from the item's data JSON, not from the
                // focused colors.
                ComposeHelpers.logBoolean(3, "focus: ", "SyncNotification", hasFocus);
                SyncUiHelper.applyButtonStyle((Button) this.d, (JSONObject) ((ForegroundImageAdapter) this.c).data);
                return;
            case 1:
                // The icon tints both its background and its drawable, so both must be non-null.
                if (hasFocus) {
                    ((ImageView) this.d).getBackground().setTint(Color.parseColor(((com.lansano.otpublishers.headless.UI.UIProperty.c_2) this.b).i));
                    ((ImageView) this.d).getDrawable().setTint(Color.parseColor(((com.lansano.otpublishers.headless.UI.UIProperty.c_2) this.b).j));
                    return;
                } else {
                    SyncUiHelper.applyIconStyle((ForegroundImageAdapter) this.c, (ImageView) this.d);
                    return;
                }
            default:
                // In the default variant the focused colors come from j.F of this helper. The
                // unfocused foreground comes from l() and the unfocused background from c.
                com.lansano.otpublishers.headless.UI.TVUI.datautils.c_2 propertyHelper = ((n_2) this.d).i;
                m_2 holder = (m_2) this.b;
                if (hasFocus) {
                    foregroundColor = propertyHelper.j.F.j;
                    backgroundColor = propertyHelper.j.F.i;
                } else {
                    foregroundColor = propertyHelper.l();
                    backgroundColor = (String) this.c;
                }
                // Both chosen colors are passed together to n_2.k for the holder.
                n_2.k(holder, foregroundColor, backgroundColor);
                return;
        }
    }
}
