/*
 * Reports the device's current connection kind as a label, read from ConnectivityManager on each
 * get(). API 23 and later inspect the active network's NetworkCapabilities; older releases fall
 * back to the legacy NetworkInfo type.
 */
package app.di

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import androidx.core.content.ContextCompat
import dagger.internal.Factory
import javax.inject.Provider

class NetworkTypeProvider(
    private val module: AppModule,
    private val contextProvider: Provider<out Context>
) : Factory<String> {

    // Describes the active connection as "WiFi", "Cellular", "Other" or "No Connection"
    override fun get(): String {
        val context = contextProvider.get()
        val manager =
            ContextCompat.getSystemService(context, ConnectivityManager::class.java) as ConnectivityManager
        // Cellular is checked after Wi-Fi, so a network that reports both transports is labelled
        // "WiFi"; an Ethernet-only link comes out as "Other".
        if (Build.VERSION.SDK_INT >= 23) {
            val activeNetwork = manager.activeNetwork ?: return "No Connection"
            val networkCapabilities =
                manager.getNetworkCapabilities(activeNetwork) ?: return "No Connection"
            return when {
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "WiFi"
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "Cellular"
                else -> "Other"
            }
        } else {
            // A null NetworkInfo means there is no active network; a non-null one of any type
            // other than wifi or mobile yields "Other".
            val activeNetworkInfo = manager.activeNetworkInfo
            return when {
                activeNetworkInfo != null && activeNetworkInfo.type == ConnectivityManager.TYPE_WIFI -> "WiFi"
                activeNetworkInfo != null && activeNetworkInfo.type == ConnectivityManager.TYPE_MOBILE -> "Cellular"
                activeNetworkInfo == null -> "No Connection"
                else -> "Other"
            }
        }
    }
}
