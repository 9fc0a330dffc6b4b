package app.state

/** Load state of the translations: Idle, Loading, then app.i18n.LoadedState or app.i18n.LoadError. */
abstract class LoadState {
    data object Idle : LoadState()

    data object Loading : LoadState()
}
