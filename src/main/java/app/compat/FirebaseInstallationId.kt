/*
 * holds an installation id and an auth token, and either may be null.
 */
package app.compat

data class FirebaseInstallationId (val fid:String?,val authToken:String?)
