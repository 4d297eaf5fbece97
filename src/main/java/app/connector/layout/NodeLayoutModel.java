/*
 * Role of a realizer configuration's layout model.
 */
package app.connector.layout;

public interface NodeLayoutModel {
}
