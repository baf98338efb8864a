package app.di

import java.util.Locale

class LocaleCodeFactory(
    private val module: AppModule,
    private val localeProvider: Kb.a_2<Locale>,
) : Fb.b_2<String> {

    override fun `get`(): String {
        // The locale is read on each call, so a changed locale shows up next time.
        val locale: Locale = localeProvider.`get`()
        val code = LocaleCodes.toCode(locale)
        Fb.d_2.j(code)
        return code
    }
}
