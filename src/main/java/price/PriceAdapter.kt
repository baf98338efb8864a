package price

/** Formats the store's prices for the billing screens. */
interface PriceAdapter
