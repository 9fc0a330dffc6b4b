/*
 * Describes the route configuration for each mobile screen, with one property per screen. Screens
 * with known settings use typed DTOs, while the rest stay raw JsonObject values so their keys need
 * no Kotlin model. Every property except askQuestion and answerQuestion has a default (an empty
 * object or a default DTO), so those two are the only values a caller must always supply.
 */
package app.network

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Encoding and decoding go through MobileRoutesConfigSerializer, so how missing or extra keys are
 * treated is decided there, not only by these constructor defaults.
 */
@Serializable(with = MobileRoutesConfigSerializer::class)
data class MobileRoutesConfigDto(
    val serviceCheck: MobileRouteServiceCheckDto = MobileRouteServiceCheckDto(),
    val login: MobileRouteLoginDto = MobileRouteLoginDto(),
    val terms: JsonObject = JsonObject(emptyMap()),
    val profileSetup: MobileRouteProfileSetupDto = MobileRouteProfileSetupDto(),
    val tagSelection: MobileRouteTagSelectionDto = MobileRouteTagSelectionDto(),
    val home: MobileRouteHomeDto = MobileRouteHomeDto(),
    val askQuestion: MobileRouteAskQuestionDto,
    val bounties: JsonObject = JsonObject(emptyMap()),
    val myQuestions: JsonObject = JsonObject(emptyMap()),
    val notifications: MobileRouteNotificationsDto = MobileRouteNotificationsDto(),
    val answererSelection: MobileRouteAnswererSelectionDto = MobileRouteAnswererSelectionDto(),
    val questionMatchSummary: JsonObject = JsonObject(emptyMap()),
    val answerQuestion: MobileRouteAnswerQuestionDto,
    val questionHistory: JsonObject = JsonObject(emptyMap()),
    val paymentAnswers: JsonObject = JsonObject(emptyMap()),
    val chat: MobileRouteChatDto = MobileRouteChatDto(),
    val videoCall: MobileRouteVideoCallDto = MobileRouteVideoCallDto(),
    val rateAnswer: JsonObject = JsonObject(emptyMap()),
    val profile: JsonObject = JsonObject(emptyMap()),
    val profileEdit: MobileRouteProfileEditDto = MobileRouteProfileEditDto(),
    val subscription: MobileRouteSubscriptionDto = MobileRouteSubscriptionDto(),
    val subscriptionPicker: JsonObject = JsonObject(emptyMap()),
    val premium: JsonObject = JsonObject(emptyMap()),
    val payment: JsonObject = JsonObject(emptyMap()),
    val quotaExhausted: JsonObject = JsonObject(emptyMap()),
    val settings: MobileRouteSettingsDto = MobileRouteSettingsDto(),
    val helpSupport: JsonObject = JsonObject(emptyMap()),
)
