/*
 * Marks a declaration descriptor that can return the package fragment provider behind it.
 */
package descriptors

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProvider

interface PackageFragmentOwner : DeclarationDescriptor {
    fun getPackageFragmentProvider(): PackageFragmentProvider
}
