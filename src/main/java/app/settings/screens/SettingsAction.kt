package app.settings.screens

/**
 * Lets one option handler be passed wherever a () -> Unit click callback is expected.
 */
class SettingsAction(
    private val viewModel: SettingsViewModel,
    private val value: String,
    private val kind: Int
) : (() -> Unit) {
    override fun invoke() {
        // Kind 1 applies a theme; every other kind applies a language.
        when (kind) {
            0 -> viewModel.setSelectedLanguage(value)
            1 -> viewModel.setTheme(value)
            else -> viewModel.setSelectedLanguage(value)
        }
    }
}
