/* Stands in for the Easy Java Simulations class org.colos.ejs.library.control.swing.ControlFrame, written for blockupdown. */
package org.colos.ejs.library.control.swing;

import java.awt.Container;
import java.awt.Rectangle;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.EjsControl;

/**
 * A window of the view. Closing it runs its onExit action, then ends the program when exit is
 * true.
 */
public class ControlFrame extends ControlElement {
  private final JFrame frame = new JFrame(EjsControl.getDefaultScreenConfiguration());
  private boolean captured;

  public ControlFrame() {
    frame.addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent event) { userAction("onExit"); }
    });
  }

  @Override
  public Object getObject() { return frame; }

  /** Hands the content to an applet; the window itself stays hidden from then on. */
  public Container capture() {
    captured = true;
    frame.setVisible(false);
    return frame.getContentPane();
  }

  @Override
  protected void apply(String property, Object value) {
    switch (property) {
      case "title" -> frame.setTitle((String) value);
      case "layout" -> frame.getContentPane().setLayout(layout((String) value, frame.getContentPane()));
      case "visible" -> {
        frame.validate();
        frame.setVisible((Boolean) value && !captured);
      }
      case "exit" -> frame.setDefaultCloseOperation((Boolean) value ? JFrame.EXIT_ON_CLOSE : JFrame.HIDE_ON_CLOSE);
      case "size" -> {
        int[] size = numbers(value);
        frame.setSize(size[0], size[1]);
      }
      case "location" -> {
        int[] location = numbers(value);
        Rectangle screen = frame.getGraphicsConfiguration().getBounds();
        frame.setLocation(screen.x + location[0], screen.y + location[1]);
      }
    }
  }
}
