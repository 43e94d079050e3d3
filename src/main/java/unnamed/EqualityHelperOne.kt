/*
 * Open, empty subclass of StringUtils that adds no members.
 */
package unnamed

open class EqualityHelperOne : StringUtils() {


}
