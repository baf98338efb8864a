package analytics

/**
 * Held by every screen (`analyticsTracker` / `emailClient`); DI binds the support email client
 * (`support.EmailClientImpl`) here. No caller in the tree calls a member yet.
 */
interface AnalyticsTracker
