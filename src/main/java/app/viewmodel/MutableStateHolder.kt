package app.viewmodel

import androidx.compose.runtime.State

/**
 * Placeholder for a library state holder not identified in this build: EventCollector's kind-4
 * branch compares its current and pending values. Nothing in the app creates one.
 */
interface MutableStateHolder {
    val state: Current
    val pendingValue: State<Any?>

    interface Current {
        fun currentValue(): Any?
    }
}
