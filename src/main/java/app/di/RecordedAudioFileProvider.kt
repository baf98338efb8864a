/*
 * Wraps the injected recording path in a File.
 */
package app.di

import java.io.File
import javax.inject.Provider
import dagger.internal.Factory

class RecordedAudioFileProvider(
    private val module: AppModule,
    private val filePathProvider: Provider<String>
) : Factory<File> {
    /**
     * Only builds the path object; nothing is created on disk.
     */
    override fun get(): File = File(filePathProvider.get())
}
