/*
 * The page index to request plus optional query filters for the source.
 */
package classroom.paging

data class PagingParams(val requiredPage: Int, val queryParams: Map<String,Any>?)
