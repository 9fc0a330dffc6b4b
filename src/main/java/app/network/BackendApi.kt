package app.network

import app.route.ConfigLambda
import android.content.Context
import android.content.SharedPreferences
import app.config.ApiConstants
import app.config.AppLocale
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.engine.okhttp.OkHttpConfig
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.auth.Auth
import io.ktor.client.plugins.auth.authProviders
import io.ktor.client.plugins.auth.providers.BearerTokens
import io.ktor.client.plugins.auth.providers.bearer
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.websocket.WebSockets
import io.ktor.client.plugins.websocket.webSocket
import kotlinx.coroutines.launch
import io.ktor.client.plugins.sse.SSE
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.jsonObject
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.accept
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import ui.Dimension

/** The path of a route under the base URL, e.g. app/auth/otp/verify. */
internal fun routePath(route: Route): String = route.parts.joinToString("/")

/**
 * The backend client: ktor clients on OkHttp (httpClient without auth for the token refresh;
 * client/authClient with bearer auth that loads the stored tokens and refreshes them on a 401),
 * JSON content negotiation and WebSockets; the tokens in SharedPreferences; URL building and the endpoint calls, whose bodies
 * are the call helpers in this package.
 */
object BackendApi {
    const val VERIFY_REQUEST_TIMEOUT_MS = 30_000L
    const val REQUEST_TIMEOUT_MS = 30_000L

    /** Unknown keys are skipped and bad enum values fall back to their defaults. */
    @JvmField
    val json: Json = Json {
        ignoreUnknownKeys = true
        coerceInputValues = true
    }

    /** True while a session (a refresh token) is stored. */
    @JvmField
    val sessionActive = MutableStateFlow(false)

    private val sessionEvents = MutableSharedFlow<AuthEvent>(extraBufferCapacity = 1)
    val sessionEventFlow: SharedFlow<AuthEvent> = sessionEvents.asSharedFlow()

    /** The signed-in account's profile status after each sign-in, for the route collector (HomeScaffold). */
    private val profileEvents = MutableSharedFlow<ProfileStatus>(extraBufferCapacity = 1)
    val profileFlow: SharedFlow<ProfileStatus> = profileEvents.asSharedFlow()

    /** Client without bearer auth or gates, for the token refresh: ConfigLambda kind 28. */
    @Suppress("UNCHECKED_CAST")
    val httpClient: HttpClient by lazy { HttpClient(OkHttp, ConfigLambda(28) as HttpClientConfig<OkHttpConfig>.() -> Unit) }

    val client: HttpClient get() = authClient

    /**
     * Client with bearer auth for everything behind a session: TimeoutConfig2 kind 6 (JSON,
     * timeouts, retries of 5xx replies, SSE, the gates of ConfigLambda kind 21, bearer auth of
     * kind 22, the service header of kind 23), with WebSockets (kind 5).
     */
    @Suppress("UNCHECKED_CAST")
    private val authClientLazy = lazy {
        HttpClient(OkHttp) {
            (TimeoutConfig2(6) as HttpClientConfig<OkHttpConfig>.() -> Unit)()
            TimeoutConfig2(5)(this)
        }
    }
    val authClient: HttpClient by authClientLazy

    // ---- token storage ----

    @JvmStatic
    fun getPrefs(): SharedPreferences =
        Dimension.appContext!!.getSharedPreferences("backend_auth", Context.MODE_PRIVATE)

    @JvmStatic
    fun getAccessToken(): String? = getPrefs().getString("access_token", null)

    @JvmStatic
    fun getRefreshToken(): String? = getPrefs().getString("refresh_token", null)

    @JvmStatic
    fun saveAccessToken(token: String) {
        getPrefs().edit().putString("access_token", token).apply()
    }

    @JvmStatic
    fun saveRefreshToken(token: String) {
        getPrefs().edit().putString("refresh_token", token).apply()
        sessionActive.value = true
    }

    @JvmStatic
    fun saveExpiresAt(expiresAtMs: Long) {
        getPrefs().edit().putLong("expires_at", expiresAtMs).apply()
    }

    @JvmStatic
    fun hasSession(): Boolean = getRefreshToken() != null

    /** Fresh until 30 s before the expiry; an expiry never stored (0) is not fresh. */
    @JvmStatic
    fun isTokenFresh(expiresAt: Long): Boolean = expiresAt - 30_000L > System.currentTimeMillis()

    /** Removes the stored tokens and drops the tokens the auth client cached. */
    @JvmStatic
    fun clearSession() {
        getPrefs().edit().remove("access_token").remove("refresh_token").remove("expires_at").apply()
        sessionActive.value = false
        if (authClientLazy.isInitialized()) authClient.authProviders.forEach { it.clearToken() }
    }

    internal fun emitSessionExpired() {
        sessionEvents.tryEmit(AuthEvent.SessionExpired)
    }

    /** The stored tokens when both are present and the access token is still fresh. */
    internal fun loadTokens(): BearerTokens? {
        val (accessToken, refreshToken, expiresAt) = TokenHolder.getAccessRefreshExpires()
        return if (accessToken != null && refreshToken != null && isTokenFresh(expiresAt)) BearerTokens(accessToken, refreshToken) else null
    }

    // ---- request helpers ----

    /**
     * The full URL of a path under the base URL. authenticated tells the call sites' intent only;
     * the bearer header comes from the client used.
     */
    @JvmStatic
    fun buildUrl(path: String, authenticated: Boolean): String =
        ApiConstants.BASE_URL.trimEnd('/') + "/" + path.trimStart('/')

    inline fun <reified T> setJsonBody(builder: HttpRequestBuilder, body: T) {
        builder.contentType(ContentType.Application.Json)
        builder.setBody(body)
    }

    @JvmName("setJsonBodyOn")
    inline fun <reified T> HttpRequestBuilder.setJsonBody(body: T) = setJsonBody(this, body)

    /** Seconds from a Retry-After header: a number of seconds, else 1 s when absent or unreadable. */
    @JvmStatic
    fun parseRetryAfterSeconds(header: String?): Long = header?.trim()?.toLongOrNull()?.coerceAtLeast(0L) ?: 1L

    /** The error for a failed call: method, path, status and the reply's text. */
    @JvmStatic
    fun httpError(response: HttpResponse, method: String, path: String, body: String): IOException =
        IOException("$method $path failed (${response.status.value}): $body")

    /** Runs a call, waiting out a 429 (its Retry-After) and trying again, at most 3 times. */
    suspend fun <T> executeWithRetry(block: suspend () -> T): T {
        var attempt = 0
        while (true) {
            try {
                return block()
            } catch (e: RateLimitedException) {
                if (++attempt >= 3) throw e
                RateLimitGate.extendCooldown(e.retryAfterSeconds * 1000L)
                RateLimitGate.awaitCooldown()
            }
        }
    }

    // ---- session, account, profile, preferences, location, websocket and event-stream members ----

    const val PROFILE_TIMEOUT_MS = 21_000L

    /** The id of the last event-stream frame (Last-Event-ID), sent again when the stream reopens. */
    @Volatile
    var cachedValue: String? = null

    /** Saves profile in UserProfileStore on the IO dispatcher (SaveUserProfileLambda's variant). */
    private suspend fun saveProfile(profile: UserProfileDto, variant: Int) {
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.IO, SaveUserProfileLambda(profile, null, variant) as suspend CoroutineScope.() -> Unit)
    }

    /** GET app/me: the signed-in user's profile, kept in UserProfileStore. */
    suspend fun ensureProfile(): UserProfileDto {
        val profile = executeWithRetry { fetchMe() }
        saveProfile(profile, 0)
        return profile
    }

    /** PUT app/me with the name, bio and tag slugs given (null leaves a field as it is); returns and keeps the new profile. */
    suspend fun updateProfile(fullName: String?, bio: String?, tagSlugs: List<String>?): UserProfileDto {
        val profile = executeWithRetry { updateUserProfileCall(routePath(MeRoutes.meRoute), UpdateProfileRequestDto(fullName, bio, tagSlugs)) }
        saveProfile(profile, 4)
        return profile
    }

    /** Uploads avatar bytes (multipart POST app/me/avatar/upload) and returns the new avatar key. */
    suspend fun uploadAvatar(call: AvatarUploadCall): String = executeWithRetry { call() }

    /** Uploads the avatar and makes it the profile's avatar. */
    suspend fun uploadAvatar(mimeType: String, bytes: ByteArray) {
        updateAvatar(uploadAvatar(AvatarUploadCall(bytes, mimeType)))
    }

    /** PUT app/me/avatar: makes an uploaded avatar key the profile's avatar. */
    suspend fun updateAvatar(avatarKey: String): UserProfileDto =
        executeWithRetry { UserProfilePutCall(routePath(MeRoutes.avatarRoute), CommitAvatarRequestDto(avatarKey)).execute() }

    /** Exchanges a refresh token for a new pair (POST app/auth/refresh); null when refused or failed. */
    suspend fun exchangeToken(refreshToken: String): LoginResponseDto? = SessionManager.exchangeToken(refreshToken)

    /**
     * Renews the stored tokens with the refresh token, under the lock the bearer refresh takes;
     * false when there is no session or the server refused it.
     */
    suspend fun refreshSession(): Boolean = SessionManager.sessionMutex.withLock {
        val refreshToken = withContext(Dispatchers.IO) { getRefreshToken() } ?: return@withLock false
        val stored = exchangeToken(refreshToken) ?: return@withLock false
        withContext(Dispatchers.IO) { TokenHolder.applyConfig(stored) }
        true
    }

    /** Stores the tokens and expiry of a sign-in reply, under the session lock. */
    suspend fun restoreSession(response: LoginResponseDto) {
        SessionManager.sessionMutex.withLock { withContext(Dispatchers.IO) { TokenHolder.applyConfig(response) } }
    }

    /** The stored access token while it is fresh, else the one a refresh brings; null without a session. */
    suspend fun getValidAccessToken(): String? {
        val (accessToken, _, expiresAt) = withContext(Dispatchers.IO) { TokenHolder.getAccessRefreshExpires() }
        if (accessToken != null && isTokenFresh(expiresAt)) return accessToken
        return if (refreshSession()) withContext(Dispatchers.IO) { getAccessToken() } else null
    }

    /** GET app/me, kept in UserProfileStore. */
    suspend fun fetchCurrentProfile(): UserProfileDto {
        val profile = executeWithRetry { fetchMe() }
        saveProfile(profile, 1)
        return profile
    }

    /** GET a profile path (e.g. app/me), kept in UserProfileStore. */
    suspend fun fetchUser(path: String): UserProfileDto {
        val profile = executeWithRetry { fetchUserProfileCoroutine(path) }
        saveProfile(profile, 2)
        return profile
    }

    /**
     * PATCH app/me/preferences with the values given (null leaves one as it is), then keeps them
     * on the device over the current preferences.
     */
    suspend fun syncPreferences(
        theme: String?,
        language: String?,
        timezone: String?,
        pushNotifications: Boolean?,
        answererModeActive: Boolean?,
        answererPingCount: Int?,
        freeForChat: Boolean?,
    ) {
        executeWithRetry {
            patchRequestCall(
                routePath(MeRoutes.preferencesRoute),
                UpdatePreferencesRequestDto(theme, language, timezone, pushNotifications, answererModeActive, answererPingCount, freeForChat),
            )
        }
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.IO, UpdateSettingsCoroutine(AppLocale.current(), theme, language, pushNotifications, answererModeActive, answererPingCount, freeForChat, null) as suspend CoroutineScope.() -> Unit)
    }

    /** The preferences onboarding sends (theme, language, push, answerer mode, timezone); see syncPreferences. */
    suspend fun updatePreferences(theme: String, language: String, pushNotifications: Boolean, answererModeActive: Boolean, timezone: String) =
        syncPreferences(theme, language, timezone, pushNotifications, answererModeActive, null, null)

    /** GET app/me for the profile screen, kept in UserProfileStore. */
    suspend fun getMyProfile(): UserProfileDto {
        val profile = executeWithRetry { fetchMe() }
        saveProfile(profile, 3)
        return profile
    }

    private val locationMutex = Mutex()

    /** POST app/me/location: the device's position, one send at a time. */
    suspend fun updateLocation(lat: Double, lng: Double, force: Boolean) {
        locationMutex.withLock { executeWithRetry { postJson(routePath(MeRoutes.locationRoute), UpdateLocationRequestDto(lat, lng)) } }
    }

    /** GET health on the base URL: throws when the backend can't be reached or answers with an error. */
    suspend fun checkNetworkAvailable() {
        val response = httpClient.get(buildUrl("health", false))
        if (!response.status.isSuccess()) throw httpError(response, "GET", "health", response.bodyAsText())
    }

    /** GET app/tags/search?q=: the tags whose name or slug contains query. */
    suspend fun searchTopics(query: String): List<TagItemDto> = executeWithRetry {
        val path = routePath(TagsPaths.tags) + "/search"
        val response = authClient.get(buildUrl(path, true)) { parameter("q", query) }
        if (response.status == HttpStatusCode.TooManyRequests) {
            throw RateLimitedException(parseRetryAfterSeconds(response.headers["Retry-After"] ?: response.headers["X-Ratelimit-After"]))
        }
        val text = response.bodyAsText()
        if (!response.status.isSuccess()) throw httpError(response, "GET", path, text)
        json.decodeFromJsonElement<List<TagItemDto>>(json.parseToJsonElement(text).jsonObject["tags"] ?: JsonArray(emptyList()))
    }

    /** GET app/tags: every tag a user can pick. */
    suspend fun fetchAllTags(): List<TagItemDto> = executeWithRetry {
        val path = routePath(TagsPaths.tags)
        val response = authClient.get(buildUrl(path, true))
        if (response.status == HttpStatusCode.TooManyRequests) {
            throw RateLimitedException(parseRetryAfterSeconds(response.headers["Retry-After"] ?: response.headers["X-Ratelimit-After"]))
        }
        val text = response.bodyAsText()
        if (!response.status.isSuccess()) throw httpError(response, "GET", path, text)
        json.decodeFromJsonElement<List<TagItemDto>>(json.parseToJsonElement(text).jsonObject["tags"] ?: JsonArray(emptyList()))
    }

    // ---- members the process start and its workers call ----

    /** GET app/maintenance-status: whether maintenance mode is on, or null when it can't be read. */
    suspend fun fetchEnabled(): Boolean? = try {
        fetchMaintenanceStatus().maintenanceModeEnabled
    } catch (e: kotlin.coroutines.cancellation.CancellationException) {
        throw e
    } catch (e: Exception) {
        null
    }

    // ---- members the activity and its services call ----

    // ---- members the ask, answer, feed and profile view models call ----

    // ---- members the chat, wallet, settings and support view models call ----

    /** GET app/conversations/{id}/messages: the conversation's messages, oldest first. */
    suspend fun fetchConversationMessages(conversationId: String): List<ConversationMessageDto> {
        val path = routePath(ConversationPaths.conversationsPath / conversationId / "messages")
        val body = authClient.get(buildUrl(path, true)) { accept(ContentType.Application.Json) }
            .throwIfFailed(path, "GET").bodyAsText()
        return json.decodeFromJsonElement(
            kotlinx.serialization.builtins.ListSerializer(ConversationMessageDto.serializer()),
            json.parseToJsonElement(body).jsonObject["messages"] ?: JsonArray(emptyList()),
        )
    }

    /**
     * WS app/conversations/{id}/ws: sends each payload taken from [outgoing] and hands each message the
     * server pushes to [onMessage], until the caller is cancelled or the server closes.
     */
    suspend fun openConversationSocket(
        conversationId: String,
        outgoing: kotlinx.coroutines.channels.ReceiveChannel<String>,
        onMessage: suspend (ConversationMessageDto) -> Unit,
    ) {
        val url = buildUrl(routePath(ConversationPaths.conversationsPath / conversationId / "ws"), true).replaceFirst("http", "ws")
        authClient.webSocket(url) {
            val sender = launch { for (payload in outgoing) send(io.ktor.websocket.Frame.Text(payload)) }
            try {
                for (frame in incoming) {
                    if (frame is io.ktor.websocket.Frame.Text) {
                        onMessage(json.decodeFromString(ConversationMessageDto.serializer(), frame.data.decodeToString()))
                    }
                }
            } finally {
                sender.cancel()
            }
        }
    }

    /** GET app/conversations/{id}/video-invites: the conversation's open video invites, oldest first. */
    suspend fun fetchVideoInvites(conversationId: String): List<VideoInviteDto> {
        val path = routePath(ConversationPaths.conversationsPath / conversationId / "video-invites")
        val body = authClient.get(buildUrl(path, true)) { accept(ContentType.Application.Json) }
            .throwIfFailed(path, "GET").bodyAsText()
        return json.decodeFromJsonElement(json.parseToJsonElement(body).jsonObject["invites"] ?: JsonArray(emptyList()))
    }

    // ---- endpoints ----

    /** Asks for an OTP: POST app/auth/login with the phone number; the code arrives by SMS. */
    suspend fun requestOtp(request: OtpRequestDto) {
        PostRequest(routePath(AuthPaths.loginPath), request).post()
    }

    /**
     * Signs in on path (app/auth/otp/verify with the code, or app/auth/login) and stores the tokens
     * and expiry of the reply. A wrong code on the verify path throws IncorrectCodeException.
     */
    suspend fun login(path: String, body: LoginRequestDto): LoginResponseDto {
        val response = loginCall(path, body)
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.IO, ApplyConfigSuspend(response, null, 0) as suspend CoroutineScope.() -> Unit)
        // The account's own preferences (answerer mode, language ...) replace the defaults before Home opens.
        runCatching { refreshUserPreferences(true) }.onFailure { if (it is kotlin.coroutines.cancellation.CancellationException) throw it }
        // A pending account still has its profile to set up; any other goes on to Home.
        profileEvents.tryEmit(if (response.userStatus == AccountStatus.Pending) ProfileIncomplete else ProfileComplete)
        return response
    }

    /** GET app/me: the signed-in user's profile. */
    suspend fun fetchMe(): UserProfileDto = FetchUserProfile(routePath(MeRoutes.meRoute)).fetch()

    /** GET app/conversations (or another list route): the conversations the user takes part in. */
    internal suspend fun fetchConversations(route: Route = ConversationPaths.conversationsPath): ConversationListResponseDto =
        app.network.fetchConversations(routePath(route))

    /**
     * GET app/feed: one page of questions for the filter ("live", "nearby" with the device
     * location, ...), tags and free text. Posts are the page's items as the server sent them.
     * Its JVM name stays plain: PollingContinuation, its frame, calls it so.
     */
    @JvmName("searchNearby")
    internal suspend fun searchNearby(
        filter: String,
        lat: Double?,
        lng: Double?,
        limit: Int = 20,
        tags: List<String> = emptyList(),
        freeText: String = "",
        cursor: String? = null,
    ): FeedPage {
        val response = FetchFeedCall(routePath(FeedPaths.feedPath), FeedQueryParams(limit, cursor, filter, lat, lng, tags, freeText)).execute()
        return FeedPage(ArrayList(response.items), response.nextCursor != null, response.nextCursor)
    }

    /** GET app/me/preferences: the user's stored preferences, kept as the app's (SuspendAction kind 5). */
    suspend fun refreshUserPreferences(force: Boolean): UserPreferencesDto =
        fetchUserPreferences(routePath(MeRoutes.preferencesRoute)).also { app.dispatch.SuspendAction(it, 5).invoke(null) }

    /** POST app/me/push-token: registers this device's FCM token. */
    suspend fun registerFcmToken(token: String) {
        postJson(routePath(MeRoutes.pushTokenRoute), RegisterPushTokenRequestDto(token))
    }

    /** POST app/answers/engagement-events: uploads a batch of stored engagement events. */
    internal suspend fun postEngagementEvents(batch: EngagementEventBatchRequestDto) {
        postJson(routePath(EngagementPaths.engagementEventsPath), batch)
    }

    // ---- question, answer, feed, wallet, ticket, attachment, legal and config members ----

    /**
     * POST app/questions (multipart): posts a question with its attachments. The names are the ask
     * screen's: timeLimitSeconds is the radius slider's value in km, answerCount how many
     * answerers to reach, bountyCents the target reputation tier (none when null).
     */
    suspend fun createPost(
        text: String,
        hashtags: ArrayList<String>,
        timeLimitSeconds: Float,
        locationLabel: String,
        locationLatitude: Double,
        locationLongitude: Double,
        answerCount: Int,
        bountyCents: Int?,
        attachments: ArrayList<AttachmentUpload>,
    ): CreatedQuestionDto = CreateQuestionRequest(
        text, hashtags, locationLatitude, locationLongitude, locationLabel, timeLimitSeconds, answerCount, bountyCents, attachments,
    ).send()

    /** GET app/questions/mine: the user's own questions, newest first. */
    suspend fun getMyQuestions(): List<MyQuestionDto> = fetchMyQuestionsCall(routePath(QuestionKeys.mine)).questions

    /** GET app/questions/{id}: one question with its view count. */
    suspend fun fetchResource(token: String): QuestionDetailDto = GetQuestionDetailContinuation(routePath(QuestionKeys.questionById(token)))

    /** DELETE a question (or another route). */
    internal suspend fun deleteRequest(route: Route) = DeleteRequestContinuation(routePath(route))

    /** GET app/questions/{id}/candidates: the answerers who replied so far. */
    suspend fun fetchCandidates(token: String): List<AnswerDto> =
        fetchQuestionCandidates(routePath(QuestionKeys.questionById(token) / "candidates")).answers

    /** POST app/questions/{id}/view: counts a view of the question. */
    suspend fun postQuestionView(questionId: String) = PostJsonRequest2(routePath(QuestionKeys.questionById(questionId) / "view")).execute()

    /** POST app/questions/{id}/answers (multipart): answers a question with tags and files. */
    suspend fun submitAnswer(questionId: String, content: String, tagSlugs: List<String>, files: ArrayList<AttachmentUpload>): CreatedAnswerDto =
        PostAnswerSuspendLambda(questionId, content, tagSlugs, files)()

    /** GET app/answers/{id}: one answer. */
    suspend fun getAnswer(answerId: String): AnswerDto = AnswerRequest(routePath(AppPaths.appRoot / "answers" / answerId))()

    /** POST app/answers/{id}/accept: accepts an answer to the user's question and opens the chat. */
    suspend fun acceptAnswer(answerId: String): AcceptAnswerResultDto =
        postAcceptAnswerRequest(routePath(AppPaths.appRoot / "answers" / answerId / "accept"))

    /** POST app/questions/{id}/schedule: sets when the question expires. */
    suspend fun scheduleQuestion(questionId: String, request: ScheduleQuestionRequestDto) =
        PostRequestAction(routePath(QuestionKeys.questionById(questionId) / "schedule"), request).run()

    /** GET app/question-hints for a question: tips to improve it. */
    suspend fun getQuestionHints(questionId: String): QuestionHintsDto =
        fetchQuestionHints(routePath(QuestionHintsKeys.questionHintsKey) + "?question_id=" + questionId)

    /** GET app/sdui/home/schema: the home screen's layout. */
    suspend fun fetchHomeLayout(): HomeUiLayoutDto = fetchHomeUiLayout(routePath(HomeSduiKeys.schemaKey))

    /** GET app/sdui/home/data: the values the home layout shows. */
    suspend fun fetchHomeData(): SduiDataResponse = getSduiDataRequest(routePath(HomeSduiKeys.dataKey))

    /** GET app/users/me/quota: questions asked this month, the monthly limit and its reset. */
    suspend fun getMyQuota(): QuotaDto = fetchQuotaCoroutine(routePath(UserPaths.quota))

    /** GET app/users/me/subscription: the user's plan. */
    suspend fun getMySubscription(): SubscriptionStatusDto = ProfileRequest(routePath(UserPaths.subscription))()

    /** GET app/users/me/stats: the user's question and answer counts. */
    suspend fun getMyStats(): UserStatsDto = userStatsRequest(routePath(UserPaths.stats))

    /** GET app/me/wallet: the balance, the withdrawable part and whether KYC is done. */
    suspend fun getWalletBalance(): WalletBalanceDto = fetchWalletBalance(routePath(MeRoutes.walletRoute))

    /** GET app/me/wallet/withdraw/quote?amount_paise=: what a withdrawal of amountPaise would credit. */
    suspend fun getWithdrawalQuote(amountPaise: Long): WithdrawalQuote =
        fetchRequest(routePath(MeRoutes.withdrawQuoteRoute)) { parameter("amount_paise", amountPaise) }

    /** POST app/me/wallet/withdraw: withdraws amountPaise to the payout account. */
    suspend fun withdraw(amountPaise: Long): WithdrawalResult = postWithdrawal(routePath(MeRoutes.withdrawRoute), WithdrawalRequest(amountPaise))

    /** POST app/me/kyc: the payout details a withdrawal needs. */
    suspend fun submitKyc(request: KycSubmitRequest) = postUnitRequest(routePath(MeRoutes.kycRoute), request)

    /** GET app/me/kyc: the saved KYC record, the payout bank details among it. */
    suspend fun getPayoutDetails(): KycSubmitRequest =
        authClient.get(buildUrl(routePath(MeRoutes.kycRoute), true)) { accept(ContentType.Application.Json) }
            .apiResultOrThrow(this, "GET", routePath(MeRoutes.kycRoute))

    /** POST app/support/tickets: files a support ticket; metadata values go as JSON strings. */
    suspend fun submitTicket(
        type: TicketType,
        subject: String,
        description: String,
        targetId: String? = null,
        metadata: Map<String, String>? = null,
    ): TicketResponseDto = postTicketCall(
        routePath(SupportKeys.supportTicketsKey),
        CreateTicketRequestDto(type, subject, description, targetId, metadata?.let { m -> JsonObject(m.mapValues { JsonPrimitive(it.value) }) }),
    )

    /** POST app/attachments/upload (multipart): stores a file and returns its key. */
    suspend fun uploadAttachment(entityType: String, fileBytes: ByteArray, contentType: String): String =
        app.network.uploadAttachment(entityType, fileBytes, contentType)

    /** GET app/me/avatar?key=: the avatar image's bytes. */
    suspend fun downloadAvatar(key: String): ByteArray = app.network.downloadAvatar(key)

    /** GET app/legal/terms: the terms of use. */
    suspend fun terms(): TermsDocumentDto = fetchTermsDocument(routePath(AppPaths.appRoot / "legal" / "terms"))

    /** GET app/legal/privacy: the privacy policy. */
    suspend fun privacyPolicy(): TermsDocumentDto = getTermsDocument(routePath(AppPaths.appRoot / "legal" / "privacy"))

    /** GET app/notifications: the user's notifications. */
    suspend fun getNotifications(): NotificationResponseDto = fetchNotifications(routePath(NotificationRoutes.notificationsRoute)) {}

    /** POST app/notifications/{id}/read: marks one notification read; returns it as the server now holds it. */
    suspend fun markNotificationRead(id: String): NotificationItemDto {
        val path = routePath(NotificationRoutes.notificationsRoute / id / "read")
        return json.decodeFromString(authClient.post(buildUrl(path, true)).throwIfFailed(path, "POST").bodyAsText())
    }

    /** POST app/waitlist: joins the waitlist; a 400 or 403 reply is returned, not thrown. */
    suspend fun joinWaitlist(phone: String): WaitlistSignupResponseDto = waitlistSignupCoroutine(phone)

    /** POSTs body as JSON on the auth client; a 429 throws RateLimitedException, any other failure an IOException. */
    private suspend inline fun <reified T> postJson(path: String, body: T) {
        val response = authClient.post(buildUrl(path, true)) {
            accept(ContentType.Application.Json)
            setJsonBody(this, body)
        }
        if (response.status == HttpStatusCode.TooManyRequests) {
            throw RateLimitedException(parseRetryAfterSeconds(response.headers["Retry-After"] ?: response.headers["X-Ratelimit-After"]))
        }
        if (!response.status.isSuccess()) {
            val text = try { response.bodyAsText() } catch (e: Exception) { "" }
            throw httpError(response, "POST", path, text)
        }
    }
}
