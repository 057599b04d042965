/*
 * Supplies a theme color as a zero-argument function: invoke calls resolveColor, which reads the
 * colorPrimary attribute through MDUtil on every call, so each caller gets the mode-dependent
 * color.
 */
package app.theme

import android.content.Context
import android.graphics.Color
import com.afollestad.materialdialogs.utils.MDUtil
import com.elsalor.langurburja.R

class PrimaryColorProvider(
    val context: Context,
    val mode: Int,
) : () -> Int {

    // Mode 0 gives the theme's primary color; any other mode gives it at 12% alpha.
    fun resolveColor(): Int {
        val colorAttr: Int? = R.attr.colorPrimary
        when (mode) {
            0 -> return MDUtil.resolveColor(context, null, colorAttr, null)
            else -> {
                val color = MDUtil.resolveColor(context, null, colorAttr, null)
                // 255 * 0.12f is 30.6, which toInt truncates to an alpha of 30; the red, green and
                // blue channels of the resolved color are kept unchanged.
                return Color.argb((255 * 0.12f).toInt(), Color.red(color), Color.green(color), Color.blue(color))
            }
        }
    }

    override fun invoke(): Int {
        return when (mode) {
            0 -> resolveColor()
            else -> resolveColor()
        }
    }
}
