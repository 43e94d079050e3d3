/*
 * Open ClassCastException subclass with a no-argument constructor and a message constructor.
 */
package unnamed

open class CastFailureException : ClassCastException {
    constructor()
    constructor(message: String) : super(message)
}
