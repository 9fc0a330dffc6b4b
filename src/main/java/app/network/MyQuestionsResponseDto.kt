/*
 * Serializable response holding a MyQuestionDto list; an absent questions field decodes to an
 * empty list.
 */
package app.network

import kotlinx.serialization.Serializable

@Serializable
public data class MyQuestionsResponseDto(
  public val questions: List<MyQuestionDto> = emptyList(),
) {
    companion object {
        @JvmField
        internal val questionSerializers = childSerializersOf(1) { serializer() }
    }
}
