// Stand-in for the product-reviews SDK's kinds of content a product page request includes (see BVSDK).
package com.valdelio.bvandroidsdk;

public enum PDPContentType { Reviews }
