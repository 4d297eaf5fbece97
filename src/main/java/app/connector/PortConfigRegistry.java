/*
 * Keeps named port configurations and assigns them to Vertex nodes by name. addConfig pulls seven
 * typed values out of a map keyed by Class objects, stores them in a new PortConfig and files it
 * under the name. getConfigValue reads one value back with the same Class key, and applyConfig
 * points a node's portConfig at the stored object. The Class keys are loaded on first use and
 * cached in static Vertex fields that both paths share.
 */
package app.connector;

import A.B.*;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class PortConfigRegistry {
    /**
     * Maps each configuration name to its PortConfig.
     */
    final Map portConfigs = new HashMap();
    final Set portConfigNames;
    final PortConfig defaultConfig;
    
    private PortConfigRegistry() {
        // This is a read-only view over the live key set, so it reflects later additions and
        // removals without being copied again.
        this.portConfigNames = Collections.unmodifiableSet(this.portConfigs.keySet());
        // The default configuration is kept apart from portConfigs, so applyConfig with "DEFAULT"
        // throws unless a config has been added under that name.
        this.defaultConfig = new PortConfig("DEFAULT");
    }
    
    public Map newPortMap() {
        // Returns a new empty map, unconnected to the registry, for callers to fill before
        // addConfig.
        return new HashMap();
    }
    
    public void addConfig(String name, Map portMap) {
        // A key missing from portMap leaves the matching field null. A value of another type
        // throws ClassCastException before anything is stored.
        PortConfig portConfig = new PortConfig(name);
        // class keys are resolved lazily and cached in Vertex
        portConfig.primary = (p6) portMap.get(Vertex.p6Class == null ? Vertex.p6Class = Vertex.loadClass("A.B.p6") : Vertex.p6Class);
        portConfig.filter = (Xd) portMap.get(Vertex.xdClass == null ? Vertex.xdClass = Vertex.loadClass("A.B.Xd") : Vertex.xdClass);
        portConfig.styleValue = (rA) portMap.get(Vertex.rAClass == null ? Vertex.rAClass = Vertex.loadClass("A.B.rA") : Vertex.rAClass);
        portConfig.zuValue = (zu) portMap.get(Vertex.zuClass == null ? Vertex.zuClass = Vertex.loadClass("A.B.zu") : Vertex.zuClass);
        portConfig.oAValue = (oA) portMap.get(Vertex.oAClass == null ? Vertex.oAClass = Vertex.loadClass("A.B.oA") : Vertex.oAClass);
        portConfig.xfValue = (XF) portMap.get(Vertex.xfClass == null ? Vertex.xfClass = Vertex.loadClass("A.B.XF") : Vertex.xfClass);
        portConfig.pzValue = (pz) portMap.get(Vertex.pzClass == null ? Vertex.pzClass = Vertex.loadClass("A.B.pz") : Vertex.pzClass);
        // An existing name is replaced. Vertices already assigned keep the old PortConfig object,
        // because applyConfig stores the reference itself.
        this.portConfigs.put(name, portConfig);
    }
    
    public void removeConfig(String name) {
        // Vertices already holding this config keep it after removal.
        this.portConfigs.remove(name);
    }
    
    public Set getConfigNames() {
        return this.portConfigNames;
    }
    
    public void applyConfig(Vertex node, String configName) {
        PortConfig config = (PortConfig) this.portConfigs.get(configName);
        // Unknown names throw here, whereas getConfigValue returns null for them.
        if (config == null)
            throw new IllegalArgumentException("NodePort configuration does not exist: \"" + configName + "\"");
        if (node.portConfig != config) {
            node.portConfig = config;
        }
    }
    
    public Object getConfigValue(String configName, Class key) {
        PortConfig config = (PortConfig) this.portConfigs.get(configName);
        if (config == null)
            return null;
        // Keys are compared by identity, so any Class other than these seven yields null.
        if (key == (Vertex.p6Class == null ? Vertex.p6Class = Vertex.loadClass("A.B.p6") : Vertex.p6Class))
            return config.primary;
        if (key == (Vertex.xdClass == null ? Vertex.xdClass = Vertex.loadClass("A.B.Xd") : Vertex.xdClass))
            return config.filter;
        if (key == (Vertex.rAClass == null ? Vertex.rAClass = Vertex.loadClass("A.B.rA") : Vertex.rAClass))
            return config.styleValue;
        if (key == (Vertex.zuClass == null ? Vertex.zuClass = Vertex.loadClass("A.B.zu") : Vertex.zuClass))
            return config.zuValue;
        if (key == (Vertex.oAClass == null ? Vertex.oAClass = Vertex.loadClass("A.B.oA") : Vertex.oAClass))
            return config.oAValue;
        if (key == (Vertex.xfClass == null ? Vertex.xfClass = Vertex.loadClass("A.B.XF") : Vertex.xfClass))
            return config.xfValue;
        if (key == (Vertex.pzClass == null ? Vertex.pzClass = Vertex.loadClass("A.B.pz") : Vertex.pzClass))
            return config.pzValue;
        return null;
    }
    
    PortConfig getDefaultConfig() {
        return this.defaultConfig;
    }
    
    PortConfigRegistry(RegistryAccess access) {
        this();
    }
}
