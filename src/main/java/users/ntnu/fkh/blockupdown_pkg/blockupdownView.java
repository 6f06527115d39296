/*
 * Builds and keeps in step a Swing window with two rectangles, a spring, force and velocity arrows
 * and a time plot in the centre, and sliders, buttons and a checkbox along the bottom. The
 * constructor resets the model and creates every element on the Swing event thread through
 * createControl. It then registers one listener per model variable. Data moves both ways under the
 * same variable names: propagateValues copies each _model field into the view, and read(String)
 * copies one named view value back into its field. A boolean flag per variable decides whether
 * propagateValues may overwrite the view's value; blockVariable clears it, and read(String) and
 * reset set it again.
 */
package users.ntnu.fkh.blockupdown_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlArrow;
import org.colos.ejs.library.control.displayejs.ControlParticle;
import org.colos.ejs.library.control.displayejs.ControlSpring;
import org.colos.ejs.library.control.displayejs.ControlTrace;
import org.colos.ejs.library.control.drawing2d.ControlText2D;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBox;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.control.swing.ControlSlider;

/**
 * blockupdownView is generated automatically by EJS.
 */
class blockupdownView extends EjsControl implements View {
	/**
	 * Simulation given to the constructor; it supplies the model, translated strings and the
	 * playing and paused states that propagateValues pushes.
	 */
	private blockupdownSimulation _simulation;
	/**
	 * Model taken from the simulation and cast to blockupdown; every variable this view reads or
	 * writes is a public field on it.
	 */
	private blockupdown   _model;

	/**
	 * These widget fields stay null until createControl runs; each is then set from its element's
	 * getObject, cast to the expected Swing or drawing type.
	 */
	public Component Frame;
	public JPanel Panel;
	/**
	 * Slider for variable mu, from 0.0 to 1.5.
	 */
	public org.colos.ejs.library.control.swing.JSliderDouble Slidermu;
	/**
	 * Slider bound to m2r, not to m2, from 0.1 to 1.0; dragging it also calls a model drag method.
	 */
	public org.colos.ejs.library.control.swing.JSliderDouble Sliderm2;
	public JButton reset;
	public JButton initialize;
	public JButton playpause;
	public javax.swing.JCheckBox showv;
	public JPanel Panel2;
	/**
	 * Drawing area whose bounds are the model's xmin, xmax, ymin and ymax.
	 */
	public org.opensourcephysics.drawing2d.DrawingPanel2D DrawingPanel;
	/**
	 * Of the two rectangles, only this one is created enabled for mouse interaction.
	 */
	public org.opensourcephysics.displayejs.InteractiveParticle Particle;
	public org.opensourcephysics.displayejs.InteractiveParticle Particle2;
	public org.opensourcephysics.displayejs.InteractiveSpring Spring;
	/**
	 * Segment whose height and length come from model methods rather than from plain variables.
	 */
	public org.opensourcephysics.displayejs.InteractiveArrow hline;
	public org.opensourcephysics.displayejs.InteractiveArrow ArrowF1;
	public org.opensourcephysics.displayejs.InteractiveArrow ArrowF2;
	public org.opensourcephysics.displayejs.InteractiveArrow ArrowF12;
	public org.opensourcephysics.displayejs.InteractiveArrow Arrowv1;
	public org.opensourcephysics.displayejs.InteractiveArrow Arrowv2;
	public org.opensourcephysics.drawing2d.ElementText textmsgforce;
	public org.opensourcephysics.drawing2d.ElementText textmsgvelocity;
	/**
	 * Plot of x1, x2, vx1 and vx2 against t, drawn by the four traces below.
	 */
	public org.opensourcephysics.drawing2d.PlottingPanel2D PlottingPanel;
	public org.opensourcephysics.displayejs.InteractiveTrace Trace;
	public org.opensourcephysics.displayejs.InteractiveTrace Trace2;
	public org.opensourcephysics.displayejs.InteractiveTrace Tracev2;
	public org.opensourcephysics.displayejs.InteractiveTrace Tracev1;

  /**
   * One flag per model variable, each starting true. While a flag is true, propagateValues writes
   * the model value into the view. Adding a variable means adding its name here and in the
   * listeners, read, propagateValues, blockVariable and reset.
   */
  private boolean __range_canBeChanged__ = true;
  private boolean __xmin_canBeChanged__ = true;
  private boolean __xmax_canBeChanged__ = true;
  private boolean __ymin_canBeChanged__ = true;
  private boolean __ymax_canBeChanged__ = true;
  private boolean __t_canBeChanged__ = true;
  private boolean __dt_canBeChanged__ = true;
  private boolean __size_canBeChanged__ = true;
  private boolean __w1_canBeChanged__ = true;
  private boolean __h1_canBeChanged__ = true;
  private boolean __w2_canBeChanged__ = true;
  private boolean __h2_canBeChanged__ = true;
  private boolean __stroke_canBeChanged__ = true;
  private boolean __zero_canBeChanged__ = true;
  private boolean __npt_canBeChanged__ = true;
  private boolean __showv_canBeChanged__ = true;
  private boolean __v1_canBeChanged__ = true;
  private boolean __v2_canBeChanged__ = true;
  private boolean __x1_canBeChanged__ = true;
  private boolean __y1_canBeChanged__ = true;
  private boolean __vx1_canBeChanged__ = true;
  private boolean __vy1_canBeChanged__ = true;
  private boolean __x2_canBeChanged__ = true;
  private boolean __vx2_canBeChanged__ = true;
  private boolean __y2_canBeChanged__ = true;
  private boolean __vy2_canBeChanged__ = true;
  private boolean __L_canBeChanged__ = true;
  private boolean __L0_canBeChanged__ = true;
  private boolean __k_canBeChanged__ = true;
  private boolean __m1_canBeChanged__ = true;
  private boolean __m2r_canBeChanged__ = true;
  private boolean __m2_canBeChanged__ = true;
  private boolean __mu_canBeChanged__ = true;
  private boolean __g_canBeChanged__ = true;
  private boolean __dx_canBeChanged__ = true;
  private boolean __a2_canBeChanged__ = true;
  private boolean __y21_canBeChanged__ = true;
  private boolean __y20_canBeChanged__ = true;
  private boolean __l_play_canBeChanged__ = true;
  private boolean __l_pause_canBeChanged__ = true;
  private boolean __l_reset_canBeChanged__ = true;
  private boolean __l_init_canBeChanged__ = true;
  private boolean __label_canBeChanged__ = true;
  private boolean __l_step_canBeChanged__ = true;
  private boolean __l_showv_canBeChanged__ = true;
  private boolean __l_title_canBeChanged__ = true;

	/**
	 * The order of steps matters. The model is reset and initialized before any element exists,
	 * and simulation updates to the view are off while elements are built. Listeners are added
	 * only at the end, after both update calls.
	 */
	public blockupdownView(blockupdownSimulation _simulation, String _name, Frame _frame) {
		super(_simulation,_name,_frame);
		this._simulation = _simulation;
		// The model comes from the simulation, so the simulation must already hold a blockupdown
		// model, or this cast throws ClassCastException.
		_model = (blockupdown)_simulation.getModel();
		// add target objects, if any
		addTarget("_simulation", _simulation);
		// These target names match the prefixes used in createControl's action strings, such as
		// "_model._method_for_reset_action()".
		addTarget("_model", _model);
		// The model reset runs before initialize and before any view element is created.
		_model.reset(); 
		// initialize variables, if appropriate
		initialize();
		// prevent simulation updates from changing the view
		setUpdateSimulation(false);  
		// System.getProperty returns null when jnlp.codebase is unset, and new URL then throws.
		// The empty catch means setUserCodebase is skipped in that case, and likewise for a
		// malformed value.
		try {
			setUserCodebase(new URL(System.getProperty("jnlp.codebase")));
		} catch(Exception exc) { // No codebase, no matter
		}
		// update the view to match any remembered user changes
		// from the initialization code
		update();

		// The elements are Swing components, so they are built on the event dispatch thread. If
		// already on it, createControl runs directly; otherwise invokeAndWait blocks until it
		// finishes.
		if (SwingUtilities.isEventDispatchThread())
			createControl();
		else {
			try {
				SwingUtilities.invokeAndWait(
					new Runnable() {
						public void run() { createControl(); }
					}
				);
			} catch(InvocationTargetException ite) {
				// A failure inside createControl is only printed and construction continues, so
				// widget fields after the failing element may still be null.
				ite.printStackTrace();
			} catch(InterruptedException ire) {
				// If the waiting thread is interrupted, the trace is printed and construction goes
				// on without knowing whether createControl completed.
				ire.printStackTrace();
			}
		}
		// initialize display elements, if appropriate
		addElementsMenuEntries();
		// This second update runs now that the elements exist, so they show current model values
		// before simulation updates are turned back on.
		update(); // update other elements
		// allow simulation updates to change the view
		setUpdateSimulation(true);

	// add listeners for variables  
		addListener("range","apply(\"range\")");
		// Each listener gets the script apply("name") with its own variable name, and the list
		// uses the same names in the same order as the flag fields, read, propagateValues and
		// blockVariable.
		addListener("xmin","apply(\"xmin\")");
		addListener("xmax","apply(\"xmax\")");
		addListener("ymin","apply(\"ymin\")");
		addListener("ymax","apply(\"ymax\")");
		addListener("t","apply(\"t\")");
		addListener("dt","apply(\"dt\")");
		addListener("size","apply(\"size\")");
		addListener("w1","apply(\"w1\")");
		addListener("h1","apply(\"h1\")");
		addListener("w2","apply(\"w2\")");
		addListener("h2","apply(\"h2\")");
		addListener("stroke","apply(\"stroke\")");
		addListener("zero","apply(\"zero\")");
		addListener("npt","apply(\"npt\")");
		addListener("showv","apply(\"showv\")");
		addListener("v1","apply(\"v1\")");
		addListener("v2","apply(\"v2\")");
		addListener("x1","apply(\"x1\")");
		addListener("y1","apply(\"y1\")");
		addListener("vx1","apply(\"vx1\")");
		addListener("vy1","apply(\"vy1\")");
		addListener("x2","apply(\"x2\")");
		addListener("vx2","apply(\"vx2\")");
		addListener("y2","apply(\"y2\")");
		addListener("vy2","apply(\"vy2\")");
		addListener("L","apply(\"L\")");
		addListener("L0","apply(\"L0\")");
		addListener("k","apply(\"k\")");
		addListener("m1","apply(\"m1\")");
		addListener("m2r","apply(\"m2r\")");
		addListener("m2","apply(\"m2\")");
		addListener("mu","apply(\"mu\")");
		addListener("g","apply(\"g\")");
		addListener("dx","apply(\"dx\")");
		addListener("a2","apply(\"a2\")");
		addListener("y21","apply(\"y21\")");
		addListener("y20","apply(\"y20\")");
		addListener("l_play","apply(\"l_play\")");
		addListener("l_pause","apply(\"l_pause\")");
		addListener("l_reset","apply(\"l_reset\")");
		addListener("l_init","apply(\"l_init\")");
		addListener("label","apply(\"label\")");
		addListener("l_step","apply(\"l_step\")");
		addListener("l_showv","apply(\"l_showv\")");
		addListener("l_title","apply(\"l_title\")");
	// end of constructor
	}
	
	/**
	 * The no-argument read does nothing; values come back into the model only through
	 * read(String), one name at a time.
	 */
	public void read() {
	}
	
	/**
	 * Copies the view's current value of one named variable into the matching _model field and
	 * sets that variable's flag true again, undoing blockVariable. Each test is a separate if on a
	 * literal, so an unknown or null name changes nothing. The getter matches the field type:
	 * getInt for npt, getBoolean for showv, getString for label and the l_ names, and getDouble
	 * for the rest.
	 */
	public void read(String _name) {
		// Example: if the view holds range = 5, read("range") sets _model.range to 5 and
		// __range_canBeChanged__ to true, so the next propagateValues writes range back into the
		// view.
		if ("range".equals(_name)) { _model.range = getDouble("range"); __range_canBeChanged__ = true; }
		if ("xmin".equals(_name)) { _model.xmin = getDouble("xmin"); __xmin_canBeChanged__ = true; }
		if ("xmax".equals(_name)) { _model.xmax = getDouble("xmax"); __xmax_canBeChanged__ = true; }
		if ("ymin".equals(_name)) { _model.ymin = getDouble("ymin"); __ymin_canBeChanged__ = true; }
		if ("ymax".equals(_name)) { _model.ymax = getDouble("ymax"); __ymax_canBeChanged__ = true; }
		if ("t".equals(_name)) { _model.t = getDouble("t"); __t_canBeChanged__ = true; }
		if ("dt".equals(_name)) { _model.dt = getDouble("dt"); __dt_canBeChanged__ = true; }
		if ("size".equals(_name)) { _model.size = getDouble("size"); __size_canBeChanged__ = true; }
		if ("w1".equals(_name)) { _model.w1 = getDouble("w1"); __w1_canBeChanged__ = true; }
		if ("h1".equals(_name)) { _model.h1 = getDouble("h1"); __h1_canBeChanged__ = true; }
		if ("w2".equals(_name)) { _model.w2 = getDouble("w2"); __w2_canBeChanged__ = true; }
		if ("h2".equals(_name)) { _model.h2 = getDouble("h2"); __h2_canBeChanged__ = true; }
		if ("stroke".equals(_name)) { _model.stroke = getDouble("stroke"); __stroke_canBeChanged__ = true; }
		if ("zero".equals(_name)) { _model.zero = getDouble("zero"); __zero_canBeChanged__ = true; }
		// npt is the only integer; createControl passes it to each trace as maxpoints.
		if ("npt".equals(_name)) { _model.npt = getInt("npt"); __npt_canBeChanged__ = true; }
		if ("showv".equals(_name)) { _model.showv = getBoolean("showv"); __showv_canBeChanged__ = true; }
		if ("v1".equals(_name)) { _model.v1 = getDouble("v1"); __v1_canBeChanged__ = true; }
		if ("v2".equals(_name)) { _model.v2 = getDouble("v2"); __v2_canBeChanged__ = true; }
		if ("x1".equals(_name)) { _model.x1 = getDouble("x1"); __x1_canBeChanged__ = true; }
		if ("y1".equals(_name)) { _model.y1 = getDouble("y1"); __y1_canBeChanged__ = true; }
		if ("vx1".equals(_name)) { _model.vx1 = getDouble("vx1"); __vx1_canBeChanged__ = true; }
		if ("vy1".equals(_name)) { _model.vy1 = getDouble("vy1"); __vy1_canBeChanged__ = true; }
		if ("x2".equals(_name)) { _model.x2 = getDouble("x2"); __x2_canBeChanged__ = true; }
		if ("vx2".equals(_name)) { _model.vx2 = getDouble("vx2"); __vx2_canBeChanged__ = true; }
		if ("y2".equals(_name)) { _model.y2 = getDouble("y2"); __y2_canBeChanged__ = true; }
		if ("vy2".equals(_name)) { _model.vy2 = getDouble("vy2"); __vy2_canBeChanged__ = true; }
		if ("L".equals(_name)) { _model.L = getDouble("L"); __L_canBeChanged__ = true; }
		if ("L0".equals(_name)) { _model.L0 = getDouble("L0"); __L0_canBeChanged__ = true; }
		if ("k".equals(_name)) { _model.k = getDouble("k"); __k_canBeChanged__ = true; }
		if ("m1".equals(_name)) { _model.m1 = getDouble("m1"); __m1_canBeChanged__ = true; }
		if ("m2r".equals(_name)) { _model.m2r = getDouble("m2r"); __m2r_canBeChanged__ = true; }
		if ("m2".equals(_name)) { _model.m2 = getDouble("m2"); __m2_canBeChanged__ = true; }
		if ("mu".equals(_name)) { _model.mu = getDouble("mu"); __mu_canBeChanged__ = true; }
		if ("g".equals(_name)) { _model.g = getDouble("g"); __g_canBeChanged__ = true; }
		if ("dx".equals(_name)) { _model.dx = getDouble("dx"); __dx_canBeChanged__ = true; }
		if ("a2".equals(_name)) { _model.a2 = getDouble("a2"); __a2_canBeChanged__ = true; }
		if ("y21".equals(_name)) { _model.y21 = getDouble("y21"); __y21_canBeChanged__ = true; }
		if ("y20".equals(_name)) { _model.y20 = getDouble("y20"); __y20_canBeChanged__ = true; }
		// These strings reach button and plot texts through the %l_reset%, %l_init%, %label% and
		// %l_title% defaults passed to translateString in createControl.
		if ("l_play".equals(_name)) { _model.l_play = getString("l_play"); __l_play_canBeChanged__ = true; }
		if ("l_pause".equals(_name)) { _model.l_pause = getString("l_pause"); __l_pause_canBeChanged__ = true; }
		if ("l_reset".equals(_name)) { _model.l_reset = getString("l_reset"); __l_reset_canBeChanged__ = true; }
		if ("l_init".equals(_name)) { _model.l_init = getString("l_init"); __l_init_canBeChanged__ = true; }
		if ("label".equals(_name)) { _model.label = getString("label"); __label_canBeChanged__ = true; }
		if ("l_step".equals(_name)) { _model.l_step = getString("l_step"); __l_step_canBeChanged__ = true; }
		if ("l_showv".equals(_name)) { _model.l_showv = getString("l_showv"); __l_showv_canBeChanged__ = true; }
		if ("l_title".equals(_name)) { _model.l_title = getString("l_title"); __l_title_canBeChanged__ = true; }
	}
	
	/**
	 * Pushes model state into the view. The simulation's playing and paused states are pushed on
	 * every call; each variable is pushed only while its flag is true. A blocked variable keeps
	 * whatever value the view currently holds.
	 */
	@Override
	public void propagateValues() {
		// _isPlaying and _isPaused have no model field or flag. In createControl they drive the
		// enabled state of the reset and initialize buttons and the connected property of three
		// traces.
		setValue("_isPlaying", _simulation.isPlaying());
		setValue("_isPaused", _simulation.isPaused());
		// Example: after blockVariable("range") this line is skipped, so the view's range stays
		// put even if _model.range changes, until read("range") or reset sets the flag again.
		if (__range_canBeChanged__) setValue("range",_model.range);
		if (__xmin_canBeChanged__) setValue("xmin",_model.xmin);
		if (__xmax_canBeChanged__) setValue("xmax",_model.xmax);
		if (__ymin_canBeChanged__) setValue("ymin",_model.ymin);
		if (__ymax_canBeChanged__) setValue("ymax",_model.ymax);
		if (__t_canBeChanged__) setValue("t",_model.t);
		if (__dt_canBeChanged__) setValue("dt",_model.dt);
		if (__size_canBeChanged__) setValue("size",_model.size);
		if (__w1_canBeChanged__) setValue("w1",_model.w1);
		if (__h1_canBeChanged__) setValue("h1",_model.h1);
		if (__w2_canBeChanged__) setValue("w2",_model.w2);
		if (__h2_canBeChanged__) setValue("h2",_model.h2);
		if (__stroke_canBeChanged__) setValue("stroke",_model.stroke);
		if (__zero_canBeChanged__) setValue("zero",_model.zero);
		if (__npt_canBeChanged__) setValue("npt",_model.npt);
		if (__showv_canBeChanged__) setValue("showv",_model.showv);
		if (__v1_canBeChanged__) setValue("v1",_model.v1);
		if (__v2_canBeChanged__) setValue("v2",_model.v2);
		if (__x1_canBeChanged__) setValue("x1",_model.x1);
		if (__y1_canBeChanged__) setValue("y1",_model.y1);
		if (__vx1_canBeChanged__) setValue("vx1",_model.vx1);
		if (__vy1_canBeChanged__) setValue("vy1",_model.vy1);
		if (__x2_canBeChanged__) setValue("x2",_model.x2);
		if (__vx2_canBeChanged__) setValue("vx2",_model.vx2);
		if (__y2_canBeChanged__) setValue("y2",_model.y2);
		if (__vy2_canBeChanged__) setValue("vy2",_model.vy2);
		if (__L_canBeChanged__) setValue("L",_model.L);
		if (__L0_canBeChanged__) setValue("L0",_model.L0);
		if (__k_canBeChanged__) setValue("k",_model.k);
		if (__m1_canBeChanged__) setValue("m1",_model.m1);
		if (__m2r_canBeChanged__) setValue("m2r",_model.m2r);
		if (__m2_canBeChanged__) setValue("m2",_model.m2);
		if (__mu_canBeChanged__) setValue("mu",_model.mu);
		if (__g_canBeChanged__) setValue("g",_model.g);
		if (__dx_canBeChanged__) setValue("dx",_model.dx);
		if (__a2_canBeChanged__) setValue("a2",_model.a2);
		if (__y21_canBeChanged__) setValue("y21",_model.y21);
		if (__y20_canBeChanged__) setValue("y20",_model.y20);
		if (__l_play_canBeChanged__) setValue("l_play",_model.l_play);
		if (__l_pause_canBeChanged__) setValue("l_pause",_model.l_pause);
		if (__l_reset_canBeChanged__) setValue("l_reset",_model.l_reset);
		if (__l_init_canBeChanged__) setValue("l_init",_model.l_init);
		if (__label_canBeChanged__) setValue("label",_model.label);
		if (__l_step_canBeChanged__) setValue("l_step",_model.l_step);
		if (__l_showv_canBeChanged__) setValue("l_showv",_model.l_showv);
		if (__l_title_canBeChanged__) setValue("l_title",_model.l_title);
	}

	/**
	 * Stops propagateValues from overwriting one named variable in the view. A name not listed
	 * here, or null, is ignored, and repeating a name leaves its flag false.
	 */
	public void blockVariable(String _name) {
		if ("range".equals(_name)) __range_canBeChanged__ = false;
		if ("xmin".equals(_name)) __xmin_canBeChanged__ = false;
		if ("xmax".equals(_name)) __xmax_canBeChanged__ = false;
		if ("ymin".equals(_name)) __ymin_canBeChanged__ = false;
		if ("ymax".equals(_name)) __ymax_canBeChanged__ = false;
		if ("t".equals(_name)) __t_canBeChanged__ = false;
		if ("dt".equals(_name)) __dt_canBeChanged__ = false;
		if ("size".equals(_name)) __size_canBeChanged__ = false;
		if ("w1".equals(_name)) __w1_canBeChanged__ = false;
		if ("h1".equals(_name)) __h1_canBeChanged__ = false;
		if ("w2".equals(_name)) __w2_canBeChanged__ = false;
		if ("h2".equals(_name)) __h2_canBeChanged__ = false;
		if ("stroke".equals(_name)) __stroke_canBeChanged__ = false;
		if ("zero".equals(_name)) __zero_canBeChanged__ = false;
		if ("npt".equals(_name)) __npt_canBeChanged__ = false;
		if ("showv".equals(_name)) __showv_canBeChanged__ = false;
		if ("v1".equals(_name)) __v1_canBeChanged__ = false;
		if ("v2".equals(_name)) __v2_canBeChanged__ = false;
		if ("x1".equals(_name)) __x1_canBeChanged__ = false;
		if ("y1".equals(_name)) __y1_canBeChanged__ = false;
		if ("vx1".equals(_name)) __vx1_canBeChanged__ = false;
		if ("vy1".equals(_name)) __vy1_canBeChanged__ = false;
		if ("x2".equals(_name)) __x2_canBeChanged__ = false;
		if ("vx2".equals(_name)) __vx2_canBeChanged__ = false;
		if ("y2".equals(_name)) __y2_canBeChanged__ = false;
		if ("vy2".equals(_name)) __vy2_canBeChanged__ = false;
		if ("L".equals(_name)) __L_canBeChanged__ = false;
		if ("L0".equals(_name)) __L0_canBeChanged__ = false;
		if ("k".equals(_name)) __k_canBeChanged__ = false;
		if ("m1".equals(_name)) __m1_canBeChanged__ = false;
		if ("m2r".equals(_name)) __m2r_canBeChanged__ = false;
		if ("m2".equals(_name)) __m2_canBeChanged__ = false;
		if ("mu".equals(_name)) __mu_canBeChanged__ = false;
		if ("g".equals(_name)) __g_canBeChanged__ = false;
		if ("dx".equals(_name)) __dx_canBeChanged__ = false;
		if ("a2".equals(_name)) __a2_canBeChanged__ = false;
		if ("y21".equals(_name)) __y21_canBeChanged__ = false;
		if ("y20".equals(_name)) __y20_canBeChanged__ = false;
		if ("l_play".equals(_name)) __l_play_canBeChanged__ = false;
		if ("l_pause".equals(_name)) __l_pause_canBeChanged__ = false;
		if ("l_reset".equals(_name)) __l_reset_canBeChanged__ = false;
		if ("l_init".equals(_name)) __l_init_canBeChanged__ = false;
		if ("label".equals(_name)) __label_canBeChanged__ = false;
		if ("l_step".equals(_name)) __l_step_canBeChanged__ = false;
		if ("l_showv".equals(_name)) __l_showv_canBeChanged__ = false;
		if ("l_title".equals(_name)) __l_title_canBeChanged__ = false;
	}

	/**
	 * Creates every view element, each with a name, a parent given by name, and properties bound
	 * to model variables through strings. The public fields keep the underlying objects. Every
	 * element gets the same second action, updateAfterModelAction(). It is called only from the
	 * constructor, on the event thread.
	 */
	private void createControl() {
		// A hidden 100 by 100 frame added before the main Frame; its object goes into no field.
		addElement( new ControlFrame(),"_TOP_SECRET_").setProperty("waitForReset","true").setProperty("visible","false").setProperty("background","green").setProperty("size","100,100");

		// Main window: closing it exits and calls the model's _onExit. Title and size go through
		// translateString with a key and a default. Its border layout puts Panel to the south and
		// Panel2 in the center.
		Frame = (Component)addElement(new ControlFrame(),"Frame").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("exit","true").setProperty("onExit","_model._onExit()").setProperty("waitForReset","true").setProperty("title",_simulation.translateString("View.Frame.title","Frame")).setProperty("layout","border").setProperty("visible","true").setProperty("location","8,-1").setProperty("size",_simulation.translateString("View.Frame.size","\"545,495\"")).getObject();
		// Bottom bar with horizontal layout; the sliders, buttons and checkbox name it as their
		// parent.
		Panel = (JPanel)addElement(new ControlPanel(),"Panel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position","south").setProperty("parent","Frame").setProperty("layout","hbox").getObject();
		Slidermu = (org.colos.ejs.library.control.swing.JSliderDouble)addElement(new ControlSlider(),"Slidermu").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent","Panel").setProperty("variable","mu").setProperty("minimum","0.0").setProperty("maximum","1.5").setProperty("format",_simulation.translateString("View.Slidermu.format","mu=0.00")).getObject();
		Sliderm2 = (org.colos.ejs.library.control.swing.JSliderDouble)addElement(new ControlSlider(),"Sliderm2").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent","Panel").setProperty("variable","m2r").setProperty("minimum","0.1").setProperty("maximum","1.0").setProperty("format",_simulation.translateString("View.Sliderm2.format","m2/m1=0.00")).setProperty("dragaction","_model._method_for_Sliderm2_dragaction()").getObject();
		// Reset and initialize are enabled through _isPaused, so their state follows the paused
		// value pushed in each propagateValues; their texts come from l_reset and l_init.
		reset = (JButton)addElement(new ControlButton(),"reset").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent","Panel").setProperty("text",_simulation.translateString("View.reset.text","%l_reset%")).setProperty("enabled","_isPaused").setProperty("action","_model._method_for_reset_action()").getObject();
		initialize = (JButton)addElement(new ControlButton(),"initialize").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent","Panel").setProperty("text",_simulation.translateString("View.initialize.text","%l_init%")).setProperty("enabled","_isPaused").setProperty("action","_model._method_for_initialize_action()").getObject();
		// Play/pause has enabled set to the constant true; its text follows label, which
		// propagateValues refreshes from _model.label.
		playpause = (JButton)addElement(new ControlButton(),"playpause").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent","Panel").setProperty("text",_simulation.translateString("View.playpause.text","%label%")).setProperty("enabled","true").setProperty("action","_model._method_for_playpause_action()").getObject();
		// This checkbox writes showv, which also controls the visibility of both velocity arrows,
		// the velocity legend and the two velocity traces.
		showv = (javax.swing.JCheckBox)addElement(new ControlCheckBox(),"showv").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent","Panel").setProperty("variable","showv").setProperty("text",_simulation.translateString("View.showv.text","show V")).setProperty("action","_model._method_for_showv_action()").getObject();
		Panel2 = (JPanel)addElement(new ControlPanel(),"Panel2").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position","center").setProperty("parent","Frame").setProperty("layout","grid:0,1,0,0").getObject();
		// Autoscale is off, so the view spans exactly xmin to xmax and ymin to ymax, kept square;
		// every element below uses the same model units.
		DrawingPanel = (org.opensourcephysics.drawing2d.DrawingPanel2D)addElement(new ControlDrawingPanel(),"DrawingPanel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position","center").setProperty("parent","Panel2").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","xmin").setProperty("maximumX","xmax").setProperty("minimumY","ymin").setProperty("maximumY","ymax").setProperty("square","true").getObject();
		// First rectangle at (x1, y1), w1 wide and h1 high. It is the only enabled drawing
		// element, and both its drag and its action call model methods.
		Particle = (org.opensourcephysics.displayejs.InteractiveParticle)addElement(new ControlParticle(),"Particle").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","x1").setProperty("y","y1").setProperty("sizex","w1").setProperty("sizey","h1").setProperty("enabled","true").setProperty("dragaction","_model._method_for_Particle_dragaction()").setProperty("action","_model._method_for_Particle_action()").setProperty("style","RECTANGLE").setProperty("color","null").setProperty("stroke","stroke").getObject();
		// Second rectangle at (x2, y2), w2 by h2, created disabled so it takes no mouse input.
		Particle2 = (org.opensourcephysics.displayejs.InteractiveParticle)addElement(new ControlParticle(),"Particle2").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","x2").setProperty("y","y2").setProperty("sizex","w2").setProperty("sizey","h2").setProperty("enabled","false").setProperty("style","RECTANGLE").setProperty("color","null").setProperty("stroke","stroke").getObject();
		// Spring from xmin at height y1 with horizontal length L and vertical size taken from the
		// variable zero. It stretches as L changes on each propagateValues, and its radius comes
		// from size.
		Spring = (org.opensourcephysics.displayejs.InteractiveSpring)addElement(new ControlSpring(),"Spring").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","xmin").setProperty("y","y1").setProperty("sizex","L").setProperty("sizey","zero").setProperty("enabled","false").setProperty("radius","size").getObject();
		// The y and sizex values are percent-wrapped calls to model methods, while x and sizey
		// name model variables directly.
		hline = (org.opensourcephysics.displayejs.InteractiveArrow)addElement(new ControlArrow(),"hline").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","xmin").setProperty("y","%_model._method_for_hline_y()%").setProperty("sizex","%_model._method_for_hline_sizex()%").setProperty("sizey","zero").setProperty("enabled","false").setProperty("style","SEGMENT").setProperty("stroke","stroke").getObject();
		// The three force arrows share blue and the stroke width. Their position and length come
		// from model methods, and ArrowF2 and ArrowF12 also get visibility from model methods.
		// ArrowF1 sets no visible property.
		ArrowF1 = (org.opensourcephysics.displayejs.InteractiveArrow)addElement(new ControlArrow(),"ArrowF1").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","%_model._method_for_ArrowF1_x()%").setProperty("y","y1").setProperty("sizex","%_model._method_for_ArrowF1_sizex()%").setProperty("sizey","zero").setProperty("enabled","false").setProperty("color","blue").setProperty("secondaryColor","blue").setProperty("stroke","stroke").getObject();
		ArrowF2 = (org.opensourcephysics.displayejs.InteractiveArrow)addElement(new ControlArrow(),"ArrowF2").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","x2").setProperty("y","%_model._method_for_ArrowF2_y()%").setProperty("sizex","%_model._method_for_ArrowF2_sizex()%").setProperty("sizey","zero").setProperty("visible","%_model._method_for_ArrowF2_visible()%").setProperty("enabled","false").setProperty("color","blue").setProperty("secondaryColor","blue").setProperty("stroke","stroke").getObject();
		ArrowF12 = (org.opensourcephysics.displayejs.InteractiveArrow)addElement(new ControlArrow(),"ArrowF12").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","x1").setProperty("y","%_model._method_for_ArrowF12_y()%").setProperty("sizex","%_model._method_for_ArrowF12_sizex()%").setProperty("sizey","zero").setProperty("visible","%_model._method_for_ArrowF12_visible()%").setProperty("enabled","false").setProperty("color","blue").setProperty("secondaryColor","blue").setProperty("stroke","stroke").getObject();
		// Each velocity arrow starts at its block and is as long horizontally as its vx. For
		// example, with x1 = 2 and vx1 = 0.5 it spans x from 2 to 2.5 at height y1. Both arrows
		// follow showv.
		Arrowv1 = (org.opensourcephysics.displayejs.InteractiveArrow)addElement(new ControlArrow(),"Arrowv1").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","x1").setProperty("y","y1").setProperty("sizex","vx1").setProperty("sizey","zero").setProperty("visible","showv").setProperty("enabled","false").setProperty("color","red").setProperty("secondaryColor","red").getObject();
		Arrowv2 = (org.opensourcephysics.displayejs.InteractiveArrow)addElement(new ControlArrow(),"Arrowv2").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","x2").setProperty("y","y2").setProperty("sizex","vx2").setProperty("sizey","zero").setProperty("visible","showv").setProperty("enabled","false").setProperty("color","red").setProperty("secondaryColor","red").getObject();
		// Legend text at x = 0, y = ymax, sized in pixels. The velocity legend below also uses y =
		// ymax but sets no x, uses NORTH instead of SOUTH and follows showv.
		textmsgforce = (org.opensourcephysics.drawing2d.ElementText)addElement(new ControlText2D(),"textmsgforce").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","0").setProperty("y","ymax").setProperty("pixelSize","true").setProperty("text",_simulation.translateString("View.textmsgforce.text","\"blue arrow: force vector\"")).setProperty("font","Monospaced,PLAIN,18").setProperty("elementposition","SOUTH").setProperty("lineColor","BLUE").setProperty("fillColor","BLUE").getObject();
		textmsgvelocity = (org.opensourcephysics.drawing2d.ElementText)addElement(new ControlText2D(),"textmsgvelocity").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("y","ymax").setProperty("pixelSize","true").setProperty("visible","showv").setProperty("text",_simulation.translateString("View.textmsgvelocity.text","\"red arrow: velocity vector\"")).setProperty("font","Monospaced,PLAIN,18").setProperty("elementposition","NORTH").setProperty("lineColor","RED").setProperty("fillColor","RED").getObject();
		// Unlike DrawingPanel, this plot autoscales both axes; its title comes from l_title.
		PlottingPanel = (org.opensourcephysics.drawing2d.PlottingPanel2D)addElement(new ControlPlottingPanel(),"PlottingPanel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent","Panel2").setProperty("autoscaleX","true").setProperty("autoscaleY","true").setProperty("title",_simulation.translateString("View.PlottingPanel.title","%l_title%")).setProperty("titleX",_simulation.translateString("View.PlottingPanel.titleX","t (s)")).getObject();
		// Each trace plots against t, keeps at most npt points and has norepeat set. Visibility
		// for Trace and Trace2 comes from model methods, and for the velocity traces from showv.
		Trace = (org.opensourcephysics.displayejs.InteractiveTrace)addElement(new ControlTrace(),"Trace").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent","PlottingPanel").setProperty("x","t").setProperty("y","x1").setProperty("visible","%_model._method_for_Trace_visible()%").setProperty("maxpoints","npt").setProperty("norepeat","true").setProperty("connected","_isPlaying").setProperty("color","BLACK").getObject();
		Trace2 = (org.opensourcephysics.displayejs.InteractiveTrace)addElement(new ControlTrace(),"Trace2").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent","PlottingPanel").setProperty("x","t").setProperty("y","x2").setProperty("visible","%_model._method_for_Trace2_visible()%").setProperty("maxpoints","npt").setProperty("norepeat","true").setProperty("connected","_isPlaying").setProperty("color","GRAY").getObject();
		// Tracev2 has connected fixed to true, while Trace, Trace2 and Tracev1 bind connected to
		// _isPlaying.
		Tracev2 = (org.opensourcephysics.displayejs.InteractiveTrace)addElement(new ControlTrace(),"Tracev2").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent","PlottingPanel").setProperty("x","t").setProperty("y","vx2").setProperty("visible","showv").setProperty("maxpoints","npt").setProperty("norepeat","true").setProperty("connected","true").setProperty("color","MAGENTA").getObject();
		Tracev1 = (org.opensourcephysics.displayejs.InteractiveTrace)addElement(new ControlTrace(),"Tracev1").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent","PlottingPanel").setProperty("x","t").setProperty("y","vx1").setProperty("visible","showv").setProperty("maxpoints","npt").setProperty("norepeat","true").setProperty("connected","_isPlaying").setProperty("color","red").getObject();

	}
	
	/**
	 * Restores the constant properties that createControl set, unblocks every variable and calls
	 * the superclass reset last. Properties bound to variables, such as positions and bounds, are
	 * not set here.
	 */
	@Override
	public void reset() {
		getElement("Frame").setProperty("title",_simulation.translateString("View.Frame.title","Frame")).setProperty("visible","true");
		getElement("Panel");
		// These slider limits and formats repeat createControl's values, so a change to either
		// place must be made in both.
		getElement("Slidermu").setProperty("minimum","0.0").setProperty("maximum","1.5").setProperty("format",_simulation.translateString("View.Slidermu.format","mu=0.00"));
		getElement("Sliderm2").setProperty("minimum","0.1").setProperty("maximum","1.0").setProperty("format",_simulation.translateString("View.Sliderm2.format","m2/m1=0.00"));
		getElement("reset");
		getElement("initialize");
		// Play/pause is re-enabled with the same constant true as in createControl.
		getElement("playpause").setProperty("enabled","true");
		getElement("showv").setProperty("text",_simulation.translateString("View.showv.text","show V"));
		getElement("Panel2");
		getElement("DrawingPanel").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("square","true");
		getElement("Particle").setProperty("enabled","true").setProperty("style","RECTANGLE").setProperty("color","null");
		getElement("Particle2").setProperty("enabled","false").setProperty("style","RECTANGLE").setProperty("color","null");
		getElement("Spring").setProperty("enabled","false");
		getElement("hline").setProperty("enabled","false").setProperty("style","SEGMENT");
		getElement("ArrowF1").setProperty("enabled","false").setProperty("color","blue").setProperty("secondaryColor","blue");
		getElement("ArrowF2").setProperty("enabled","false").setProperty("color","blue").setProperty("secondaryColor","blue");
		getElement("ArrowF12").setProperty("enabled","false").setProperty("color","blue").setProperty("secondaryColor","blue");
		getElement("Arrowv1").setProperty("enabled","false").setProperty("color","red").setProperty("secondaryColor","red");
		getElement("Arrowv2").setProperty("enabled","false").setProperty("color","red").setProperty("secondaryColor","red");
		// x is restored to the constant 0 here, while y stays bound to ymax.
		getElement("textmsgforce").setProperty("x","0").setProperty("pixelSize","true").setProperty("text",_simulation.translateString("View.textmsgforce.text","\"blue arrow: force vector\"")).setProperty("font","Monospaced,PLAIN,18").setProperty("elementposition","SOUTH").setProperty("lineColor","BLUE").setProperty("fillColor","BLUE");
		getElement("textmsgvelocity").setProperty("pixelSize","true").setProperty("text",_simulation.translateString("View.textmsgvelocity.text","\"red arrow: velocity vector\"")).setProperty("font","Monospaced,PLAIN,18").setProperty("elementposition","NORTH").setProperty("lineColor","RED").setProperty("fillColor","RED");
		getElement("PlottingPanel").setProperty("autoscaleX","true").setProperty("autoscaleY","true").setProperty("titleX",_simulation.translateString("View.PlottingPanel.titleX","t (s)"));
		getElement("Trace").setProperty("norepeat","true").setProperty("color","BLACK");
		getElement("Trace2").setProperty("norepeat","true").setProperty("color","GRAY");
		// Tracev2 gets its fixed connected = true again; the other traces keep connected bound to
		// _isPlaying.
		getElement("Tracev2").setProperty("norepeat","true").setProperty("connected","true").setProperty("color","MAGENTA");
		getElement("Tracev1").setProperty("norepeat","true").setProperty("color","red");

	    // Setting every flag true means the next propagateValues pushes all model values,
	    // replacing any value a blocked variable had kept in the view.
	    __range_canBeChanged__ = true;
	    __xmin_canBeChanged__ = true;
	    __xmax_canBeChanged__ = true;
	    __ymin_canBeChanged__ = true;
	    __ymax_canBeChanged__ = true;
	    __t_canBeChanged__ = true;
	    __dt_canBeChanged__ = true;
	    __size_canBeChanged__ = true;
	    __w1_canBeChanged__ = true;
	    __h1_canBeChanged__ = true;
	    __w2_canBeChanged__ = true;
	    __h2_canBeChanged__ = true;
	    __stroke_canBeChanged__ = true;
	    __zero_canBeChanged__ = true;
	    __npt_canBeChanged__ = true;
	    __showv_canBeChanged__ = true;
	    __v1_canBeChanged__ = true;
	    __v2_canBeChanged__ = true;
	    __x1_canBeChanged__ = true;
	    __y1_canBeChanged__ = true;
	    __vx1_canBeChanged__ = true;
	    __vy1_canBeChanged__ = true;
	    __x2_canBeChanged__ = true;
	    __vx2_canBeChanged__ = true;
	    __y2_canBeChanged__ = true;
	    __vy2_canBeChanged__ = true;
	    __L_canBeChanged__ = true;
	    __L0_canBeChanged__ = true;
	    __k_canBeChanged__ = true;
	    __m1_canBeChanged__ = true;
	    __m2r_canBeChanged__ = true;
	    __m2_canBeChanged__ = true;
	    __mu_canBeChanged__ = true;
	    __g_canBeChanged__ = true;
	    __dx_canBeChanged__ = true;
	    __a2_canBeChanged__ = true;
	    __y21_canBeChanged__ = true;
	    __y20_canBeChanged__ = true;
	    __l_play_canBeChanged__ = true;
	    __l_pause_canBeChanged__ = true;
	    __l_reset_canBeChanged__ = true;
	    __l_init_canBeChanged__ = true;
	    __label_canBeChanged__ = true;
	    __l_step_canBeChanged__ = true;
	    __l_showv_canBeChanged__ = true;
	    __l_title_canBeChanged__ = true;
		// The superclass reset runs only after every flag is true again.
		super.reset();
	}

}
