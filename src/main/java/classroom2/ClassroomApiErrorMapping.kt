/*
 * Joins the backend's error body with the HTTP status into a ClassroomApiError.
 */
package classroom2

import app.network.error.ClassroomApiError

fun ClassroomApiErrorDto.toModel(httpStatus: Int): ClassroomApiError =
    ClassroomApiError(httpStatus, name, message, code, type)
