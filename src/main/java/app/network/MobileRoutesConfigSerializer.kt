/*
 * Converts MobileRoutesConfigDto to and from a structured format such as JSON, using one element
 * per route key, 27 in all. The descriptor fixes each key's index and whether it may be absent.
 * childSerializers gives the serializer for each index in the same order, and deserialize and
 * serialize walk those same indices. Reading puts each element into a nullable local and records
 * its index in a bit mask. It then requires that ask_question and answer_question were seen and
 * fills the rest from a default-built instance. Writing always emits those two keys, and emits any
 * other only when the format asks for defaults or the value differs from its empty form.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.network

import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

/**
 * A singleton whose only state is the descriptor, so one instance serves every decode and encode
 * call. It implements GeneratedSerializer so the descriptor can reach childSerializers().
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object MobileRoutesConfigSerializer : GeneratedSerializer<MobileRoutesConfigDto> {
    /**
     * Passing this lets the descriptor take each element's own descriptor from childSerializers().
     * The count 27 sizes the element tables and must equal the number of addElement calls below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "org.sampledev.get_info.network.backend.MobileRoutesConfigDto",
        this,
        27,
    ).apply {
        // The order of addElement calls defines the indices: service_check is 0, login is 1, and
        // so on up to help_support at 26. The second argument marks the key optional. The same
        // index selects the child serializer, the branch in deserialize and the bit 1 shl index in
        // the seen mask, so inserting a key in the middle shifts all of these together.
        addElement("service_check", true)
        addElement("login", true)
        addElement("terms", true)
        addElement("profile_setup", true)
        addElement("tag_selection", true)
        addElement("home", true)
        // ask_question (index 6) and answer_question (index 12) are the only two keys added with
        // false. deserialize enforces their presence with the mask 0x1040.
        addElement("ask_question", false)
        addElement("bounties", true)
        addElement("my_questions", true)
        addElement("notifications", true)
        addElement("answerer_selection", true)
        addElement("question_match_summary", true)
        addElement("answer_question", false)
        addElement("question_history", true)
        addElement("payment_answers", true)
        addElement("chat", true)
        addElement("video_call", true)
        addElement("rate_answer", true)
        addElement("profile", true)
        addElement("profile_edit", true)
        addElement("subscription", true)
        addElement("subscription_picker", true)
        addElement("premium", true)
        addElement("payment", true)
        addElement("quota_exhausted", true)
        addElement("settings", true)
        addElement("help_support", true)
    }

    /**
     * Serializers listed by element index. Keys without a dedicated route type are kept as raw
     * JsonObject, so whatever content they hold is carried through without interpretation. Entry n
     * must handle the same type that deserialize and serialize use for index n.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        MobileRouteServiceCheckDto.Companion.serializer(),
        MobileRouteLoginDto.Companion.serializer(),
        JsonObject.serializer(),
        MobileRouteProfileSetupDto.Companion.serializer(),
        MobileRouteTagSelectionDto.Companion.serializer(),
        MobileRouteHomeDto.Companion.serializer(),
        MobileRouteAskQuestionDto.serializer(),
        JsonObject.serializer(),
        JsonObject.serializer(),
        MobileRouteNotificationsDto.serializer(),
        MobileRouteAnswererSelectionDto.Companion.serializer(),
        JsonObject.serializer(),
        MobileRouteAnswerQuestionDto.serializer(),
        JsonObject.serializer(),
        JsonObject.serializer(),
        MobileRouteChatDto.Companion.serializer(),
        MobileRouteVideoCallDto.Companion.serializer(),
        JsonObject.serializer(),
        JsonObject.serializer(),
        MobileRouteProfileEditDto.serializer(),
        MobileRouteSubscriptionDto.serializer(),
        JsonObject.serializer(),
        JsonObject.serializer(),
        JsonObject.serializer(),
        JsonObject.serializer(),
        MobileRouteSettingsDto.serializer(),
        JsonObject.serializer(),
    )

    /**
     * Reads elements in whatever order the decoder yields them, holding each in a nullable local,
     * and builds the result only after endStructure. A key repeated in the input is decoded again
     * and the later result replaces the earlier one. A missing required key throws
     * MissingFieldException, and an index outside the descriptor throws UnknownFieldException.
     */
    override fun deserialize(decoder: Decoder): MobileRoutesConfigDto {
        val composite = decoder.beginStructure(descriptor)
        // Bit mask of the elements that were present in the input
        var seen = 0
        // Null in each local means the key has not been read. The ?: fallbacks at the end test
        // exactly this, and every serializer used yields a non-null value, so a null local always
        // matches a clear bit in seen.
        var serviceCheck: MobileRouteServiceCheckDto? = null
        var login: MobileRouteLoginDto? = null
        var terms: JsonObject? = null
        var profileSetup: MobileRouteProfileSetupDto? = null
        var tagSelection: MobileRouteTagSelectionDto? = null
        var home: MobileRouteHomeDto? = null
        var askQuestion: MobileRouteAskQuestionDto? = null
        var bounties: JsonObject? = null
        var myQuestions: JsonObject? = null
        var notifications: MobileRouteNotificationsDto? = null
        var answererSelection: MobileRouteAnswererSelectionDto? = null
        var questionMatchSummary: JsonObject? = null
        var answerQuestion: MobileRouteAnswerQuestionDto? = null
        var questionHistory: JsonObject? = null
        var paymentAnswers: JsonObject? = null
        var chat: MobileRouteChatDto? = null
        var videoCall: MobileRouteVideoCallDto? = null
        var rateAnswer: JsonObject? = null
        var profile: JsonObject? = null
        var profileEdit: MobileRouteProfileEditDto? = null
        var subscription: MobileRouteSubscriptionDto? = null
        var subscriptionPicker: JsonObject? = null
        var premium: JsonObject? = null
        var payment: JsonObject? = null
        var quotaExhausted: JsonObject? = null
        var settings: MobileRouteSettingsDto? = null
        var helpSupport: JsonObject? = null

        // decodeSequentially() is true only for formats that promise every element in declaration
        // order with none skipped. JSON decoding answers false and takes the loop below, because
        // keys there may come in any order or be left out.
        if (composite.decodeSequentially()) {
            // The sequential path reads indices 0 to 26 without asking the decoder which comes
            // next, so the order of these calls must match the descriptor order exactly.
            serviceCheck = composite.decodeSerializableElement(descriptor, 0, MobileRouteServiceCheckDto.Companion.serializer())
            login = composite.decodeSerializableElement(descriptor, 1, MobileRouteLoginDto.Companion.serializer())
            terms = composite.decodeSerializableElement(descriptor, 2, JsonObject.serializer())
            profileSetup = composite.decodeSerializableElement(descriptor, 3, MobileRouteProfileSetupDto.Companion.serializer())
            tagSelection = composite.decodeSerializableElement(descriptor, 4, MobileRouteTagSelectionDto.Companion.serializer())
            home = composite.decodeSerializableElement(descriptor, 5, MobileRouteHomeDto.Companion.serializer())
            askQuestion = composite.decodeSerializableElement(descriptor, 6, MobileRouteAskQuestionDto.serializer())
            bounties = composite.decodeSerializableElement(descriptor, 7, JsonObject.serializer())
            myQuestions = composite.decodeSerializableElement(descriptor, 8, JsonObject.serializer())
            notifications = composite.decodeSerializableElement(descriptor, 9, MobileRouteNotificationsDto.serializer())
            answererSelection = composite.decodeSerializableElement(descriptor, 10, MobileRouteAnswererSelectionDto.Companion.serializer())
            questionMatchSummary = composite.decodeSerializableElement(descriptor, 11, JsonObject.serializer())
            answerQuestion = composite.decodeSerializableElement(descriptor, 12, MobileRouteAnswerQuestionDto.serializer())
            questionHistory = composite.decodeSerializableElement(descriptor, 13, JsonObject.serializer())
            paymentAnswers = composite.decodeSerializableElement(descriptor, 14, JsonObject.serializer())
            chat = composite.decodeSerializableElement(descriptor, 15, MobileRouteChatDto.Companion.serializer())
            videoCall = composite.decodeSerializableElement(descriptor, 16, MobileRouteVideoCallDto.Companion.serializer())
            rateAnswer = composite.decodeSerializableElement(descriptor, 17, JsonObject.serializer())
            profile = composite.decodeSerializableElement(descriptor, 18, JsonObject.serializer())
            profileEdit = composite.decodeSerializableElement(descriptor, 19, MobileRouteProfileEditDto.serializer())
            subscription = composite.decodeSerializableElement(descriptor, 20, MobileRouteSubscriptionDto.serializer())
            subscriptionPicker = composite.decodeSerializableElement(descriptor, 21, JsonObject.serializer())
            premium = composite.decodeSerializableElement(descriptor, 22, JsonObject.serializer())
            payment = composite.decodeSerializableElement(descriptor, 23, JsonObject.serializer())
            quotaExhausted = composite.decodeSerializableElement(descriptor, 24, JsonObject.serializer())
            settings = composite.decodeSerializableElement(descriptor, 25, MobileRouteSettingsDto.serializer())
            helpSupport = composite.decodeSerializableElement(descriptor, 26, JsonObject.serializer())
            // All 27 elements are present when decoding sequentially
            seen = 0x7FFFFFF
        } else {
            // Loops until the decoder reports DECODE_DONE. Each branch decodes one element and
            // sets bit 1 shl index. For example, input holding only service_check and ask_question
            // leaves seen = 0x1 or 0x40 = 0x41.
            var finished = false
            while (!finished) {
                // Any value other than DECODE_DONE or 0 through 26, such as
                // CompositeDecoder.UNKNOWN_NAME, reaches the else branch and throws
                // UnknownFieldException.
                when (val index = composite.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> finished = true
                    // Passing the current value as previousValue lets the element serializer build
                    // on an earlier occurrence of the same key if it supports that. The assignment
                    // keeps whatever it returns.
                    0 -> { serviceCheck = composite.decodeSerializableElement(descriptor, 0, MobileRouteServiceCheckDto.Companion.serializer(), serviceCheck); seen = seen or 0x1 }
                    1 -> { login = composite.decodeSerializableElement(descriptor, 1, MobileRouteLoginDto.Companion.serializer(), login); seen = seen or 0x2 }
                    2 -> { terms = composite.decodeSerializableElement(descriptor, 2, JsonObject.serializer(), terms); seen = seen or 0x4 }
                    3 -> { profileSetup = composite.decodeSerializableElement(descriptor, 3, MobileRouteProfileSetupDto.Companion.serializer(), profileSetup); seen = seen or 0x8 }
                    4 -> { tagSelection = composite.decodeSerializableElement(descriptor, 4, MobileRouteTagSelectionDto.Companion.serializer(), tagSelection); seen = seen or 0x10 }
                    5 -> { home = composite.decodeSerializableElement(descriptor, 5, MobileRouteHomeDto.Companion.serializer(), home); seen = seen or 0x20 }
                    // Index 6 is ask_question with bit 0x40, one of the two bits the
                    // required-field check demands.
                    6 -> { askQuestion = composite.decodeSerializableElement(descriptor, 6, MobileRouteAskQuestionDto.serializer(), askQuestion); seen = seen or 0x40 }
                    7 -> { bounties = composite.decodeSerializableElement(descriptor, 7, JsonObject.serializer(), bounties); seen = seen or 0x80 }
                    8 -> { myQuestions = composite.decodeSerializableElement(descriptor, 8, JsonObject.serializer(), myQuestions); seen = seen or 0x100 }
                    9 -> { notifications = composite.decodeSerializableElement(descriptor, 9, MobileRouteNotificationsDto.serializer(), notifications); seen = seen or 0x200 }
                    10 -> { answererSelection = composite.decodeSerializableElement(descriptor, 10, MobileRouteAnswererSelectionDto.Companion.serializer(), answererSelection); seen = seen or 0x400 }
                    11 -> { questionMatchSummary = composite.decodeSerializableElement(descriptor, 11, JsonObject.serializer(), questionMatchSummary); seen = seen or 0x800 }
                    // Index 12 is answer_question with bit 0x1000. Combined with 0x40 it forms the
                    // required mask 0x1040.
                    12 -> { answerQuestion = composite.decodeSerializableElement(descriptor, 12, MobileRouteAnswerQuestionDto.serializer(), answerQuestion); seen = seen or 0x1000 }
                    13 -> { questionHistory = composite.decodeSerializableElement(descriptor, 13, JsonObject.serializer(), questionHistory); seen = seen or 0x2000 }
                    14 -> { paymentAnswers = composite.decodeSerializableElement(descriptor, 14, JsonObject.serializer(), paymentAnswers); seen = seen or 0x4000 }
                    15 -> { chat = composite.decodeSerializableElement(descriptor, 15, MobileRouteChatDto.Companion.serializer(), chat); seen = seen or 0x8000 }
                    16 -> { videoCall = composite.decodeSerializableElement(descriptor, 16, MobileRouteVideoCallDto.Companion.serializer(), videoCall); seen = seen or 0x10000 }
                    17 -> { rateAnswer = composite.decodeSerializableElement(descriptor, 17, JsonObject.serializer(), rateAnswer); seen = seen or 0x20000 }
                    18 -> { profile = composite.decodeSerializableElement(descriptor, 18, JsonObject.serializer(), profile); seen = seen or 0x40000 }
                    19 -> { profileEdit = composite.decodeSerializableElement(descriptor, 19, MobileRouteProfileEditDto.serializer(), profileEdit); seen = seen or 0x80000 }
                    20 -> { subscription = composite.decodeSerializableElement(descriptor, 20, MobileRouteSubscriptionDto.serializer(), subscription); seen = seen or 0x100000 }
                    21 -> { subscriptionPicker = composite.decodeSerializableElement(descriptor, 21, JsonObject.serializer(), subscriptionPicker); seen = seen or 0x200000 }
                    22 -> { premium = composite.decodeSerializableElement(descriptor, 22, JsonObject.serializer(), premium); seen = seen or 0x400000 }
                    23 -> { payment = composite.decodeSerializableElement(descriptor, 23, JsonObject.serializer(), payment); seen = seen or 0x800000 }
                    24 -> { quotaExhausted = composite.decodeSerializableElement(descriptor, 24, JsonObject.serializer(), quotaExhausted); seen = seen or 0x1000000 }
                    25 -> { settings = composite.decodeSerializableElement(descriptor, 25, MobileRouteSettingsDto.serializer(), settings); seen = seen or 0x2000000 }
                    // help_support at index 26 takes the highest bit, 0x4000000. All 27 bits
                    // together give the 0x7FFFFFF set on the sequential path.
                    26 -> { helpSupport = composite.decodeSerializableElement(descriptor, 26, JsonObject.serializer(), helpSupport); seen = seen or 0x4000000 }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // endStructure must follow the last element read so the decoder can consume the end of the
        // object. The presence check after it therefore runs only once all input for this
        // structure has been read.
        composite.endStructure(descriptor)

        // askQuestion and answerQuestion are required; absent optional elements take the class defaults
        if (seen and 0x1040 != 0x1040) throwMissingFieldException(seen, 0x1040, descriptor)
        // Worked case for the check above: if only answer_question arrived, seen and 0x1040 is
        // 0x1000, not 0x1040, so the exception fires before this line. Reaching here means both
        // required locals are set, so the !! operators cannot throw. This instance is built from
        // just the two required values, which compiles only while every other constructor
        // parameter has a default. Its properties supply the fallback for each absent key.
        val defaults = MobileRoutesConfigDto(askQuestion = askQuestion!!, answerQuestion = answerQuestion!!)
        // Arguments are positional, so they must stay in the constructor's parameter order.
        // Several parameters share type JsonObject, such as bounties and myQuestions side by side,
        // so a reordering there would still compile and quietly move data between keys.
        return MobileRoutesConfigDto(
            serviceCheck ?: defaults.serviceCheck,
            login ?: defaults.login,
            terms ?: defaults.terms,
            profileSetup ?: defaults.profileSetup,
            tagSelection ?: defaults.tagSelection,
            home ?: defaults.home,
            askQuestion ?: defaults.askQuestion,
            bounties ?: defaults.bounties,
            myQuestions ?: defaults.myQuestions,
            notifications ?: defaults.notifications,
            answererSelection ?: defaults.answererSelection,
            questionMatchSummary ?: defaults.questionMatchSummary,
            answerQuestion ?: defaults.answerQuestion,
            questionHistory ?: defaults.questionHistory,
            paymentAnswers ?: defaults.paymentAnswers,
            chat ?: defaults.chat,
            videoCall ?: defaults.videoCall,
            rateAnswer ?: defaults.rateAnswer,
            profile ?: defaults.profile,
            profileEdit ?: defaults.profileEdit,
            subscription ?: defaults.subscription,
            subscriptionPicker ?: defaults.subscriptionPicker,
            premium ?: defaults.premium,
            payment ?: defaults.payment,
            quotaExhausted ?: defaults.quotaExhausted,
            settings ?: defaults.settings,
            helpSupport ?: defaults.helpSupport,
        )
    }

    /**
     * Writes elements in index order. The two required elements are always written. Every other
     * element is written when shouldEncodeElementDefault reports that the format wants defaults
     * (for Json, the encodeDefaults setting) or when the value differs from a fresh no-arg
     * instance or an empty map. A value left out here reads back through the defaults path in
     * deserialize, so output round-trips only while the class defaults equal those same empty
     * forms.
     */
    override fun serialize(encoder: Encoder, value: MobileRoutesConfigDto) {
        val composite = encoder.beginStructure(descriptor)
        // With defaults not encoded, a serviceCheck equal to MobileRouteServiceCheckDto() is
        // skipped and service_check is absent from the output. A difference in any field makes the
        // inequality true, and the key is written.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.serviceCheck != MobileRouteServiceCheckDto()) composite.encodeSerializableElement(descriptor, 0, MobileRouteServiceCheckDto.Companion.serializer(), value.serviceCheck)
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.login != MobileRouteLoginDto()) composite.encodeSerializableElement(descriptor, 1, MobileRouteLoginDto.Companion.serializer(), value.login)
        // JsonObject compares by its content map, so an empty terms object equals emptyMap() and
        // is left out when defaults are not encoded. A value such as {"a":1} differs and is
        // written.
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.terms != emptyMap<String, JsonElement>()) composite.encodeSerializableElement(descriptor, 2, JsonObject.serializer(), value.terms)
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.profileSetup != MobileRouteProfileSetupDto()) composite.encodeSerializableElement(descriptor, 3, MobileRouteProfileSetupDto.Companion.serializer(), value.profileSetup)
        if (composite.shouldEncodeElementDefault(descriptor, 4) || value.tagSelection != MobileRouteTagSelectionDto()) composite.encodeSerializableElement(descriptor, 4, MobileRouteTagSelectionDto.Companion.serializer(), value.tagSelection)
        if (composite.shouldEncodeElementDefault(descriptor, 5) || value.home != MobileRouteHomeDto()) composite.encodeSerializableElement(descriptor, 5, MobileRouteHomeDto.Companion.serializer(), value.home)
        // ask_question has no default value to compare against, so it is written unconditionally.
        composite.encodeSerializableElement(descriptor, 6, MobileRouteAskQuestionDto.serializer(), value.askQuestion)
        if (composite.shouldEncodeElementDefault(descriptor, 7) || value.bounties != emptyMap<String, JsonElement>()) composite.encodeSerializableElement(descriptor, 7, JsonObject.serializer(), value.bounties)
        if (composite.shouldEncodeElementDefault(descriptor, 8) || value.myQuestions != emptyMap<String, JsonElement>()) composite.encodeSerializableElement(descriptor, 8, JsonObject.serializer(), value.myQuestions)
        if (composite.shouldEncodeElementDefault(descriptor, 9) || value.notifications != MobileRouteNotificationsDto()) composite.encodeSerializableElement(descriptor, 9, MobileRouteNotificationsDto.serializer(), value.notifications)
        if (composite.shouldEncodeElementDefault(descriptor, 10) || value.answererSelection != MobileRouteAnswererSelectionDto()) composite.encodeSerializableElement(descriptor, 10, MobileRouteAnswererSelectionDto.Companion.serializer(), value.answererSelection)
        if (composite.shouldEncodeElementDefault(descriptor, 11) || value.questionMatchSummary != emptyMap<String, JsonElement>()) composite.encodeSerializableElement(descriptor, 11, JsonObject.serializer(), value.questionMatchSummary)
        // answer_question is written unconditionally for the same reason, which keeps the required
        // index 12 present for every reader of this output.
        composite.encodeSerializableElement(descriptor, 12, MobileRouteAnswerQuestionDto.serializer(), value.answerQuestion)
        if (composite.shouldEncodeElementDefault(descriptor, 13) || value.questionHistory != emptyMap<String, JsonElement>()) composite.encodeSerializableElement(descriptor, 13, JsonObject.serializer(), value.questionHistory)
        if (composite.shouldEncodeElementDefault(descriptor, 14) || value.paymentAnswers != emptyMap<String, JsonElement>()) composite.encodeSerializableElement(descriptor, 14, JsonObject.serializer(), value.paymentAnswers)
        if (composite.shouldEncodeElementDefault(descriptor, 15) || value.chat != MobileRouteChatDto()) composite.encodeSerializableElement(descriptor, 15, MobileRouteChatDto.Companion.serializer(), value.chat)
        if (composite.shouldEncodeElementDefault(descriptor, 16) || value.videoCall != MobileRouteVideoCallDto()) composite.encodeSerializableElement(descriptor, 16, MobileRouteVideoCallDto.Companion.serializer(), value.videoCall)
        if (composite.shouldEncodeElementDefault(descriptor, 17) || value.rateAnswer != emptyMap<String, JsonElement>()) composite.encodeSerializableElement(descriptor, 17, JsonObject.serializer(), value.rateAnswer)
        if (composite.shouldEncodeElementDefault(descriptor, 18) || value.profile != emptyMap<String, JsonElement>()) composite.encodeSerializableElement(descriptor, 18, JsonObject.serializer(), value.profile)
        if (composite.shouldEncodeElementDefault(descriptor, 19) || value.profileEdit != MobileRouteProfileEditDto()) composite.encodeSerializableElement(descriptor, 19, MobileRouteProfileEditDto.serializer(), value.profileEdit)
        if (composite.shouldEncodeElementDefault(descriptor, 20) || value.subscription != MobileRouteSubscriptionDto()) composite.encodeSerializableElement(descriptor, 20, MobileRouteSubscriptionDto.serializer(), value.subscription)
        if (composite.shouldEncodeElementDefault(descriptor, 21) || value.subscriptionPicker != emptyMap<String, JsonElement>()) composite.encodeSerializableElement(descriptor, 21, JsonObject.serializer(), value.subscriptionPicker)
        if (composite.shouldEncodeElementDefault(descriptor, 22) || value.premium != emptyMap<String, JsonElement>()) composite.encodeSerializableElement(descriptor, 22, JsonObject.serializer(), value.premium)
        if (composite.shouldEncodeElementDefault(descriptor, 23) || value.payment != emptyMap<String, JsonElement>()) composite.encodeSerializableElement(descriptor, 23, JsonObject.serializer(), value.payment)
        if (composite.shouldEncodeElementDefault(descriptor, 24) || value.quotaExhausted != emptyMap<String, JsonElement>()) composite.encodeSerializableElement(descriptor, 24, JsonObject.serializer(), value.quotaExhausted)
        if (composite.shouldEncodeElementDefault(descriptor, 25) || value.settings != MobileRouteSettingsDto()) composite.encodeSerializableElement(descriptor, 25, MobileRouteSettingsDto.serializer(), value.settings)
        if (composite.shouldEncodeElementDefault(descriptor, 26) || value.helpSupport != emptyMap<String, JsonElement>()) composite.encodeSerializableElement(descriptor, 26, JsonObject.serializer(), value.helpSupport)
        // Closes the object after the last element. The encoder finishes the structure here, so no
        // element may be written after this call.
        composite.endStructure(descriptor)
    }
}
