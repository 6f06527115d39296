/* Stands in for the Easy Java Simulations class org.colos.ejs.library.control.EjsControl, written for blockupdown. */
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Frame;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.net.URL;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JPopupMenu;

import org.colos.ejs.library.Simulation;
import org.opensourcephysics.displayejs.InteractiveTrace;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * The view machinery: a table of the model's variables, the elements bound to them, and the
 * actions that elements run on the registered targets.
 */
public abstract class EjsControl {
  private static final Pattern CALL = Pattern.compile("(?:(\\w+)\\.)?(\\w+)\\((?:\"(\\w*)\")?\\)");
  private static int defaultScreen = 0;
  private final Simulation simulation;
  private final Map<String, Object> targets = new HashMap<String, Object>();
  private final Map<String, Object> values = new HashMap<String, Object>();
  private final Map<String, String> listeners = new HashMap<String, String>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<String, ControlElement>();
  private final JPopupMenu elementsMenu = new JPopupMenu();
  boolean updateSimulation = true;

  public EjsControl(Simulation simulation, String name, Frame frame) { this.simulation = simulation; }

  public static void setDefaultScreen(int screen) { defaultScreen = screen; }

  /** The screen that windows open on: the default screen where it exists, else the first. */
  public static GraphicsConfiguration getDefaultScreenConfiguration() {
    GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
    return screens[defaultScreen >= 0 && defaultScreen < screens.length ? defaultScreen : 0].getDefaultConfiguration();
  }

  /** Copies the view's value of that variable into the model. */
  public abstract void read(String name);

  /** Copies the model's values into the variable table. */
  public abstract void propagateValues();

  public void addTarget(String name, Object target) { targets.put(name, target); }

  /** The code base of a launch by web start; blockupdown reads no user files from it. */
  public void setUserCodebase(URL codebase) { }

  /** While false, no listener or action runs when a person changes an element. */
  public void setUpdateSimulation(boolean update) { updateSimulation = update; }

  public void addListener(String variable, String action) { listeners.put(variable, action); }

  public void setValue(String name, Object value) { values.put(name, value); }

  public double getDouble(String name) { return ((Number) values.get(name)).doubleValue(); }

  public int getInt(String name) { return ((Number) values.get(name)).intValue(); }

  public boolean getBoolean(String name) { return (Boolean) values.get(name); }

  public String getString(String name) { return (String) values.get(name); }

  public ControlElement addElement(ControlElement element, String name) {
    element.control = this;
    elements.put(name, element);
    return element;
  }

  public ControlElement getElement(String name) { return elements.get(name); }

  public Component getComponent(String name) { return (Component) getElement(name).getObject(); }

  /** Empties the traces. */
  public void initialize() {
    for (ControlElement element : elements.values()) {
      if (element.getObject() instanceof InteractiveTrace trace) trace.clear();
    }
  }

  public void reset() { initialize(); }

  /** Takes the model's values, then every element follows the values it is bound to. */
  public void update() {
    propagateValues();
    for (ControlElement element : elements.values()) element.refresh();
  }

  /** The second action of every element: the model's constraints, then a view update. */
  public void updateAfterModelAction() {
    simulation.getModel().update();
    update();
  }

  /** The listener of every variable: the view's value goes into the model. */
  public void apply(String variable) { read(variable); }

  /** Gives the drawing panels a right-click menu, which holds the description pages. */
  public void addElementsMenuEntries() {
    for (ControlElement element : elements.values()) {
      if (element.getObject() instanceof DrawingPanel2D panel) panel.setComponentPopupMenu(elementsMenu);
    }
  }

  public JPopupMenu getElementsMenu() { return elementsMenu; }

  boolean isVariable(String name) { return values.containsKey(name); }

  /** The value of a variable, or the return value of a method call such as "_model.f()". */
  Object evaluate(String reference) { return reference.endsWith(")") ? invoke(reference) : values.get(reference); }

  void userChanged(String variable, Object value) {
    values.put(variable, value);
    if (listeners.containsKey(variable)) invoke(listeners.get(variable));
  }

  /** Calls "target.method()", or "method()" and "method(\"text\")" on this view. */
  Object invoke(String call) {
    Matcher matcher = CALL.matcher(call);
    if (!matcher.matches()) throw new IllegalArgumentException("Not a method call: " + call);
    Object target = matcher.group(1) == null ? this : targets.get(matcher.group(1));
    try {
      if (matcher.group(3) == null) return target.getClass().getMethod(matcher.group(2)).invoke(target);
      return target.getClass().getMethod(matcher.group(2), String.class).invoke(target, matcher.group(3));
    } catch (ReflectiveOperationException exc) {
      throw new IllegalStateException(call, exc);
    }
  }
}
