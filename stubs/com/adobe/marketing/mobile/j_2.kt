// Stand-in for a coded class of the Adobe Experience Platform SDK, as the debug menu's analytics demo holds it
// (app.melrivo.AdobeMarketingState); the SDK is not served. Its callers that build or call it (RouteActionMapper's
// j_2(13), the touch tracker's j_2(6), the consent helper's j_2(context, 3)) are out, so no member is written.
package com.adobe.marketing.mobile

class j_2
