/*
 * The request passed to AdSpace.load and AdSpace.show, naming its space.
 */
package ad

class AdRequest(val space: String)
