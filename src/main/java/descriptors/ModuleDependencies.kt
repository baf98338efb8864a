package descriptors

interface ModuleDependencies {
    fun getAllDependencies(): List<ModuleNode>
    /**
     * Returns a set, unlike the lists, so it has no order and no duplicates.
     */
    fun getExpectedByDependencies(): Set<ModuleNode>
    fun getDirectDependencies(): List<ModuleNode>
}
