/*
 * Empty abstract base; HideState extends it, and ScrollOffsetEffect checks instances of it for
 * Show.
 */
package com.dorsazo.bbw.ui.nativeCommerce.components;

public abstract class VisibilityState {}
