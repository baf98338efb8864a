package app.di

import android.app.Application

/**
 * The app-wide module: device and app facts, storage, analytics, sign-in, media and system
 * services. Its providers that take no application provider read [application].
 */
class AppModule(val application: Application)
