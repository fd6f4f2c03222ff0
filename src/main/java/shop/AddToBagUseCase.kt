package shop

/** Injected by the product page, which calls none of its members. */
interface AddToBagUseCase
