package app.profile

import android.graphics.Bitmap
import android.net.Uri
import android.graphics.BitmapFactory
import android.os.Build
import android.util.Log
import androidx.core.graphics.scale
import androidx.lifecycle.viewModelScope
import app.config.UserProfileStore
import app.coroutine.RefreshableViewModel
import app.events.AppEvent
import app.events.ProfileUpdatedEvent
import app.network.BackendApi
import app.network.FetchStringListRequest
import app.network.MeRoutes
import app.network.TagItemDto
import app.network.routePath
import java.io.ByteArrayOutputStream
import ui.Dimension
import kotlin.reflect.KClass
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ProfileEditViewModel : RefreshableViewModel() {
	internal val _uiState = MutableStateFlow(
		value = ProfileEditUiState(
			fullName = "", bio = "",
			searchResults = emptyList(),
			selectedTags = emptyMap(),
			searchQuery = "", isSearching = false,
			isSaving = false, saveError = null,
			isSaved = false, hasUserEdited = false,
			pendingAvatarBytes = null,
			pendingAvatarMimeType = "image/webp",
			isUploadingAvatar = false,
		)
	)
	val uiState: StateFlow<ProfileEditUiState> = _uiState.asStateFlow()
	private var searchJob: Job? = null

	override fun handlers(): Map<KClass<*>, suspend (AppEvent) -> Unit> = mapOf(
		ProfileUpdatedEvent::class to { loadProfile() }
	)

	init {
		loadProfile()
		subscribe()
	}

	override fun invalidateCache(force: Boolean) {
		loadProfile()
	}

	fun loadProfile() {
		val cachedProfile = UserProfileStore.cachedProfile
		val cachedFullName = cachedProfile.fullName ?: ""
		val cachedBio = cachedProfile.bio ?: ""
		// Cached name and bio are applied at once while hasUserEdited is false. The network result
		// below replaces them only while hasUserEdited is false.
		_uiState.update {
			if (it.hasUserEdited) it
			else it.copy(fullName = cachedFullName, bio = cachedBio)
		}
		
		viewModelScope.launch {
			runCatching { BackendApi.ensureProfile() }
				.onSuccess { profile ->
					val fullName = profile.fullName ?: ""
					val bio = profile.bio ?: ""
					// Only update if user hasn't edited yet
					_uiState.update {
						if (it.hasUserEdited) it
						else it.copy(fullName = fullName, bio = bio)
					}
				}
				.onFailure { error ->
					Log.e("ProfileEditViewModel", "Failed to load profile", error)
					// Don't override user input if they've started editing
					_uiState.update {
						// The load failure is reported through saveError, and the current fields
						// stay as they are.
						it.copy(saveError = "Failed to load profile: ${error.message}")
					}
				}
		}

		// Load user's current tags
		viewModelScope.launch {
			runCatching {
				BackendApi.executeWithRetry { FetchStringListRequest(routePath(MeRoutes.tagsRoute)).fetch() }
			}.onSuccess { tags ->
				val tagMap = tags.associateWith { TagItemDto(it, it) }
				// Only update if user hasn't edited yet
				_uiState.update {
					if (it.hasUserEdited) it
					else it.copy(selectedTags = tagMap)
				}
			}.onFailure { error ->
				Log.w("ProfileEditViewModel", "Failed to load user tags", error)
			}
		}
	}

	fun uploadAvatar(mimeType: String, bytes: ByteArray) {
		// Setting hasUserEdited first stops the network results in loadProfile from replacing
		// name, bio or tags after this upload.
		_uiState.update { it.copy(hasUserEdited = true, isUploadingAvatar = true) }
		viewModelScope.launch {
			runCatching {
				BackendApi.uploadAvatar(mimeType, compressAvatar(bytes))
			}.onSuccess {
				invalidateCache(false)
			}.onFailure {
				Log.e("ProfileEditViewModel", "Failed to upload avatar", it)
			}
			// Runs after success and failure alike, because runCatching keeps failures from
			// leaving the coroutine.
			_uiState.update { it.copy(isUploadingAvatar = false) }
		}
	}

	/** A picked or captured image (a content or file URI) is read and uploaded as the new avatar. */
	fun onAvatarChanged(uri: String) {
		val resolver = Dimension.appContext?.contentResolver ?: return
		val parsed = Uri.parse(uri)
		val bytes = runCatching { resolver.openInputStream(parsed)?.use { it.readBytes() } }.getOrNull() ?: return
		uploadAvatar(resolver.getType(parsed) ?: "image/jpeg", bytes)
	}

	fun searchTags(query: String) {
		_uiState.update { it.copy(searchQuery = query, searchResults = emptyList()) }
		// Cancelling the previous search keeps a slower earlier response from overwriting newer
		// results.
		searchJob?.cancel()
		if (query.isBlank()) {
			_uiState.update { it.copy(isSearching = false) }
			return
		}
		// For "a:b" queries search by the part before the colon, or the part after it if that is blank
		val actualQuery = if (query.contains(":")) {
			// Examples: "java:kotlin" searches "java", and ":kotlin" searches "kotlin".
			query.substringBefore(":", query).trim().ifBlank { query.substringAfter(":").trim() }
		} else {
			query.trim()
		}
		searchJob = viewModelScope.launch {
			_uiState.update { it.copy(isSearching = true) }
			runCatching { BackendApi.searchTopics(actualQuery) }
				.onSuccess { response ->
					_uiState.update {
						it.copy(searchResults = response, isSearching = false)
					}
				}
				.onFailure { error ->
					Log.w("ProfileEditViewModel", "Tag search failed", error)
					_uiState.update { it.copy(isSearching = false) }
				}
		}
	}

	// Field edits mark the state as edited, so a late network result in loadProfile keeps them.
	fun onFullNameChanged(value: String) {
		_uiState.update { it.copy(fullName = value, hasUserEdited = true) }
	}

	fun onBioChanged(value: String) {
		_uiState.update { it.copy(bio = value, hasUserEdited = true) }
	}

	fun onSearchQueryChanged(query: String) = searchTags(query)

	fun onTagToggled(tag: TagItemDto) = toggleTag(tag)

	fun onTagRemoved(tag: TagItemDto) {
		_uiState.update { it.copy(selectedTags = it.selectedTags - tag.slug, hasUserEdited = true) }
	}

	fun toggleTag(tag: TagItemDto) {
		val slug = tag.slug
		_uiState.update {
			val selected = it.selectedTags
			val newSelected = if (selected.containsKey(slug)) {
				selected - slug
			} else {
				selected + (slug to tag)
			}
			it.copy(selectedTags = newSelected, hasUserEdited = true)
		}
	}

	// Scales the image down to at most 512px per side and re-encodes it as WebP,
	// lowering the quality until it fits the target size
	private fun compressAvatar(bytes: ByteArray): ByteArray {
		// If the bytes cannot be decoded as an image, they are uploaded unchanged.
		val original = BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: return bytes
		val size = 512
		
		// Example: 2048x1536 gives ratio 0.25 and becomes 512x384; images already within 512 get a
		// ratio above 1, clamped to 1, and are not scaled.
		val ratio = size.toFloat() / maxOf(original.width, original.height)
		val ratioScaled = if (ratio > 1f) 1f else ratio
		
		val bitmap = if (ratioScaled < 1f) {
			val width = (original.width * ratioScaled).toInt()
			val height = (original.height * ratioScaled).toInt()
			original.scale(width, height)
		} else {
			original
		}
		
		val target = 150_000
		// WEBP_LOSSY exists only from API 30; earlier versions use WEBP.
		val format = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			Bitmap.CompressFormat.WEBP_LOSSY
		} else {
			Bitmap.CompressFormat.WEBP
		}
		
		// Tries quality 80, 65, 50, 35, 20 and stops at the first result under 150,000 bytes.
		// After quality 20 it stops anyway, so the result can still exceed the target.
		var quality = 80
		var result: ByteArray
		do {
			val baos = ByteArrayOutputStream()
			bitmap.compress(format, quality, baos)
			result = baos.toByteArray()
			quality -= 15
		} while (result.size > target && quality > 10)
		
		// The original is recycled only when scaling made a new bitmap. Recycling happens after
		// all encoding is done.
		if (bitmap !== original) original.recycle()
		bitmap.recycle()
		return result
	}
}
