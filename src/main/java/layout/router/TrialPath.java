/* A trial path a RouteStrategy builds. */
package layout.router;

class TrialPath {
}
