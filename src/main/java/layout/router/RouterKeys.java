/* Keys of the data providers a routing graph offers the router: writers of edge port values. */
package layout.router;

class RouterKeys {
  static final Object SOURCE_PORT_KEY = "RouterKeys.SOURCE_PORT_KEY";
  static final Object TARGET_PORT_KEY = "RouterKeys.TARGET_PORT_KEY";
}
