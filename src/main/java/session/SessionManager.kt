package session

/** The learner's app session, injected where a screen takes part in it. */
interface SessionManager
