// Stand-in for the Adobe Experience Platform SDK's extension API, as the app's rules parser passes it
// on to the nested conditions it parses; no member of it is called.
package com.adobe.marketing.mobile

abstract class r_2
