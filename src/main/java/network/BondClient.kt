package network

import inventory.InventoryApi
import product.ProductApi
import retrofit2.Retrofit
import storelocator.StoreApi

/** The Bond services' APIs: products, stores and inventory. */
class BondClient(private val retrofit: Retrofit) {
    fun getProductApi(): ProductApi = retrofit.create(ProductApi::class.java)
    fun getStoreApi(): StoreApi = retrofit.create(StoreApi::class.java)
    fun getInventoryApi(): InventoryApi = retrofit.create(InventoryApi::class.java)
}
