// Stand-in for the product-reviews SDK's environments (see BVSDK).
package com.valdelio.bvandroidsdk;

public enum BazaarEnvironment { STAGING, PRODUCTION }
