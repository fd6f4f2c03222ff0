package shop

/** The product page's two bag-state mappers, as [ShopRootState] takes them; no file calls a member of them. */
interface BagStateMapper
