/*
 * Holds a ticket's id, status and creation time, serialized by TicketResponseDtoSerializer.
 */
package app.network

import kotlinx.serialization.Serializable

@Serializable(with = TicketResponseDtoSerializer::class)
data class TicketResponseDto(
  val id: String,
  val status: String,
  val createdAt: String,
)
