/* Stands in for the Open Source Physics class org.opensourcephysics.display.OSPRuntime, written for blockupdown. */
package org.opensourcephysics.display;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

public class OSPRuntime {
  /** Whether the data export tool is loaded; nothing here loads it. */
  public static boolean loadExportTool = true;

  /**
   * Sets the installed look and feel of that name and whether frames get look-and-feel
   * decorations. An unknown name leaves the default.
   */
  public static void setLookAndFeel(boolean decorated, String name) {
    JFrame.setDefaultLookAndFeelDecorated(decorated);
    JDialog.setDefaultLookAndFeelDecorated(decorated);
    for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
      if (info.getName().equalsIgnoreCase(name)) {
        try {
          UIManager.setLookAndFeel(info.getClassName());
          return;
        } catch (Exception exc) {
          exc.printStackTrace();
        }
      }
    }
    System.err.println("Look and feel not found: " + name + ". The default is kept.");
  }
}
