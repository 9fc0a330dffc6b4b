package app.paywall

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

fun nextMonthLabel(): String {
    // Any formatting failure falls back to the plain text "next month".
    return try {
        // Setting day 1 before adding a month avoids end-of-month clamping, so on 17 March this
        // gives "1 April". Month names are English whatever the device locale.
        LocalDate.now().withDayOfMonth(1).plusMonths(1).format(DateTimeFormatter.ofPattern("d MMMM", Locale.ENGLISH))
    } catch (e: Exception) {
        "next month"
    }
}
