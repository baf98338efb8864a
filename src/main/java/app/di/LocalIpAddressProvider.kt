package app.di

import dagger.internal.Factory
import java.net.Inet4Address
import java.net.NetworkInterface

class LocalIpAddressProvider(
    private val module: NetworkModule
) : Factory<String> {
    /** The first IPv4 address of an interface that is up and not the loopback, else the loopback. */
    override fun get(): String =
        runCatching {
            NetworkInterface.getNetworkInterfaces().toList()
                .filter { it.isUp && !it.isLoopback }
                .flatMap { it.inetAddresses.toList() }
                .firstOrNull { it is Inet4Address }?.hostAddress
        }.getOrNull() ?: "127.0.0.1"
}
