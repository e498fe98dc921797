package app.ext

import java.text.DecimalFormat

private val UNITS = arrayOf("B", "KB", "MB", "GB", "TB")

/**
 * A byte count as text in 1024-steps, e.g. 1536 gives "1.5 KB" and 0 gives "0 B".
 */
fun formatBytes(bytes: Long): String {
    if (bytes <= 0) {
        return "0 B"
    }
    var value = bytes.toDouble()
    var unit = 0
    while (value >= 1024 && unit < UNITS.size - 1) {
        value /= 1024
        unit++
    }
    return DecimalFormat("0.#").format(value) + " " + UNITS[unit]
}
