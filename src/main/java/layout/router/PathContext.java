/* The context RouteStrategy prices a route in. */
package layout.router;

class PathContext {
}
