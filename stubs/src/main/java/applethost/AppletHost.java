/* A plain applet host for blockupdownApplet, written for this project: nothing here runs applets. */
package applethost;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;

import javax.swing.JFrame;

import users.ntnu.fkh.blockupdown_pkg.blockupdownApplet;

/**
 * Does the host's part: a window holding the applet, whose code base is the folder of the
 * compiled classes, then init() and start(). Closing the window calls stop() and destroy().
 */
public class AppletHost {
  public static void main(String[] args) {
    URL codeBase = blockupdownApplet.class.getProtectionDomain().getCodeSource().getLocation();
    blockupdownApplet applet = new blockupdownApplet();
    applet.setStub(new AppletStub() {
      public boolean isActive() { return true; }

      public URL getDocumentBase() { return codeBase; }

      public URL getCodeBase() { return codeBase; }

      public String getParameter(String name) { return null; }

      public AppletContext getAppletContext() { return null; }

      public void appletResize(int width, int height) { }
    });
    JFrame window = new JFrame("blockupdown applet");
    window.add(applet);
    window.setSize(545, 495);
    window.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    window.addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent event) {
        applet.stop();
        applet.destroy();
      }
    });
    applet.init();
    window.setVisible(true);
    applet.start();
  }
}
