// Stand-in for the Localytics SDK's in-app campaign: its id and the attributes it was set up with.
package com.localytics.androidx

class InAppCampaign(val campaignId: Long = 0, val attributes: Map<String, String> = emptyMap())
