/*
 * Open, empty subclass of BaseLayerOne that adds no members.
 */
package unnamed

open class BaseLayerTwo : BaseLayerOne() {


}
