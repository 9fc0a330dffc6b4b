package app.startup

/** A service whose readiness is probed during startup. */
data class ServiceDependency(
    val name: String,
    val url: String,
    val required: Boolean,
    val readinessPolicy: ReadinessPolicy,
)
