/*
 * Gson maps a JSON error object with name, message, numeric code and an optional, nullable type
 * into this immutable record.
 */
package classroom2

import com.google.gson.annotations.SerializedName

data class ClassroomApiErrorDto(
    @field:SerializedName("name") val name: String,
    @field:SerializedName("message") val message: String,
    @field:SerializedName("code") val code: Int,
    @field:SerializedName("type") val type: String?
)
