// Stand-in for the consent SDK's UI configuration (see OTPublishersHeadlessSDK); the app sets none.
package com.lansano.otpublishers.headless.Public.DataModel

class OTConfiguration
