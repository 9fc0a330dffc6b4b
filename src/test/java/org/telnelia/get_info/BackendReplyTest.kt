/*
 * Checks that AssetVersionsDto decodes i18n from JSON while skipping unknown keys, falls back to
 * "1" when i18n is absent, and encodes its default as "{}". It also checks that the app name
 * resource resolves under Robolectric.
 */
package org.telnelia.get_info

import app.network.AssetVersionsDto
import app.network.AssetVersionsDtoCompanion
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BackendReplyTest {

    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun assetVersionsReplyDecodesWithItsDefault() {
        val serializer = AssetVersionsDtoCompanion().serializer()
        assertEquals(AssetVersionsDto("7"), json.decodeFromString(serializer, """{"i18n":"7","extra":1}"""))
        assertEquals(AssetVersionsDto("1"), json.decodeFromString(serializer, "{}"))
        assertEquals("{}", json.encodeToString(serializer, AssetVersionsDto()))
        assertEquals("Get Info", RuntimeEnvironment.getApplication().getString(R.string.app_name))
    }
}
