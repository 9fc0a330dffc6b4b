/*
 * Composes a screen where the user writes a question, attaches images, picks a location and search
 * radius, sets how many people to notify and a price tier, then submits. Every piece of state
 * lives in caller-owned holders passed to the constructor; the screen reads them during
 * composition, writes some of them directly (radius, expanded flag) and hands the rest to child
 * composables and callbacks that update them. The layout is a gradient background under a column
 * with a header, a weighted scrolling body and a submit bar pinned below it. The location controls
 * switch on the current LocationState, and the radius slider maps its 0..1 position onto a
 * logarithmic range.
 */
package app.ask

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.components.GradientBackground
import app.rewards.AppCard
import app.config.MobileRuntimeConfigState
import app.format.formatRadius
import app.i18n.I18n
import app.feed.HomeUiState
import app.phone.NotificationsScreen
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineScope
import kotlin.math.exp
import kotlin.math.ln

/**
 * Holds references to state holders that the caller creates and remembers, so values survive
 * recomposition of this screen and are shared with the caller.
 */
class AskQuestionScreen(
	private val uiState: MutableState<HomeUiState>,
	private val images: SnapshotStateList<*>,
	private val pickerState: MutableState<*>,
	private val imagePicker: r1.u_2,
	private val submitting: MutableState<*>,
	private val onBack: () -> Unit,
	private val launcher: ManagedActivityResultLauncher<*, *>,
	private val analyticsEnabled: Boolean,
	private val context: Context,
	private val locationState: MutableState<LocationState>,
	private val coroutineScope: CoroutineScope,
	private val locationQuery: MutableState<*>,
	private val permissionState: MutableState<*>,
	private val radiusSliderState: MutableFloatState,
	private val minRadius: Float,
	private val maxRadius: Float,
	private val priceIndexState: MutableState<Int?>,
	private val pricing: MobileRuntimeConfigState?,
	private val notifyCountState: MutableIntState,
	private val submitEnabledState: MutableState<Boolean>,
	private val stepCount: Int,
	private val maxNotifyCount: Int,
	private val details: QuestionDetails,
	private val shareState: MutableState<*>,
	private val showPrice: Boolean,
	private val priceCents: Long,
	private val showDisclaimer: Boolean,
	private val radiusState: MutableState<*>,
	private val tipState: MutableState<*>,
	private val typography: v0.u7_2,
	private val extraState: MutableState<*>,
	private val enabled: Boolean,
) {
	/**
	 * As an operator invoke, the screen is called like a composable function with the scaffold
	 * padding, and it must run inside a composition.
	 */
	@OptIn(ExperimentalLayoutApi::class)
	@Composable
	operator fun invoke(paddingValues: PaddingValues) {
		// The Box stacks the full-size gradient behind the content column, so the background also
		// covers the area that paddingValues keeps free.
		Box(modifier = Modifier.fillMaxSize()) {
			GradientBackground(
				Modifier.fillMaxSize(),
				MaterialTheme.colorScheme.background,
				listOf(
					MaterialTheme.colorScheme.primary.copy(alpha = 0.1f),
					MaterialTheme.colorScheme.tertiary.copy(alpha = 0.05f),
					MaterialTheme.colorScheme.secondary.copy(alpha = 0.05f),
				),
			)
			Column(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
				// The header's name argument is the first word of displayName: substringBefore
				// returns the whole string when there is no space, and "first last" gives "first".
				NotificationsScreen(
					uiState.value.totalQuestions,
					uiState.value.isHomeLayoutUnavailable,
					{},
					null,
					uiState.value.displayName.substringBefore(" "),
					null,
					null,
				)
				// weight(1f) gives the scrolling body only the height left over after the header
				// and the submit bar, which keeps the bar visible at the bottom however long the
				// body grows.
				Column(
					modifier = Modifier
						.weight(1f)
						.verticalScroll(rememberScrollState())
						.padding(horizontal = 20.dp),
					verticalArrangement = Arrangement.spacedBy(24.dp),
				) {
					Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
						// The fallback equals the subKey, so a missing translation shows the raw
						// key text rather than an empty label.
						Text(
							text = I18n.string(
								key = "ask_question",
								subKey = "question_label",
								fallback = "question_label",
							),
							color = MaterialTheme.colorScheme.primary.copy(alpha = 0.8f),
							fontWeight = b3.k_2.m,
							letterSpacing = 1.sp,
							style = MaterialTheme.typography.bodySmall,
						)
						AppCard(modifier = Modifier.fillMaxWidth()) {
							QuestionInput(pickerState, imagePicker, submitting, onBack, launcher)
						}
						// The thumbnail row is composed only when at least one image is picked;
						// its spacer adds to the 12.dp column spacing.
						if (images.isNotEmpty()) {
							Spacer(modifier = Modifier.height(10.dp))
							FlowRow(
								modifier = Modifier.fillMaxWidth(),
								horizontalArrangement = Arrangement.spacedBy(8.dp),
								verticalArrangement = Arrangement.spacedBy(8.dp),
							) {
								PickedImageThumbnails(images)
							}
						}
					}
					Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
						Text(
							text = I18n.string(
								key = "ask_question",
								subKey = "location_label",
								fallback = "location_label",
							),
							color = MaterialTheme.colorScheme.primary.copy(alpha = 0.8f),
							fontWeight = b3.k_2.m,
							letterSpacing = 1.sp,
							style = MaterialTheme.typography.bodySmall,
						)
						// The location chips and search UI are composed only when analyticsEnabled
						// is true, and the permission launcher is registered only while this
						// branch is in composition.
						if (analyticsEnabled) {
							// getInstance returns the shared Firebase Analytics instance, so
							// calling it on each recomposition does not create new instances.
							val analytics = FirebaseAnalytics.getInstance(context)
							val permissionLauncher = rememberLauncherForActivityResult(
								ActivityResultContracts.RequestMultiplePermissions(),
							) { result ->
								onLocationPermissionResult(
									result,
									coroutineScope,
									locationState,
									context,
									locationQuery,
									permissionState,
								)
							}
							// Idle, Detecting and Failed share the two-chip layout, Selected shows
							// the chosen place, and Searching shows the alternative chips plus the
							// search field.
							when (val value = locationState.value) {
								is LocationState.Idle, is LocationState.Detecting, is LocationState.Failed -> {
									Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
										if (value is LocationState.Failed) {
											Text(
												text = "Couldn't detect your location. Try searching instead.",
												color = MaterialTheme.colorScheme.error,
												style = MaterialTheme.typography.bodySmall,
											)
										}
										Row(
											modifier = Modifier.fillMaxWidth(),
											horizontalArrangement = Arrangement.spacedBy(12.dp),
										) {
											// The detect chip is enabled only in Idle, so it is
											// disabled both while detection runs and after a
											// failure; the search chip next to it has no enabled
											// flag and stays active in all three states.
											AssistChip(
												onClick = {
													detectCurrentLocation(
														analytics,
														context,
														coroutineScope,
														permissionLauncher,
														locationState,
														locationQuery,
														permissionState,
													)
												},
												label = { DetectLocationLabel() },
												modifier = Modifier.weight(1f),
												enabled = value is LocationState.Idle,
												leadingIcon = { DetectLocationIcon(value) },
											)
											AssistChip(
												onClick = { startLocationSearch(analytics, locationState) },
												label = { SearchLocationLabel() },
												modifier = Modifier.weight(1f),
												leadingIcon = { SearchLocationIcon() },
											)
										}
									}
								}
								is LocationState.Selected -> {
									Row(
										modifier = Modifier.fillMaxWidth(),
										horizontalArrangement = Arrangement.spacedBy(8.dp),
										verticalAlignment = Alignment.CenterVertically,
									) {
										Icon(
											imageVector = fc.a0_2.s(),
											contentDescription = null,
											modifier = Modifier.size(20.dp),
											tint = MaterialTheme.colorScheme.tertiary,
										)
										// A blank name such as "   " is shown as "Selected
										// location", so the row never renders empty text.
										var locationName = value.location.name
										if (locationName.isBlank()) {
											locationName = "Selected location"
										}
										Text(
											text = locationName,
											modifier = Modifier.weight(1f),
											overflow = TextOverflow.Ellipsis,
											maxLines = 2,
											style = MaterialTheme.typography.bodyMedium,
										)
										TextButton(onClick = { clearSelectedLocation(locationState) }) {
											ChangeLocationLabel()
										}
									}
								}
								is LocationState.Searching -> {
									Row(
										modifier = Modifier.fillMaxWidth(),
										horizontalArrangement = Arrangement.spacedBy(12.dp),
									) {
										// In Searching, the detect chip passes the same arguments
										// as the Idle chip, so detection can start from the search
										// view without cancelling first.
										AssistChip(
											onClick = {
												detectCurrentLocation(
													analytics,
													context,
													coroutineScope,
													permissionLauncher,
													locationState,
													locationQuery,
													permissionState,
												)
											},
											label = { UseCurrentLocationLabel() },
											modifier = Modifier.weight(1f),
											leadingIcon = { UseCurrentLocationIcon() },
										)
										AssistChip(
											onClick = { cancelLocationSearch(locationState) },
											label = { CancelSearchLabel() },
											modifier = Modifier.weight(1f),
											leadingIcon = { CancelSearchIcon() },
										)
									}
									// With visible fixed to true, the enter animation plays when
									// the Searching branch first composes; leaving that state
									// removes the branch instead of toggling this flag.
									AnimatedVisibility(
										visible = true,
										enter = expandVertically() + fadeIn(),
										exit = shrinkVertically() + fadeOut(),
									) {
										// The search field receives the radius slider state along
										// with the query, permission and location holders.
										LocationSearchField(locationQuery, permissionState, locationState, radiusSliderState)
									}
								}
							}
						}
						Spacer(modifier = Modifier.height(8.dp))
						Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
							Row(
								modifier = Modifier.fillMaxWidth(),
								horizontalArrangement = Arrangement.SpaceBetween,
								verticalAlignment = Alignment.Bottom,
							) {
								Column {
									Text(
										text = I18n.string(
											key = "ask_question",
											subKey = "radius_label",
											fallback = "radius_label",
										),
										color = MaterialTheme.colorScheme.onSurface,
										fontWeight = b3.k_2.f,
										style = MaterialTheme.typography.bodySmall,
									)
									Text(
										text = I18n.string(
											key = "ask_question",
											subKey = "radius_hint",
											fallback = "radius_hint",
										),
										color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.55f),
										style = MaterialTheme.typography.bodySmall,
									)
								}
								// The radius value label reads the same float the slider writes,
								// so it updates while the thumb is dragged.
								Text(
									text = formatRadius(radiusSliderState.floatValue),
									color = MaterialTheme.colorScheme.primary,
									fontWeight = b3.k_2.k,
									style = MaterialTheme.typography.titleSmall,
								)
							}
							// The slider works on a logarithmic scale between the minimum and maximum radius.
							val logMin = ln(minRadius.toDouble())
							// minRadius and maxRadius must be positive and different for the
							// logarithms and the division below to give a finite position.
							val logMax = ln(maxRadius.toDouble())
							// For min 1 and max 100, a radius of 10 gives (ln 10 − 0) / ln 100 =
							// 0.5, the slider's midpoint; coerceIn pins radii outside the range to
							// the ends.
							val sliderPosition = ((ln(radiusSliderState.floatValue.toDouble()) - logMin) / (logMax - logMin))
								.toFloat()
								.coerceIn(0f, 1f)
							// onValueChange inverts the mapping: position 0.5 with min 1 and max
							// 100 gives exp(0.5 × ln 100) = 10, which is stored back into
							// radiusSliderState.
							Slider(
								value = sliderPosition,
								onValueChange = { position ->
									radiusSliderState.floatValue = exp(logMin + position * (logMax - logMin)).toFloat()
								},
								valueRange = 0f..1f,
								colors = SliderDefaults.colors(
									thumbColor = MaterialTheme.colorScheme.primary,
									activeTrackColor = MaterialTheme.colorScheme.primary.copy(alpha = 0.5f),
									inactiveTrackColor = MaterialTheme.colorScheme.surfaceVariant,
								),
							)
							// The end labels show the configured bounds, formatted the same way as
							// the live value.
							Row(
								modifier = Modifier.fillMaxWidth(),
								horizontalArrangement = Arrangement.SpaceBetween,
							) {
								Text(
									text = formatRadius(minRadius),
									color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.35f),
									style = MaterialTheme.typography.bodySmall,
								)
								Text(
									text = formatRadius(maxRadius),
									color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.35f),
									style = MaterialTheme.typography.bodySmall,
								)
							}
						}
					}
					Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
						// The price is null when no tier is chosen, when pricing is null, or when
						// the index is outside reputationTierMaxPricePaise, since getOrNull
						// returns null instead of throwing.
						val index = priceIndexState.value
						val price = if (index != null) {
							pricing?.reputationTierMaxPricePaise?.getOrNull(index)
						} else {
							null
						}
						// The count is substituted into the template, so a count of 25 renders
						// "Notify 25 people" with the fallback text.
						val notifyText = I18n.string(
							key = "ask_question",
							subKey = "controls_summary_notify",
							fallback = "Notify {count} people",
						).replace("{count}", notifyCountState.intValue.toString())
						// The price line is shown only when a price was found; the stored value is
						// divided by 100 before it goes into the rupee template.
						val priceText = if (price != null) {
							I18n.string(
								key = "ask_question",
								subKey = "controls_summary_price",
								fallback = "Up to ₹{price} to unlock",
							).replace("{price}", (price / 100).toString())
						} else {
							null
						}
						// Tapping the summary card shows or hides the detailed controls below it.
						AppCard(
							modifier = Modifier
								.fillMaxWidth()
								.clickable { submitEnabledState.value = !submitEnabledState.value },
						) {
							// The summary gets the expanded flag as well as both texts, and
							// priceText may be null.
							ControlsSummary(notifyText, priceText, submitEnabledState)
						}
						// NotifyControls edits the same notify count and price index that build
						// the summary texts, so changes appear in the summary on the next
						// recomposition.
						AnimatedVisibility(visible = submitEnabledState.value) {
							NotifyControls(
								notifyCountState,
								stepCount,
								maxNotifyCount,
								details,
								shareState,
								priceIndexState,
								pricing,
							)
						}
					}
					// The trailing spacer keeps the last controls from ending flush against the
					// submit bar when scrolled to the bottom.
					Spacer(modifier = Modifier.height(20.dp))
				}
				// The Surface sits outside the scrolling column, so the submit bar stays at the
				// bottom of the screen.
				Surface(
					modifier = Modifier.fillMaxWidth(),
					color = t1.u_2.g,
					shadowElevation = 0.dp,
				) {
					// SubmitBar shares the picker, submitting, permission, radius and other
					// holders with the body above, so it works on the values the user edited
					// there.
					SubmitBar(
						showPrice,
						priceCents,
						showDisclaimer,
						analyticsEnabled,
						permissionState,
						pickerState,
						submitting,
						coroutineScope,
						radiusState,
						imagePicker,
						tipState,
						typography,
						extraState,
						enabled,
					)
				}
			}
		}
	}
}
