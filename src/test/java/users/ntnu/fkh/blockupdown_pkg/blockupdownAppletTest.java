/*
 * Starts the applet the way AppletHost does, finds the host window by its title, and checks how
 * the applet, its model and the model's own frame are tied together. It then presses play inside
 * the applet and stops it. The component search, event-thread and frame-wait helpers come from
 * blockupdownViewTest.
 */
package users.ntnu.fkh.blockupdown_pkg;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Frame;

import javax.swing.JButton;

import org.junit.jupiter.api.Test;

import applethost.AppletHost;

/**
 * The applet, started the way the host example starts it.
 */
class blockupdownAppletTest {
  @Test
  void playInsideTheAppletAdvancesTheModel() throws Exception {
    AppletHost.main(new String[0]);
    Frame window = null;
    for (Frame frame : Frame.getFrames()) {
      if (frame.getTitle().equals("blockupdown applet")) window = frame;
    }
    blockupdownApplet applet = blockupdownViewTest.find(window, blockupdownApplet.class).get(0);
    blockupdown model = (blockupdown) applet._model;
    assertSame(window, applet.getParentFrame());
    assertSame(applet, model._getApplet());
    // The model's own frame must stay hidden while the applet shows the program.
    assertFalse(model._view.Frame.isVisible());
    blockupdownViewTest.onEdt(() -> {
      for (JButton button : blockupdownViewTest.find(applet, JButton.class)) {
        if (button.getText().equals("play")) button.doClick();
      }
    });
    // About ten timer frames of 50 ms pass, so t has to have grown past 0.
    blockupdownViewTest.frames(10);
    assertTrue(model.t > 0);
    blockupdownViewTest.onEdt(() -> {
      // stop() is expected to leave the run paused, which the last assertion checks after every
      // frame is disposed.
      applet.stop();
      for (Frame frame : Frame.getFrames()) frame.dispose();
    });
    assertTrue(model._isPaused());
  }
}
