package app.di

/** The Dagger module of the institutional login screen; its provisions are the InstitutionalLogin*Provider_Provide*Factory objects. */
class InstitutionalLoginModule
