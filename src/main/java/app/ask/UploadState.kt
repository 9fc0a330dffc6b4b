package app.ask

/** Upload state of a [LocalAttachment]; the ask form submits once every attachment is Ready. */
enum class UploadState {
    Ready,
}
