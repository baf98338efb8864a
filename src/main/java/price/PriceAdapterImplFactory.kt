package price

import dagger.internal.Factory

/** Builds a new price adapter on every get(). */
class PriceAdapterImplFactory : Factory<PriceAdapterImpl> {
    override fun get(): PriceAdapterImpl = PriceAdapterImpl()
}
