package unnamed

/**
 * Root of the BaseLayer chain under StringUtils; it declares no members.
 */
open class BaseLayer {


}
