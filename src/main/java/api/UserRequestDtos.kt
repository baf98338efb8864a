package api

/** Sign-in with the ID token of the DKT identity provider. */
data class DktLoginRequestDto(val idToken: String, val locale: String, val deviceName: String)

/** Starts a public-administration sign-in with the token of its deep link. */
data class PublicAdministrationLoginRequestDto(val authToken: String)

data class PollTokenDto(val pollToken: String)

/** Asks for a sign-in token for a Neptun (university) account. */
data class NeptunTokenRequestDto(val neptunAuthToken: String, val instituteId: String, val loginHint: String?)

data class TokenDto(val token: String)

data class LanguageCodeDto(val languageCode: String)

data class LanguagePairDto(val targetLanguageCode: String, val sourceLanguageCode: String)

data class ProgressIncreaseDto(val increase: Int)

/** The user's consent to analytics and to marketing. */
data class ConsentsDto(val isAnalyticalConsentAccepted: Boolean, val isMarketingConsentAccepted: Boolean)
