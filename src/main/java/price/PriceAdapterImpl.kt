/*
 * An empty implementation of PriceAdapter, built by PriceAdapterImplFactory.
 */
package price

class PriceAdapterImpl : PriceAdapter
