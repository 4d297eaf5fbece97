/*
 * Strategy role of a connector profile, the key of its slot in ConnectorRegistry.
 */
package app.connector;

public interface ShapeFactory {
}
