/* Stands in for the Easy Java Simulations class org.colos.ejs.library.LauncherApplet, written for blockupdown. */
package org.colos.ejs.library;

import java.awt.Frame;

import javax.swing.JApplet;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.control.swing.ControlFrame;

/**
 * The base of a simulation's applet.
 */
public class LauncherApplet extends JApplet {
  public AbstractModel _model;
  public Simulation _simulation;
  public View _view;

  /** The Frame that the applet sits in, or null. */
  public Frame getParentFrame() { return (Frame) SwingUtilities.getAncestorOfClass(Frame.class, this); }

  /** Shows the content of the view's window of that name in the applet; the window stays hidden. */
  public void captureWindow(AbstractModel model, String name) {
    setContentPane(((ControlFrame) model.getView().getElement(name)).capture());
  }

  public void _reset() { _model._reset(); }

  public void _initialize() { _model._initialize(); }
}
