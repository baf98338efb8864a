/*
 * The request body sent when joining a class with a join code.
 */
package classroom2

data class JoinClassroomRequestDto(val joinCode: String)
