package descriptors

import core.ClassDeclaration
import lookup.RelativeName
import scopes.ClassScope
import types.Substitution

/**
 * Builds class scopes from relative names, either plain or under a substitution.
 */
abstract class AbstractPackageProvider : ClassDeclaration {
    abstract fun createSubstitutedScope(default: Substitution, name: RelativeName): ClassScope
    abstract fun createClassScope(relativeClassName: RelativeName): ClassScope
}
