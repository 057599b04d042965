/*
 * Routes a single callback type to one of four behaviours picked by kind: reading a CustomerInfo,
 * saving whether the "pro" entitlement is active, turning an element into text, or adding a string
 * to a list.
 */
package app.dice

import com.revenuecat.purchases.CustomerInfo
import com.elsalor.langurburja.App
import com.elsalor.langurburja.MainActivity

// Single-argument callback shared by several call sites; [kind] selects the behaviour.
class ProEntitlementCallback(
    private val kind: Int,
    private val target: Any?
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                (p1 as CustomerInfo).entitlements["pro"]?.isActive
                (target as App)
                Unit
            }
            1 -> {
                val entitlement = (p1 as CustomerInfo).entitlements["pro"]
                val activity = target as MainActivity
                // A missing entitlement counts as inactive, so the preference is set to false.
                if (entitlement != null && entitlement.isActive) {
                    activity.preferenceStore?.subscribeKeyPref = true
                } else {
                    activity.preferenceStore?.subscribeKeyPref = false
                }
                Unit
            }
            // The identity check (===) returns a fixed label when the element is the target
            // itself, instead of calling toString on it.
            2 -> if (p1 === target) "(this Collection)" else p1.toString()
            else -> {
                (target as ArrayList<String>).add(p1 as String)
                Unit
            }
        }
    }
}
