/*
 * Holds a target object with an optional tint list and tint mode, each guarded by its own flag. It
 * can apply them to a button drawable or a check-mark drawable, load them from view attributes, or
 * resolve them as a provided value. The second constructor, used by
 * SnapshotStateFactory.createRequest, stores the request value in tintMode and marks the instance
 * provided. Each apply or load method casts view to the widget type it needs, so calling it on an
 * instance built around another kind of object throws ClassCastException.
 */
package app.functions;

import Jf.q4_2;

import app.ui.root.HttpStatusException;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.util.WeakHashMap;

public final class ProvidedValue {
    public final Object view;
    public boolean isProvided;
    public boolean hasTintList;
    public Object tintList;
    public boolean hasTintMode;
    public Object tintMode;

    /**
     * Starts with neither tint set and isProvided false, so both apply methods return early until
     * a flag is set.
     */
    public ProvidedValue(TextView view) {
        this.tintList = null;
        this.tintMode = null;
        this.hasTintList = false;
        this.hasTintMode = false;
        this.view = view;
    }

    /**
     * SnapshotStateFactory passes the request value as tintMode and whether it is null as
     * hasTintList.
     */
    public ProvidedValue(StateResolver view, Object tintMode, boolean hasTintList, SnapshotPolicy tintList, boolean hasTintMode) {
        this.view = view;
        this.hasTintList = hasTintList;
        this.tintList = tintList;
        this.hasTintMode = hasTintMode;
        this.tintMode = tintMode;
        this.isProvided = true;
    }

    public void applyButtonTint() {
        CompoundButton compoundButton = (CompoundButton) this.view;
        Drawable buttonDrawable = compoundButton.getButtonDrawable();
        if (buttonDrawable == null || (!hasTintList && !hasTintMode)) {
            return;
        }
        // mutate() gives this button its own drawable state, so tinting does not alter other views
        // sharing the drawable. Stateful drawables then receive the button's current state so the
        // right tint shows at once.
        Drawable mutate = buttonDrawable.mutate();
        if (hasTintList) {
            mutate.setTintList((ColorStateList) tintList);
        }
        if (hasTintMode) {
            mutate.setTintMode((PorterDuff.Mode) tintMode);
        }
        if (mutate.isStateful()) {
            mutate.setState(compoundButton.getDrawableState());
        }
        compoundButton.setButtonDrawable(mutate);
    }

    /**
     * Follows the same steps as applyButtonTint, for the check-mark drawable of a p.p_2 view.
     */
    public void applyCheckMarkTint() {
        p.p_2 checkedView = (p.p_2) view;
        Drawable checkMarkDrawable = checkedView.getCheckMarkDrawable();
        if (checkMarkDrawable == null || (!hasTintList && !hasTintMode)) {
            return;
        }
        Drawable mutate = checkMarkDrawable.mutate();
        if (hasTintList) {
            mutate.setTintList((ColorStateList) tintList);
        }
        if (hasTintMode) {
            mutate.setTintMode((PorterDuff.Mode) tintMode);
        }
        if (mutate.isStateful()) {
            mutate.setState(checkedView.getDrawableState());
        }
        checkedView.setCheckMarkDrawable(mutate);
    }

    /**
     * hasTintList is checked first: a request built from null resolves to null, and one built from
     * "x" returns "x". With hasTintList false and tintMode null, immediateError runs and an
     * HttpStatusException is thrown if that call returns.
     */
    public Object resolveValue() {
        if (hasTintList) {
            return null;
        }
        Object obj = tintMode;
        if (obj != null) {
            return obj;
        }
        ComposeErrors.immediateError("Unexpected form of a provided value");
        throw new HttpStatusException(19);
    }

    public void loadFromAttributes(AttributeSet attributeSet, int defStyleAttr) {
        CompoundButton compoundButton = (CompoundButton) view;
        Context context = compoundButton.getContext();
        int[] styleable = i.a_2.m;
        pk.f_2 attributes = pk.f_2.C(context, attributeSet, styleable, defStyleAttr);
        TypedArray typedArray = (TypedArray) attributes.b;
        Context context2 = compoundButton.getContext();
        WeakHashMap weakHashMap = Z1.B_2.a;
        Z1.z_2.b(compoundButton, context2, styleable, attributeSet, (TypedArray) attributes.b, defStyleAttr, 0);
        try {
            // The primary button drawable is tried first; the fallback one is used if it is missing or can't be loaded
            boolean buttonLoaded = false;
            if (typedArray.hasValue(1)) {
                int resourceId = typedArray.getResourceId(1, 0);
                if (resourceId != 0) {
                    try {
                        compoundButton.setButtonDrawable(q4_2.b(compoundButton.getContext(), resourceId));
                        buttonLoaded = true;
                    } catch (Resources.NotFoundException unused) {
                    }
                }
            }
            // Only runs while buttonLoaded is false, so the fallback is used when the primary
            // attribute is absent, resolves to 0, or names a missing resource.
            if (!buttonLoaded && typedArray.hasValue(0)) {
                int resourceId2 = typedArray.getResourceId(0, 0);
                if (resourceId2 != 0) {
                    compoundButton.setButtonDrawable(q4_2.b(compoundButton.getContext(), resourceId2));
                }
            }
            if (typedArray.hasValue(2)) {
                compoundButton.setButtonTintList(attributes.r(2));
            }
            if (typedArray.hasValue(3)) {
                compoundButton.setButtonTintMode(p.f0_2.b(typedArray.getInt(3, -1), null));
            }
        } finally {
            // Runs on every path, including when the fallback load throws, since only the primary
            // load catches NotFoundException.
            attributes.G();
        }
    }
}
