package app.ask

/** Parent of the question's location states: EmptyState, EmptyPlaceholder, LoadingState, ReadyState, SelectedLocation. */
abstract class LocationState
