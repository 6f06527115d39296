/* Stands in for the Easy Java Simulations class org.colos.ejs.library.control.ControlElement, written for blockupdown. */
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.LayoutManager;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.BoxLayout;

import org.opensourcephysics.drawing2d.Element;

/**
 * An element of a view. A property takes a constant, or follows a variable ("x1", "%l_title%")
 * or the return value of a model method ("%_model.f()%") at every update.
 */
public abstract class ControlElement {
  EjsControl control;
  private String position;
  private final Map<String, String> bound = new LinkedHashMap<String, String>();
  private final Map<String, String> actions = new HashMap<String, String>();

  /** The Swing or drawing object of the element. */
  public abstract Object getObject();

  /** Gives a property its value: a Double, Boolean or String for constants. */
  protected void apply(String property, Object value) {
    if (getObject() instanceof Element element) element.set(property, value);
  }

  protected void addChild(ControlElement child) {
    ((Container) getObject()).add((Component) child.getObject(), child.position);
  }

  public ControlElement setProperty(String property, String value) {
    bound.remove(property);
    switch (property) {
      case "parent" -> control.getElement(value).addChild(this);
      case "position" -> position = Character.toUpperCase(value.charAt(0)) + value.substring(1);
      case "action", "dragaction", "onExit", "_ejs_SecondAction_" -> actions.put(property, value);
      default -> {
        if (value.startsWith("%") || control.isVariable(value)) {
          String reference = value.startsWith("%") ? value.substring(1, value.length() - 1) : value;
          bound.put(property, reference);
          apply(property, control.evaluate(reference));
        } else if (value.startsWith("\"")) apply(property, value.substring(1, value.length() - 1));
        else if (value.equals("true") || value.equals("false")) apply(property, Boolean.valueOf(value));
        else {
          try {
            apply(property, Double.valueOf(value));
          } catch (NumberFormatException exc) {
            apply(property, value);
          }
        }
      }
    }
    return this;
  }

  /** Follows the bound values. */
  protected void refresh() {
    bound.forEach((property, reference) -> apply(property, control.evaluate(reference)));
  }

  /** A person set the property: its variable takes the value, then that variable's listener runs. */
  public void userSet(String property, Object value) {
    String variable = bound.get(property);
    if (variable != null && control.updateSimulation) control.userChanged(variable, value);
  }

  /** A person acted on the element: that action runs, then the second action. */
  public void userAction(String property) {
    if (!control.updateSimulation) return;
    if (actions.containsKey(property)) control.invoke(actions.get(property));
    if (actions.containsKey("_ejs_SecondAction_")) control.invoke(actions.get("_ejs_SecondAction_"));
  }

  /** A layout: "border", "hbox" or "grid:rows,columns,hgap,vgap". */
  protected static LayoutManager layout(String name, Container container) {
    if (name.equals("hbox")) return new BoxLayout(container, BoxLayout.X_AXIS);
    if (!name.startsWith("grid:")) return new BorderLayout();
    int[] grid = numbers(name.substring(5));
    return new GridLayout(grid[0], grid[1], grid[2], grid[3]);
  }

  /** The numbers of "545,495". */
  protected static int[] numbers(Object text) {
    String[] parts = ((String) text).split(",");
    int[] numbers = new int[parts.length];
    for (int i = 0; i < parts.length; i++) numbers[i] = Integer.parseInt(parts[i].trim());
    return numbers;
  }
}
