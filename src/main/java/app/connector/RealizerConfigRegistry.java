/*
 * Keeps named RealizerConfiguration objects in a hash map and hands them to NodeRealizer
 * instances. A caller fills a map from newParameterMap with model objects keyed by their interface
 * class, and addConfiguration copies each recognised entry into a new configuration stored under
 * the name. applyConfiguration later looks the name up, points the realizer at that shared object
 * and refreshes it through refreshRealizer, which also serves setRealizerConfiguration for one-off
 * configurations. Realizers hold direct references, so replacing or removing a name leaves
 * realizers already configured unchanged.
 */
package app.connector;

import app.connector.layout.NodeLayoutModel;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Registry of named configurations for node realizers.
 */
public final class RealizerConfigRegistry {

  /**
   * Held apart from the map, so it is neither returned by getConfiguration nor listed by
   * getConfigurationNames.
   */
  private final RealizerConfiguration defaultConfig = new RealizerConfiguration("DEFAULT");
  /**
   * Keyed by configuration name; a name added twice keeps only the latest configuration.
   */
  Map configurations = new HashMap();
  /**
   * Live read-only view of the map's keys: it reflects later adds and removes, and attempts to
   * modify it throw UnsupportedOperationException.
   */
  Set configurationNames = Collections.unmodifiableSet(configurations.keySet());

  // not public 
  RealizerConfigRegistry() {
  }

  /**
   * Creates a new, empty map that can hold the model instances of a
   * configuration, keyed by their model class.
   */
  public Map newParameterMap() {
    // A fresh map on each call, so filling one does not touch configurations built earlier.
    return new HashMap();
  }

  /**
   * Adds a new configuration for GenericNodeRealizer instances. 
   * <code>map</code> should provide actual model instances that should
   * be used with the configuration. The map can be provided by the
   * {@link #newParameterMap} method.
   */
  public void addConfiguration(final String configurationName, final Map parameterMap) {
    // Entries are read once here, so changing parameterMap afterwards does not alter the stored
    // configuration.
    RealizerConfiguration config = createConfiguration(configurationName, parameterMap);
    // Replaces any configuration of the same name; realizers already pointing at the old object
    // keep it until applyConfiguration is called again.
    configurations.put(configurationName, config);
  }


  /**
   * Returns the parameter object for the given key (that identifies a specific
   * model type) from the given configuration
   */
  public Object getByKeyClass(String configurationName, final Class key) {
    RealizerConfiguration config = (RealizerConfiguration)configurations.get(configurationName);
    if (config == null) {
      return null;
    }
    // Keys are compared by identity, so only these exact interface classes match; any other class,
    // including an implementing class, falls through to null.
    if (key == NodePainter.class) return config.painter;
    if (key == NodeLabelModel.class) return config.labelModel;
    if (key == NodeShapeModel.class) return config.shapeModel;
    if (key == NodeFillModel.class) return config.fillModel;
    if (key == NodeBorderModel.class) return config.borderModel;
    if (key == NodeDecorator.class) return config.decorator;
    if (key == NodeTextModel.class) return config.textModel;
    if (key == NodeSelectionModel.class) return config.selectionModel;
    if (key == NodePortModel.class) return config.portModel;
    if (key == NodeSizeModel.class) return config.sizeModel;
    if (key == NodeHighlightModel.class) return config.highlightModel;
    if (key == NodeLayoutModel.class) return config.layoutModel;
    if (key == NodeSizeProvider.class) return config.sizeProvider;
    if (key == NodeContextModel.class) return config.contextModel;
    if (key == NodeStatePainter.class) return config.statePainter;
    if (key == NodeGeometryModel.class) return config.geometryModel;
    if (key == NodeBoundsModel.class) return config.boundsModel;
    return null;
  }
  
  /**
   * Returns the default configuration.
   */
  RealizerConfiguration getDefaultConfiguration() {
    return defaultConfig;
  }


  /**
   * Unlike getByKeyClass, an unknown name is an error here rather than a null result.
   */
  RealizerConfiguration getConfiguration(String configurationName) {
    RealizerConfiguration config = (RealizerConfiguration) configurations.get(configurationName);
    if (config == null) throw new IllegalArgumentException(
        "Given configuration for GenericNodeRealizer does not exist: \""
        + configurationName + "\"");
    return config;
  }


  /**
   * Applies the configuration with the given name to the specified
   * GenericNodeRealizer. All settings of the specified realizer will
   * be overwritten.
   * @param realizer the node realizer
   * @param configurationName the name of one of the realizer
   * configurations.
   */
  public void applyConfiguration(NodeRealizer realizer, String configurationName) {
    RealizerConfiguration currentConfig = getConfiguration(configurationName);
    // Reapplying the same registered object skips the refresh, while a configuration replaced
    // under the same name is a different object and triggers one.
    if (realizer.configuration != currentConfig) {
      realizer.configuration = currentConfig;
      refreshRealizer(realizer);
    }
  }


  public Set getConfigurationNames() {
    return configurationNames;
  }

  public void removeConfiguration(String configurationName) {
    // Removing an unknown name does nothing; realizers already using the removed configuration
    // keep their reference.
    configurations.remove(configurationName);
  }

  static void refreshRealizer(NodeRealizer realizer) {
    // first refresh the context
    NodeContextModel contextModel = realizer.configuration.contextModel;
    if (contextModel != null) {
      contextModel.refresh(realizer);
    }

    // Runs whether or not a context model exists, so every realizer is invalidated and has its
    // bounds updated.
    realizer.invalidate();
    realizer.updateBounds();
  }


  static void setRealizerConfiguration(NodeRealizer realizer, String configurationName, Map parameterMap) {
    // Built for this realizer alone and never put in the map, so getConfiguration and
    // getConfigurationNames do not see it.
    realizer.configuration = createConfiguration(configurationName, parameterMap);
    refreshRealizer(realizer);
  }

  private static RealizerConfiguration createConfiguration(String configurationName, Map parameterMap) {
    RealizerConfiguration configuration = new RealizerConfiguration(configurationName);
        
    // A missing key leaves the field null, a value not of the key's type throws
    // ClassCastException, and keys other than these classes are ignored.
    configuration.painter = (NodePainter) parameterMap.get(NodePainter.class);
        
    configuration.labelModel = (NodeLabelModel) parameterMap.get(NodeLabelModel.class);
        
    configuration.shapeModel = (NodeShapeModel) parameterMap.get(NodeShapeModel.class);
        
    configuration.fillModel = (NodeFillModel) parameterMap.get(NodeFillModel.class);
        
    configuration.borderModel = (NodeBorderModel) parameterMap.get(NodeBorderModel.class);
        
    configuration.decorator = (NodeDecorator) parameterMap.get(NodeDecorator.class);
        
    configuration.textModel = (NodeTextModel) parameterMap.get(NodeTextModel.class);
        
    configuration.selectionModel = (NodeSelectionModel) parameterMap.get(NodeSelectionModel.class);
        
    configuration.portModel = (NodePortModel) parameterMap.get(NodePortModel.class);
        
    configuration.sizeModel = (NodeSizeModel) parameterMap.get(NodeSizeModel.class);
        
    configuration.highlightModel = (NodeHighlightModel) parameterMap.get(NodeHighlightModel.class);
        
    configuration.layoutModel = (NodeLayoutModel) parameterMap.get(NodeLayoutModel.class);
        
    configuration.sizeProvider = (NodeSizeProvider) parameterMap.get(NodeSizeProvider.class);
        
    configuration.contextModel = (NodeContextModel) parameterMap.get(NodeContextModel.class);
        
    configuration.statePainter = (NodeStatePainter) parameterMap.get(NodeStatePainter.class);
        
    configuration.geometryModel = (NodeGeometryModel) parameterMap.get(NodeGeometryModel.class);
        
    configuration.boundsModel = (NodeBoundsModel) parameterMap.get(NodeBoundsModel.class);
        
    return configuration;
  }


}
