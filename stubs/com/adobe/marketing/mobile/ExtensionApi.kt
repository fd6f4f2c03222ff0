// Stand-in for the Adobe Experience Platform SDK's extension API under its own name: the same API as the coded
// r_2 that the rules parser passes on (the launch rules' historical event query takes it; no member is called).
package com.adobe.marketing.mobile

typealias ExtensionApi = r_2
