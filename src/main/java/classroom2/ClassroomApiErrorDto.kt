package classroom2

/**
 * Each field is bound to the key named in its annotation; only type may be null.
 */
data class ClassroomApiErrorDto(
    @field:m6.c_2("name") val name: String,
    @field:m6.c_2("message") val message: String,
    @field:m6.c_2("code") val code: Int,
    @field:m6.c_2("type") val type: String?
)
