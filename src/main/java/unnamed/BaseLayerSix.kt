/*
 * Open, empty subclass of BaseLayerFive that adds no members.
 */
package unnamed

open class BaseLayerSix : BaseLayerFive() {


}
