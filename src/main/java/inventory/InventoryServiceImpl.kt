package inventory

import session.UserSession

class InventoryServiceImpl(
    val api: InventoryApi,
    val session: UserSession,
    val model: String,
    val androidId: String,
    val brand: String
) : InventoryService
