/*
 * Abstracts creation of lazy package view descriptors from a module, a package name and a storage
 * manager. It also supplies a default implementation and a capability key typed to this interface,
 * under which a factory can be attached to a module.
 */
package descriptors

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleCapability
import kotlin.reflect.jvm.internal.impl.descriptors.impl.LazyPackageViewDescriptorImpl
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ModuleDescriptorImpl
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.storage.StorageManager

interface PackageViewDescriptorFactory {
    fun createPackageView(module: ModuleDescriptorImpl, fqName: FqName, storageManager: StorageManager): LazyPackageViewDescriptorImpl

    /**
     * Builds the view straight from its three arguments, adding nothing of its own.
     */
    object DefaultFactory : PackageViewDescriptorFactory {
        override fun createPackageView(module: ModuleDescriptorImpl, fqName: FqName, storageManager: StorageManager): LazyPackageViewDescriptorImpl {
            return LazyPackageViewDescriptorImpl(module, fqName, storageManager)
        }
    }

    companion object {
        /**
         * The key is typed to this interface, so a value stored under it must be a factory.
         */
        val CAPABILITY =
            ModuleCapability<PackageViewDescriptorFactory>("PackageViewDescriptorFactory")
    }
}
