/*
 * Open, empty subclass of BaseLayerFour that adds no members.
 */
package unnamed

open class BaseLayerFive : BaseLayerFour() {


}
