package resource

/** Result of a request: [Loading] until [Success] carries the [data]. */
sealed class Resource<out T> {
    open val data: T? get() = null

    data class Loading(val progress: Int) : Resource<Nothing>()

    data class Success<out T>(override val data: T) : Resource<T>()
}
