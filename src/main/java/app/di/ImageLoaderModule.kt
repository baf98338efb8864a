package app.di

/** The Dagger module of the screens that load images; its provision is GlideRequestManagerFactory. */
class ImageLoaderModule
