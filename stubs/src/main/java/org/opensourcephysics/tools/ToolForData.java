/* Stands in for the Open Source Physics class org.opensourcephysics.tools.ToolForData, written for blockupdown. */
package org.opensourcephysics.tools;

/**
 * The tool that a simulation's data can be sent to; blockupdown sends none.
 */
public class ToolForData {
  public static void setTool(ToolForData tool) { }
}
