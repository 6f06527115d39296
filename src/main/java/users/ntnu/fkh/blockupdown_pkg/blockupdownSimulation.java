/*
 * Binds the model to its view and configures the run loop. The constructor sets the codebase and
 * model, then creates and registers the view. It captures the main window when running as an
 * applet, sets 20 frames per second and the model's one step per display, then resets and turns
 * autoplay off. setViewLocale applies translated texts, each with an English default key, before
 * the inherited version runs.
 */
package users.ntnu.fkh.blockupdown_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.TranslatorUtilClass;
import org.colos.ejs.library.utils.VideoUtilClass;

class blockupdownSimulation extends Simulation {

	/**
	 * _simulation and _view are set on the model here, before the model's constructor reads the
	 * view back.
	 */
	public blockupdownSimulation(blockupdown _model, String basePathOrBundle, Frame mainFrame, URL pathToJar, boolean invisible) {
	  translatorUtil = new TranslatorUtilClass(this);
	  videoUtil = new VideoUtilClass();
    try {
      setUnderEjs("true".equals( System.getProperty("osp_ejs")));
    }
    catch( Exception exc) { setUnderEjs(false); }
		setCodebase(pathToJar);
		setModel(_model);
		_model._simulation = this;
		_model._view = new blockupdownView(this,basePathOrBundle,mainFrame);
		setView(_model._view);
    if (_model._isApplet()) _model._getApplet().captureWindow(_model, "Frame");

		setFPS( 20 );
    setStepsPerDisplay( _model._getStepsPerDisplay() );
		// The only difference between the branches is whether autoplay is turned off before or
		// after reset.
		if (invisible) {
      setAutoplay(false);
		  reset();
		}
		else {
      reset();
		  setAutoplay(false);
		}
    addDescriptionPage( "Intro Page", "blockupdown_Intro 1.html", 558, 339);
	}

  /**
   * "Frame" is both the sole window and the main one.
   */
  @Override
  public List<String> getWindowsList() {
    List<String> list = new ArrayList<String>();
    list.add("Frame");
    return list;
  }

  @Override
  public String getMainWindow() { return "Frame"; }

  @Override
  protected void setViewLocale() {
    // Elements fetched with no property set are only looked up and stay unchanged.
    getView().getElement("Frame").setProperty("title",translateString("View.Frame.title","Frame")).setProperty("size",translateString("View.Frame.size","\"545,495\""));
    getView().getElement("Panel");
    getView().getElement("Slidermu").setProperty("format",translateString("View.Slidermu.format","mu=0.00"));
    getView().getElement("Sliderm2").setProperty("format",translateString("View.Sliderm2.format","m2/m1=0.00"));
    getView().getElement("reset");
    getView().getElement("initialize");
    getView().getElement("playpause");
    getView().getElement("showv").setProperty("text",translateString("View.showv.text","show V"));
    getView().getElement("Panel2");
    getView().getElement("DrawingPanel");
    getView().getElement("Particle");
    getView().getElement("Particle2");
    getView().getElement("Spring");
    getView().getElement("hline");
    getView().getElement("ArrowF1");
    getView().getElement("ArrowF2");
    getView().getElement("ArrowF12");
    getView().getElement("Arrowv1");
    getView().getElement("Arrowv2");
    getView().getElement("textmsgforce").setProperty("text",translateString("View.textmsgforce.text","\"blue arrow: force vector\""));
    getView().getElement("textmsgvelocity").setProperty("text",translateString("View.textmsgvelocity.text","\"red arrow: velocity vector\""));
    getView().getElement("PlottingPanel").setProperty("titleX",translateString("View.PlottingPanel.titleX","t (s)"));
    getView().getElement("Trace");
    getView().getElement("Trace2");
    getView().getElement("Tracev2");
    getView().getElement("Tracev1");
  super.setViewLocale();
  }


}
