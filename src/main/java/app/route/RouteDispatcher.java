/*
 * Suspend lambda that performs navigation on a NavHostController, with behaviour chosen by
 * FLAG_VALUE. Flag 0 treats route as a slash-separated deep link and navigates to the matching
 * screen route; any other flag pops the back stack when route is empty. invoke builds a fresh
 * instance through create and runs invokeSuspend on it at once with Unit, so neither path
 * suspends.
 */
package app.route;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.collections.CollectionsKt;
import kotlin.ResultKt;
import kotlin.text.StringsKt;
import kotlin.Unit;
import androidx.navigation.NavHostController;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class RouteDispatcher extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * 0 selects deep-link navigation; every other value selects the back-stack path.
     */
    public final int FLAG_VALUE;
    public final String route;
    public final NavHostController navigator;

    public RouteDispatcher(String route, NavHostController navigator, Continuation completion, int flagValue) {
        super(2, completion);
        this.FLAG_VALUE = flagValue;
        this.route = route;
        this.navigator = navigator;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Copies keep route and navigator; flag 0 stays 0 and any other flag becomes 1, which
        // invokeSuspend handles the same way.
        switch (this.FLAG_VALUE) {
            case 0:
                NavHostController navigator = this.navigator;
                RouteDispatcher routeDispatcher= new RouteDispatcher(route, navigator, completion, 0);
                return routeDispatcher;
            default:
                navigator = this.navigator;
                routeDispatcher = new RouteDispatcher(route, navigator, completion, 1);
                return routeDispatcher;
        }
    }

    public final Object invoke(Object p1, Object p2) {
        int kind = FLAG_VALUE;
        CoroutineScope coroutineScope = (CoroutineScope) p1;
        Continuation completion = (Continuation) p2;

        switch(kind) {
            case 0:
                // The value returned by invokeSuspend is discarded, and invoke returns Unit on
                // both paths.
                RouteDispatcher navigateRoute = (RouteDispatcher) create(coroutineScope, completion);
                Unit unit = Unit.INSTANCE;
                navigateRoute.invokeSuspend(unit);

                return (Object) unit;
            default:
                final RouteDispatcher router = (RouteDispatcher) this.create(coroutineScope, completion);
                unit = Unit.INSTANCE;
                router.invokeSuspend(unit);

                return (Object) unit;
        }
    }

    public final Object invokeSuspend(Object result) {
        int kind = this.FLAG_VALUE;

        switch(kind) {
            case 0:
                CoroutineSingletons it = CoroutineSingletons.COROUTINE_SUSPENDED;

                // Rethrows if the incoming result carries a failure, before any navigation
                // happens.
                ResultKt.throwOnFailure(result);

                Unit unit = Unit.INSTANCE;
                NavHostController navigator = this.navigator;
                String deepLink = this.route;

                if (deepLink != null) {
                    // Splits on "/" with no limit, and segments beyond those a case reads are
                    // ignored; "answer_question/42" gives ["answer_question", "42"].
                    List parts = StringsKt.split((CharSequence) deepLink, new String[]{"/"}, false, 0);
                    String screen = (String)CollectionsKt.firstOrNull(parts);
                    String id;

                    // Only the first segment picks the screen: "/home" yields an empty first
                    // segment and navigates nowhere, and a null route skips navigation altogether.
                    if (screen != null) {
                        // The null check must stay ahead of this switch, because switching on a
                        // null String throws NullPointerException.
                        switch(screen) {
                            case "home":
                                navigator.navigate(Home.INSTANCE);
                                break;
                            case "answer_question":
                                // Screens that take an id need a second segment; "answer_question"
                                // alone has no index 1 and does not navigate.
                                id = (String)CollectionsKt.getOrNull((List)parts, 1);
                                if (id != null) {
                                    navigator.navigate(new AnswerQuestion(id));
                                }
                                break;
                            case "question_history":
                                id = (String)CollectionsKt.getOrNull((List)parts, 1);
                                if (id != null) {
                                    navigator.navigate(new QuestionHistory(id));
                                }
                                break;
                            case "my_questions":
                                navigator.navigate(MyQuestions.INSTANCE);
                                break;
                            case "conversations":
                                navigator.navigate(Conversations.INSTANCE);
                                break;
                            case "profile":
                                navigator.navigate(Profile.INSTANCE);
                                break;
                            case "settings":
                                navigator.navigate(Settings.INSTANCE);
                                break;
                            case "help":
                                navigator.navigate(HelpSupport.INSTANCE);
                                break;
                            // Unrecognised screen names are ignored without any error.
                            default:
                        }
                    }
                }

                return (Object)unit;
            default:
                it = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                unit = Unit.INSTANCE;
                navigator = this.navigator;

                // An empty route pops one destination, and a non-empty route does nothing.
                if (this.route.length() == 0) {
                    navigator.popBackStack();
                }

                return (Object) unit;
        }
    }
}
