package app.di

import com.belriria.student.model.core.LanguageRes
import java.util.Locale
import dagger.internal.Factory

class CurrentLanguageCodeFactory(
    private val module: AppModule
) : Factory<String> {
    /** The system language's code if the app offers it, else English. */
    override fun get(): String {
        val code = Locale.getDefault().language
        return LanguageRes.entries.firstOrNull { it.code == code }?.code ?: LanguageRes.EN.code
    }
}
