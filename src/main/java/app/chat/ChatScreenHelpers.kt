package app.chat

/** Video state of the conversation screen: Offline until a call starts, Active while one runs. */
internal sealed class ChatScreenHelpers

/** No call: the starting video state, and the one a dismissed call returns to. */
internal data object Offline : ChatScreenHelpers()
