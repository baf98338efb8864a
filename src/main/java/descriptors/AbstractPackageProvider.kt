package descriptors

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitution
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner

/**
 * Builds member scopes for a type refiner, either plain or under a substitution.
 */
abstract class AbstractPackageProvider : ClassDescriptor {
    abstract fun createSubstitutedScope(default: TypeSubstitution, name: KotlinTypeRefiner): MemberScope
    abstract fun createClassScope(relativeClassName: KotlinTypeRefiner): MemberScope
}
