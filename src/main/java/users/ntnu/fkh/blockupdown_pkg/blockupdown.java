/*
 * Simulates a lower block on a spring with an upper block riding on it. Friction acts between the
 * two blocks. The upper block falls to the floor once it slides past the lower block's edge,
 * collides elastically with it and bounces off the side limits. The seven state variables (x1,
 * vx1, x2, vx2, y2, vy2, t) live in model fields. Each step copies them into the ODE's state
 * array, advances it with an event solver built around RK4 by default, and copies the result back.
 * After a step, the constraint method clamps heights, applies collisions and bounces, and derives
 * L and dx, which the view callbacks and the drag handler read. reset restores every field and
 * creates the ODE object, so it has to run before step.
 */
package users.ntnu.fkh.blockupdown_pkg;

import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Set;

import javax.swing.JOptionPane;

import org.colos.ejs.library.AbstractModel;
import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.external.ExternalApp;
import org.colos.ejs.library.external.ExternalAppsHandler;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODEInterpolatorEventSolver;
import org.opensourcephysics.numerics.ODESolverInterpolator;
import org.opensourcephysics.numerics.rk.RK4;
import org.opensourcephysics.tools.ResourceLoader;
import org.opensourcephysics.tools.ToolForData;
import org.opensourcephysics.tools.ToolForDataFull;

/* All the modeling code is here */

public class blockupdown extends AbstractModel {
  public blockupdownSimulation _simulation = null;
  public blockupdownView _view = null;
  public blockupdown _model = this;
  /**
   * Maps a page name to its ODE object; each _ODE_evolution1 registers itself here when
   * constructed, so the one built by reset replaces the previous entry.
   */
  protected Hashtable<String,__PrivateODE> _privateOdesList = new Hashtable<String,__PrivateODE>();

  /**
   * An unknown name returns null, because the failed lookup's exception is caught.
   */
  public ODEInterpolatorEventSolver _getEventSolver(String odeName) {
    try { return _privateOdesList.get(odeName).__getEventSolver(); } catch(Exception exc) { return null; }
  }

  /**
   * A known name rebuilds that ODE's solver from the given class; an unknown name only prints a
   * message.
   */
  public void _setSolverClass(String odeName, Class<?> solverClass) {
     try { _privateOdesList.get(odeName).__setSolverClass(solverClass); }
     catch(Exception exc) { System.err.println("There is no ODE with this name "+odeName); }
  }

  public int _getStepsPerDisplay() { return 1; }

  public  static String _getEjsModel() { return "users/ntnu/fkh/blockupdown.xml"; }

  public static String _getModelDirectory() { return "users/ntnu/fkh/"; }

  public static Set<String> _getEjsResources( ) {
    return new HashSet<String>();
  }

  /**
   * Reads -_lookAndFeel (taking the following argument as its value) and the two window-decoration
   * flags, sets up the runtime and resource path, then builds the model, which creates its own
   * simulation.
   */
  public static void main(String[] args) {
    String lookandfeel = null;
    boolean decorated = true;
    if (args!=null) {
    	for (int i=0; i<args.length; i++) {
    		if (args[i].equals("-_lookAndFeel")) lookandfeel = args[++i];
    		else if (args[i].equals("-_decorateWindows")) decorated = true;
    		else if (args[i].equals("-_doNotDecorateWindows")) decorated = false;
    	}
    }
    if (lookandfeel!=null) OSPRuntime.setLookAndFeel(decorated,lookandfeel);  
    ResourceLoader.addSearchPath(_getModelDirectory());
    int simMode = 0;
    try {
      // When the osp_ejs property is set, the library path is set here and simMode keeps it from
      // being set again below; an exception while reading the property falls back to mode 0.
      if (System.getProperty( "osp_ejs") != null) { Simulation.setPathToLibrary("D:/EJS_4.2/bin/config/"); simMode = 1; }
    }
    catch( Exception exc) {simMode = 0;  }
    // A missing or non-numeric screen property is ignored, which leaves the default screen.
    try { EjsControl.setDefaultScreen(Integer.parseInt( System.getProperty("screen") )); } catch( Exception ex) {};
    if (simMode == 0) Simulation.setPathToLibrary("D:/EJS_4.2/bin/config/");
    new blockupdown(args);
  }

  /** Constructor with no Frame parameter uses default frame */
  public blockupdown() { this(null,null,null,null,null,false); }

  /** Constructor with command-line arguments */
  public blockupdown( String[] args) { this(null,null,null,null,args,true); }

  /**
   * The simulation builds the view and writes _simulation and _view back into this model; the view
   * is reread from the simulation afterwards, and only then are command-line arguments applied.
   */
  public blockupdown(String basePathOrBundle, Frame mainFrame, URL pathToJar, LauncherApplet applet, String[] args, boolean invisible) {
    __theArguments = args;
    __theApplet    = applet;
    NumberFormat decformat = NumberFormat.getInstance();
    if (decformat instanceof DecimalFormat) {
   	  ((DecimalFormat) decformat).getDecimalFormatSymbols().setDecimalSeparator('.');
    }
     
    _simulation = new blockupdownSimulation(this,basePathOrBundle,mainFrame,pathToJar,invisible);
    _view = (blockupdownView) _simulation.getView();
    _simulation.processArguments(args);
  }

  @Override
  public View getView() { return _view; }

  @Override
  public Simulation getSimulation() { return _simulation; }

  @Override
  public void _resetSolvers() {
    _ODEi_evolution1.__resetSolver();
    _external.resetIC();
  }
  public String _externalInitCommand( String arguments) { return null;  } 
  public void _externalSetValues(boolean queryOnly, ExternalApp action) { }
  public void _externalGetValues(boolean queryOnly, ExternalApp action) { }
  private ExternalAppsHandler _external = new ExternalAppsHandler(this);

  /**
   * Each field below is reassigned to the same expression in reset, so a changed default has to be
   * changed in both places.
   */
  public double range = 200.0;
  public double xmin = (-range);
  public double xmax = range;
  public double ymin = (-range/8.0);
  public double ymax = (range/2.0+ymin);
  public double t = 0.0;
  public double dt = 0.05;
  /**
   * With range 200: size 5, w1 125, h1 25, w2 50, h2 20.
   */
  public double size = range/40.0;
  public double w1 = (25.0*size);
  public double h1 = (5.0*size);
  public double w2 = (10.0*size);
  public double h2 = (0.8*h1);
  public double stroke = 2.0;
  public double zero = 0.0;
  public int npt = 5000;
  public boolean showv = false;
  public double v1 = 0.0;
  public double v2 = 0.0;
  public double x1 = 0.0;
  public double y1 = 0.0;
  public double vx1 = 0.0;
  public double vy1 = 0.0;
  public double x2 = x1;
  public double vx2 = 0.0;
  /**
   * Centre height of the upper block when it rests on the lower one: half the sum of the heights,
   * 22.5 with the defaults.
   */
  public double y2 = (y1+(h1+h2)/2.0);
  public double vy2 = 0.0;
  /**
   * Distance from xmin to the lower block's left edge; with x1 = 0 it is 0+200-62.5 = 137.5.
   */
  public double L = (x1-xmin-w1/2.0);
  public double L0 = L;
  public double k = 1.0;
  public double m1 = 1.0;
  /**
   * With the defaults, 50/125*2 = 0.8. getRate uses this ratio directly as m2/m1; m2 only tracks
   * it through reset and the slider handler.
   */
  public double m2r = (w2/w1*2.0);
  public double m2 = (m2r*m1);
  public double mu = 0.8;
  public double g = 9.8;
  public double dx = (x1-x2);
  public double a2 = 0.0;
  /**
   * y21 is the upper block's centre height when it sits on the floor, and y20 is its height when
   * resting on the lower block; both are set in _initialization1.
   */
  public double y21 = 0.0;
  public double y20 = 0.0;
  public String l_play = "play";
  public String l_pause = "pause";
  public String l_reset = "reset";
  public String l_init = "initialize";
  /**
   * Holds whichever label string playpause or zh_tw last assigned; playpause compares it with
   * l_play by reference.
   */
  public String label = l_play;
  public String l_step = "step";
  public String l_showv = "show V";
  public String l_title = "";
  private boolean _isEnabled_initialization1 = true;
  private boolean _isEnabled_evolution1 = true;
  private boolean _isEnabled_constraints1 = true;
  /**
   * Stays null until reset runs, and step calls into it.
   */
  private _ODE_evolution1 _ODEi_evolution1;

  static {
    ToolForData.setTool (new ToolForDataFull () );
  }

  /**
   * Each of the three page names toggles the flag that gates initialize, step or update. Toggling
   * the evolution page also flags the solver for reinitialization. Any other name, null included,
   * only prints a warning.
   */
  public void _setPageEnabled(String pageName, boolean enable) {
    boolean found = false;
    if ("初始值".equals(pageName)) {
      found = true;
      _isEnabled_initialization1 = enable;
    }
    if ("微分方程式".equals(pageName)) {
      found = true;
      _isEnabled_evolution1 = enable;
      _resetSolvers();
    }
    if ("關係式".equals(pageName)) {
      found = true;
      _isEnabled_constraints1 = enable;
    }
    if (!found) System.out.println("_setPageEnabled() warning. Page not found: "+pageName);
  }

  /**
   * Places both blocks at a quarter of xmax (50 with the defaults), at rest, with t = 0 and the
   * upper block on top. y21 = y1-(h1-h2)/2 is -2.5 with the defaults: the upper block's bottom
   * then lies on the floor line y1-h1/2 = -12.5.
   */
  public void _initialization1() {
    x1 = x2 = xmax/4.0;
    vx2 = 0.0;
    vx1 = 0.0;
    vy2 = 0.0;
    t = 0.0;
    y20 = y2 = (y1+(h1+h2)/2.0);
    y21 = (y1-(h1-h2)/2.0);
    settitle();
  }

  /**
   * Wraps the seven-variable ODE. It holds the solver objects and a state array that mirrors the
   * model fields. It also tracks whether the solver must be reinitialized because those fields
   * changed outside a step.
   */
  private class _ODE_evolution1 implements __PrivateODE {
    private ODESolverInterpolator __solver = null;
    private ODEInterpolatorEventSolver __eventSolver = null;
    private Class<?> __solverClass = null;
    private double[] __state = null;
    private boolean __ignoreErrors = false;
    private boolean __mustReinitialize = true;

    /**
     * Registers under the evolution page name, which is the key that _getEventSolver and
     * _setSolverClass look up.
     */
    _ODE_evolution1() {
      __solverClass = RK4.class;
      __initializeSolver();
      _privateOdesList.put("微分方程式",this);
    }

    public ODEInterpolatorEventSolver __getEventSolver() { return __eventSolver; }

    public void __setSolverClass(Class<?> solverClass) {
      __solverClass = solverClass;
      __initializeSolver();
    }
    
    /**
     * Builds a fresh state array and constructs the solver reflectively through the class's (ODE)
     * constructor. It then wraps the solver in an event solver with step dt and at most 10000
     * internal steps, and always flags reinitialization.
     */
    private void __initializeSolver() {
      __state = new double[7];
      __pushState();

      try {
        __solver = (ODESolverInterpolator) __solverClass.getDeclaredConstructor(ODE.class).newInstance(this);
      } catch( Exception exc) {
        exc.printStackTrace();
      }
      __eventSolver = new ODEInterpolatorEventSolver(__solver);
      __eventSolver.initialize(dt);
      __eventSolver.setBestInterpolation(false);
      __eventSolver.setMaximumInternalSteps( 10000 );
      __eventSolver.setEstimateFirstStep(false);
      __eventSolver.setEnableExceptions(false);
      __mustReinitialize = true;
    }

    /**
     * Copies the fields in the fixed order x1, vx1, x2, vx2, y2, vy2, t. A value that differs from
     * the stored one, as after a drag, a constraint correction or initialize, flags
     * reinitialization.
     */
    private void __pushState() {
      int index = 0;
      if (__state[index] != x1) __mustReinitialize = true;
      __state[index++] = x1;
      if (__state[index] != vx1) __mustReinitialize = true;
      __state[index++] = vx1;
      if (__state[index] != x2) __mustReinitialize = true;
      __state[index++] = x2;
      if (__state[index] != vx2) __mustReinitialize = true;
      __state[index++] = vx2;
      if (__state[index] != y2) __mustReinitialize = true;
      __state[index++] = y2;
      if (__state[index] != vy2) __mustReinitialize = true;
      __state[index++] = vy2;
      if (__state[index] != t) __mustReinitialize = true;
      __state[index++] = t;
    }

    public void __resetSolver() {
      __mustReinitialize = true;
    }

    /**
     * Prints the solver's message and asks whether to continue: yes silences later errors, cancel
     * pauses the run, and no keeps reporting.
     */
    private void __errorAction() {
      if (__ignoreErrors) return;
      System.err.println( __eventSolver.getErrorMessage() );
      int option = JOptionPane.showConfirmDialog(
        _view.getComponent( _simulation.getMainWindow()),
        blockupdownSimulation.getEjsString("ODEError.Continue"),
        blockupdownSimulation.getEjsString("Error"),
        JOptionPane.YES_NO_CANCEL_OPTION);
      if (option == JOptionPane.YES_OPTION) __ignoreErrors = true;
      else if (option == JOptionPane.CANCEL_OPTION) _pause();
    }
		 
    /**
     * Step sizes are reapplied on every call so that a changed dt takes effect. The order of the
     * values copied back must match __pushState and getRate.
     */
    void __stepODE() {
      __eventSolver.setStepSize(dt);
      __eventSolver.setInternalStepSize(dt);
      __eventSolver.setMaximumInternalSteps( 10000 );
      __pushState();
      if (__mustReinitialize) {
        __eventSolver.reinitialize();
	__mustReinitialize = false;
      }
      double stepResult = __eventSolver.step();
      int index = 0;
      x1 = __state[index++];
      vx1 = __state[index++];
      x2 = __state[index++];
      vx2 = __state[index++];
      y2 = __state[index++];
      vy2 = __state[index++];
      t = __state[index++];
      // A NaN result marks a failed step; by this point the fields have already been overwritten
      // from the state array.
      if (Double.isNaN(stepResult)) __errorAction();
    }

    public double[] getState() { return __state; }

    /**
     * Derivatives in state order: vx1, -k*x1/m1 minus m2r times the friction term, vx2, getA, vy2,
     * getAy, and 1 for t. Assigning a2 leaves the last computed upper-block acceleration in that
     * field for the force arrows to read.
     */
    public void getRate(double[] state, double[] rate) {
      rate[rate.length-1] = 0;
      // Local copies of the state shadow the model fields while computing the rates
      int stateIndex = 0;
      double x1 = state[stateIndex++];
      double vx1 = state[stateIndex++];
      double x2 = state[stateIndex++];
      double vx2 = state[stateIndex++];
      double y2 = state[stateIndex++];
      double vy2 = state[stateIndex++];
      double t = state[stateIndex++];
      int rateIndex = 0;
      rate[rateIndex++] = vx1 ;
      rate[rateIndex++] = -k*x1/m1-m2r*getA(vx1,vx2);
      rate[rateIndex++] = vx2 ;
      rate[rateIndex++] = a2 = getA(vx1,vx2);
      rate[rateIndex++] = vy2 ;
      // The upper block accelerates downward only when the centres are more than (w1+w2)/2 apart
      // (87.5 with the defaults), so it is no longer above the lower block.
      rate[rateIndex++] = getAy(Math.abs(x2-x1)>(w1+w2)/2.0,y2);
      rate[rateIndex++] = 1 ;
    }

  }

  private interface __PrivateODE extends ODE {
    public ODEInterpolatorEventSolver __getEventSolver();
    public void __setSolverClass(Class<?> solverClass);
  }

  /**
   * Runs after stepping while the constraints page is enabled. It recomputes L and dx, then
   * corrects positions and velocities that the ODE does not model.
   */
  public void _constraints1() {
      L = (x1-xmin-w1/2.0);
      dx = (x1-x2);
      // Stops the falling block at the floor height y21.
      if (y2<y21) {
        y2 = y21;
        vy2 = 0.0;
      }
      // While the upper block is below its resting height and overlaps the lower one horizontally,
      // the velocities follow the 1-D elastic collision formulas. For equal masses they swap: vx1
      // = 3, vx2 = 0 gives vx1 = 0, vx2 = 3.
      if ((y2<(y1+(h2+h1)/2.0))&&(Math.abs(x2-x1)<(w1+w2)/2.0)) {
        v1 = ((m1-m2)/(m1+m2)*vx1+2.0*m2/(m1+m2)*vx2);
        v2 = (2.0*m1/(m1+m2)*vx1+(m2-m1)/(m1+m2)*vx2);
        vx1 = v1;
        vx2 = v2;
      }
      // The upper block reverses only while moving outward past a limit, so a block still beyond
      // the limit after reversing is not flipped back.
      if ((x2<(xmin+w2/2.0))&&vx2<0) vx2 = -vx2;
      else if ((x2>(xmax-w2/2.0))&&vx2>0) vx2 = -vx2;
  }

  /**
   * Replaces the labels and resets label to the new play string, which keeps playpause's reference
   * comparison working, then reinitializes the run.
   */
  public void zh_tw() {
    l_play = "播放";
    l_init = "初始化";
    l_reset = "重設";
    l_pause = "暫停";
    l_step = "前進一格";
    l_showv = "顯示速度";
    label = l_play;
    _initialize();
 }
/**
 * Only "zh_tw" is recognized; other names leave the labels unchanged.
 */
public void locale(String name) {
if (name.equals("zh_tw")) zh_tw();
}
public void playpause() {
 if (label == l_play) { label = l_pause; _play();}
 else {
 label = l_play; _pause();
 }
}
/**
 * Keeps y1 at 0 and moves the upper block along so it keeps the offset dx recorded by the last
 * constraint pass.
 */
public void drag() {
 zero = 0.0;
 y1 = 0.0;
 x2 = (x1-dx);
     }
   /**
    * Written by every getA call and read only within it.
    */
   double sign;
   /**
    * The parameters shadow the v1 and v2 fields. Returns +g*mu when the lower block moves faster,
    * -g*mu when it is slower, and 0 when the speeds are equal or the upper block has dropped below
    * y20. With mu 0.8, the magnitude is 7.84.
    */
   public double getA(double v1,double v2) {
     if(y2<y20) sign = 0; else
     if(v1>v2) {sign = 1; } else
     if(v1<v2) sign = -1; else
     sign = 0;
     return sign*g*mu;
   }
   /**
    * Gravity acts only while the block is clear of the lower one (con) and still above the floor
    * height y21.
    */
   public double getAy(boolean con,double y2) {
     return (con&&y2>y21)?-g:0;
   }
public void settitle() {
 if (showv) l_title =  "V(t): red curve for lower one, magenta for upper one";
 else l_title = "x(t): black curve for lower one, gray curve for upper one";
}

 /**
  * Keeps m2 matched to the ratio slider; m2 feeds the collision formulas and the force arrows.
  */
 public void _method_for_Sliderm2_dragaction( ) {
 m2 = m1*m2r;
 }

 public void _method_for_reset_action( ) {
 _reset( );
 }

 public void _method_for_initialize_action( ) {
 _initialize( );
 }

 public void _method_for_playpause_action( ) {
 playpause( );
 }

 public void _method_for_showv_action( ) {
 settitle( );
 }

 public void _method_for_Particle_dragaction( ) {
 drag( );
 }

 /**
  * Clicking the particle resumes a paused run.
  */
 public void _method_for_Particle_action( ) {
 if (_isPaused()) {
 playpause();
 }
 }

 /**
  * Bottom edge of the lower block, -12.5 with the defaults.
  */
 public double _method_for_hline_y( ) {
 return  (y1-h1/2.0);
 }

 public double _method_for_hline_sizex( ) {
 return  (xmax-xmin);
 }

 /**
  * xmin+L is the lower block's left edge, where the spring arrow starts; its length is the spring
  * force -k*x1.
  */
 public double _method_for_ArrowF1_x( ) {
 return  (xmin+L);
 }

 public double _method_for_ArrowF1_sizex( ) {
 return  (-k*x1);
 }

 public double _method_for_ArrowF2_y( ) {
 return  (y2-h2/2.0+size);
 }

 /**
  * Friction on the upper block; the ArrowF12 methods draw the equal and opposite force on the
  * lower block's top face.
  */
 public double _method_for_ArrowF2_sizex( ) {
 return  (m2*a2);
 }

 public boolean _method_for_ArrowF2_visible( ) {
 return (a2!=0);
 }

 public double _method_for_ArrowF12_y( ) {
 return  (y1+h1/2.0-size);
 }

 public double _method_for_ArrowF12_sizex( ) {
 return  (-m2*a2);
 }

 public boolean _method_for_ArrowF12_visible( ) {
 return (a2!=0);
 }

 public boolean _method_for_Trace_visible( ) {
 return !showv;
 }

 public boolean _method_for_Trace2_visible( ) {
 return !showv;
 }

  /**
   * Restores every field to its declared value and builds the new ODE last, so that its first
   * __pushState captures the restored values.
   */
  public void reset() {
    _isEnabled_initialization1 = true;
    _isEnabled_evolution1 = true;
    _isEnabled_constraints1 = true;
    range = 200.0;
    xmin = (-range);
    xmax = range;
    ymin = (-range/8.0);
    ymax = (range/2.0+ymin);
    t = 0.0;
    dt = 0.05;
    size = range/40.0;
    w1 = (25.0*size);
    h1 = (5.0*size);
    w2 = (10.0*size);
    h2 = (0.8*h1);
    stroke = 2.0;
    zero = 0.0;
    npt = 5000;
    showv = false;
    v1 = 0.0;
    v2 = 0.0;
    x1 = 0.0;
    y1 = 0.0;
    vx1 = 0.0;
    vy1 = 0.0;
    x2 = x1;
    vx2 = 0.0;
    y2 = (y1+(h1+h2)/2.0);
    vy2 = 0.0;
    L = (x1-xmin-w1/2.0);
    L0 = L;
    k = 1.0;
    m1 = 1.0;
    m2r = (w2/w1*2.0);
    m2 = (m2r*m1);
    mu = 0.8;
    g = 9.8;
    dx = (x1-x2);
    a2 = 0.0;
    y21 = 0.0;
    y20 = 0.0;
    l_play = "play";
    l_pause = "pause";
    l_reset = "reset";
    l_init = "initialize";
    label = l_play;
    l_step = "step";
    l_showv = "show V";
    l_title = "";
    _ODEi_evolution1 = new _ODE_evolution1();
  }

  /**
   * Runs the initialization page if it is enabled, then flags the solver so that the next step
   * starts from the new state.
   */
  public void initialize() {
    if (_isEnabled_initialization1) _initialization1();
    _resetSolvers();
  }
 
  public void step() {
    if (_isEnabled_evolution1) _ODEi_evolution1.__stepODE();
  }
 
  public void update() {
    if (_isEnabled_constraints1) _constraints1();
  }
 
  /**
   * After this, step cannot run until reset creates a new ODE.
   */
  public void _freeMemory() {
    _ODEi_evolution1 = null;
    System.gc();
  }
 
}
