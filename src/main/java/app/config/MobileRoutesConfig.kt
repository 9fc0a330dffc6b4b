/*
 * Groups the per-screen route settings into one serializable record, whose serializer the
 * kotlinx.serialization plugin generates under the serial name shown.
 */
package app.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * answererSelection is the only property with a default, so input may omit it; every other
 * property must be present.
 */
@Serializable
@SerialName("org.example.get_info.config.MobileRoutesConfig")
data class MobileRoutesConfig(
    val serviceCheck: MobileRouteServiceCheckConfig,
    val login: MobileRouteLoginConfig,
    val profileSetup: MobileRouteProfileSetupConfig,
    val tagSelection: MobileRouteTagSelectionConfig,
    val home: MobileRouteHomeConfig,
    val askQuestion: MobileRouteAskQuestionConfig,
    val answererSelection: MobileRouteAnswererSelectionConfig = MobileRouteAnswererSelectionConfig(),
    val answerQuestion: MobileRouteAnswerQuestionConfig,
    val chat: MobileRouteChatConfig,
    val videoCall: MobileRouteVideoCallConfig,
    val profileEdit: MobileRouteProfileEditConfig,
    val subscription: SubscriptionConfig,
    val settings: MobileRouteSettingsConfig
)
