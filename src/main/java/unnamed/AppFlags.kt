/*
 * Holds the DEBUG switch, fixed at false and exposed as a static field.
 */
package unnamed

object AppFlags {
    @JvmField
    val DEBUG = false
}
