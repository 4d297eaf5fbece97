/*
 * Token handed to the PortConfigRegistry constructor by its owner.
 */
package app.connector;

class RegistryAccess {
}
