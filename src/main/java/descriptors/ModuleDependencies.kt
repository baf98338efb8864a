/*
 * Describes a module's dependencies as module descriptors: all, direct, and expected-by, the last
 * as a set.
 */
package descriptors

import kotlin.reflect.jvm.internal.impl.descriptors.impl.ModuleDescriptorImpl

interface ModuleDependencies {
    fun getAllDependencies(): List<ModuleDescriptorImpl>
    fun getExpectedByDependencies(): Set<ModuleDescriptorImpl>
    fun getDirectDependencies(): List<ModuleDescriptorImpl>
}
