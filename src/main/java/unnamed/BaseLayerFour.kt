/*
 * Open, empty subclass of BaseLayerThree that adds no members.
 */
package unnamed

open class BaseLayerFour : BaseLayerThree() {


}
