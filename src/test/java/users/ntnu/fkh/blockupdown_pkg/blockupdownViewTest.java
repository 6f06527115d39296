/*
 * Uses the program as a person would, through the view that blockupdown builds: buttons are
 * clicked, sliders set, the drawing panel dragged with mouse events, and drawings checked by
 * counting coloured pixels. Each test builds a new model, and each test ends by pausing the run
 * and disposing every window on the event thread. The static helpers onEdt, frames, find and
 * pixels are shared with the other two test classes. The last test runs Closer in a JVM of its
 * own, because closing the window ends the whole process.
 */
package users.ntnu.fkh.blockupdown_pkg;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.numerics.rk.RK4;

/**
 * What a person does with the program, through the view that blockupdown builds: its buttons are clicked,
 * its sliders moved and its drawing panel dragged as a person would.
 */
class blockupdownViewTest {
  private blockupdown model;
  private blockupdownView view;

  @BeforeEach
  void start() {
    // Building the model already shows its frame, as the first test asserts, so no separate start
    // call is needed.
    model = new blockupdown(new String[0]);
    view = model._view;
  }

  @AfterEach
  void close() throws Exception {
    onEdt(() -> {
      // Pausing first stops the Swing Timer, so no frame fires against windows that are being
      // disposed.
      model._pause();
      for (Window window : Window.getWindows()) window.dispose();
    });
  }

  /**
   * invokeAndWait blocks until the runnable has run on the event thread. An exception thrown
   * inside it comes back wrapped in InvocationTargetException and fails the test.
   */
  static void onEdt(Runnable runnable) throws Exception { SwingUtilities.invokeAndWait(runnable); }

  /** Lets the simulation run some frames. */
  static void frames(int count) throws Exception {
    // 50 ms per count matches the Simulation timer's initial delay. The empty onEdt then waits
    // until the events already queued have been handled.
    Thread.sleep(50L * count);
    onEdt(() -> { });
  }

  /**
   * The search is depth-first in component order. A match that is itself a container is searched
   * too, so nested matches are also returned.
   */
  static <T extends Component> List<T> find(Container container, Class<T> type) {
    List<T> found = new ArrayList<T>();
    for (Component component : container.getComponents()) {
      if (type.isInstance(component)) found.add(type.cast(component));
      if (component instanceof Container inner) found.addAll(find(inner, type));
    }
    return found;
  }

  /** Counts the pixels of that colour in the component as it paints now. */
  static int pixels(Component component, Color color) throws Exception {
    // TYPE_INT_RGB has no alpha channel, so getRGB returns opaque values that compare directly
    // with Color.getRGB. A component of zero width or height makes this constructor throw.
    BufferedImage image = new BufferedImage(component.getWidth(), component.getHeight(), BufferedImage.TYPE_INT_RGB);
    // Painting on the event thread keeps it from overlapping a timer frame, since the timer frames
    // also run there.
    onEdt(() -> component.paint(image.getGraphics()));
    int count = 0;
    for (int x = 0; x < image.getWidth(); x++) {
      // Only exact colour matches are counted, so antialiased edge pixels are not included.
      for (int y = 0; y < image.getHeight(); y++) if (image.getRGB(x, y) == color.getRGB()) count++;
    }
    return count;
  }

  @Test
  void startOpensTheFrameWithTheDrawingAboveThePlotAndTheBottomBar() {
    JFrame frame = (JFrame) view.Frame;
    assertTrue(frame.isVisible());
    assertEquals("Frame", frame.getTitle());
    assertEquals(545, frame.getWidth());
    assertEquals(495, frame.getHeight());
    // Panel2 must hold exactly the drawing panel and then the plotting panel; Panel must hold the
    // two sliders followed by the four buttons.
    assertArrayEquals(new Component[] {view.DrawingPanel, view.PlottingPanel}, view.Panel2.getComponents());
    assertArrayEquals(new Component[] {view.Slidermu, view.Sliderm2, view.reset, view.initialize, view.playpause, view.showv}, view.Panel.getComponents());
    assertEquals(List.of("reset", "initialize", "play", "show V"), List.of(view.reset.getText(), view.initialize.getText(), view.playpause.getText(), view.showv.getText()));
  }

  @Test
  void playStepsTheModelAndPauseStopsIt() throws Exception {
    onEdt(view.playpause::doClick);
    frames(10);
    onEdt(() -> {
      assertEquals("pause", view.playpause.getText());
      assertFalse(view.reset.isEnabled());
      assertFalse(view.initialize.isEnabled());
      assertTrue(model.t > 0);
      assertTrue(model.x1 < 50);
      // L is the spring length, from the left wall xmin to the lower block's left edge. At the
      // start it is 50 - (-200) - 125/2 = 187.5.
      assertEquals(model.x1 - model.xmin - model.w1 / 2, model.L, 1e-9);
      view.playpause.doClick();
    });
    // This is read after the pausing click has been handled inside the previous onEdt, so later
    // frames must leave t exactly unchanged.
    double paused = model.t;
    frames(5);
    assertEquals(paused, model.t);
    assertTrue(view.reset.isEnabled());
  }

  @Test
  void resetPutsEveryVariableBackToItsStartValueAndClearsTheTraces() throws Exception {
    onEdt(() -> {
      view.Slidermu.setValue(0);
      view.showv.doClick();
      view.playpause.doClick();
    });
    frames(5);
    onEdt(() -> {
      view.playpause.doClick();
      // range is changed only so that the reset below has to visibly restore it to 200.
      model.range = 100;
      view.reset.doClick();
    });
    // mu must return to 0.8 even though the slider had set it to 0 before the run. xmin and xmax
    // equal -range and +range.
    assertEquals(List.of(200.0, -200.0, 200.0, -25.0, 75.0, 5.0, 125.0, 25.0, 50.0, 20.0, 0.8, 0.8, 0.8, 137.5),
        List.of(model.range, model.xmin, model.xmax, model.ymin, model.ymax, model.size, model.w1, model.h1, model.w2, model.h2, model.m2r, model.m2, model.mu, model.L0));
    // With y1 = 0, y20 = 25/2 + 20/2 = 22.5 stacks the upper block on the lower one. y21 = -2.5
    // puts its bottom at -2.5 - 10 = -12.5, level with the lower block's bottom at -25/2.
    assertEquals(List.of(50.0, 50.0, 0.0, 0.0, 0.0, 22.5, 22.5, -2.5, 0.0), List.of(model.x1, model.x2, model.vx1, model.vx2, model.t, model.y2, model.y20, model.y21, model.dx));
    assertFalse(model.showv);
    assertEquals("play", model.label);
    // Simulation.reset clears the trace through view.reset, and the view update that follows
    // leaves exactly one point.
    assertEquals(1, view.Trace.getNumberOfPoints());
  }

  @Test
  void initializeRunsTheInitializationPageAgain() throws Exception {
    onEdt(() -> {
      view.Slidermu.setValue(200);
      view.playpause.doClick();
    });
    frames(5);
    onEdt(() -> {
      view.playpause.doClick();
      view.initialize.doClick();
    });
    assertEquals(List.of(50.0, 50.0, 0.0, 0.0, 0.0, 0.0, 22.5), List.of(model.x1, model.x2, model.vx1, model.vx2, model.vy2, model.t, model.y2));
    // Unlike reset, initialize keeps the mu that the slider set; only the positions, velocities
    // and time return to their start values.
    assertEquals(0.3, model.mu, 1e-9);
    assertEquals(1, view.Trace.getNumberOfPoints());
  }

  @Test
  void theSlidersSetMuAndM2r() throws Exception {
    onEdt(() -> {
      view.Slidermu.setValue(200);
      // The m2 slider value must still be applied while the slider reports that it is adjusting.
      view.Sliderm2.setValueIsAdjusting(true);
      view.Sliderm2.setValue(500);
    });
    assertEquals(0.3, model.mu, 1e-9);
    assertEquals(0.55, model.m2r, 1e-9);
    // m2 takes the value of the ratio m2r, so the ratio sets the upper block's mass directly.
    assertEquals(0.55, model.m2, 1e-9);
    // The slider border titles show the values with two decimals.
    assertEquals("mu=0.30", ((TitledBorder) view.Slidermu.getBorder()).getTitle());
    assertEquals("m2/m1=0.55", ((TitledBorder) view.Sliderm2.getBorder()).getTitle());
  }

  @Test
  void showVShowsTheVelocitiesInRedAndChangesThePlotTitle() throws Exception {
    onEdt(view.playpause::doClick);
    frames(10);
    // Before show V is pressed, nothing red may be drawn in either panel.
    assertEquals(0, pixels(view.DrawingPanel, Color.RED));
    assertEquals(0, pixels(view.PlottingPanel, Color.RED));
    onEdt(view.showv::doClick);
    frames(10);
    assertTrue(model.showv);
    // Showing the velocities switches the plot title from the x(t) form to the V(t) form, and the
    // plotting panel must follow l_title.
    assertTrue(model.l_title.startsWith("V(t)"));
    assertEquals(model.l_title, view.PlottingPanel.title);
    assertTrue(pixels(view.DrawingPanel, Color.RED) > 0);
    assertTrue(pixels(view.PlottingPanel, Color.RED) > 0);
    assertTrue(pixels(view.PlottingPanel, Color.MAGENTA) > 0);
  }

  @Test
  void draggingTheLowerBlockMovesBothBlocksAndReleasingItPlays() throws Exception {
    onEdt(() -> {
      // World positions are turned into pixels by the panel itself, so the test does not depend on
      // the panel's size. The press lands on the lower block's start point (50, 0).
      int x = (int) view.DrawingPanel.toPixelX(50), y = (int) view.DrawingPanel.toPixelY(0);
      int toX = (int) view.DrawingPanel.toPixelX(100), toY = (int) view.DrawingPanel.toPixelY(10);
      mouse(MouseEvent.MOUSE_PRESSED, x, y);
      mouse(MouseEvent.MOUSE_DRAGGED, toX, toY);
      // A tolerance of 2 covers pixel rounding. y1 must stay 0 although the drag went up to y =
      // 10, and the upper block must move along with the lower one.
      assertEquals(100, model.x1, 2);
      assertEquals(0, model.y1);
      assertEquals(model.x1, model.x2);
      assertEquals(model.x1 - model.xmin - model.w1 / 2, model.L, 1e-9);
      // The drag leaves the run paused, and only the release starts it again.
      assertTrue(model._isPaused());
      mouse(MouseEvent.MOUSE_RELEASED, toX, toY);
      assertFalse(model._isPaused());
      assertEquals("pause", view.playpause.getText());
    });
  }

  private void mouse(int id, int x, int y) {
    // dispatchEvent delivers the event synchronously, so the model has changed by the time this
    // returns.
    view.DrawingPanel.dispatchEvent(new MouseEvent(view.DrawingPanel, id, System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK, x, y, 1, false, MouseEvent.BUTTON1));
  }

  @Test
  void thePlotKeepsAtMostNptPointsAndFollowsTheTitle() throws Exception {
    // npt is set before play, so after ten frames the trace must have been cut down to 3 points.
    model.npt = 3;
    onEdt(view.playpause::doClick);
    frames(10);
    assertEquals(3, view.Trace.getNumberOfPoints());
    assertTrue(view.PlottingPanel.title.startsWith("x(t)"));
    assertEquals("t (s)", view.PlottingPanel.titleX);
  }

  @Test
  void aFailingStepShowsTheErrorDialogAndCancelPauses() throws Exception {
    // A NaN spring constant is expected to make a step fail and open an error dialog.
    model.k = Double.NaN;
    onEdt(view.playpause::doClick);
    JDialog dialog = null;
    // Polls every 50 ms for up to 100 tries, about 5 s in all, for a visible dialog titled Error.
    for (int i = 0; i < 100 && dialog == null; i++) {
      Thread.sleep(50);
      for (Window window : Window.getWindows()) {
        if (window instanceof JDialog shown && shown.isVisible() && "Error".equals(shown.getTitle())) dialog = shown;
      }
    }
    assertNotNull(dialog);
    JDialog errorDialog = dialog;
    onEdt(() -> {
      for (AbstractButton button : find(errorDialog, AbstractButton.class)) {
        // The cancel label is read from UIManager, so the button is found under any look and feel
        // or locale.
        if (button.getText().equals(UIManager.getString("OptionPane.cancelButtonText"))) button.doClick();
      }
    });
    frames(2);
    assertTrue(model._isPaused());
  }

  @Test
  void theIntroPageOpensFromTheDrawingPanelsMenu() throws Exception {
    // main builds a second program, taken to be the last window in getWindows. Its drawing panel's
    // right-click menu holds the description pages.
    blockupdown.main(new String[0]);
    onEdt(() -> {
      Window frame = Window.getWindows()[Window.getWindows().length - 1];
      for (Component item : find(frame, DrawingPanel2D.class).get(0).getComponentPopupMenu().getComponents()) {
        if (((JMenuItem) item).getText().equals("Intro Page")) ((JMenuItem) item).doClick();
      }
    });
    JDialog page = null;
    // The page dialog is not modal, so it is already visible when the click inside onEdt returns.
    for (Window window : Window.getWindows()) {
      if (window.isVisible() && window instanceof JDialog dialog && "Intro Page".equals(dialog.getTitle())) page = dialog;
    }
    assertNotNull(page);
    // The size is the width and height that were given to addDescriptionPage for this page.
    assertEquals(558, page.getWidth());
    assertEquals(339, page.getHeight());
    assertTrue(find(page, JEditorPane.class).get(0).getText().contains("A block on a block"));
  }

  @Test
  void chineseLabelsGoOnTheButtons() throws Exception {
    onEdt(() -> model.locale("zh_tw"));
    assertEquals(List.of("播放", "暫停", "重設", "初始化"), List.of(view.playpause.getText(), model.l_pause, view.reset.getText(), view.initialize.getText()));
    onEdt(view.playpause::doClick);
    // After play, the button must show the pause label of the chosen locale.
    assertEquals("暫停", view.playpause.getText());
  }

  @Test
  void pagesCanBeSwitchedOffByName() throws Exception {
    model._setPageEnabled("微分方程式", false);
    // With the page 微分方程式 disabled, step must leave t at 0; enabled again, one step advances t by
    // exactly dt.
    model.step();
    assertEquals(0, model.t);
    model._setPageEnabled("微分方程式", true);
    model.step();
    assertEquals(model.dt, model.t, 1e-12);
    model._setPageEnabled("關係式", false);
    // With the page 關係式 disabled, update must not recompute L, so it stays at its start value of
    // 187.5 even though x1 is now 0.
    model.x1 = 0;
    model.update();
    assertEquals(187.5, model.L);
    model._setPageEnabled("初始值", false);
    // With the page 初始值 disabled, initialize must leave x1 at the 0 set above.
    model.initialize();
    assertEquals(0, model.x1);
    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    System.setOut(new PrintStream(printed, true));
    try {
      // An unknown page name must only print a message, so System.out is captured here and
      // restored in finally.
      model._setPageEnabled("Evolution", false);
    } finally {
      System.setOut(out);
    }
    assertTrue(printed.toString().contains("Page not found: Evolution"));
  }

  @Test
  void theSolverCanBeReplacedByOdeName() throws Exception {
    var solver = model._getEventSolver("微分方程式");
    model._setSolverClass("微分方程式", RK4.class);
    // Replacing the solver class must install a new solver object, and stepping with it must still
    // advance t by dt.
    assertNotSame(solver, model._getEventSolver("微分方程式"));
    model.step();
    assertEquals(model.dt, model.t, 1e-12);
    assertNull(model._getEventSolver("Evolution"));
    PrintStream err = System.err;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    System.setErr(new PrintStream(printed, true));
    try {
      // An unknown ODE name gives a null solver, and setting its class must only print a message
      // to System.err.
      model._setSolverClass("Evolution", RK4.class);
    } finally {
      System.setErr(err);
    }
    assertTrue(printed.toString().contains("There is no ODE with this name Evolution"));
  }

  /** Closes the program's window in a JVM of its own, after play, and prints whether the run stopped. */
  static class Closer {
    /**
     * Runs in its own process because closing the window ends that JVM. The shutdown hook prints
     * the paused state while that JVM is ending.
     */
    public static void main(String[] args) throws Exception {
      blockupdown model = new blockupdown(args);
      model._play();
      Runtime.getRuntime().addShutdownHook(new Thread(() -> System.out.println("paused " + model._isPaused())));
      Window frame = (Window) model._view.Frame;
      onEdt(() -> frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING)));
      // The sleep is longer than the test's 20 s wait, so the process can finish in time only if
      // closing the window ends it.
      Thread.sleep(30000);
    }
  }

  @Test
  void closingTheWindowRunsOnExitAndEndsTheProgram() throws Exception {
    // The child process uses the same java binary and class path as the test, and stderr is merged
    // into the output that is read afterwards.
    Process process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"), Closer.class.getName())
        .redirectErrorStream(true).start();
    // waitFor returns false if 20 s pass before the process ends.
    assertTrue(process.waitFor(20, TimeUnit.SECONDS));
    assertEquals(0, process.exitValue());
    assertTrue(new String(process.getInputStream().readAllBytes()).contains("paused true"));
  }
}
