package app.di

/** The module of the Room database and its DAO. */
class DatabaseModule
