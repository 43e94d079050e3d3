/*
 * Unchecked exception with a no-message constructor and a message constructor.
 */
package unnamed

class AppRuntimeException : RuntimeException {
    constructor()
    constructor(message: String) : super(message)
}
