package app.compose

import androidx.compose.runtime.State

/** The pulse of placeholder chips: progress is their alpha while they show. */
class PulseAnimation(val progress: State<Float>)
