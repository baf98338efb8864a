/*
 * Always supplies Flavor.PRODUCTION; nothing injected changes it.
 */
package app.di

import flavor.Flavor
import dagger.internal.Factory

class FlavorProvider(
    private val module: AppModule
) : Factory<Flavor> {
    override fun get(): Flavor = Flavor.PRODUCTION
}
