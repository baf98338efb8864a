package permission

/** Where the app stands with a runtime permission. */
enum class PermissionStatus {
    GRANTED,
    /** Refused, but the app may ask again (with a rationale). */
    DENIED,
    /** Refused for good: only the system settings can grant it now. */
    DENIED_PERMANENTLY,
    /** Not asked for yet. */
    REQUEST_REQUIRED
}
