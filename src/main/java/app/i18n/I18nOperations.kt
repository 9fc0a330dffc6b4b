package app.i18n

import app.network.I18nResponseDto
import app.network.I18nRoutes
import app.network.languageRequest
import app.network.routePath

/** The i18n fetch: GET app/i18n/{language} through the backend client. */
internal object I18nOperations {
    suspend fun loadI18n(language: String): I18nResponseDto =
        languageRequest(routePath(I18nRoutes.i18nRoute) + "/" + language)
}
