package descriptors

import core.Declaration
import core.FragmentProvider

/**
 * Declaration that exposes the provider of its package fragments.
 */
interface PackageFragmentOwner : Declaration {
    fun getPackageFragmentProvider(): FragmentProvider
}
