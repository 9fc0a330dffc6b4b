// Stand-in for the app's real backend, which can't be had here: the in-memory state that
// StubBackend serves (users, OTP outbox, tokens, questions, answers, conversations, notifications,
// wallets, tickets, attachments, engagement events), test code only, never shipped with the app.
package stubs.backend

import java.time.Instant
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class StubUser(val id: String, val phone: String) {
    @Volatile var username: String = "user$id"
    @Volatile var fullName: String? = null
    @Volatile var bio: String? = null
    @Volatile var email: String? = null
    @Volatile var avatarKey: String? = null
    @Volatile var status: String = "pending"
    /** The password auth/login checks for the credentials sign-in; null: no password sign-in. */
    @Volatile var password: String? = null
    @Volatile var preferences: JsonObject = buildJsonObject {
        put("theme", "system"); put("language", "en"); put("timezone", "Asia/Kolkata")
        put("push_notifications", true); put("answerer_mode_active", false)
        put("answerer_ping_count", 3); put("free_for_chat", false)
    }
    val tags: MutableList<String> = CopyOnWriteArrayList()
    @Volatile var pushToken: String? = null
    @Volatile var location: JsonObject? = null
    @Volatile var balancePaise: Long = 0
    @Volatile var kyc: JsonObject? = null
    val withdrawals: MutableList<JsonObject> = CopyOnWriteArrayList()
}

class StubAnswer(val id: String, val questionId: String, val userId: String, val content: String,
                 val tagSlugs: List<String>, val attachmentKeys: List<String>, val createdAt: String) {
    /** How often the asker skipped this candidate, and whether the asker took it off the candidates. */
    @Volatile var dismissals: Int = 0
    @Volatile var removed: Boolean = false
}

class StubQuestion(
    val id: String, val ownerId: String, val body: String, val tags: List<String>,
    val lat: Double, val lon: Double, val label: String, val radiusKm: Float,
    val targetTier: Int?, val attachmentKeys: List<String>, val createdAt: String,
) {
    @Volatile var views: Int = 0
    @Volatile var expirySeconds: Long? = null
    @Volatile var status: String = "open"
    @Volatile var updatedAt: String = createdAt
    val answers: MutableList<StubAnswer> = CopyOnWriteArrayList()
}

class StubConversation(val id: String, val questionId: String, val askerId: String, val answererId: String) {
    val messages: MutableList<JsonObject> = CopyOnWriteArrayList()
    @Volatile var updatedAt: String = StubState.now()
    /** Every new message, for the conversation's websocket. */
    val pushes = MutableSharedFlow<JsonObject>(extraBufferCapacity = 64)
    /** Its video invites, oldest first. */
    val invites: MutableList<JsonObject> = CopyOnWriteArrayList()
    /** The video sessions handed out for its calls, oldest first. */
    val sessions: MutableList<JsonObject> = CopyOnWriteArrayList()
}

class StubAttachment(val key: String, val ownerId: String, val contentType: String, val bytes: ByteArray)

/** A sent OTP: the code the stand-in "texted" to a phone. Tests read it from [StubState.otpOutbox]. */
data class SentOtp(val phone: String, val code: String, val sentAt: Long)

class StubState {
    private val seq = AtomicLong(1000)
    fun nextId(prefix: String) = prefix + seq.incrementAndGet()

    val users = ConcurrentHashMap<String, StubUser>()            // by user id
    /** Every OTP sent, oldest first. The last one sent to a phone is the one that verifies. */
    val otpOutbox: MutableList<SentOtp> = CopyOnWriteArrayList()
    val accessTokens = ConcurrentHashMap<String, Pair<String, Long>>() // token -> (user id, expiry epoch ms)
    val refreshTokens = ConcurrentHashMap<String, String>()     // token -> user id
    val questions: MutableList<StubQuestion> = CopyOnWriteArrayList()
    val conversations: MutableList<StubConversation> = CopyOnWriteArrayList()
    val notifications = ConcurrentHashMap<String, MutableList<JsonObject>>() // by user id, newest first
    val tickets: MutableList<JsonObject> = CopyOnWriteArrayList()
    val attachments = ConcurrentHashMap<String, StubAttachment>()
    val engagementEvents = ConcurrentHashMap<String, JsonObject>() // by client_event_id
    val tagRequests: MutableList<JsonObject> = CopyOnWriteArrayList()
    val waitlist: MutableList<JsonObject> = CopyOnWriteArrayList()
    /** Events of the /app/stream SSE: (user id or null for everyone, type, payload). */
    val events = MutableSharedFlow<Triple<String?, String, JsonObject>>(extraBufferCapacity = 256)

    /** The tag catalogue: (id, name, slug, category). */
    val tags: MutableList<List<String>> = CopyOnWriteArrayList(listOf(
        listOf("t1", "Food", "food", "local"), listOf("t2", "Travel", "travel", "local"),
        listOf("t3", "Repairs", "repairs", "services"), listOf("t4", "Health", "health", "services"),
        listOf("t5", "Shopping", "shopping", "local"), listOf("t6", "Events", "events", "local"),
    ))
    /** While true, every /app call but maintenance-status answers 503 {"error":"maintenance"}. */
    @Volatile var maintenance = false
    /** While true, as before the launch, every /app call but the waitlist answers 503 {"error":"pre_launch"}. */
    @Volatile var preLaunch = false
    /** The waitlist's early spots; a join past them answers "full". */
    @Volatile var waitlistSpots = 100
    @Volatile var i18nVersion = 1L
    /** Strings by locale and namespace (the I18nResponseDto sections), a dotted key nesting (StubStrings.kt). */
    val strings = ConcurrentHashMap<String, Map<String, Map<String, String>>>(stubStrings())
    @Volatile var runtimeConfig: JsonObject = defaultRuntimeConfig()

    fun userByPhone(phone: String): StubUser =
        users.values.firstOrNull { it.phone == phone } ?: StubUser(nextId("u"), phone).also { users[it.id] = it }

    fun lastOtp(phone: String): String? = otpOutbox.lastOrNull { it.phone == phone }?.code

    fun notify(userId: String, type: String, title: String, message: String, amount: Long? = null) {
        val item = buildJsonObject {
            put("id", nextId("n")); put("type_", type); put("type", type); put("title", title)
            put("message", message); put("created_at", now()); put("read", false)
            if (amount != null) { put("payment_amount", amount); put("payment_currency", "INR") }
        }
        notifications.getOrPut(userId) { CopyOnWriteArrayList() }.add(0, item)
        emit(userId, "notifications", buildJsonObject { put("id", item["id"]!!) })
    }

    fun emit(userId: String?, type: String, payload: JsonObject) { events.tryEmit(Triple(userId, type, payload)) }

    companion object {
        fun now(): String = Instant.now().toString()

        fun defaultRuntimeConfig(): JsonObject = buildJsonObject {
            put("api_version", "1"); put("ttl_seconds", 300); put("location_push_interval_seconds", 900)
            put("auth", buildJsonObject { put("login_strategy", "otp"); put("method", "otp") })
            put("features", buildJsonObject {
                put("map_provider", "nominatim")
                put("supported_countries", kotlinx.serialization.json.JsonArray(listOf(kotlinx.serialization.json.JsonPrimitive("IN"))))
                put("supported_languages", kotlinx.serialization.json.JsonArray(listOf("en", "hi").map { kotlinx.serialization.json.JsonPrimitive(it) }))
            })
            put("feed", buildJsonObject { put("page_size", 20) })
            put("questionAmount", buildJsonObject { put("min_amount", 0); put("max_amount", 500); put("currency", "INR") })
            put("otp", buildJsonObject { put("ttl_seconds", 300); put("max_attempts", 5); put("resend_cooldown_seconds", 30) })
            put("asset_versions", buildJsonObject { put("i18n", "1") })
            val media = buildJsonObject {
                put("max_file_size_bytes", 10_000_000); put("max_video_size_bytes", 50_000_000); put("max_attachments", 4)
                put("allowed_mime_types", kotlinx.serialization.json.JsonArray(listOf("image/jpeg", "image/png", "video/mp4").map { kotlinx.serialization.json.JsonPrimitive(it) }))
            }
            put("routes", buildJsonObject {
                put("ask_question", buildJsonObject { put("media", media) })
                put("answer_question", buildJsonObject { put("media", media) })
                put("subscription", buildJsonObject { put("free_quota_questions", StubBackend.QUESTIONS_PER_MONTH) })
            })
            put("answerer_ping", buildJsonObject { put("default_count", 3); put("min", 1); put("max", 10) })
        }
    }
}
