/*
 * Open, empty subclass of EqualityHelperOne that adds no members.
 */
package unnamed

open class EqualityHelperTwo : EqualityHelperOne() {


}
