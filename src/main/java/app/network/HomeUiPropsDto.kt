/*
 * Carries optional UI properties, all nullable with null defaults, so a payload may supply any
 * subset of them.
 */
package app.network

import kotlinx.serialization.Serializable

/**
 * Conversion goes through HomeUiPropsDtoSerializer rather than a plugin-generated serializer.
 */
@Serializable(with = HomeUiPropsDtoSerializer::class)
data class HomeUiPropsDto(
    val textKey: String? = null,
    val titleKey: String? = null,
    val subtitleKey: String? = null,
    val value: String? = null,
    val valueBool: Boolean? = null,

    val accentRole: String? = null,
    val accentHex: String? = null,

    val action: HomeUiActionDto? = null,

    val tier: String? = null,
    val planName: String? = null,
    val expiresAt: String? = null,
    val activeDiscountLabel: String? = null,

    val themeKey: String? = null,

    val ctaLabel: String? = null
)
