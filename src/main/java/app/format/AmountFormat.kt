package app.format

/** An amount in minor units (paise) shown in major units with two decimals: formatAmount(12345, 100) is "123.45". */
fun formatAmount(amount: Long, unitsPerMajor: Long): String = "%.2f".format(amount.toDouble() / unitsPerMajor)
