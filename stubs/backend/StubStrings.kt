// Stand-in backend data (test code only, never shipped): the translation catalogue the stand-in's i18n
// endpoint serves, in English and Hindi, for every key the app looks up.
package stubs.backend

/**
 * One line a string: "<section> <key> | <English> | <Hindi>". The section is the I18nResponseDto
 * section; a dotted key nests (profile view.your_stats is profile → view → your_stats), and keys in
 * common's objects make routes of their own (common answer_question.submit is the route answer_question).
 */
private val CATALOGUE = """
common app_name | get_info | get_info
common ok | OK | ठीक है
common cancel | Cancel | रद्द करें
common common.back | Back | वापस
common answer_question.add_image | Add image | चित्र जोड़ें
common answer_question.answer_hint | Your answer | आपका उत्तर
common answer_question.answer_sent | Answer sent | उत्तर भेजा गया
common answer_question.submit | Submit answer | उत्तर भेजें
common answerer_selection.empty_tier_body | {next_tier_name} experts cost less to unlock and are available now. Searching everyone may match a pricier expert. | {next_tier_name} विशेषज्ञ कम कीमत पर अभी उपलब्ध हैं। सभी में खोजने पर महंगा विशेषज्ञ मिल सकता है।
common answerer_selection.empty_tier_body_lowest | No one in this tier is free right now. Search everyone to find an available expert. | इस स्तर में अभी कोई खाली नहीं है। उपलब्ध विशेषज्ञ के लिए सभी में खोजें।
common answerer_selection.empty_tier_button_everyone | Search Everyone | सभी में खोजें
common answerer_selection.empty_tier_button_lower | Get Cheaper Expert | सस्ता विशेषज्ञ लें
common ask_question.ping_count_hint | {count} people will be notified | {count} लोगों को सूचना मिलेगी
common ask_question.title | Ask a question | सवाल पूछें
common match_summary.open_chats | Chats | चैट
common my_questions.answers_count | Answers | उत्तर
common question_history.delete | Delete | हटाएँ
common question_history.views | Views | बार देखा गया
common rate_answer.accept | Accept answer | उत्तर स्वीकार करें
home title | Nearby questions | आस-पास के सवाल
home wallet_balance | Wallet balance | वॉलेट बैलेंस
auth send_code | Send code | कोड भेजें
settings load_error_title | Couldn't load preferences | पसंद लोड नहीं हो सकीं
settings header.title | Settings | सेटिंग्स
settings theme.system | System | सिस्टम
settings theme.light | Light | हल्की
settings theme.dark | Dark | गहरी
profile title | Profile | प्रोफ़ाइल
profile badges.top_contributor | Top contributor | शीर्ष योगदानकर्ता
profile badges.helpful | Helpful | मददगार
profile badges.curious_mind | Curious mind | जिज्ञासु
profile badges.active_member | Active member | सक्रिय सदस्य
profile badges.new_member | New member | नया सदस्य
profile edit.name_label | Name | नाम
profile edit.bio_label | Bio | परिचय
profile edit.tags_label | Interests | रुचियाँ
profile edit.save_button | Save | सहेजें
profile view.default_name | User | उपयोगकर्ता
profile view.your_stats | Your stats | आपके आँकड़े
profile view.questions_count | Questions | सवाल
profile view.answers_count | Answers | उत्तर
profile view.reputation | Reputation | प्रतिष्ठा
profile view.title | Profile | प्रोफ़ाइल
profile view.account_settings | Account settings | खाता सेटिंग्स
profile view.edit_button | Edit profile | प्रोफ़ाइल बदलें
profile view.help_support | Help & Support | सहायता और समर्थन
profile view.help_subtitle | Tickets, FAQs & contact | टिकट, सामान्य प्रश्न और संपर्क
profile view.subscription | Subscription | सदस्यता
profile subscription_card.free_plan | Free Plan | मुफ़्त प्लान
profile subscription_card.free_plan_description | Free plan with a limited number of questions. | सीमित सवालों वाला मुफ़्त प्लान।
profile subscription_card.free_access_level | Current access level | मौजूदा पहुँच स्तर
profile subscription_card.current_plan | Current selected plan | चुना हुआ प्लान
profile subscription_card.active_until | Active until: {date} | {date} तक सक्रिय
questions answer.blocked_edit | Edit | बदलें
questions answer.blocked_appeal | Appeal | अपील करें
questions answer.appeal_sent | Appeal sent | अपील भेजी गई
questions answer.appeal_failed | Couldn't send the appeal | अपील नहीं भेजी जा सकी
questions answer.free_for_chat_label | Let askers chat with me before selecting | चुनने से पहले पूछने वाले मुझसे चैट कर सकें
questions answer.free_for_chat_hint | Applies to all your answers, not just this one. You can turn it off anytime. | यह आपके सभी उत्तरों पर लागू है। आप इसे कभी भी बंद कर सकते हैं।
questions answer.title | Answer & Earn | जवाब दें और कमाएँ
tag tier.yours | Your interests | आपकी रुचियाँ
tag empty.yours.body | No tags yet. Search to find topics you know about. | अभी कोई टैग नहीं। अपने जाने-पहचाने विषय खोजें।
tag search.no_results.title | No tags found | कोई टैग नहीं मिला
tag search.no_results.body | Try another word. | कोई दूसरा शब्द आज़माएँ।
""".trimIndent()

/** The catalogue by locale, then section, then (dotted) key. */
internal fun stubStrings(): Map<String, Map<String, Map<String, String>>> {
    val rows = CATALOGUE.lines().map { line ->
        val (head, en, hi) = line.split(" | ")
        Triple(head.substringBefore(' '), head.substringAfter(' '), listOf(en, hi))
    }
    return listOf("en", "hi").withIndex().associate { (i, locale) ->
        locale to rows.groupBy({ it.first }, { it.second to it.third[i] }).mapValues { it.value.toMap() }
    }
}
