package com.dorsazo.bbw.ui.nativeCommerce.components

/** The settings that a promotion's row ([CommerceComposables.PromoContent]) is drawn with; no caller reads one yet. */
class PromoConfig
