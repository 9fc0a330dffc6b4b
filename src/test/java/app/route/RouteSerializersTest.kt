/*
 * Checks the route classes with kotlinx.serialization. Every route must resolve, through
 * serializer(Class), to a distinct serial name, and object routes must decode back to their single
 * instance. Argument routes must round-trip through JSON and fill in their defaults when fields
 * are missing.
 */
package app.route

import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

/** Navigation finds a route's serializer by reflection (serializer(KClass)) and keys the graph on its serial name. */
class RouteSerializersTest {

    @Test
    fun everyRouteHasItsOwnSerializerAndSerialName() {
        // Twenty object routes, then five routes that take arguments; index 4 is Home.
        val routes = listOf<AppRoute>(Login.INSTANCE, ProfileSetup.INSTANCE, ProfileEdit.INSTANCE,
            TagSelection.INSTANCE, Home.INSTANCE, AskQuestion.INSTANCE, MyQuestions.INSTANCE,
            AnswererSelection.INSTANCE, QuestionMatchSummary.INSTANCE, Profile.INSTANCE, Conversations.INSTANCE,
            Chat.INSTANCE, VideoCall.INSTANCE, Terms.INSTANCE, Privacy.INSTANCE, QuotaExhausted.INSTANCE,
            HelpSupport.INSTANCE, Wallet.INSTANCE, SseLoading.INSTANCE, Settings.INSTANCE) +
            listOf(RateAnswer("a"), QuestionHistory("q"), AnswerQuestion("q"), ServerError(), WalletWithdraw(1L, true))
        val names = routes.map { serializer(it.javaClass).descriptor.serialName }
        // The set has as many entries as the list only when no two routes share a serial name.
        assertEquals(names.toString(), routes.size, names.toSet().size)
        assertEquals("org.telnelia.get_info.navigation.AppRoute.Home", names[4])
        // an object route decodes back to its single instance
        assertSame(Home.INSTANCE, Json.decodeFromString(serializer(Home::class.java), "{}"))
    }

    @Test
    fun routeArgumentsRoundTripAndMissingOnesTakeTheirDefaults() {
        val withdraw = WalletWithdraw(125_000L, true)
        val json = Json.encodeToString(serializer(WalletWithdraw::class.java), withdraw)
        assertEquals(withdraw, Json.decodeFromString(serializer(WalletWithdraw::class.java), json))
        // Decoding an empty object gives WalletWithdraw's defaults, 0L and false.
        assertEquals(WalletWithdraw(0L, false), Json.decodeFromString(serializer(WalletWithdraw::class.java), "{}"))
        assertEquals(ServerError(code = 503), Json.decodeFromString(ServerErrorSerializer, """{"code":503}"""))
        // QuestionHistory also decodes through the serializer that ScreenRouteCompanion provides,
        // taking its questionId from the JSON.
        assertEquals(QuestionHistory("7"), Json.decodeFromString(ScreenRouteCompanion().serializer(), """{"questionId":"7"}"""))
    }
}
