/*
 * Role of a port-configuration value, used as its key in PortConfigRegistry's maps.
 */
package A.B;

public interface zu {
}
