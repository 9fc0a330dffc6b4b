/*
 * One chosen support attachment. Its uri is a content URI string, and a type of "image" picks the
 * fallback MIME type in submitTicket.
 */
package app.support

data class SupportAttachment(val id: String, val uri: String, val type: String)
