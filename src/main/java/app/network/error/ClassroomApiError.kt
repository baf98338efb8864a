package app.network.error

/**
 * An error answer of the classroom backend: [httpStatus] with the body's name, message, code and
 * type.
 */
class ClassroomApiError(
    val httpStatus: Int,
    val name: String,
    override val message: String,
    val errorCode: Int,
    val type: String?
) : Exception(message) {

    /** The code as the app knows it, or null for a code it does not handle. */
    fun code(): Code? = Code.entries.find { it.value == errorCode }

    enum class Code(val value: Int) {
        STUDENT_NOT_FOUND(1001),
        JOIN_CODE_NOT_FOUND(1002)
    }
}
