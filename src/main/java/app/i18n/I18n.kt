package app.i18n

import android.content.SharedPreferences
import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import app.config.ThemeHolder
import app.network.I18nResponseDto
import app.state.LoadState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import java.util.concurrent.atomic.AtomicInteger

/**
 * I18n store.
 * MutableStateFlow for language/routes/namespaces. Persists to SharedPreferences.
 */

object I18n {

    /**
     * SupervisorJob keeps one failed load from cancelling the scope for later launches.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val loadGeneration = AtomicInteger()
    var cachePrefs: SharedPreferences? = null
    private val json = Json { ignoreUnknownKeys = true }

    private val _loadState = MutableStateFlow<LoadState>(LoadState.Idle)
    internal val _currentLanguage = MutableStateFlow("en")
    internal val _routes = MutableStateFlow(emptyMap<String, Map<String, String>>())
    internal val _namespaces = MutableStateFlow(emptyMap<String, JsonObject>())

    val currentLanguage: StateFlow<String> = _currentLanguage.asStateFlow()
    private val supportedLanguages: List<Pair<String, String>> = listOf(
        "en" to "English",
        "hi" to "हिंदी (Hindi)"
    )

    /**
     * Load supported languages from theme config.
     * Returns list of Pair<code, name> from theme, or fallback to default supportedLanguages.
     */
    fun loadSupportedLanguages(): List<Pair<String, String>> {
        val theme = ThemeHolder.getTheme()
        val supportedLangs = theme?.features?.supportedLanguages
        // A missing theme or an empty list falls back to the built-in English and Hindi pair.
        return supportedLangs?.map { it.code to it.name }?.takeIf { it.isNotEmpty() } ?: supportedLanguages
    }

    /**
     * Keys under "common" land in the root route "", and nested objects become slash-joined
     * routes. For example, {"home":{"title":"Hi","card":{"cta":"Go"}}} gives "home" -> {title=Hi}
     * and "home/card" -> {cta=Go}. Arrays are skipped.
     */
    internal fun flattenNamespaces(namespaceData: Map<String, JsonObject>): Map<String, Map<String, String>> {
        val routeMap = mutableMapOf<String, MutableMap<String, String>>()

        fun flattenInto(path: List<String>, obj: JsonObject) {
            val route = path.joinToString("/")
            obj.forEach { (key, value) ->
                when (value) {
                    is JsonPrimitive -> {
                        // Namespaces that reach the same route share one map, so a key seen later
                        // overwrites an earlier one with the same name.
                        val map = routeMap.getOrPut(route) { mutableMapOf() }
                        map[key] = value.content
                    }
                    is JsonObject -> flattenInto(path + key, value)
                    else -> {}
                }
            }
        }

        namespaceData.forEach { (namespace, content) ->
            val basePath = if (namespace == "common") emptyList() else listOf(namespace)
            flattenInto(basePath, content)
        }
        return routeMap.mapValues { it.value.toMap() }
    }

    internal fun persist(language: String, routes: Map<String, Map<String, String>>, namespaces: Map<String, JsonObject>) {
        val previousLanguage = _currentLanguage.value
        // Memory state is updated before writing to storage, so a failed save still leaves the new
        // translations usable until restart.
        _loadState.value = LoadedState(
            language = language,
            routes = routes,
            namespaces = namespaces
        )
        _currentLanguage.value = language
        _routes.value = routes
        _namespaces.value = namespaces

        // When cachePrefs is unset, translations live in memory only.
        cachePrefs?.let { sharedPrefs ->
            try {
                // apply() writes asynchronously. Routes and namespaces are stored under
                // language-specific keys next to the active language.
                sharedPrefs.edit()
                    .putString("current_language", language)
                    .putString("routes_$language", json.encodeToString(routes))
                    .putString("namespaces_$language", json.encodeToString(JsonObject(namespaces)))
                    .apply()
                Log.d("I18nStore", "Saved translations to storage for language: $language")
            } catch (e: Exception) {
                Log.e("I18nStore", "Failed to save translations to storage", e)
            }
        }
    }

    /**
     * Insertion order sets flattening order, with "common" first. Empty namespaces are dropped, so
     * they produce no route and no namespace entry.
     */
    internal fun I18nResponseDto.toNamespaceMap(): Map<String, JsonObject> =
        mutableMapOf(
            "common" to common,
            "home" to home,
            "settings" to settings,
            "profile" to profile,
            "ask_promotions" to askPromotions,
            "questions" to questions,
            "auth" to auth,
            "tag" to tag
        ).filterValues { namespaceData -> namespaceData.isNotEmpty() }

    /**
     * Set current language and reload translations if needed.
     */
    fun setLanguage(lang: String, forceRefresh: Boolean = false) {
        val normalizedLanguage = lang.trim().lowercase().ifBlank { "en" }
        // Empty routes also force a load, so a call after restoreCache found no cache fetches
        // data even for the same language.
        val shouldReload = forceRefresh || normalizedLanguage != _currentLanguage.value || _routes.value.isEmpty()

        if (shouldReload) {
            // The current language changes only after a successful load, so on failure the
            // previous language and routes stay in place. Only the most recent request may apply.
            val generation = loadGeneration.incrementAndGet()
            scope.launch {
                _loadState.value = LoadState.Loading
                try {
                    val translations = I18nOperations.loadI18n(normalizedLanguage)
                    val namespaces = translations.toNamespaceMap()
                    val routes = flattenNamespaces(namespaces)
                    synchronized(this@I18n) {
                        if (generation == loadGeneration.get()) persist(normalizedLanguage, routes, namespaces)
                    }
                } catch (e: Exception) {
                    Log.e("I18nStore", "Failed to load i18n for $normalizedLanguage", e)
                    if (generation == loadGeneration.get()) _loadState.value = LoadError("Failed to load translations: ${e.message}")
                }
            }
        }
    }

    /** Loads the current language's translations when none are loaded yet. */
    fun ensureLoaded() = setLanguage(_currentLanguage.value)

    /**
     * Restore cached translations from storage if available.
     */
    fun restoreCache() {
        // Does nothing at all when cachePrefs has not been set.
        cachePrefs?.let { sharedPrefs ->
            try {
                val cachedLanguage = sharedPrefs.getString(
                    "current_language",
                    "en"
                ) ?: "en"
                val cachedRoutesJson = sharedPrefs.getString(
                    "routes_$cachedLanguage",
                    null
                )
                val cachedNamespacesJson = sharedPrefs.getString(
                    "namespaces_$cachedLanguage",
                    null
                )

                // Both cached entries must be present. Otherwise the state falls back to empty
                // maps, which makes the next setLanguage reload.
                if (cachedRoutesJson != null && cachedNamespacesJson != null) {
                    val routes = json.decodeFromString<Map<String, Map<String, String>>>(cachedRoutesJson)
                    // Each stored namespace must be a JSON object. Otherwise jsonObject throws and
                    // the catch below reports Error.
                    val namespaces = json.decodeFromString<JsonObject>(cachedNamespacesJson)
                        .toMap()
                        .mapValues { it.value.jsonObject }

                    _loadState.value = LoadedState(
                        language = cachedLanguage,
                        routes = routes,
                        namespaces = namespaces
                    )
                    _currentLanguage.value = cachedLanguage
                    _routes.value = routes
                    _namespaces.value = namespaces
                    Log.d("I18nStore", "Loaded cached translations for language: $cachedLanguage")
                } else {
                    // No cached data, initialize with defaults
                    _loadState.value = LoadedState(
                        language = cachedLanguage,
                        routes = emptyMap(),
                        namespaces = emptyMap()
                    )
                    _currentLanguage.value = cachedLanguage
                    _routes.value = emptyMap()
                    _namespaces.value = emptyMap()
                }
            } catch (e: Exception) {
                Log.e("I18nStore", "Failed to load cached translations", e)
                _loadState.value = LoadError("Failed to load cached translations: ${e.message}")
            }
        }
    }

    /**
     * Returns the normalized language code when it is a supported language other than English, otherwise null.
     */
    fun resolveLanguage(language: String): String? {
        val normalizedLanguage = language.trim().lowercase()
        // "en" always yields null, even when the theme lists it.
        if (normalizedLanguage != "en") {
            val codes = loadSupportedLanguages().map { it.first }
            if (codes.toSet().contains(normalizedLanguage)) return normalizedLanguage
        }
        return null
    }

    /**
     * Lookup translation for [key] within [route] (e.g. "home"). Returns fallback when missing.
     * Uses current language.
     */
    @JvmStatic
    fun lookup(route: String, key: String, fallback: String): String {
        val routeMap = _routes.value[route]
        val value = routeMap?.get(key)
        if (value != null) return value
        // Fallback to nested namespace structure
        val parts = route.split("/", ".")
        var current: Any? = _routes.value
        for (p in parts) {
            current = when (current) {
                is Map<*, *> -> current[p] as? Map<*, *>
                else -> null
            }
            if (current == null) break
        }
        return ((current as? Map<*, *>)?.get(key) as? String) ?: fallback
    }

    /**
     * [lookup] for composables; recomposes when the current language changes.
     */
    @Composable
    fun rememberLookup(route: String, key: String, fallback: String): String {
        val language = remember { currentLanguage }
        // Subscribing makes this recompose when the language changes. A forced reload of the same
        // language does not trigger it.
        language.collectAsState().value
        return lookup(route, key, fallback)
    }

    /**
     * Get namespace value by dot path (e.g. "home.questionsRemaining" or "common.loading.default").
     * First segment = namespace, rest = nested keys.
     */
    fun getValueByPath(path: String?, fallback: String): String {
        // Blank segments are dropped, so "home..title" resolves like "home.title".
        val segments = (path?.trim() ?: "").split('.').filter { it.isNotBlank() }
        // At least a namespace and one key are needed. "common.loading.default" reads
        // namespaces["common"]["loading"]["default"].
        if (segments.size < 2) return fallback
        val ns = segments[0]
        val nsData = _namespaces.value[ns] ?: return fallback
        var current: JsonElement? = nsData
        for (i in 1 until segments.size) {
            val obj = current as? JsonObject ?: return fallback
            current = obj[segments[i]]
        }
        // A path that ends on an object rather than a value returns the fallback.
        return ((current as? JsonPrimitive)?.content) ?: fallback
    }

    /**
     * Synchronous lookup using current in-memory state only (no wait).
     * Uses path-based lookup and returns a "[missing i18n: ...]" marker when the key is not found.
     */
    fun translateBlocking(key: String): String {
        val trimmedKey = key.trim()
        // A blank key produces "[missing i18n: unknown]".
        return getValueByPath(key, "[missing i18n: ${trimmedKey.ifBlank { "unknown" }}]")
    }

    /** [translateBlocking] under the name its Java callers use. */
    @JvmStatic
    fun translate(key: String): String = translateBlocking(key)
}
