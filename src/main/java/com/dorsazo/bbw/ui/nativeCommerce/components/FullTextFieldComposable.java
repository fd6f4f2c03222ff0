/*
 * Captures every argument of one TextFieldComponents.textField call so the same field can be drawn
 * again later through Function2 with a new Composer. The constructor stores nineteen values, and
 * invoke passes sixteen of them straight through in their original order, followed by the Composer
 * and three int masks. Nothing is computed from the field values; only the masks are adjusted
 * before the call.
 */
package com.dorsazo.bbw.ui.nativeCommerce.components;

import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.ui.Modifier;

import app.component.base.ErrorMessage;

import app.color.ThemeMode;
import kotlin.Unit;

public final class FullTextFieldComposable implements kotlin.jvm.functions.Function2 {
    public final String $title;
    public final kotlin.jvm.functions.Function1 $onValueChange;
    public final String $value;
    public final boolean $verticalScrollEnabled;
    public final boolean $horizontalScrollEnabled;
    public final String $errorText;
    public final ErrorMessage $label;
    public final boolean $usingDropdown;
    public final boolean $hasError;
    public final boolean $isRequired;
    public final KeyboardOptions $keyboardOptions;
    public final KeyboardActions $keyboardActions;
    public final ThemeMode $colors;
    public final kotlin.jvm.functions.Function2 $leadingIcon;
    public final kotlin.jvm.functions.Function2 $trailingIcon;
    public final Modifier $modifier;
    /**
     * First change mask; invoke sets its bit 0 before passing it through B0.b_2.D.
     */
    public final int $$changed;
    /**
     * Second change mask; unlike $$changed it reaches B0.b_2.D without bit 0 being set.
     */
    public final int $$changed1;
    /**
     * Passed to textField as is, without going through B0.b_2.D.
     */
    public final int $$default;

    /**
     * Parameters must follow textField's order; the three trailing ints fill $$changed, $$changed1
     * and $$default in that order.
     */
    public FullTextFieldComposable(String str, kotlin.jvm.functions.Function1 function1, String str2, boolean z10, boolean z11, String str3, ErrorMessage errorMessage, boolean z12, boolean z13, boolean z14,
            KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, ThemeMode themeMode, kotlin.jvm.functions.Function2 function2,
            kotlin.jvm.functions.Function2 function22, Modifier modifier, int i7, int i8, int i10) {
        this.$title = str;
        this.$onValueChange = function1;
        this.$value = str2;
        this.$verticalScrollEnabled = z10;
        this.$horizontalScrollEnabled = z11;
        this.$errorText = str3;
        this.$label = errorMessage;
        this.$usingDropdown = z12;
        this.$hasError = z13;
        this.$isRequired = z14;
        this.$keyboardOptions = keyboardOptions;
        this.$keyboardActions = keyboardActions;
        this.$colors = themeMode;
        this.$leadingIcon = function2;
        this.$trailingIcon = function22;
        this.$modifier = modifier;
        this.$$changed = i7;
        this.$$changed1 = i8;
        this.$$default = i10;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second invoke argument is cast to Integer only as a type check; its value is never
        // read.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        int updateChangedFlags = B0.b_2.D(this.$$changed | 1);
        int updateChangedFlags2 = B0.b_2.D(this.$$changed1);
        // $modifier and $$default are read into locals first but forwarded unchanged.
        Modifier modifier = this.$modifier;
        int defaults = this.$$default;
        TextFieldComponents.textField(this.$title, this.$onValueChange, this.$value, this.$verticalScrollEnabled, this.$horizontalScrollEnabled, this.$errorText, this.$label, this.$usingDropdown, this.$hasError, this.$isRequired, this.$keyboardOptions, this.$keyboardActions, this.$colors, this.$leadingIcon, this.$trailingIcon, modifier, composer, updateChangedFlags, updateChangedFlags2, defaults);
        return Unit.INSTANCE;
    }
}
