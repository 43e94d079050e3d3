/*
 * Open NullPointerException subclass with only a no-argument constructor, so it carries no
 * message.
 */
package unnamed

open class NullValueException : NullPointerException() {}
