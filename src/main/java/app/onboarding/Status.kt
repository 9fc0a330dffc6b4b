package app.onboarding

/**
 * The waitlist screen's state (PhoneLoginScreen, WaitlistContent): Idle until a number is sent,
 * Loading while the join runs, then Waitlisted, AlreadyJoined or Full as the backend answers, or
 * Error with the message beside it.
 */
enum class Status { Idle, Loading, Error, Waitlisted, AlreadyJoined, Full }
