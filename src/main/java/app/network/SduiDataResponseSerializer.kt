package app.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.json.JsonElement

/**
 * layout_id and data_version are required, while variables defaults to an empty map.
 */
@kotlinx.serialization.Serializable
data class SduiDataResponse(
    @SerialName("layout_id") val layoutId: String,
    @SerialName("data_version") val dataVersion: Int,
    val variables: Map<String, JsonElement> = emptyMap()
)
