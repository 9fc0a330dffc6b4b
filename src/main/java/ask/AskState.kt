package ask

/**
 * State of the answerer-candidates load: [Idle], [Loading], or [CandidatesSuccess].
 */
abstract class AskState
