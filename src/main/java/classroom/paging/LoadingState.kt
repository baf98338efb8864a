/*
 * The four values name the stages of a paged load.
 */
package classroom.paging

enum class LoadingState { FIRST_PAGE_NOT_LOADED_YET, LOADING, IDLE, LAST_PAGE_REACHED }
