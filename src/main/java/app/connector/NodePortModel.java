/*
 * Model role of a realizer configuration, the key of its slot in RealizerConfigRegistry.
 */
package app.connector;

public interface NodePortModel {
}
