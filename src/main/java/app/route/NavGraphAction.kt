package app.route

/**
 * The expected type of arg depends on kind. A mismatched argument throws ClassCastException.
 */
class NavGraphAction(val navigator: j5.y_2, val kind: Int) : Function1<Any?, Any?> {
   // Kinds 0 and 1 configure navigation options; any other kind registers the route destinations.
   override operator fun invoke(arg: Any?): Any? {
      val navigator = this.navigator
      when (kind) {
         0 -> {
            val options = arg as j5.c0_2
            options.a(navigator.b.i().b_3.a, NavOptionsConfig(3))
         }
         1 -> {
            val options = arg as j5.c0_2
            // Pop up to the graph's start destination, saving its state.
            options.d = (gc.m_2.V(gc.m_2.U(navigator.b.i(), io.ktor.util.a_2(18))) as j5.t_2).b_3.a
            options.e = false
            // The builder's values are copied into the option fields one by one.
            val popUpTo = j5.l0_2()
            popUpTo.b = true
            options.e = popUpTo.a
            options.f = popUpTo.b
            options.b = true
            options.c = true
         }
         else -> {
            // Each route is tied to its own ComposableScreen kind. Kinds 0 to 23 are each used
            // once and are not in registration order, so a new route needs an unused kind.
            val navHostScope = arg as j5.w_2
            jb.l_2.o(navHostScope, Login::class, g1.g_2(ComposableScreen(navigator, 0), true, -1261114739))
            jb.l_2.o(navHostScope, ProfileSetup::class, g1.g_2(ComposableScreen(navigator, 11), true, -835746890))
            jb.l_2.o(navHostScope, ProfileEdit::class, g1.g_2(ComposableScreen(navigator, 16), true, -177364011))
            jb.l_2.o(navHostScope, TagSelection::class, g1.g_2(ComposableScreen(navigator, 17), true, 481018868))
            jb.l_2.o(navHostScope, Home::class, g1.g_2(ComposableScreen(navigator, 18), true, 1139401747))
            jb.l_2.o(navHostScope, AskQuestion::class, g1.g_2(ComposableScreen(navigator, 19), true, 1797784626))
            jb.l_2.o(navHostScope, MyQuestions::class, g1.g_2(ComposableScreen(navigator, 20), true, -1838799791))
            jb.l_2.o(navHostScope, AnswererSelection::class, g1.g_2(ComposableScreen(navigator, 21), true, -1180416912))
            jb.l_2.o(navHostScope, QuestionMatchSummary::class, g1.g_2(ComposableScreen(navigator, 22), true, -522034033))
            jb.l_2.o(navHostScope, RateAnswer::class, g1.g_2(ComposableScreen(navigator, 23), true, 136348846))
            jb.l_2.o(navHostScope, Profile::class, g1.g_2(ComposableScreen(navigator, 1), true, -231439584))
            jb.l_2.o(navHostScope, Conversations::class, g1.g_2(ComposableScreen(navigator, 2), true, 426943295))
            jb.l_2.o(navHostScope, Chat::class, g1.g_2(ComposableScreen(navigator, 3), true, 1085326174))
            jb.l_2.o(navHostScope, VideoCall::class, g1.g_2(ComposableScreen(navigator, 4), true, 1743709053))
            jb.l_2.o(navHostScope, Terms::class, g1.g_2(ComposableScreen(navigator, 5), true, -1892875364))
            jb.l_2.o(navHostScope, Privacy::class, g1.g_2(ComposableScreen(navigator, 6), true, -1234492485))
            jb.l_2.o(navHostScope, QuestionHistory::class, g1.g_2(ComposableScreen(navigator, 7), true, -576109606))
            jb.l_2.o(navHostScope, AnswerQuestion::class, g1.g_2(ComposableScreen(navigator, 8), true, 82273273))
            jb.l_2.o(navHostScope, QuotaExhausted::class, g1.g_2(ComposableScreen(navigator, 9), true, 740656152))
            jb.l_2.o(navHostScope, HelpSupport::class, g1.g_2(ComposableScreen(navigator, 10), true, 1399039031))
            jb.l_2.o(navHostScope, Wallet::class, g1.g_2(ComposableScreen(navigator, 12), true, -1296406815))
            jb.l_2.o(navHostScope, WalletWithdraw::class, g1.g_2(ComposableScreen(navigator, 13), true, -638023936))
            // SseLoading shares one content object instead of building a screen for each
            // navigator, so its content cannot capture this navigator.
            jb.l_2.o(navHostScope, SseLoading::class, NavHostSingletons.sseLoadingContent)
            jb.l_2.o(navHostScope, Settings::class, g1.g_2(ComposableScreen(navigator, 14), true, 678741822))
            jb.l_2.o(navHostScope, ServerError::class, g1.g_2(ComposableScreen(navigator, 15), true, 1337124701))
         }
      }
      // Every kind returns Unit, as the Function1 signature requires.
      return Unit
   }
}
