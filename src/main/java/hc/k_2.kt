package hc

/** The R8 name of kotlin.text.Regex, with the member Java callers use: d, whether the whole input matches. */
class k_2(pattern: String) {
    private val regex = Regex(pattern)

    fun d(input: CharSequence): Boolean = regex.matches(input)
}
