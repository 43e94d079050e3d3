/*
 * Adds a null-aware string equality check as a static companion function on a class in the
 * BaseLayer chain.
 */
package unnamed

open class StringUtils : BaseLayerSix() {

    companion object {

        @JvmStatic
        fun stringsEqual(first: String?, second: String?, ignoreCase: Boolean): Boolean {
            return if (first == null) {
                second == null
            } else { // first != null
                if (!ignoreCase) {
                    if (first == second) {
                        return true
                    } else { // Don't ignoreCase
                        return false
                    }
                } else { // ignoreCase
                    if (first.equals(second, ignoreCase = true)) {
                        return true
                    } else { // two strings ignoring case are not equal
                        return false
                    }
                }
            }
        }

    }
}
