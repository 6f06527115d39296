/* Stands in for the Open Source Physics class org.opensourcephysics.tools.ResourceLoader, written for blockupdown. */
package org.opensourcephysics.tools;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ResourceLoader {
  private static final List<String> searchPaths = new ArrayList<String>();

  public static void addSearchPath(String path) {
    if (!searchPaths.contains(path)) searchPaths.add(path);
  }

  /**
   * Finds a file under the search paths, first on the class path, then as a URL. Returns null
   * when no path holds it.
   */
  public static URL getURL(String name) {
    for (String path : searchPaths) {
      URL url = ResourceLoader.class.getClassLoader().getResource(path + name);
      if (url != null) return url;
      try {
        url = new URL(path + name);
        url.openStream().close();
        return url;
      } catch (IOException exc) { // not under this path
      }
    }
    return null;
  }
}
