/* Stands in for the Easy Java Simulations class org.colos.ejs.library.Simulation, written for blockupdown. */
package org.colos.ejs.library;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JScrollPane;
import javax.swing.Timer;

import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.utils.TranslatorUtilClass;
import org.colos.ejs.library.utils.VideoUtilClass;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * Runs a model and keeps its view up to date: at every frame, on the Swing event thread, the
 * model steps, its constraints run and the view is updated.
 */
public abstract class Simulation {
  private static final ResourceBundle strings = ResourceBundle.getBundle("org.colos.ejs.library.strings");
  protected TranslatorUtilClass translatorUtil;
  protected VideoUtilClass videoUtil;
  private AbstractModel model;
  private View view;
  private int stepsPerDisplay = 1;
  private boolean autoplay, stepping;
  private final Timer timer = new Timer(50, event -> frame());

  /** The folder of the library's configuration; no file is read from it here. */
  public static void setPathToLibrary(String path) { }

  /** The library's own text for that key, or the key itself when it has none. */
  public static String getEjsString(String key) { return strings.containsKey(key) ? strings.getString(key) : key; }

  /** Whether the simulation runs inside the authoring tool; nothing here depends on it. */
  public void setUnderEjs(boolean underEjs) { }

  /** The code base that a launcher gives; nothing here is read from it. */
  public void setCodebase(URL codebase) { }

  /** No option on the command line is meant for the simulation itself. */
  public void processArguments(String[] args) { }

  /** Nothing is embedded in a host page here. */
  public void initEmersion() { }

  public void setModel(AbstractModel model) { this.model = model; }

  public AbstractModel getModel() { return model; }

  /** Sets the view, then its texts for the current locale. */
  public void setView(View view) {
    this.view = view;
    setViewLocale();
  }

  public View getView() { return view; }

  public abstract List<String> getWindowsList();

  public abstract String getMainWindow();

  protected void setViewLocale() { }

  public String translateString(String key, String defaultValue) { return translatorUtil.translate(key, defaultValue); }

  public void setFPS(int fps) { timer.setDelay(1000 / fps); }

  public void setStepsPerDisplay(int steps) { stepsPerDisplay = steps; }

  public void setAutoplay(boolean autoplay) { this.autoplay = autoplay; }

  public void play() { timer.start(); }

  public void pause() { timer.stop(); }

  public boolean isPlaying() { return timer.isRunning(); }

  public boolean isPaused() { return !isPlaying(); }

  public void reset() {
    pause();
    model.reset();
    view.reset();
    model.initialize();
    model.update();
    view.update();
    if (autoplay) play();
  }

  public void initialize() {
    model.initialize();
    view.initialize();
    model.update();
    view.update();
  }

  private void frame() {
    // A dialog opened by a step lets the next frames through; they wait for that step.
    if (stepping || !isPlaying()) return;
    stepping = true;
    try {
      for (int i = 0; i < stepsPerDisplay; i++) model.step();
      model.update();
      view.update();
    } finally {
      stepping = false;
    }
  }

  /** Adds an entry for the page to the view's menu, which shows the page at that size. */
  public void addDescriptionPage(String name, String file, int width, int height) {
    ((EjsControl) view).getElementsMenu().add(name).addActionListener(event -> {
      URL url = ResourceLoader.getURL(file);
      if (url == null) {
        System.err.println("Description page not found: " + file);
        return;
      }
      try (InputStream in = url.openStream()) {
        JEditorPane page = new JEditorPane("text/html", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        page.setEditable(false);
        JDialog dialog = new JDialog();
        dialog.setTitle(name);
        dialog.add(new JScrollPane(page));
        dialog.setSize(width, height);
        dialog.setLocationRelativeTo(view.getComponent(getMainWindow()));
        dialog.setVisible(true);
      } catch (IOException exc) {
        exc.printStackTrace();
      }
    });
  }
}
