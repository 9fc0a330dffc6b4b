/*
 * Renders a phone number input with a tappable country prefix and a bottom sheet for choosing the
 * country, plus helpers that reduce input to local digits and build the country list from the
 * loaded runtime config. Every edit, and every number returned by the system phone number hint,
 * passes through normalizeNumber before reaching the caller's onValueChange. The field holds no
 * state of its own: value and selectedCountry come from the caller. supportedCountries reads
 * ThemeHolder and throws until that config is loaded. detectDefaultCountry picks a starting
 * country from the SIM, then the network, then the locale.
 */
package app.phone

import android.app.Activity
import android.content.Context
import android.telephony.TelephonyManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.contentType
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.config.ThemeHolder
import com.google.android.gms.auth.api.identity.GetPhoneNumberHintIntentRequest
import com.google.android.gms.auth.api.identity.Identity
import java.util.Locale

@Composable
fun phoneNumberField(
    value: String,
    onValueChange: (String) -> Unit,
    selectedCountry: PhoneCountryOption,
    countries: ArrayList<PhoneCountryOption>,
    modifier: Modifier = Modifier,
    label: String = "Phone number",
    supportingText: String = "${selectedCountry.localNumberLength}-digit mobile number",
    onCountryClick: (() -> Unit)?,
    isError: Boolean = true
) {
    // The prefix is clickable only when there is more than one country and a click handler. With a
    // single country it is plain text.
    val showCountryPicker = countries.size > 1 && onCountryClick != null
    val context = LocalContext.current

    // Fills the field with the number picked from the system phone number hint
    val hintLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
        val data = result.data
        if (result.resultCode == Activity.RESULT_OK && data != null) {
            // Failures from reading the returned intent are swallowed, leaving the field
            // unchanged. Cancelled results or results without data are ignored by the check above.
            runCatching { Identity.getSignInClient(context).getPhoneNumberFromIntent(data) }
                .onSuccess { phoneNumber -> onValueChange(normalizeNumber(phoneNumber, selectedCountry)) }
        }
    }

    // Offers the phone number hint while the field is still empty
    LaunchedEffect(true, isError, selectedCountry.isoCode) {
        // The effect reruns only when isError or the country's isoCode changes, since the constant
        // true key never changes and value is not a key. Typing therefore does not re-trigger the
        // hint.
        if (isError && value.isEmpty()) {
            // Only success is handled. If the hint request fails, nothing is shown.
            Identity.getSignInClient(context)
                .getPhoneNumberHintIntent(GetPhoneNumberHintIntentRequest.builder().build())
                .addOnSuccessListener { pendingIntent ->
                    hintLauncher.launch(IntentSenderRequest.Builder(pendingIntent).build())
                }
        }
    }

    // Typed or pasted text is normalized first, so separators and a leading country code never
    // reach the caller. Input longer than the local length keeps only its last digits.
    OutlinedTextField(
        value = value,
        onValueChange = { input -> onValueChange(normalizeNumber(input, selectedCountry)) },
        modifier = modifier
            .fillMaxWidth()
            .semantics { contentType = ContentType.PhoneNumber },
        enabled = true,
        label = { Text(label) },
        placeholder = { Text(supportingText) },
        leadingIcon = {
            Text(
                text = "${selectedCountry.flagEmoji} ${selectedCountry.dialCode}",
                modifier = if (showCountryPicker) Modifier.clickable { onCountryClick?.invoke() } else Modifier
            )
        },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
        singleLine = true,
        shape = RoundedCornerShape(14)
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun countryPickerDialog(onDismissRequest: () -> Unit, selectedCountry: PhoneCountryOption, onCountrySelected: (PhoneCountryOption) -> Unit) {
    // Rows come from supportedCountries() rather than from a passed-in list, so opening the sheet
    // throws if the config is not loaded. The current country is shown bold, matched by isoCode.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        containerColor = MaterialTheme.colorScheme.surface,
        dragHandle = { BottomSheetDefaults.DragHandle() }
    ) {
        // Picking a country also closes the sheet
        supportedCountries().forEach { country ->
            Text(
                text = "${country.flagEmoji} ${country.displayName} (${country.dialCode})",
                fontWeight = if (country.isoCode == selectedCountry.isoCode) FontWeight.Bold else FontWeight.Normal,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // The selection is delivered before the sheet is asked to close.
                        onCountrySelected(country)
                        onDismissRequest()
                    }
                    .padding(16.dp)
            )
        }
    }
}

/**
 * Returns the normalized local number alongside the country's stdCode, which is passed through
 * untouched.
 */
fun formatForDisplay(input: String, country: PhoneCountryOption): Pair<String, String> {
    val stdCode = country.stdCode
    return Pair(normalizeNumber(input = input, country = country), stdCode)
}

/**
 * Example with stdCode "91" and length 10: "+91 98765 43210" becomes digits "919876543210". That
 * is 12 digits and starts with "91", so it becomes "9876543210". A short "98765" is returned as
 * is, because the prefix is only stripped when the digits exceed the local length.
 */
fun normalizeNumber(input: String, country: PhoneCountryOption): String {
    val stdCode = country.stdCode
    val localNumberLength = country.localNumberLength
    val digits = input.filter { it.isDigit() }
    // Drop a leading country code, then keep only the local part
    val localDigits = if (digits.length > localNumberLength && digits.startsWith(stdCode)) digits.removePrefix(stdCode) else digits
    // Example: "09876543210" does not start with "91", so takeLast drops the leading zero and
    // gives "9876543210".
    return localDigits.takeLast(localNumberLength)
}

/**
 * Maps each ISO code in config.features.supportedCountries to its countryCatalog entry, preserving
 * config order. Codes with no entry are skipped, and a repeated code yields repeated entries.
 */
fun supportedCountries(): ArrayList<PhoneCountryOption> {
    val config = ThemeHolder.getTheme()
    if (config == null) {
        throw IllegalStateException("Mobile runtime config not loaded")
    }
    val arrayList = ArrayList<PhoneCountryOption>()
    for (code in config.features.supportedCountries) {
        val theme = ThemeHolder.getTheme()
        if (theme == null) {
            throw IllegalStateException("Mobile runtime config not loaded")
        }
        // The match is case-sensitive, and the first catalog entry with that code wins.
        val next2 = theme.features.countryCatalog.firstOrNull { it.isoCode == code }
        var country: PhoneCountryOption? = null
        if (next2 != null) {
            country = PhoneCountryOption(next2.isoCode, next2.displayName, next2.dialCode, next2.stdCode, next2.flagEmoji, next2.localNumberLength)
        }
        if (country != null) {
            arrayList.add(country)
        }
    }
    return arrayList
}

fun detectDefaultCountry(context: Context, countries: ArrayList<PhoneCountryOption>): PhoneCountryOption {
    if (countries.isEmpty()) {
        throw IllegalStateException("No supported countries configured")
    }
    val manager = context.getSystemService(TelephonyManager::class.java)
    val iso: String?
    val simCountryIso = manager?.simCountryIso?.trim() ?: ""
    // Blank or missing values fall through to the next source.
    if (simCountryIso.length > 0) {
        iso = simCountryIso
    } else {
        val networkCountryIso = manager?.networkCountryIso?.trim() ?: ""
        if (networkCountryIso.length > 0) {
            iso = networkCountryIso
        } else {
            val defaultCountry = Locale.getDefault().country.trim()
            iso = if (defaultCountry.length != 0) defaultCountry else null
        }
    }
    // The comparison ignores case, so "in" matches "IN". A null iso matches nothing, so the first
    // configured country is returned.
    val matchingCountry = countries.firstOrNull { country -> country.isoCode.equals(iso, ignoreCase = true) }
    if (matchingCountry == null) {
        return countries.first()
    }
    return matchingCountry
}
