package storelocator

import session.UserSession

class StoreLocatorImpl(val api: StoreApi, val session: UserSession) : StoreLocator
