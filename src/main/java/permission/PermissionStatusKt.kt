/*
 * Adds a shorthand that is true only for the DENIED status.
 */
package permission

val PermissionStatus.isDenied: Boolean
    get() = this == PermissionStatus.DENIED
