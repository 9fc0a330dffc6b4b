package app.config

import android.content.Context

/**
 * Reads a client key the build puts in a string resource (client_keys.xml); an absent key reads as
 * "", which the map clients treat as not configured.
 */
object ClientKeyReader {
    fun getClientKey(context: Context, name: String): String {
        val id = context.resources.getIdentifier(name, "string", context.packageName)
        return if (id == 0) "" else context.getString(id)
    }

    fun readKey(context: Context, name: String): String = getClientKey(context, name)
}
