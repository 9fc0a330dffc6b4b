// Stand-in for the app's real backend, which can't be had here: a small ktor (CIO) server on
// 127.0.0.1 that serves under /app the endpoints the app's client calls, from the in-memory
// StubState, plus /health and the places/geocoding providers (StubPlaces). Test code only.
// Tests: val b = StubBackend(); val base = b.start(); ...; b.stop().  By itself: see README "Stand-ins".
package stubs.backend

import app.network.AccountStatus
import app.network.ConversationSummaryDto
import app.network.FeedResponseDto
import app.network.LoginRequestDto
import app.network.LoginResponseDto
import app.network.LoginResponseDtoSerializer
import app.network.OtpVerifyRequestDtoSerializer
import app.network.TicketResponseDto
import app.network.TicketResponseDtoSerializer
import app.network.UploadAttachmentResponseDto
import app.network.UploadAttachmentResponseDtoSerializer
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.content.PartData
import io.ktor.http.content.forEachPart
import io.ktor.serialization.kotlinx.json.json
import io.ktor.server.application.Application
import io.ktor.server.application.ApplicationCall
import io.ktor.server.application.ApplicationCallPipeline
import io.ktor.server.application.call
import io.ktor.server.application.install
import io.ktor.server.cio.CIO
import io.ktor.server.engine.EmbeddedServer
import io.ktor.server.engine.embeddedServer
import io.ktor.server.plugins.contentnegotiation.ContentNegotiation
import io.ktor.server.request.httpMethod
import io.ktor.server.request.path
import io.ktor.server.request.receiveMultipart
import io.ktor.server.request.receiveText
import io.ktor.server.response.header
import io.ktor.server.response.respond
import io.ktor.server.response.respondBytes
import io.ktor.server.response.respondText
import io.ktor.server.routing.Route
import io.ktor.server.routing.delete
import io.ktor.server.routing.get
import io.ktor.server.routing.patch
import io.ktor.server.routing.post
import io.ktor.server.routing.put
import io.ktor.server.routing.route
import io.ktor.server.routing.routing
import io.ktor.server.sse.SSE
import io.ktor.server.sse.sse
import io.ktor.server.websocket.WebSockets
import io.ktor.server.websocket.webSocket
import io.ktor.util.AttributeKey
import io.ktor.utils.io.toByteArray
import io.ktor.websocket.Frame
import io.ktor.websocket.close
import io.ktor.websocket.readText
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.cos
import kotlin.math.sqrt
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put

class StubBackend(val state: StubState = StubState()) {
    /** Calls one client may make to one endpoint (method + path) within [rateWindowMillis]; more get 429. */
    @Volatile var rateLimit: Int = 100
    @Volatile var rateWindowMillis: Long = 1000
    /** Lifetime of an issued access token. */
    @Volatile var accessTtlSeconds: Long = 3600
    /** Share of a withdrawal kept by the platform (basis points) and the flat transfer fee. */
    @Volatile var platformCutBps: Long = 500
    @Volatile var transferFeePaise: Long = 500
    /** Called with each OTP sent (main prints it, as the real backend would text it). */
    @Volatile var onOtp: ((SentOtp) -> Unit)? = null

    private var server: EmbeddedServer<*, *>? = null
    private val calls = ConcurrentHashMap<String, MutableList<Long>>()
    private val json = Json { ignoreUnknownKeys = true; encodeDefaults = true; explicitNulls = false }
    private val userKey = AttributeKey<StubUser>("stubUser")

    /** Starts on 127.0.0.1 ([port] 0 takes a free one) and returns the base URL, e.g. http://localhost:41234. */
    fun start(port: Int = 0): String {
        val s = embeddedServer(CIO, port = port, host = "127.0.0.1") { module() }.start(wait = false)
        server = s
        // The bearer header goes with the first request only to the development hosts (TimeoutConfig2 kind 1).
        return "http://localhost:" + runBlocking { s.engine.resolvedConnectors().first().port }
    }

    fun stop() { server?.stop(100, 1000); server = null }

    /** The code last sent to [phone], as a test reads it from the outbox. */
    fun lastOtp(phone: String): String? = state.lastOtp(phone)

    /** Makes every issued access token expired, so the next authenticated call gets 401. */
    fun expireAccessTokens() { state.accessTokens.replaceAll { _, v -> v.first to 0L } }

    private fun Application.module() {
        install(ContentNegotiation) { json(json) }
        install(WebSockets)
        install(SSE)
        intercept(ApplicationCallPipeline.Plugins) {
            val path = call.request.path()
            if (!path.startsWith("/app/")) return@intercept
            val who = call.request.headers[HttpHeaders.Authorization] ?: call.request.local.remoteAddress
            val retry = rateLimited(who + " " + call.request.httpMethod.value + " " + path)
            if (retry != null) {
                call.response.header(HttpHeaders.RetryAfter, retry.toString())
                call.respondText("""{"error":"rate_limited"}""", ContentType.Application.Json, HttpStatusCode.TooManyRequests)
                return@intercept finish()
            }
            if (state.maintenance && path != "/app/maintenance-status") {
                call.respondText("""{"error":"maintenance"}""", ContentType.Application.Json, HttpStatusCode.ServiceUnavailable)
                return@intercept finish()
            }
            if (state.preLaunch && path != "/app/waitlist") {
                call.respondText("""{"error":"pre_launch"}""", ContentType.Application.Json, HttpStatusCode.ServiceUnavailable)
                return@intercept finish()
            }
            if (PUBLIC.none { path == "/app/$it" || path.startsWith("/app/$it/") }) {
                val user = bearerUser(call)
                if (user == null) {
                    call.response.header(HttpHeaders.WWWAuthenticate, "Bearer realm=\"app\"")
                    call.respondText("""{"error":"unauthorized"}""", ContentType.Application.Json, HttpStatusCode.Unauthorized)
                    return@intercept finish()
                }
                call.attributes.put(userKey, user)
            }
        }
        routing {
            get("/health") { call.respond(buildJsonObject { put("status", "ok") }) }
            route("/app") {
                auth(); profile(); questions(); conversations(); wallet(); misc()
            }
            places()
        }
    }

    private fun rateLimited(key: String): Long? {
        val now = System.currentTimeMillis()
        val list = calls.getOrPut(key) { mutableListOf() }
        synchronized(list) {
            list.removeAll { it <= now - rateWindowMillis }
            if (list.size >= rateLimit) return ((list.first() + rateWindowMillis - now + 999) / 1000).coerceAtLeast(1)
            list.add(now)
        }
        return null
    }

    private fun bearerUser(call: ApplicationCall): StubUser? {
        val token = call.request.headers[HttpHeaders.Authorization]?.removePrefix("Bearer ")?.trim()
            ?: call.request.queryParameters["access_token"] ?: return null
        val (userId, expiry) = state.accessTokens[token] ?: return null
        return if (expiry > System.currentTimeMillis()) state.users[userId] else null
    }

    private val ApplicationCall.user: StubUser get() = attributes[userKey]

    private suspend fun ApplicationCall.body(): JsonObject =
        receiveText().takeIf { it.isNotBlank() }?.let { json.parseToJsonElement(it).jsonObject } ?: JsonObject(emptyMap())

    private suspend fun <T> ApplicationCall.body(serializer: KSerializer<T>): T = json.decodeFromString(serializer, receiveText())

    private suspend fun <T> ApplicationCall.reply(serializer: KSerializer<T>, value: T, status: HttpStatusCode = HttpStatusCode.OK) =
        respond(status, json.encodeToJsonElement(serializer, value))

    private suspend fun ApplicationCall.fail(status: HttpStatusCode, error: String) =
        respond(status, buildJsonObject { put("error", error) })

    private fun issueTokens(user: StubUser): LoginResponseDto {
        val access = "at-" + UUID.randomUUID()
        val refresh = "rt-" + UUID.randomUUID()
        val expiry = System.currentTimeMillis() + accessTtlSeconds * 1000
        state.accessTokens[access] = user.id to expiry
        state.refreshTokens[refresh] = user.id
        val status = AccountStatus.entries.firstOrNull { it.name.equals(user.status, true) } ?: AccountStatus.Pending
        return LoginResponseDto(access, refresh, expiry / 1000, status)
    }

    /** Sends a new code to the body's phone (OtpRequestDto's keys: phone, std, role) and keeps it in the outbox. */
    private suspend fun ApplicationCall.sendOtp(b: JsonObject) {
        val phone = b.str("phone")?.takeIf { it.isNotBlank() } ?: return fail(HttpStatusCode.UnprocessableEntity, "phone_required")
        val sent = SentOtp(phone, (100000..999999).random().toString(), System.currentTimeMillis())
        state.otpOutbox.add(sent)
        onOtp?.invoke(sent)
        respond(buildJsonObject { put("status", "sent"); put("ttl_seconds", 300) })
    }

    // auth: OTP request and verify, login, refresh, logout
    private fun Route.auth() {
        post("/auth/otp/request") { call.sendOtp(call.body()) }
        post("/auth/otp/verify") {
            // OtpVerifyRequestDto's keys (phone, otp), or the client's LoginRequestDto (sub or username, otp_code)
            val b = call.body()
            val phone = b.str("phone") ?: b.str("sub") ?: b.str("username")
            val code = b.str("otp") ?: b.str("otp_code")
            if (phone == null || code == null || code != state.lastOtp(phone)) return@post call.fail(HttpStatusCode.Unauthorized, "incorrect_code")
            state.otpOutbox.removeAll { it.phone == phone }
            call.reply(LoginResponseDtoSerializer, issueTokens(state.userByPhone(phone)))
        }
        post("/auth/login") {
            val b = call.body()
            // The client asks for an OTP by posting OtpRequestDto (a phone, no code) to auth/login.
            if (b.str("phone") != null && b.str("otp_code") == null) return@post call.sendOtp(b)
            // The credentials form: a username (or phone) and its password, sent as otp_code.
            val req = json.decodeFromJsonElement(LoginRequestDto.serializer(), b)
            val name = req.username ?: req.sub
            val user = state.users.values.firstOrNull { it.username == name || it.phone == name }
            if (user?.password == null || req.otpCode != user.password) {
                return@post call.fail(HttpStatusCode.Unauthorized, "invalid_credentials")
            }
            call.reply(LoginResponseDtoSerializer, issueTokens(user))
        }
        post("/auth/refresh") {
            // refresh_token, the key of RefreshRequestDtoSerializer; refreshToken too, as the class's own serializer writes it
            val b = call.body()
            val userId = (b.str("refresh_token") ?: b.str("refreshToken"))?.let { state.refreshTokens.remove(it) }
            val user = userId?.let { state.users[it] } ?: return@post call.fail(HttpStatusCode.Unauthorized, "invalid_refresh_token")
            state.accessTokens.entries.removeIf { it.value.first == user.id }
            call.reply(LoginResponseDtoSerializer, issueTokens(user))
        }
        post("/auth/logout") {
            val user = call.user
            state.accessTokens.entries.removeIf { it.value.first == user.id }
            state.refreshTokens.entries.removeIf { it.value == user.id }
            call.respond(HttpStatusCode.NoContent)
        }
    }

    private fun profileJson(u: StubUser) = buildJsonObject {
        put("id", u.id); put("username", u.username); put("email", u.email); put("phone", u.phone)
        put("full_name", u.fullName); put("bio", u.bio); put("country_code", "IN"); put("currency_code", "INR")
        put("subscription_tier", "free"); put("permissions", JsonArray(emptyList())); put("user_status", u.status)
        put("avatar_key", u.avatarKey)
    }

    // me, preferences, push token, location, tags, avatar, stats, quota, subscription
    private fun Route.profile() {
        get("/me") { call.respond(profileJson(call.user)) }
        for (m in listOf("put", "patch")) route("/me", if (m == "put") io.ktor.http.HttpMethod.Put else io.ktor.http.HttpMethod.Patch) {
            handle {
                val u = call.user
                val b = call.body()
                b.str("username")?.let { u.username = it }
                b.str("full_name")?.let { u.fullName = it }
                b.str("bio")?.let { u.bio = it }
                b.str("email")?.let { u.email = it }
                b.str("avatar_key")?.let { u.avatarKey = it }
                (b["tag_slugs"] as? JsonArray)?.let { s -> u.tags.clear(); u.tags.addAll(s.mapNotNull { it.jsonPrimitive.contentOrNull }) }
                if (u.fullName != null) u.status = "active"
                state.emit(u.id, "refresh", buildJsonObject { put("events", buildJsonArray { add(JsonPrimitive("user:profile")) }) })
                call.respond(profileJson(u))
            }
        }
        get("/me/preferences") { call.respond(call.user.preferences) }
        for (m in listOf(io.ktor.http.HttpMethod.Put, io.ktor.http.HttpMethod.Patch)) route("/me/preferences", m) {
            handle {
                val u = call.user
                u.preferences = JsonObject(u.preferences + call.body().filterValues { it !is kotlinx.serialization.json.JsonNull })
                state.emit(u.id, "preferences_changed", u.preferences)
                call.respond(u.preferences)
            }
        }
        for (m in listOf(io.ktor.http.HttpMethod.Post, io.ktor.http.HttpMethod.Put)) {
            route("/me/push-token", m) {
                handle { call.user.pushToken = call.body().str("token"); call.respond(HttpStatusCode.NoContent) }
            }
            route("/me/location", m) { handle { call.user.location = call.body(); call.respond(HttpStatusCode.NoContent) } }
            route("/me/tags", m) {
                handle {
                    val u = call.user
                    val b = call.body()
                    val list = (b["tag_slugs"] ?: b["tags"])?.jsonArray?.mapNotNull { it.jsonPrimitive.contentOrNull } ?: emptyList()
                    u.tags.clear(); u.tags.addAll(list)
                    call.respond(JsonArray(u.tags.map { JsonPrimitive(it) }))
                }
            }
        }
        // a bare JSON array of slugs, as FetchStringListRequest reads it
        get("/me/tags") { call.respond(JsonArray(call.user.tags.map { JsonPrimitive(it) })) }
        post("/me/avatar/upload") {
            val (_, file) = call.multipart()
            val a = file.firstOrNull() ?: return@post call.fail(HttpStatusCode.BadRequest, "no_file")
            val att = StubAttachment(state.nextId("avatar-"), call.user.id, a.first, a.second)
            state.attachments[att.key] = att
            call.respond(buildJsonObject { put("avatar_key", att.key) })
        }
        put("/me/avatar") {
            val key = call.body().str("avatar_key")
            if (key == null || state.attachments[key] == null) return@put call.fail(HttpStatusCode.BadRequest, "unknown_avatar_key")
            call.user.avatarKey = key
            call.respond(profileJson(call.user))
        }
        get("/me/avatar") {
            val key = call.request.queryParameters["key"] ?: call.user.avatarKey
            val att = key?.let { state.attachments[it] } ?: return@get call.fail(HttpStatusCode.NotFound, "no_avatar")
            call.respondBytes(att.bytes, ContentType.parse(att.contentType))
        }
        get("/users/me/stats") {
            val u = call.user
            call.respond(buildJsonObject {
                put("total_questions", state.questions.count { it.ownerId == u.id })
                put("total_answers", state.questions.sumOf { q -> q.answers.count { it.userId == u.id } })
                put("reputation", state.questions.sumOf { q -> q.answers.count { it.userId == u.id } } * 10)
            })
        }
        get("/users/me/quota") {
            // the free questions the user asked this month (UTC) against the monthly limit, reset on the 1st
            val u = call.user
            val monthStart = java.time.LocalDate.now(java.time.ZoneOffset.UTC).withDayOfMonth(1)
            call.respond(buildJsonObject {
                put("used", questionsThisMonth(u))
                put("limit", QUESTIONS_PER_MONTH)
                put("reset_at", monthStart.plusMonths(1).atStartOfDay().toInstant(java.time.ZoneOffset.UTC).toString())
            })
        }
        get("/users/me/subscription") { call.respond(buildJsonObject { put("tier", "free"); put("plan_name", "Free") }) }
    }

    private fun distanceKm(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        val x = Math.toRadians(lon2 - lon1) * cos(Math.toRadians((lat1 + lat2) / 2))
        val y = Math.toRadians(lat2 - lat1)
        return sqrt(x * x + y * y) * 6371.0
    }

    private fun feedJson(q: StubQuestion) = buildJsonObject {
        put("id", q.id); put("user_id", q.ownerId); put("body", q.body); put("tags", JsonArray(q.tags.map { JsonPrimitive(it) }))
        put("location_lat", q.lat); put("location_lon", q.lon); put("location_label", q.label); put("status", q.status)
        put("created_at", q.createdAt); put("updated_at", q.updatedAt)
        put("user_name", state.users[q.ownerId]?.fullName ?: "Someone"); put("answers", q.answers.size)
        // the feed card's fields: the question, its tags as context, its place and age label
        put("question", q.body); put("context", q.tags.joinToString(" ") { "#$it" }); put("location", q.label); put("time_ago", q.createdAt)
    }

    private fun answerJson(a: StubAnswer) = buildJsonObject {
        val u = state.users[a.userId]
        put("id", a.id); put("question_id", a.questionId); put("user_id", a.userId)
        put("display_name", u?.fullName ?: u?.username ?: "Someone"); put("answer_preview", a.content); put("content", a.content)
        put("reputation", 0); put("rating", 0.0); put("is_expert", false); put("is_new_member", true)
        put("tags", JsonArray(a.tagSlugs.map { JsonPrimitive(it) })); put("created_at", a.createdAt)
        put("attachment_keys", JsonArray(a.attachmentKeys.map { JsonPrimitive(it) }))
    }

    private fun question(call: ApplicationCall) = state.questions.firstOrNull { it.id == call.parameters["id"] }

    // feed, questions, answers, candidates, hints
    private fun Route.questions() {
        suspend fun feed(call: ApplicationCall) {
            val p = call.request.queryParameters
            val limit = p["limit"]?.toIntOrNull() ?: 20
            val offset = p["cursor"]?.toIntOrNull() ?: 0
            val tags = p["tags"]?.split(",")?.filter { it.isNotBlank() } ?: emptyList()
            val q = p["q"]?.lowercase()
            val lat = p["lat"]?.toDoubleOrNull(); val lng = p["lng"]?.toDoubleOrNull()
            val items = state.questions.reversed().filter { it.status == "open" }
                .filter { tags.isEmpty() || it.tags.any { t -> t in tags } }
                .filter { q == null || q in it.body.lowercase() }
                .filter { p["filter"] != "nearby" || lat == null || lng == null || distanceKm(lat, lng, it.lat, it.lon) <= it.radiusKm }
                .filter { p["filter"] != "mine" || it.ownerId == call.user.id }
            val page = items.drop(offset).take(limit)
            val next = if (offset + limit < items.size) (offset + limit).toString() else null
            call.reply(FeedResponseDto.serializer(), FeedResponseDto(page.map { feedJson(it) }, next))
        }
        get("/feed") { feed(call) }
        get("/questions/feed") { feed(call) }
        post("/questions") {
            val (fields, files) = call.multipart()
            val body = fields["body"]?.trim()
            if (body.isNullOrEmpty()) return@post call.fail(HttpStatusCode.UnprocessableEntity, "body_required")
            val u = call.user
            // Past the monthly limit the question is refused: 402, which the client reads as the quota being used up.
            if (questionsThisMonth(u) >= QUESTIONS_PER_MONTH) return@post call.fail(HttpStatusCode.PaymentRequired, "quota_exceeded")
            // The question fee comes out of the asker's wallet; a wallet short of it posts nothing.
            synchronized(u) { if (u.balancePaise < QUESTION_FEE_PAISE) null else u.also { it.balancePaise -= QUESTION_FEE_PAISE } }
                ?: return@post call.fail(HttpStatusCode.PaymentRequired, "insufficient_balance")
            val keys = files.map { (type, bytes) -> StubAttachment(state.nextId("att-"), u.id, type, bytes).also { state.attachments[it.key] = it }.key }
            val q = StubQuestion(state.nextId("q"), u.id, body,
                fields["tags"]?.let { json.decodeFromString<List<String>>(it) } ?: emptyList(),
                fields["location_lat"]?.toDoubleOrNull() ?: 0.0, fields["location_lon"]?.toDoubleOrNull() ?: 0.0,
                fields["location_label"] ?: "", fields["radius_km"]?.toFloatOrNull() ?: 5f,
                fields["target_reputation_tier"]?.toIntOrNull(), keys, StubState.now())
            state.questions.add(q)
            // Dispatched to the other users who share one of its tags or whose last place lies within its radius.
            val matched = state.users.values.filter { a ->
                a.id != u.id && (a.tags.any { it in q.tags } || a.location?.let { l ->
                    val lat = l["lat"]?.jsonPrimitive?.doubleOrNull; val lng = l["lng"]?.jsonPrimitive?.doubleOrNull
                    lat != null && lng != null && distanceKm(lat, lng, q.lat, q.lon) <= q.radiusKm } == true)
            }
            matched.forEach { state.emit(it.id, "question_matched_for_answerer", buildJsonObject { put("question_id", q.id) }) }
            state.emit(u.id, "question_dispatched", buildJsonObject { put("question_id", q.id); put("count", matched.size) })
            call.respond(HttpStatusCode.Created, buildJsonObject {
                put("id", q.id); put("body", q.body); put("tags", JsonArray(q.tags.map { JsonPrimitive(it) }))
                put("location", buildJsonObject { put("label", q.label); put("lat", q.lat); put("lon", q.lon) })
                put("radius_km", q.radiusKm); put("user_name", u.fullName ?: "You"); put("question_type", "local")
                put("created_at", q.createdAt); put("attachment_keys", JsonArray(keys.map { JsonPrimitive(it) }))
                q.targetTier?.let { put("target_reputation_tier", it) }
            })
        }
        get("/questions/mine") {
            val mine = state.questions.filter { it.ownerId == call.user.id }.reversed()
            call.respond(buildJsonObject {
                put("questions", JsonArray(mine.map { q -> buildJsonObject {
                    put("id", q.id); put("body", q.body); put("tags", JsonArray(q.tags.map { JsonPrimitive(it) }))
                    put("location_label", q.label); put("location_lat", q.lat); put("location_lon", q.lon)
                    put("radius_km", q.radiusKm); put("created_at", q.createdAt); put("answers_count", q.answers.size)
                    put("is_resolved", q.status != "open")
                } }))
            })
        }
        post("/questions/improve") {
            val text = call.body().str("body")?.trim()?.replace(Regex("\\s+"), " ") ?: ""
            val improved = text.replaceFirstChar { it.uppercase() }.let { if (it.isEmpty() || it.endsWith("?")) it else "$it?" }
            call.respond(buildJsonObject { put("body", improved); put("original", text) })
        }
        get("/questions/{id}") {
            val q = question(call) ?: return@get call.fail(HttpStatusCode.NotFound, "question_not_found")
            call.respond(buildJsonObject {
                put("id", q.id); put("body", q.body); put("views", q.views); put("tags", JsonArray(q.tags.map { JsonPrimitive(it) }))
                put("location", buildJsonObject { put("lat", q.lat); put("lon", q.lon) }); put("location_label", q.label)
                put("radius_km", q.radiusKm); put("user_name", state.users[q.ownerId]?.fullName ?: "Someone")
                put("created_at", q.createdAt); put("attachments", JsonArray(q.attachmentKeys.map { JsonPrimitive(it) }))
                put("status", q.status); put("answers_count", q.answers.size)
            })
        }
        delete("/questions/{id}") {
            val q = question(call) ?: return@delete call.fail(HttpStatusCode.NotFound, "question_not_found")
            if (q.ownerId != call.user.id) return@delete call.fail(HttpStatusCode.Forbidden, "not_owner")
            state.questions.remove(q)
            call.respond(HttpStatusCode.NoContent)
        }
        post("/questions/{id}/view") {
            val q = question(call) ?: return@post call.fail(HttpStatusCode.NotFound, "question_not_found")
            q.views++
            call.respond(buildJsonObject { put("views", q.views) })
        }
        post("/questions/{id}/schedule") {
            val q = question(call) ?: return@post call.fail(HttpStatusCode.NotFound, "question_not_found")
            if (q.ownerId != call.user.id) return@post call.fail(HttpStatusCode.Forbidden, "not_owner")
            q.expirySeconds = call.body()["expiry_seconds"]?.jsonPrimitive?.longOrNull
            call.respond(buildJsonObject { put("id", q.id); put("expiry_seconds", q.expirySeconds) })
        }
        post("/questions/{id}/retarget") {
            val q = question(call) ?: return@post call.fail(HttpStatusCode.NotFound, "question_not_found")
            if (q.ownerId != call.user.id) return@post call.fail(HttpStatusCode.Forbidden, "not_owner")
            // The stand-in keeps no tiers of its users, so whatever the tier every other user is reached.
            val notified = state.users.values.count { it.id != q.ownerId }
            call.respond(buildJsonObject { put("empty_tier", notified == 0); put("notified_count", notified) })
        }
        get("/questions/{id}/answers") {
            val q = question(call) ?: return@get call.fail(HttpStatusCode.NotFound, "question_not_found")
            call.respond(buildJsonObject { put("answers", JsonArray(q.answers.map { answerJson(it) })) })
        }
        get("/questions/{id}/candidates") {
            val q = question(call) ?: return@get call.fail(HttpStatusCode.NotFound, "question_not_found")
            call.respond(buildJsonObject { put("answers", JsonArray(q.answers.filter { !it.removed }.map { answerJson(it) })) })
        }
        // The asker's candidate actions, the answer in the body: a skip (dismiss) is counted, a removal
        // takes the answer off the question's candidates.
        post("/questions/{id}/answers/{action}") {
            val q = question(call) ?: return@post call.fail(HttpStatusCode.NotFound, "question_not_found")
            if (q.ownerId != call.user.id) return@post call.fail(HttpStatusCode.Forbidden, "not_owner")
            val id = call.body().str("answer_id")
            val a = q.answers.firstOrNull { it.id == id } ?: return@post call.fail(HttpStatusCode.NotFound, "answer_not_found")
            when (call.parameters["action"]) {
                "dismiss" -> a.dismissals++
                "remove" -> a.removed = true
                else -> return@post call.fail(HttpStatusCode.NotFound, "not_found")
            }
            call.respond(buildJsonObject { put("answer_id", a.id); put("dismissals", a.dismissals); put("removed", a.removed) })
        }
        get("/answers/{id}") {
            val a = state.questions.flatMap { it.answers }.firstOrNull { it.id == call.parameters["id"] }
                ?: return@get call.fail(HttpStatusCode.NotFound, "answer_not_found")
            call.respond(answerJson(a))
        }
        post("/questions/{id}/answers") {
            val q = question(call) ?: return@post call.fail(HttpStatusCode.NotFound, "question_not_found")
            val (fields, files) = call.multipart()
            val content = fields["content"]?.trim()
            if (content.isNullOrEmpty()) return@post call.fail(HttpStatusCode.UnprocessableEntity, "content_required")
            val u = call.user
            val keys = files.map { (type, bytes) -> StubAttachment(state.nextId("att-"), u.id, type, bytes).also { state.attachments[it.key] = it }.key }
            val a = StubAnswer(state.nextId("a"), q.id, u.id, content,
                fields["tag_slugs"]?.let { json.decodeFromString<List<String>>(it) } ?: emptyList(), keys, StubState.now())
            q.answers.add(a); q.updatedAt = a.createdAt
            state.emit(q.ownerId, "answer_received", buildJsonObject { put("question_id", q.id); put("answer_id", a.id) })
            state.notify(q.ownerId, "answer_received", "New answer", content.take(80))
            call.respond(HttpStatusCode.Created, buildJsonObject {
                put("id", a.id); put("question_id", q.id); put("content", a.content); put("created_at", a.createdAt)
            })
        }
        suspend fun accept(call: ApplicationCall, q: StubQuestion?, answerId: String?) {
            if (q == null) return call.fail(HttpStatusCode.NotFound, "question_not_found")
            if (q.ownerId != call.user.id) return call.fail(HttpStatusCode.Forbidden, "not_owner")
            val a = q.answers.firstOrNull { it.id == answerId } ?: return call.fail(HttpStatusCode.NotFound, "answer_not_found")
            val c = state.conversations.firstOrNull { it.questionId == q.id && it.answererId == a.userId }
                ?: StubConversation(state.nextId("c"), q.id, q.ownerId, a.userId).also { state.conversations.add(it) }
            q.status = "resolved"
            state.emit(a.userId, "chat_started", buildJsonObject { put("conversation_id", c.id); put("question_id", q.id) })
            call.respond(buildJsonObject {
                put("success", true); put("message", "accepted")
                put("data", buildJsonObject { put("accepted", true); put("accepted_at", StubState.now()); put("conversation_id", c.id) })
            })
        }
        post("/questions/{id}/accept") { accept(call, question(call), call.body().str("answer_id")) }
        // The client's own form: the answer in the path and an empty JSON body.
        post("/answers/{id}/accept") {
            val id = call.parameters["id"]
            accept(call, state.questions.firstOrNull { q -> q.answers.any { it.id == id } }, id)
        }
        get("/me/question-inbox") {
            val u = call.user
            call.respond(JsonArray(state.questions.filter { it.ownerId != u.id && it.status == "open" && it.answers.none { a -> a.userId == u.id } }
                .map { q -> buildJsonObject {
                    put("question_id", q.id); put("score", q.tags.count { it in u.tags }.toDouble()); put("body", q.body)
                    put("tags", JsonArray(q.tags.map { JsonPrimitive(it) })); put("created_at", q.createdAt)
                } }))
        }
        get("/question-hints") {
            val text = (call.request.queryParameters["q"] ?: call.request.queryParameters["question_id"]?.let { id ->
                state.questions.firstOrNull { it.id == id }?.body } ?: "").lowercase()
            val hints = state.tags.filter { it[2] in text || it[1].lowercase() in text }.map { "Add details about ${it[1].lowercase()}" } +
                listOfNotNull("Say where you are".takeIf { "where" in text || "near" in text }, "End with a question mark".takeIf { !text.trim().endsWith("?") })
            call.respond(buildJsonObject { put("hints", JsonArray(hints.map { JsonPrimitive(it) })) })
        }
    }

    private fun summary(c: StubConversation, me: StubUser): ConversationSummaryDto {
        val otherId = if (c.askerId == me.id) c.answererId else c.askerId
        val other = state.users[otherId]
        return ConversationSummaryDto(c.id, c.questionId, state.questions.firstOrNull { it.id == c.questionId }?.body ?: "",
            otherId, other?.fullName ?: other?.username ?: "", if (c.askerId == me.id) "Asker" else "Answerer", c.updatedAt)
    }

    private fun addMessage(c: StubConversation, sender: StubUser, body: JsonObject): JsonObject {
        val msg = buildJsonObject {
            put("id", state.nextId("m")); put("conversation_id", c.id); put("sender_id", sender.id)
            put("role", (body.str("role") ?: if (c.askerId == sender.id) "asker" else "answerer").lowercase()) // VideoInviteRole wire names
            put("text", body.str("text") ?: ""); put("created_at", StubState.now())
            put("attachment_keys", body["attachment_keys"] ?: JsonArray(emptyList()))
        }
        c.messages.add(msg); c.updatedAt = msg.str("created_at")!!
        c.pushes.tryEmit(msg)
        val to = if (c.askerId == sender.id) c.answererId else c.askerId
        state.emit(to, "app_settings", buildJsonObject { put("conversation_id", c.id) })
        return msg
    }

    // conversations, their messages and websocket
    private fun Route.conversations() {
        fun conv(call: ApplicationCall) = state.conversations.firstOrNull {
            it.id == call.parameters["id"] && call.user.id in listOf(it.askerId, it.answererId) }
        get("/conversations") {
            val me = call.user
            val list = state.conversations.filter { me.id == it.askerId || me.id == it.answererId }.sortedByDescending { it.updatedAt }
            call.respond(buildJsonObject {
                put("conversations", JsonArray(list.map { json.encodeToJsonElement(ConversationSummaryDto.serializer(), summary(it, me)) }))
            })
        }
        get("/conversations/{id}/messages") {
            val c = conv(call) ?: return@get call.fail(HttpStatusCode.NotFound, "conversation_not_found")
            call.respond(buildJsonObject { put("messages", JsonArray(c.messages.toList())) })
        }
        post("/conversations/{id}/messages") {
            val c = conv(call) ?: return@post call.fail(HttpStatusCode.NotFound, "conversation_not_found")
            call.respond(HttpStatusCode.Created, addMessage(c, call.user, call.body()))
        }
        post("/conversations/{id}/video-invites") {
            val c = conv(call) ?: return@post call.fail(HttpStatusCode.NotFound, "conversation_not_found")
            val invite = buildJsonObject {
                put("id", state.nextId("v")); put("status", "pending"); put("initiated_by", call.user.id)
                put("initiator_role", call.body().str("role")?.lowercase() ?: "asker"); put("created_at", StubState.now()); put("updated_at", StubState.now())
            }
            c.invites.add(invite)
            call.respond(HttpStatusCode.Created, invite)
        }
        // The open invites, oldest first: pending ones, and accepted ones while their call may last.
        get("/conversations/{id}/video-invites") {
            val c = conv(call) ?: return@get call.fail(HttpStatusCode.NotFound, "conversation_not_found")
            call.respond(buildJsonObject { put("invites", JsonArray(c.invites.filter { it.str("status") == "pending" || callOpen(it) })) })
        }
        post("/conversations/{id}/video-invites/{inviteId}/respond") {
            val c = conv(call) ?: return@post call.fail(HttpStatusCode.NotFound, "conversation_not_found")
            val i = c.invites.indexOfFirst { it.str("id") == call.parameters["inviteId"] }
            if (i < 0) return@post call.fail(HttpStatusCode.NotFound, "invite_not_found")
            if (c.invites[i].str("status") != "pending") return@post call.fail(HttpStatusCode.Conflict, "invite_not_pending")
            val b = call.body()
            val status = mapOf("accept" to "accepted", "decline" to "declined")[b.str("action")]
                ?: return@post call.fail(HttpStatusCode.UnprocessableEntity, "invalid_action")
            c.invites[i] = JsonObject(c.invites[i] + mapOf("status" to JsonPrimitive(status), "responder_id" to JsonPrimitive(call.user.id),
                "responder_role" to JsonPrimitive(b.str("role")?.lowercase()), "updated_at" to JsonPrimitive(StubState.now())))
            call.respond(c.invites[i])
        }
        // A participant's session of the room of the conversation's open accepted invite; the media
        // service itself is not stood in (no room is served at the session's addresses).
        post("/conversations/{id}/video-session") {
            val c = conv(call) ?: return@post call.fail(HttpStatusCode.NotFound, "conversation_not_found")
            val invite = c.invites.lastOrNull { callOpen(it) } ?: return@post call.fail(HttpStatusCode.Conflict, "no_accepted_invite")
            val ttl = (call.body()["ttl_seconds"]?.jsonPrimitive?.longOrNull ?: callSeconds).coerceIn(1, callSeconds)
            val session = buildJsonObject {
                put("provider", "stand-in"); put("room_name", "room-" + invite.str("id")); put("participant_identity", call.user.id)
                put("access_token", state.nextId("vt-")); put("recording_object_prefix", "recordings/" + c.id + "/" + invite.str("id") + "/")
                put("expires_at", java.time.Instant.now().plusSeconds(ttl).toString())
            }
            c.sessions.add(session)
            call.respond(HttpStatusCode.Created, session)
        }
        webSocket("/conversations/{id}/ws") {
            val c = conv(call) ?: return@webSocket close(io.ktor.websocket.CloseReason(io.ktor.websocket.CloseReason.Codes.VIOLATED_POLICY, "conversation_not_found"))
            val me = call.user
            val pusher = launch(start = kotlinx.coroutines.CoroutineStart.UNDISPATCHED) { c.pushes.collect { send(Frame.Text(it.toString())) } }
            try {
                for (frame in incoming) if (frame is Frame.Text) {
                    val body = runCatching { json.parseToJsonElement(frame.readText()).jsonObject }.getOrNull() ?: continue
                    if (body.str("type") == "presence") continue
                    addMessage(c, me, body)
                }
            } finally { pusher.cancel() }
        }
    }

    /** A call lasts at most an hour (the runtime config's video_call.max_duration_minutes default). */
    private val callSeconds = 3600L
    private fun callOpen(invite: JsonObject) = invite.str("status") == "accepted" &&
        java.time.Instant.parse(invite.str("updated_at")).plusSeconds(callSeconds).isAfter(java.time.Instant.now())

    private fun walletJson(u: StubUser) = buildJsonObject {
        val locked = u.withdrawals.filter { it.str("status") == "pending" }.sumOf { it["requested_paise"]!!.jsonPrimitive.longOrNull ?: 0 }
        put("balance_paise", u.balancePaise); put("currency", "INR"); put("locked_paise", locked)
        put("withdrawable_paise", u.balancePaise); put("is_kyc_complete", hasPayoutDetails(u))
    }

    /** A withdrawal is paid to the saved bank account: holder name, account number and IFSC. */
    /** The questions [u] asked this month (UTC), the ones the monthly limit counts. */
    private fun questionsThisMonth(u: StubUser): Int {
        val from = java.time.LocalDate.now(java.time.ZoneOffset.UTC).withDayOfMonth(1).atStartOfDay().toInstant(java.time.ZoneOffset.UTC)
        return state.questions.count { it.ownerId == u.id && java.time.Instant.parse(it.createdAt) >= from }
    }

    private fun hasPayoutDetails(u: StubUser) = payoutFields.all { !u.kyc?.str(it).isNullOrBlank() }
    private val payoutFields = listOf("legal_name", "bank_account_number", "ifsc_code")

    private fun quote(amount: Long) = buildJsonObject {
        val cut = amount * platformCutBps / 10000
        put("requested_paise", amount); put("platform_cut_paise", cut); put("transfer_fee_paise", transferFeePaise)
        put("net_credited_paise", (amount - cut - transferFeePaise).coerceAtLeast(0))
    }

    // wallet, withdrawal quote and withdrawal, kyc
    private fun Route.wallet() {
        get("/me/wallet") { call.respond(walletJson(call.user)) }
        suspend fun amount(call: ApplicationCall): Long? {
            val amount = call.body()["amount_paise"]?.jsonPrimitive?.longOrNull
            if (amount == null || amount <= transferFeePaise) { call.fail(HttpStatusCode.UnprocessableEntity, "invalid_amount"); return null }
            if (amount > call.user.balancePaise) { call.fail(HttpStatusCode.UnprocessableEntity, "insufficient_balance"); return null }
            return amount
        }
        post("/me/wallet/withdraw/quote") { amount(call)?.let { call.respond(quote(it)) } }
        get("/me/wallet/withdraw/quote") {
            val amount = call.request.queryParameters["amount_paise"]?.toLongOrNull()
            if (amount == null || amount <= transferFeePaise) return@get call.fail(HttpStatusCode.UnprocessableEntity, "invalid_amount")
            if (amount > call.user.balancePaise) return@get call.fail(HttpStatusCode.UnprocessableEntity, "insufficient_balance")
            call.respond(quote(amount))
        }
        post("/me/wallet/withdraw") {
            val u = call.user
            if (!hasPayoutDetails(u)) return@post call.fail(HttpStatusCode.UnprocessableEntity, "kyc_required")
            val amount = amount(call) ?: return@post
            synchronized(u) { u.balancePaise -= amount }
            val kyc = u.kyc!!
            val result = JsonObject(quote(amount) + mapOf("withdrawal_id" to JsonPrimitive(state.nextId("w")),
                "new_balance_paise" to JsonPrimitive(u.balancePaise), "status" to JsonPrimitive("processed"),
                "account_holder_name" to kyc["legal_name"]!!, "account_number" to kyc["bank_account_number"]!!,
                "ifsc_code" to kyc["ifsc_code"]!!))
            u.withdrawals.add(result)
            state.notify(u.id, "withdrawal", "Withdrawal processed", "₹${amount / 100} sent to your bank", amount)
            call.respond(result)
        }
        // Each POST carries any part of the record (the bank details, the PAN) and adds it to what is saved.
        post("/me/kyc") {
            val b = call.body()
            val given = b.filter { (key, _) -> !b.str(key).isNullOrBlank() }
            if (given.isEmpty()) return@post call.fail(HttpStatusCode.UnprocessableEntity, "missing_fields")
            val u = call.user
            synchronized(u) { u.kyc = JsonObject((u.kyc ?: emptyMap()) + given) }
            call.respond(walletJson(u))
        }
        get("/me/kyc") {
            call.user.kyc?.let { call.respond(it) } ?: call.fail(HttpStatusCode.NotFound, "no_kyc")
        }
    }

    // tags, notifications, support tickets, attachments, i18n, runtime config, engagement events, sdui, stream, waitlist,
    // legal documents
    private fun Route.misc() {
        fun tagJson(t: List<String>) = buildJsonObject { put("id", t[0]); put("name", t[1]); put("slug", t[2]); put("category", t[3]); put("color", "#607D8B") }
        get("/tags") { call.respond(buildJsonObject { put("tags", JsonArray(state.tags.map { tagJson(it) })) }) }
        get("/tags/search") {
            val q = call.request.queryParameters["q"]?.lowercase() ?: ""
            call.respond(buildJsonObject { put("tags", JsonArray(state.tags.filter { q in it[1].lowercase() || q in it[2] }.map { tagJson(it) })) })
        }
        post("/tags/request") {
            val b = call.body()
            if (b.str("name").isNullOrBlank()) return@post call.fail(HttpStatusCode.UnprocessableEntity, "name_required")
            state.tagRequests.add(b)
            call.respond(HttpStatusCode.Created, buildJsonObject { put("status", "requested"); put("name", b.str("name")) })
        }
        post("/waitlist") {
            val b = call.body()
            // An Indian mobile number: +91 and ten digits, the first 6 to 9.
            val phone = b.str("phone")?.takeIf { Regex("\\+91[6-9][0-9]{9}").matches(it) }
            val (code, status) = when {
                phone == null -> HttpStatusCode.BadRequest to "invalid_phone"
                state.waitlist.any { it.str("phone") == phone } -> HttpStatusCode.OK to "already_on_waitlist"
                state.waitlist.size >= state.waitlistSpots -> HttpStatusCode.Forbidden to "full"
                else -> HttpStatusCode.Created to "ok"
            }
            if (status == "ok") state.waitlist.add(b)
            call.respond(code, buildJsonObject { put("status", status) })
        }
        get("/legal/{doc}") {
            val title = mapOf("terms" to "Terms of use", "privacy" to "Privacy policy")[call.parameters["doc"]]
                ?: return@get call.fail(HttpStatusCode.NotFound, "not_found")
            call.respond(buildJsonObject { put("title", title); put("effective_date", "2026-01-01"); put("content", "$title of the stand-in backend.") })
        }
        get("/notifications") {
            call.respond(buildJsonObject { put("notifications", JsonArray(state.notifications[call.user.id]?.toList() ?: emptyList())) })
        }
        post("/notifications/{id}/read") {
            val list = state.notifications[call.user.id] ?: mutableListOf()
            val i = list.indexOfFirst { it.str("id") == call.parameters["id"] }
            if (i < 0) return@post call.fail(HttpStatusCode.NotFound, "notification_not_found")
            list[i] = JsonObject(list[i] + ("read" to JsonPrimitive(true)))
            call.respond(list[i])
        }
        post("/support/tickets") {
            val b = call.body()
            if (b.str("subject").isNullOrBlank() || b.str("description").isNullOrBlank()) {
                return@post call.fail(HttpStatusCode.UnprocessableEntity, "subject_and_description_required")
            }
            val t = TicketResponseDto(state.nextId("T"), "open", StubState.now())
            state.tickets.add(JsonObject(b + mapOf("id" to JsonPrimitive(t.id), "user_id" to JsonPrimitive(call.user.id),
                "status" to JsonPrimitive(t.status), "created_at" to JsonPrimitive(t.createdAt))))
            call.reply(TicketResponseDtoSerializer, t, HttpStatusCode.Created)
        }
        get("/support/tickets") { call.respond(JsonArray(state.tickets.filter { it.str("user_id") == call.user.id })) }
        post("/attachments/upload") {
            val (fields, files) = call.multipart()
            val (type, bytes) = files.firstOrNull() ?: return@post call.fail(HttpStatusCode.BadRequest, "no_file")
            val att = StubAttachment((fields["entity_type"] ?: "attachment") + "/" + UUID.randomUUID(), call.user.id, type, bytes)
            state.attachments[att.key] = att
            call.reply(UploadAttachmentResponseDtoSerializer, UploadAttachmentResponseDto(att.key))
        }
        get("/attachments/download") {
            val att = call.request.queryParameters["key"]?.let { state.attachments[it] }
                ?: return@get call.fail(HttpStatusCode.NotFound, "attachment_not_found")
            call.respondBytes(att.bytes, ContentType.parse(att.contentType))
        }
        // i18n?locale=hi or i18n/hi (StartupTask names the route with its locale)
        val i18n: suspend io.ktor.server.routing.RoutingContext.() -> Unit = {
            val locale = call.parameters["locale"] ?: call.request.queryParameters["locale"] ?: call.request.queryParameters["lang"] ?: "en"
            val strings = state.strings[locale] ?: state.strings["en"]!!
            call.respond(buildJsonObject {
                put("locale", if (state.strings.containsKey(locale)) locale else "en"); put("version", state.i18nVersion)
                for (ns in listOf("common", "home", "settings", "profile", "questions", "auth", "tag")) put(ns, nested(strings[ns].orEmpty()))
                put("ask_promotions", nested(strings["ask_promotions"].orEmpty()))
            })
        }
        get("/i18n", i18n)
        get("/i18n/{locale}", i18n)
        get("/runtime-config") { call.respond(state.runtimeConfig) }
        get("/maintenance-status") { call.respond(buildJsonObject { put("maintenance_mode_enabled", state.maintenance) }) }
        post("/answers/engagement-events") {
            val events = call.body()["events"]?.jsonArray?.map { it.jsonObject }
                ?: return@post call.fail(HttpStatusCode.UnprocessableEntity, "events_required")
            val ids = events.mapNotNull { e -> e.str("client_event_id")?.also { state.engagementEvents.putIfAbsent(it, e) } }
            call.respond(buildJsonObject {
                put("accepted", ids.size); put("client_event_ids", JsonArray(ids.map { JsonPrimitive(it) }))
            })
        }
        get("/sdui/home/schema") {
            call.respond(buildJsonObject {
                put("layout_id", "home"); put("schema_version", 1); put("layout_version", 1)
                put("locale", bearerUser(call)?.preferences?.str("language") ?: "en") // public: the app loads it with its plain client
                put("required_namespaces", JsonArray(listOf(JsonPrimitive("home"))))
                put("default_feed_filter", "live")
                put("components", JsonArray(listOf(
                    buildJsonObject { put("id", "greeting"); put("type", "header"); put("props", buildJsonObject { put("title_key", "home.title") }) },
                    buildJsonObject { put("id", "wallet"); put("type", "stat"); put("props", buildJsonObject { put("text_key", "home.wallet_balance") }) },
                    buildJsonObject { put("id", "feed"); put("type", "feed"); put("props", buildJsonObject { }) },
                )))
            })
        }
        get("/sdui/home/data") {
            val u = call.user
            call.respond(buildJsonObject {
                put("layout_id", "home"); put("data_version", state.questions.size + u.withdrawals.size)
                put("variables", buildJsonObject {
                    put("user_name", u.fullName ?: u.username); put("wallet_balance_paise", u.balancePaise.toString())
                    put("open_questions", state.questions.count { it.status == "open" }.toString())
                    put("unread_notifications", (state.notifications[u.id]?.count { it["read"]?.jsonPrimitive?.booleanOrNull == false } ?: 0).toString())
                })
            })
        }
        sse("/stream") {
            val me = call.user
            send(data = "{}", event = "connected")
            state.events.filter { it.first == null || it.first == me.id }.collect { send(data = it.third.toString(), event = it.second) }
        }
    }

    /** Form fields and files (content type, bytes) of a multipart request. */
    private suspend fun ApplicationCall.multipart(): Pair<Map<String, String>, List<Pair<String, ByteArray>>> {
        val fields = mutableMapOf<String, String>()
        val files = mutableListOf<Pair<String, ByteArray>>()
        receiveMultipart().forEachPart { part ->
            when (part) {
                is PartData.FormItem -> fields[part.name ?: ""] = part.value
                is PartData.FileItem -> files.add((part.contentType?.toString() ?: "application/octet-stream") to part.provider().toByteArray())
                else -> {}
            }
            part.dispose()
        }
        return fields to files
    }

    companion object {
        /** Paths under /app that need no bearer token. */
        val PUBLIC = listOf("auth/otp", "auth/login", "auth/refresh", "runtime-config", "maintenance-status", "i18n", "tags", "waitlist", "legal", "sdui/home/schema")
        const val QUESTIONS_PER_MONTH = 10
        /** What posting a question costs, the ask screen's "Question fee INR 1". */
        const val QUESTION_FEE_PAISE = 100L

        /**
         * Runs the stand-in by itself until the process ends: the backend (and providers) on the port of the first
         * argument (default 8080), and the same server, sharing its state, on each further port given (e.g. 8081,
         * where ApiConstants looks for the providers by default).
         */
        @JvmStatic
        fun main(args: Array<String>) {
            val state = StubState()
            val print: (SentOtp) -> Unit = { println("OTP for ${it.phone}: ${it.code}") }
            val urls = args.ifEmpty { arrayOf("8080") }.map { port -> StubBackend(state).also { it.onOtp = print }.start(port.toInt()) }
            println("stand-in backend and providers at " + urls.joinToString(" and ") + "; Ctrl-C stops it")
            Thread.currentThread().join()
        }
    }
}

/** Dotted keys as nested objects: {"view.your_stats": "S"} becomes {"view": {"your_stats": "S"}}. */
internal fun nested(strings: Map<String, String>): JsonObject = JsonObject(
    strings.entries.groupBy({ it.key.substringBefore('.') }) { it.key.substringAfter('.', "") to it.value }.mapValues { (_, v) ->
        v.singleOrNull()?.takeIf { it.first.isEmpty() }?.let { JsonPrimitive(it.second) } ?: nested(v.toMap())
    }
)

internal fun JsonObject.str(key: String): String? = (this[key] as? JsonPrimitive)?.contentOrNull
