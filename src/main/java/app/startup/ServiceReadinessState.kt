package app.startup

/** result of probing a single [ServiceDependency] */
data class ServiceReadinessState(
    val name: String,
    val isReady: Boolean,
    val httpStatusCode: Int?,
    val detail: String?,
)
