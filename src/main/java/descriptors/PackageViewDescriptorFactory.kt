package descriptors

import core.Capability
import names.QualifiedName
import storage.Storage

interface PackageViewDescriptorFactory {
    fun createPackageView(module: ModuleNode, fqName: QualifiedName, storageManager: Storage): PackageView

    /**
     * Stateless singleton that builds a PackageView straight from its arguments.
     */
    object DefaultFactory : PackageViewDescriptorFactory {
        override fun createPackageView(module: ModuleNode, fqName: QualifiedName, storageManager: Storage): PackageView {
            return PackageView(module, fqName, storageManager)
        }
    }

    companion object {
        /**
         * Typed key that names this factory as a Capability.
         */
        val CAPABILITY =
            Capability<PackageViewDescriptorFactory>("PackageViewDescriptorFactory")
    }
}
