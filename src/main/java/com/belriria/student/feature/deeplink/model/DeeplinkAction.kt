package com.belriria.student.feature.deeplink.model

import android.content.Intent
import app.deeplink.DeeplinkTarget

/**
 * What a deep link asks of the app, as its parser reads it. The screen that takes an action
 * decides what it does; a link no parser knows is [Unknown].
 */
sealed class DeeplinkAction {

    /** Links that finish a sign-in started outside the app. */
    sealed class AuthenticationAction : DeeplinkAction() {
        /** [path] is the public-administration auth token the link carries. */
        data class PublicAdministrationLogin(val path: String) : AuthenticationAction()

        data class NeptunLogin(
            val neptunAuthToken: String,
            val instituteId: String,
            val loginHint: String?,
        ) : AuthenticationAction()
    }

    data class ClassJoin(val joinCode: String) : DeeplinkAction()

    /** The DKT (OpenID) sign-in's answer; [intent] holds the authorization response. */
    data class DktRedirect(val intent: Intent) : DeeplinkAction()

    /** Links to where the user pays: the shop, or the store's subscriptions page. */
    sealed class Payment : DeeplinkAction() {
        data object Shop : Payment()
        data object PlayStoreSubscriptions : Payment()
    }

    data class PromotionCode(val promotionCode: String) : DeeplinkAction()

    data class PracticeScenario(val lessonId: Long) : DeeplinkAction()

    data class Lesson(val lessonId: Long) : DeeplinkAction()

    data class Course(val courseCode: String) : DeeplinkAction()

    data class Exercise(val exerciseId: Long) : DeeplinkAction()

    /** A section tab of the learn screen, by its index. */
    data class Tab(val index: Int) : DeeplinkAction()

    data class Navigation(val target: DeeplinkTarget) : DeeplinkAction()

    data object Unknown : DeeplinkAction()
}
