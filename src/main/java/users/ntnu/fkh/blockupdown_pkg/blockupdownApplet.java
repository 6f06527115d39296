/*
 * Runs the model as an applet. init adds resource search paths, builds the model around the parent
 * frame when there is one, and starts the simulation; reset, initialize and stop delegate to the
 * model.
 */
package users.ntnu.fkh.blockupdown_pkg;

import java.awt.Frame;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * This defines an Applet version of blockupdown
 */
public class blockupdownApplet extends LauncherApplet {
  
  static {
    // Turns off loading of the export tool before any instance exists.
    OSPRuntime.loadExportTool = false;
  }

  /** Constructor */
  public blockupdownApplet() { super(); }


  @Override
  public void init() {
    super.init();
    
		ResourceLoader.addSearchPath(getCodeBase()+blockupdown._getModelDirectory());
		ResourceLoader.addSearchPath(blockupdown._getModelDirectory());
      
    // With a parent frame, "Frame", the name of the main window, is passed as the base.
    if ((getParentFrame()!=null) && (getParentFrame() instanceof Frame)) {
       _model = new blockupdown("Frame",getParentFrame(),getCodeBase(),this,null,true);
       _simulation = _model.getSimulation();
       _view = _model.getView();
    }
    else {
       _model = new blockupdown(null,null,getCodeBase(),this,null,true);
       _simulation = _model.getSimulation();
       _view = _model.getView();
    }
    _simulation.initEmersion();
  }
  

  @Override
  public void _reset() { 
    _model._reset(); 
  }
  

  @Override
  public void _initialize() { 
    _model._initialize(); 
  }
  

  @Override
  public void stop() { 
    _model._onExit(); 
  }


}
