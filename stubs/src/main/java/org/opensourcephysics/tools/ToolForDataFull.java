/* Stands in for the Open Source Physics class org.opensourcephysics.tools.ToolForDataFull, written for blockupdown. */
package org.opensourcephysics.tools;

public class ToolForDataFull extends ToolForData {
}
