/*
 * Open, empty subclass of BaseLayerTwo that adds no members.
 */
package unnamed

open class BaseLayerThree : BaseLayerTwo() {


}
