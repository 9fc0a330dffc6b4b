/*
 * Chat message request carrying a role, text and attachment keys that default to an empty list. It
 * has value equality, a matching hash and a toString over all three fields.
 */
package app.network

import kotlinx.serialization.Serializable

@Serializable
public class WsChatSendRequest(
    public val role: String,
    public val text: String,
    public val attachmentKeys: List<String> = emptyList(),
) {
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WsChatSendRequest) return false
        if (role != other.role) return false
        if (text != other.text) return false
        // List equality compares element by element and depends on order, so [a, b] and [b, a]
        // make different requests.
        if (attachmentKeys != other.attachmentKeys) return false
        return true
    }

    public override fun hashCode(): Int {
        var result = role.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + attachmentKeys.hashCode()
        return result
    }

    public override fun toString(): String =
        "WsChatSendRequest(" +
                "role=$role, " +
                "text=$text, " +
                "attachmentKeys=$attachmentKeys" +
                ")"
}
