/*
 * Data class with an id, a kind and props, where props defaults to HomeUiPropsDto() and
 * serialization goes through HomeUiComponentDtoSerializer.
 */
package app.network

import kotlinx.serialization.Serializable

@Serializable(with = HomeUiComponentDtoSerializer::class)
data class HomeUiComponentDto(
    val id: String,
    val kind: String,
    val props: HomeUiPropsDto = HomeUiPropsDto(),
)
