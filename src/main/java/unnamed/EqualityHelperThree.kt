/*
 * Final, empty subclass of EqualityHelperTwo, so nothing can extend it.
 */
package unnamed

class EqualityHelperThree : EqualityHelperTwo() {


}
