// Stand-in for the product-reviews SDK's sort orders (see BVSDK).
package com.valdelio.bvandroidsdk;

public enum SortOrder { ASC, DESC }
