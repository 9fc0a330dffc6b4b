package app.util

import java.util.Currency
import java.util.Locale

/** An amount in minor units (paise, cents) with its currency's symbol and two decimals: 12345 INR gives "₹123.45". */
fun formatMoney(minorUnits: Long, currency: String): String =
    Currency.getInstance(currency).getSymbol(Locale("en", "IN")) + String.format(Locale.US, "%.2f", minorUnits / 100.0)
