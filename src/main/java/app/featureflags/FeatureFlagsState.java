/*
 * Immutable value holding thirteen feature-toggle booleans, with value equality, hashing and a
 * text form that each cover every flag. copy$default builds a new state by choosing each flag
 * either from its own argument list or from an existing state, one mask bit per flag. equals and
 * hashCode read the same thirteen fields, so states that compare equal also hash equal. toString
 * lists the flags in field order, matching the constructor and the mask bit order.
 */
package app.featureflags;

import com.squareup.picasso.r_2;
import helpers.ComposerHelper;

public final class FeatureFlagsState {
    /**
     * Mask bit 1 in copy$default.
     */
    public final boolean adobeTargetEnabled;
    /**
     * Mask bit 2.
     */
    public final boolean perimeterXHeaderEnabled;
    /**
     * Mask bit 4.
     */
    public final boolean sensitiveDataScreenshotEnabled;
    /**
     * Mask bit 8.
     */
    public final boolean oneTrustEnabled;
    /**
     * Mask bit 16.
     */
    public final boolean nativeCommerceEnabled;
    /**
     * Mask bit 32.
     */
    public final boolean mrtSiteEnabled;
    /**
     * Mask bit 64.
     */
    public final boolean sandboxEnabled;
    /**
     * Mask bit 128.
     */
    public final boolean flexOptInMessagingEnabled;
    /**
     * Mask bit 256.
     */
    public final boolean flexRewardsEnabled;
    /**
     * Mask bit 512.
     */
    public final boolean nativeCommerceSeasonalEnabled;
    /**
     * Mask bit 1024.
     */
    public final boolean ciamEnabled;
    /**
     * Mask bit 2048.
     */
    public final boolean bagSaveForLaterEnabled;
    /**
     * Mask bit 4096, the highest bit copy$default reads.
     */
    public final boolean caldaTraEnabled;

    /**
     * Parameter order is the field order, and copy$default's final constructor call relies on it,
     * so a new flag must be added in the same position in the fields, this constructor,
     * copy$default, equals, hashCode and toString.
     */
    public FeatureFlagsState(boolean adobeTargetEnabled, boolean perimeterXHeaderEnabled, boolean sensitiveDataScreenshotEnabled, boolean oneTrustEnabled, boolean nativeCommerceEnabled, boolean mrtSiteEnabled, boolean sandboxEnabled, boolean flexOptInMessagingEnabled, boolean flexRewardsEnabled, boolean nativeCommerceSeasonalEnabled, boolean ciamEnabled, boolean bagSaveForLaterEnabled, boolean caldaTraEnabled) {
        this.adobeTargetEnabled = adobeTargetEnabled;
        this.perimeterXHeaderEnabled = perimeterXHeaderEnabled;
        this.sensitiveDataScreenshotEnabled = sensitiveDataScreenshotEnabled;
        this.oneTrustEnabled = oneTrustEnabled;
        this.nativeCommerceEnabled = nativeCommerceEnabled;
        this.mrtSiteEnabled = mrtSiteEnabled;
        this.sandboxEnabled = sandboxEnabled;
        this.flexOptInMessagingEnabled = flexOptInMessagingEnabled;
        this.flexRewardsEnabled = flexRewardsEnabled;
        this.nativeCommerceSeasonalEnabled = nativeCommerceSeasonalEnabled;
        this.ciamEnabled = ciamEnabled;
        this.bagSaveForLaterEnabled = bagSaveForLaterEnabled;
        this.caldaTraEnabled = caldaTraEnabled;
    }

    // Bits set in mask take the value from the given state instead of the argument.
    public static FeatureFlagsState copy$default(FeatureFlagsState featureFlagsState, boolean adobeTargetEnabled, boolean perimeterXHeaderEnabled, boolean sensitiveDataScreenshotEnabled, boolean oneTrustEnabled, boolean nativeCommerceEnabled, boolean mrtSiteEnabled, boolean sandboxEnabled, boolean flexOptInMessagingEnabled, boolean flexRewardsEnabled, boolean nativeCommerceSeasonalEnabled, boolean ciamEnabled, boolean bagSaveForLaterEnabled, boolean caldaTraEnabled, int mask) {
        boolean adobeTarget;
        boolean perimeterXHeader;
        boolean sensitiveDataScreenshot;
        boolean oneTrust;
        boolean nativeCommerce;
        boolean mrtSite;
        boolean sandbox;
        boolean flexOptInMessaging;
        boolean flexRewards;
        boolean nativeCommerceSeasonal;
        boolean ciam;
        boolean bagSaveForLater;
        // The arguments are held in locals so that each branch below picks, per field, either one
        // of these or the matching field of featureFlagsState.
        boolean givenAdobeTarget = adobeTargetEnabled;
        boolean givenPerimeterXHeader = perimeterXHeaderEnabled;
        boolean givenSensitiveDataScreenshot = sensitiveDataScreenshotEnabled;
        boolean givenOneTrust = oneTrustEnabled;
        boolean givenNativeCommerce = nativeCommerceEnabled;
        boolean givenMrtSite = mrtSiteEnabled;
        boolean givenSandbox = sandboxEnabled;
        boolean givenFlexOptInMessaging = flexOptInMessagingEnabled;
        boolean givenFlexRewards = flexRewardsEnabled;
        boolean givenNativeCommerceSeasonal = nativeCommerceSeasonalEnabled;
        boolean givenCiam = ciamEnabled;
        boolean givenBagSaveForLater = bagSaveForLaterEnabled;
        boolean givenCaldaTra = caldaTraEnabled;
        // Example: mask 3 sets bits 1 and 2, so adobeTarget and perimeterXHeader come from
        // featureFlagsState and the other eleven flags come from the arguments; mask 0 uses only
        // the arguments.
        if ((mask & 1) != 0) {
            adobeTarget = featureFlagsState.adobeTargetEnabled;
        } else {
            adobeTarget = givenAdobeTarget;
        }
        if ((mask & 2) != 0) {
            perimeterXHeader = featureFlagsState.perimeterXHeaderEnabled;
        } else {
            perimeterXHeader = givenPerimeterXHeader;
        }
        if ((mask & 4) != 0) {
            sensitiveDataScreenshot = featureFlagsState.sensitiveDataScreenshotEnabled;
        } else {
            sensitiveDataScreenshot = givenSensitiveDataScreenshot;
        }
        if ((mask & 8) != 0) {
            oneTrust = featureFlagsState.oneTrustEnabled;
        } else {
            oneTrust = givenOneTrust;
        }
        if ((mask & 16) != 0) {
            nativeCommerce = featureFlagsState.nativeCommerceEnabled;
        } else {
            nativeCommerce = givenNativeCommerce;
        }
        if ((mask & 32) != 0) {
            mrtSite = featureFlagsState.mrtSiteEnabled;
        } else {
            mrtSite = givenMrtSite;
        }
        if ((mask & 64) != 0) {
            sandbox = featureFlagsState.sandboxEnabled;
        } else {
            sandbox = givenSandbox;
        }
        if ((mask & 128) != 0) {
            flexOptInMessaging = featureFlagsState.flexOptInMessagingEnabled;
        } else {
            flexOptInMessaging = givenFlexOptInMessaging;
        }
        if ((mask & 256) != 0) {
            flexRewards = featureFlagsState.flexRewardsEnabled;
        } else {
            flexRewards = givenFlexRewards;
        }
        if ((mask & 512) != 0) {
            nativeCommerceSeasonal = featureFlagsState.nativeCommerceSeasonalEnabled;
        } else {
            nativeCommerceSeasonal = givenNativeCommerceSeasonal;
        }
        if ((mask & 1024) != 0) {
            ciam = featureFlagsState.ciamEnabled;
        } else {
            ciam = givenCiam;
        }
        if ((mask & 2048) != 0) {
            bagSaveForLater = featureFlagsState.bagSaveForLaterEnabled;
        } else {
            bagSaveForLater = givenBagSaveForLater;
        }
        // With mask 8191 (all thirteen bits set) every flag comes from featureFlagsState, giving
        // an equal copy; bits above 4096 are never read.
        boolean caldaTra = (mask & 4096) != 0 ? featureFlagsState.caldaTraEnabled : givenCaldaTra;
        // Makes a null featureFlagsState throw a NullPointerException even when mask is 0, where
        // no field read above would have touched it.
        featureFlagsState.getClass();
        // Arguments are passed in the constructor's parameter order; swapping two here would
        // silently move values between flags.
        return new FeatureFlagsState(adobeTarget, perimeterXHeader, sensitiveDataScreenshot, oneTrust, nativeCommerce, mrtSite, sandbox, flexOptInMessaging, flexRewards, nativeCommerceSeasonal, ciam, bagSaveForLater, caldaTra);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FeatureFlagsState)) {
            return false;
        }
        // Reaching this cast means obj is non-null, since instanceof is false for null.
        FeatureFlagsState featureFlagsState = (FeatureFlagsState) obj;
        boolean bool = featureFlagsState.adobeTargetEnabled;
        // A difference in any one of the thirteen flags makes the states unequal; a flag left out
        // of this chain would be ignored by equals.
        if (this.adobeTargetEnabled != bool || this.perimeterXHeaderEnabled != featureFlagsState.perimeterXHeaderEnabled || this.sensitiveDataScreenshotEnabled != featureFlagsState.sensitiveDataScreenshotEnabled || this.oneTrustEnabled != featureFlagsState.oneTrustEnabled || this.nativeCommerceEnabled != featureFlagsState.nativeCommerceEnabled || this.mrtSiteEnabled != featureFlagsState.mrtSiteEnabled || this.sandboxEnabled != featureFlagsState.sandboxEnabled || this.flexOptInMessagingEnabled != featureFlagsState.flexOptInMessagingEnabled || this.flexRewardsEnabled != featureFlagsState.flexRewardsEnabled || this.nativeCommerceSeasonalEnabled != featureFlagsState.nativeCommerceSeasonalEnabled || this.ciamEnabled != featureFlagsState.ciamEnabled || this.bagSaveForLaterEnabled != featureFlagsState.bagSaveForLaterEnabled || this.caldaTraEnabled != featureFlagsState.caldaTraEnabled) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Starts from adobeTarget times 31 and folds each later flag in with factor 31, in field
        // order; caldaTra is added last without a multiply. New flags must be added to this chain
        // to keep hashes consistent with equals.
        return Boolean.hashCode(this.caldaTraEnabled) + ComposerHelper.combine(ComposerHelper.combine(ComposerHelper.combine(ComposerHelper.combine(ComposerHelper.combine(ComposerHelper.combine(ComposerHelper.combine(ComposerHelper.combine(ComposerHelper.combine(ComposerHelper.combine(ComposerHelper.combine(Boolean.hashCode(this.adobeTargetEnabled) * 31, 31, this.perimeterXHeaderEnabled), 31, this.sensitiveDataScreenshotEnabled), 31, this.oneTrustEnabled), 31, this.nativeCommerceEnabled), 31, this.mrtSiteEnabled), 31, this.sandboxEnabled), 31, this.flexOptInMessagingEnabled), 31, this.flexRewardsEnabled), 31, this.nativeCommerceSeasonalEnabled), 31, this.ciamEnabled), 31, this.bagSaveForLaterEnabled);
    }

    public final String toString() {
        // Each label repeats its field name, and the flags appear in declaration order.
        StringBuilder sb = new StringBuilder("FeatureFlagsState(adobeTargetEnabled=");
        sb.append(this.adobeTargetEnabled);
        sb.append(", perimeterXHeaderEnabled=");
        sb.append(this.perimeterXHeaderEnabled);
        sb.append(", sensitiveDataScreenshotEnabled=");
        sb.append(this.sensitiveDataScreenshotEnabled);
        sb.append(", oneTrustEnabled=");
        sb.append(this.oneTrustEnabled);
        sb.append(", nativeCommerceEnabled=");
        sb.append(this.nativeCommerceEnabled);
        sb.append(", mrtSiteEnabled=");
        sb.append(this.mrtSiteEnabled);
        sb.append(", sandboxEnabled=");
        sb.append(this.sandboxEnabled);
        sb.append(", flexOptInMessagingEnabled=");
        sb.append(this.flexOptInMessagingEnabled);
        sb.append(", flexRewardsEnabled=");
        sb.append(this.flexRewardsEnabled);
        sb.append(", nativeCommerceSeasonalEnabled=");
        sb.append(this.nativeCommerceSeasonalEnabled);
        sb.append(", ciamEnabled=");
        sb.append(this.ciamEnabled);
        sb.append(", bagSaveForLaterEnabled=");
        sb.append(this.bagSaveForLaterEnabled);
        sb.append(", caldaTraEnabled=");
        return r_2.o(sb, this.caldaTraEnabled, ")");
    }
}
