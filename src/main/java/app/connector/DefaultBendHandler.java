/*
 * The bend handler every connector profile starts with.
 */
package app.connector;

class DefaultBendHandler implements BendHandler {
}
