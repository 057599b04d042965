package app.theme

import android.content.Context
import android.graphics.Color
import com.google.android.gms.internal.ads.qk
import com.elsalor.langurburja.R

class PrimaryColorProvider(
    val context: Context,
    val mode: Int,
) : () -> Int {

    // Mode 0 gives the theme's primary color; any other mode gives it at 12% alpha.
    fun resolveColor(): Int {
        val colorAttr: Int? = R.attr.colorPrimary
        when (mode) {
            0 -> return qk.A(context, null, colorAttr, null, 10)
            else -> {
                val color = qk.A(context, null, colorAttr, null, 10)
                // Alpha becomes 30, since 255 * 0.12f is 30.6 and toInt truncates; red, green and
                // blue stay unchanged.
                return Color.argb((255 * 0.12f).toInt(), Color.red(color), Color.green(color), Color.blue(color))
            }
        }
    }

    /**
     * Both branches call resolveColor, which applies the mode itself.
     */
    override fun invoke(): Int {
        return when (mode) {
            0 -> resolveColor()
            else -> resolveColor()
        }
    }
}
