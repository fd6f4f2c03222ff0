package inventory

/** Store inventory look-ups for the device that asks. */
interface InventoryService
