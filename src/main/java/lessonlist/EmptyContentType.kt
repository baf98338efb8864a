package lessonlist

/** What an empty lesson list says: nothing searched yet, or no conversation or grammar lesson found. */
enum class EmptyContentType { Idle, Conversation, Grammar }
