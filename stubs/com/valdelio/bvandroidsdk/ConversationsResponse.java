// Stand-in for the product-reviews SDK's answer to a display request, the type that callbacks take (see BVSDK).
package com.valdelio.bvandroidsdk;

public class ConversationsResponse {
}
