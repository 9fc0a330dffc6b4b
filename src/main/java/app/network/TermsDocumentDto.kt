/*
 * Holds a terms document's title, effective date and content.
 */
package app.network

import kotlinx.serialization.Serializable

@Serializable(with = TermsDocumentDtoSerializer::class)
data class TermsDocumentDto(
    val title: String,
    val effectiveDate: String,
    val content: String,
)
