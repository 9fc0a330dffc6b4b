/*
 * Holds one immutable snapshot of the profile edit screen: name, bio, tag search and selection,
 * saving, and a pending avatar.
 */
package app.profile

import app.network.TagItemDto

/**
 * selectedTags is keyed by each tag's slug.
 */
data class ProfileEditUiState(
	val fullName: String,
	val bio: String,
	val searchResults: List<TagItemDto>,
	val selectedTags: Map<String, TagItemDto>,
	val searchQuery: String,
	val isSearching: Boolean,
	val isSaving: Boolean,
	val saveError: String?,
	val isSaved: Boolean,
	val hasUserEdited: Boolean,
	val pendingAvatarBytes: ByteArray?,
	val pendingAvatarMimeType: String,
	val isUploadingAvatar: Boolean,
)
