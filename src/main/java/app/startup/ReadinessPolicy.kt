package app.startup

/** Which HTTP answer counts as a ready [ServiceDependency]. */
enum class ReadinessPolicy {
    HTTP_2XX,
    ANY_HTTP_RESPONSE,
}
