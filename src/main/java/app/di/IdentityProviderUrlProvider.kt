package app.di

import com.belriria.student.R
import dagger.internal.Factory

class IdentityProviderUrlProvider(
    private val module: AppModule
) : Factory<String> {
    /** The DKT OpenID issuer, whose discovery document AppAuth reads. */
    override fun get(): String = module.application.getString(R.string.dkt_issuer_url)
}
