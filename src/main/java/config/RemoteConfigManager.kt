package config

/** The app's remote configuration, injected where a screen reads it. */
interface RemoteConfigManager
