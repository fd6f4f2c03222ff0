package com.lansano.otpublishers.headless.cmp.ui.datamodels

/**
 * A consent purpose as the consent kit's preference centre lists it, under the coded name its parser builds: whether it
 * is a custom purpose, its description's kind ("legal" or "user_friendly"), whether its legitimate-interest and consent
 * toggles show as links, whether it has sub-purposes, whether it is an IAB purpose, its group id, whether it links to
 * its SDK list, its purpose id and type, and whether it has IAB illustrations.
 */
data class b_2(
    val isCustom: Boolean,
    val descriptionType: String,
    val hasNonClickableLink: Boolean,
    val hasClickableLink: Boolean,
    val hasSpecialPurposes: Boolean,
    val isIabPurpose: Boolean,
    val groupId: String,
    val showSdkListLink: Boolean,
    val purposeId: String,
    val type: String,
    val hasIabIllustrations: Boolean,
)
