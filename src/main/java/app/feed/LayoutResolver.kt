/*
 * Builds a copy of a layout schema with {{name}} placeholders in its text props filled from the
 * variables map of a data response. Each component keeps its id, kind and position, and its
 * non-text props are copied unchanged. The top-level layout fields and stickyPanel are copied as
 * they are, so placeholders inside stickyPanel stay unresolved. The object holds only the compiled
 * pattern and keeps no other state.
 */
package app.feed

import app.network.HomeUiComponentDto
import app.network.HomeUiLayoutDto
import app.network.HomeUiPropsDto
import app.network.SduiDataResponse

object LayoutResolver {
    /**
     * The group captures one or more characters other than '}', without trimming: "{{tier}}" looks
     * up "tier", but "{{ tier }}" looks up " tier ".
     */
    val placeholderPattern = Regex("\\{\\{([^}]+)\\}\\}")

    fun resolveLayout(schema: HomeUiLayoutDto, data: SduiDataResponse): HomeUiLayoutDto {
        val context = data.variables

        // map keeps the components' order and count, one resolved component for each schema
        // component.
        val resolvedComponents = schema.components.map {
            val rawProps = it.props
            val resolvedProps = HomeUiPropsDto(
                textKey = resolvePlaceholders(rawProps.textKey, context),
                titleKey = resolvePlaceholders(rawProps.titleKey, context),
                subtitleKey = resolvePlaceholders(rawProps.subtitleKey, context),
                value = resolvePlaceholders(rawProps.value, context),
                valueBool = rawProps.valueBool,
                accentRole = rawProps.accentRole,
                accentHex = rawProps.accentHex,
                action = rawProps.action,
                tier = resolvePlaceholders(rawProps.tier, context),
                planName = resolvePlaceholders(rawProps.planName, context),
                expiresAt = resolvePlaceholders(rawProps.expiresAt, context),
                activeDiscountLabel = resolvePlaceholders(rawProps.activeDiscountLabel, context),
                themeKey = rawProps.themeKey,
                ctaLabel = resolvePlaceholders(rawProps.ctaLabel, context)
            )
            HomeUiComponentDto(
                id = it.id,
                kind = it.kind,
                props = resolvedProps
            )
        }

        return HomeUiLayoutDto(
            layoutId = schema.layoutId,
            schemaVersion = schema.schemaVersion,
            layoutVersion = schema.layoutVersion,
            locale = schema.locale,
            requiredNamespaces = schema.requiredNamespaces,
            defaultFeedFilter = schema.defaultFeedFilter,
            components = resolvedComponents,
            stickyPanel = schema.stickyPanel
        )
    }

    // Replaces every {{key}} in the text with the matching value from the data map.
    fun resolvePlaceholders(text: String?, context: Map<String, String>): String? {
        // A null text stays null, and an unknown key becomes an empty string. For example, "Plan:
        // {{tier}}" with tier=gold gives "Plan: gold", and without tier it gives "Plan: ". The
        // lambda's result is inserted literally, so a '$' in a value is not read as a group
        // reference.
        return text?.replace(placeholderPattern) { matchResult ->
            context[matchResult.groupValues[1]] ?: ""
        }
    }
}
