/*
 * The path calculator every connector profile starts with.
 */
package app.connector;

class SimplePathCalculator implements PathCalculator {
}
