package product

/** Product look-ups for the device that asks. */
interface ProductService
