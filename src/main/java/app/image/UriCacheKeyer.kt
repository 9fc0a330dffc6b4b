package app.image

import android.content.ContentResolver
import android.content.res.Configuration.UI_MODE_NIGHT_MASK
import android.net.Uri
import coil.key.Keyer
import coil.request.Options

/**
 * Cache-keys a [Uri]. android.resource URIs get the night-mode bits of the current configuration's
 * uiMode appended, so light and dark variants of a resource get separate keys. All other URI schemes
 * key by toString().
 */
internal class UriCacheKeyer : Keyer<Any> {
	override fun key(data: Any, params: Options): String {
		// Throws ClassCastException when data is not a Uri.
		val uri = data as Uri
		return when(uri.scheme) {
			ContentResolver.SCHEME_ANDROID_RESOURCE -> {
				val cfg = params.context.resources.configuration
				// Keeps only the night-mode bits, so other uiMode changes don't split keys; in
				// night mode the key is "uri-32".
				val uiMode = cfg.uiMode and UI_MODE_NIGHT_MASK
				"$uri-$uiMode"
			}
			else -> uri.toString()
		}
	}
}
