/*
 * Connects the Duffing_chaos model to a Swing control panel and two plots through variables looked
 * up by string name: each of 23 model fields is exposed under a name that the widgets bind to.
 * Values flow from model to view in propagateValues, which copies each field into the control
 * unless that name is blocked, and from view to model in read(String), which copies one edited
 * value back and lifts its block. blockVariable sets that block while a widget is adjusting a
 * value, so the model's copy cannot overwrite it in the meantime. The constructor links model and
 * view, resets the model, builds the widgets on the Swing event thread and registers one listener
 * per name; reset restores widget defaults and clears every block.
 */
package users.ehu.jma.chaos.Duffing_chaos_pkg;

import java.awt.Component;
import java.awt.Frame;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.colos.ejs.library.control.swing.JSliderDouble;
import org.opensourcephysics.displayejs.InteractiveParticle;
import org.opensourcephysics.displayejs.InteractiveTrace;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

/**
 * This class is the visualization for the simulation Duffing_chaos
 *
 */
class Duffing_chaosView extends org.colos.ejs.library.control.EjsControl implements org.colos.ejs.library.View {
	/**
	 * Kept so propagateValues can ask the simulation for its playing and paused state on each
	 * pass.
	 */
	private Duffing_chaosSimulation _simulation = null;
	/**
	 * Obtained by casting the simulation's model; read and propagateValues reach its fields
	 * directly, so each name used here must match a field of that class.
	 */
	private Duffing_chaos _model = null;

	/**
	 * Top-level frame. It and every public widget field below stay null until createControl has
	 * run.
	 */
	public Component Main;
	public JPanel Left;
	/**
	 * The field names do not match their variables: xx edits x0, vv edits v0, xx2 edits xx0 and
	 * vv2 edits vv0. The model variables xx and vv are instead the second solution's current
	 * point, drawn by Orbit2 and Point2.
	 */
	public JTextField xx;
	public JTextField vv;
	public JTextField xx2;
	public JTextField vv2;
	public JTextField Gamma;
	public JTextField Force;
	public JTextField ddt;
	public JTextField Tolerance;
	/**
	 * Edits the integer N, which also caps the point count of all four traces.
	 */
	public JTextField N;
	public JButton startButton;
	public JButton continueButton;
	public JButton stepButton;
	public JButton resetButton;
	public JButton Clear;
	public JPanel DisplayOrbit;
	public PlottingPanel2D PhaseSpace;
	public InteractiveTrace Orbit;
	public InteractiveParticle Point;
	public InteractiveTrace Orbit2;
	public InteractiveParticle Point2;
	public PlottingPanel2D Evolution;
	public InteractiveTrace xt;
	public InteractiveTrace xt2;
	/**
	 * Vertical slider bound to scale, limited to the range 0.25 to 5.0.
	 */
	public JSliderDouble Zoom;

	// Flags that indicate that a certain variable is being adjusted and therefore
	// it should not be set
	private boolean __t_canBeChanged__ = true, __x_canBeChanged__ = true, __v_canBeChanged__ = true, __xx_canBeChanged__ = true, __vv_canBeChanged__ = true, __phase_canBeChanged__ = true, __gamma_canBeChanged__ = true, __f_canBeChanged__ = true, __dt_canBeChanged__ = true, __x0_canBeChanged__ = true, __v0_canBeChanged__ = true, __xx0_canBeChanged__ = true, __vv0_canBeChanged__ = true, __tol_canBeChanged__ = true, __x1_canBeChanged__ = true,
			__y1_canBeChanged__ = true, __x2_canBeChanged__ = true, __y2_canBeChanged__ = true, __N_canBeChanged__ = true, __Pi2_canBeChanged__ = true, __v1_canBeChanged__ = true, __v2_canBeChanged__ = true, __scale_canBeChanged__ = true;

	/**
	 * The order of steps matters: the model gets its view and is reset before the first update, so
	 * the first values pushed are the initialized ones; the widgets are then built, a second
	 * update fills them, and only after that are the listeners registered.
	 */
	public Duffing_chaosView(Duffing_chaosSimulation _simulation, String _name, Frame _frame) {
		super(_simulation, _name, _frame);
		this._simulation = _simulation;
		_model = (Duffing_chaos) _simulation.getModel();
		// Gives the model a back-reference to this view.
		_model._view = this; // Set the view of the model
		// The property and action strings in createControl begin with _model., and these two calls
		// register the objects under the names those strings use.
		addTarget("_simulation", _simulation); // Built-in targets for the EjsVariables
		addTarget("_model", _model);

		// Must run before update() so the values copied into the view are the model's initial ones
		// rather than field defaults.
		_model._resetModel(); // Here is where the model's initialization takes place
		initialize();
		setUpdateSimulation(false); // Do not update the simulation while creating the view

		try { // Use the JNLP codebase, if there is one
			// When the property is not set, System.getProperty returns null and the URL
			// constructor throws; the catch swallows any exception, so the codebase is set only
			// when the property holds a valid URL.
			this.setUserCodebase(new java.net.URL(System.getProperty("jnlp.codebase")));
		} catch (Exception exc) {
		} // otherwise just ignore the exception and continue

		// Runs before any widget exists, so it only fills the view's variable table.
		update(); // Initializes all variables

		// User interface creation
		if (javax.swing.SwingUtilities.isEventDispatchThread()) {
			createControl();
		} else {
			// invokeAndWait blocks the constructor until createControl has finished on the event
			// thread, so the second update below can reach the built widgets. If creation fails or
			// the wait is interrupted, the stack trace is printed and construction continues
			// anyway.
			try {
				javax.swing.SwingUtilities.invokeAndWait(new Runnable() {
					public void run() {
						createControl();
					}
				});
			} catch (java.lang.reflect.InvocationTargetException exc) {
				exc.printStackTrace();
			} catch (InterruptedException exc) {
				exc.printStackTrace();
			}
		}

		addElementsMenuEntries();
		// Second pass, now that the widgets exist and are bound, so they show the model's current
		// values.
		update(); // Initializes all variables again
		setUpdateSimulation(true); // Leave things as they used to be

		// One listener per exposed name, each given an apply expression for that same name. They
		// are added last, after both update passes, and the 23 names here match the 23 handled by
		// read, propagateValues and blockVariable.
		addListener("t", "apply(\"t\")");
		addListener("x", "apply(\"x\")");
		addListener("v", "apply(\"v\")");
		addListener("xx", "apply(\"xx\")");
		addListener("vv", "apply(\"vv\")");
		addListener("phase", "apply(\"phase\")");
		addListener("gamma", "apply(\"gamma\")");
		addListener("f", "apply(\"f\")");
		addListener("dt", "apply(\"dt\")");
		addListener("x0", "apply(\"x0\")");
		addListener("v0", "apply(\"v0\")");
		addListener("xx0", "apply(\"xx0\")");
		addListener("vv0", "apply(\"vv0\")");
		addListener("tol", "apply(\"tol\")");
		addListener("x1", "apply(\"x1\")");
		addListener("y1", "apply(\"y1\")");
		addListener("x2", "apply(\"x2\")");
		addListener("y2", "apply(\"y2\")");
		addListener("N", "apply(\"N\")");
		addListener("Pi2", "apply(\"Pi2\")");
		addListener("v1", "apply(\"v1\")");
		addListener("v2", "apply(\"v2\")");
		addListener("scale", "apply(\"scale\")");
	}

	/**
	 * Copies nothing; only the per-name read below moves values into the model.
	 */
	public void read() {
	} // dummy method

	/**
	 * Every comparison is checked in turn, but at most one name matches, and an unknown name
	 * changes nothing. After copying a value, the method lifts that name's block. For example, an
	 * edit to the Gamma field, which is bound to "gamma", leads to read("gamma"): _model.gamma
	 * takes the typed value and __gamma_canBeChanged__ becomes true, so the next propagateValues
	 * sends the model's gamma back to the field.
	 */
	public void read(String _vName) { // Reads the values as they are edited in the view
		if ("t".equals(_vName)) {
			_model.t = getDouble("t");
			__t_canBeChanged__ = true;
		}
		if ("x".equals(_vName)) {
			_model.x = getDouble("x");
			__x_canBeChanged__ = true;
		}
		if ("v".equals(_vName)) {
			_model.v = getDouble("v");
			__v_canBeChanged__ = true;
		}
		if ("xx".equals(_vName)) {
			_model.xx = getDouble("xx");
			__xx_canBeChanged__ = true;
		}
		if ("vv".equals(_vName)) {
			_model.vv = getDouble("vv");
			__vv_canBeChanged__ = true;
		}
		if ("phase".equals(_vName)) {
			_model.phase = getDouble("phase");
			__phase_canBeChanged__ = true;
		}
		if ("gamma".equals(_vName)) {
			_model.gamma = getDouble("gamma");
			__gamma_canBeChanged__ = true;
		}
		if ("f".equals(_vName)) {
			_model.f = getDouble("f");
			__f_canBeChanged__ = true;
		}
		if ("dt".equals(_vName)) {
			_model.dt = getDouble("dt");
			__dt_canBeChanged__ = true;
		}
		if ("x0".equals(_vName)) {
			_model.x0 = getDouble("x0");
			__x0_canBeChanged__ = true;
		}
		if ("v0".equals(_vName)) {
			_model.v0 = getDouble("v0");
			__v0_canBeChanged__ = true;
		}
		if ("xx0".equals(_vName)) {
			_model.xx0 = getDouble("xx0");
			__xx0_canBeChanged__ = true;
		}
		if ("vv0".equals(_vName)) {
			_model.vv0 = getDouble("vv0");
			__vv0_canBeChanged__ = true;
		}
		if ("tol".equals(_vName)) {
			_model.tol = getDouble("tol");
			__tol_canBeChanged__ = true;
		}
		if ("x1".equals(_vName)) {
			_model.x1 = getDouble("x1");
			__x1_canBeChanged__ = true;
		}
		if ("y1".equals(_vName)) {
			_model.y1 = getDouble("y1");
			__y1_canBeChanged__ = true;
		}
		if ("x2".equals(_vName)) {
			_model.x2 = getDouble("x2");
			__x2_canBeChanged__ = true;
		}
		if ("y2".equals(_vName)) {
			_model.y2 = getDouble("y2");
			__y2_canBeChanged__ = true;
		}
		if ("N".equals(_vName)) {
			// N is the only variable read with getInt; the others are doubles.
			_model.N = getInt("N");
			__N_canBeChanged__ = true;
		}
		if ("Pi2".equals(_vName)) {
			_model.Pi2 = getDouble("Pi2");
			__Pi2_canBeChanged__ = true;
		}
		if ("v1".equals(_vName)) {
			_model.v1 = getDouble("v1");
			__v1_canBeChanged__ = true;
		}
		if ("v2".equals(_vName)) {
			_model.v2 = getDouble("v2");
			__v2_canBeChanged__ = true;
		}
		if ("scale".equals(_vName)) {
			_model.scale = getDouble("scale");
			__scale_canBeChanged__ = true;
		}
	}

	/**
	 * Pushes each model field into the view under its name, skipping any name whose flag
	 * blockVariable has cleared, so a value being adjusted keeps its edited value.
	 */
	public void propagateValues() { // Reads the values from the simulation

		// These two are sent on every pass and have no block flag. startButton follows _isPaused,
		// and continueButton is enabled only when it is true.
		setValue("_isPlaying", _simulation.isPlaying());
		setValue("_isPaused", _simulation.isPaused());
		if (__t_canBeChanged__) {
			setValue("t", _model.t);
		}
		if (__x_canBeChanged__) {
			setValue("x", _model.x);
		}
		if (__v_canBeChanged__) {
			setValue("v", _model.v);
		}
		if (__xx_canBeChanged__) {
			setValue("xx", _model.xx);
		}
		if (__vv_canBeChanged__) {
			setValue("vv", _model.vv);
		}
		if (__phase_canBeChanged__) {
			setValue("phase", _model.phase);
		}
		if (__gamma_canBeChanged__) {
			setValue("gamma", _model.gamma);
		}
		if (__f_canBeChanged__) {
			setValue("f", _model.f);
		}
		if (__dt_canBeChanged__) {
			setValue("dt", _model.dt);
		}
		if (__x0_canBeChanged__) {
			setValue("x0", _model.x0);
		}
		if (__v0_canBeChanged__) {
			setValue("v0", _model.v0);
		}
		if (__xx0_canBeChanged__) {
			setValue("xx0", _model.xx0);
		}
		if (__vv0_canBeChanged__) {
			setValue("vv0", _model.vv0);
		}
		if (__tol_canBeChanged__) {
			setValue("tol", _model.tol);
		}
		if (__x1_canBeChanged__) {
			setValue("x1", _model.x1);
		}
		if (__y1_canBeChanged__) {
			setValue("y1", _model.y1);
		}
		if (__x2_canBeChanged__) {
			setValue("x2", _model.x2);
		}
		if (__y2_canBeChanged__) {
			setValue("y2", _model.y2);
		}
		if (__N_canBeChanged__) {
			setValue("N", _model.N);
		}
		if (__Pi2_canBeChanged__) {
			setValue("Pi2", _model.Pi2);
		}
		if (__v1_canBeChanged__) {
			setValue("v1", _model.v1);
		}
		if (__v2_canBeChanged__) {
			setValue("v2", _model.v2);
		}
		if (__scale_canBeChanged__) {
			setValue("scale", _model.scale);
		}
	}

	/**
	 * Clears the flag for one name. It stays false until read(String) is called for that same name
	 * or reset() runs, so in the meantime propagateValues leaves that widget alone. Matching is
	 * exact and case-sensitive, and unknown names are ignored.
	 */
	public void blockVariable(String _varName) { // Block the variables that are being adjusted
		if ("t".equals(_varName)) {
			__t_canBeChanged__ = false;
		}
		if ("x".equals(_varName)) {
			__x_canBeChanged__ = false;
		}
		if ("v".equals(_varName)) {
			__v_canBeChanged__ = false;
		}
		if ("xx".equals(_varName)) {
			__xx_canBeChanged__ = false;
		}
		if ("vv".equals(_varName)) {
			__vv_canBeChanged__ = false;
		}
		if ("phase".equals(_varName)) {
			__phase_canBeChanged__ = false;
		}
		if ("gamma".equals(_varName)) {
			__gamma_canBeChanged__ = false;
		}
		if ("f".equals(_varName)) {
			__f_canBeChanged__ = false;
		}
		if ("dt".equals(_varName)) {
			__dt_canBeChanged__ = false;
		}
		if ("x0".equals(_varName)) {
			__x0_canBeChanged__ = false;
		}
		if ("v0".equals(_varName)) {
			__v0_canBeChanged__ = false;
		}
		if ("xx0".equals(_varName)) {
			__xx0_canBeChanged__ = false;
		}
		if ("vv0".equals(_varName)) {
			__vv0_canBeChanged__ = false;
		}
		if ("tol".equals(_varName)) {
			__tol_canBeChanged__ = false;
		}
		if ("x1".equals(_varName)) {
			__x1_canBeChanged__ = false;
		}
		if ("y1".equals(_varName)) {
			__y1_canBeChanged__ = false;
		}
		if ("x2".equals(_varName)) {
			__x2_canBeChanged__ = false;
		}
		if ("y2".equals(_varName)) {
			__y2_canBeChanged__ = false;
		}
		if ("N".equals(_varName)) {
			__N_canBeChanged__ = false;
		}
		if ("Pi2".equals(_varName)) {
			__Pi2_canBeChanged__ = false;
		}
		if ("v1".equals(_varName)) {
			__v1_canBeChanged__ = false;
		}
		if ("v2".equals(_varName)) {
			__v2_canBeChanged__ = false;
		}
		if ("scale".equals(_varName)) {
			__scale_canBeChanged__ = false;
		}
	}

	/**
	 * Builds every element in one pass: an invisible frame under the name "_TOP_SECRET_", then
	 * Main and its children. Each element names its parent by string, and every parent is added
	 * above its children. A property value that is a plain name such as "x" or "N" binds to that
	 * view variable, while a value wrapped in percent signs calls a model method. Every element
	 * sets updateAfterModelAction() as its second action.
	 */
	private void createControl() {
		// The following piece of code creates the user interface.

		// ---------- BEGIN MAIN COMPONENT DECLARATIONS ----------
		addElement(new org.colos.ejs.library.control.swing.ControlFrame(), "_TOP_SECRET_").setProperty("waitForReset", "true").setProperty("visible", "false").setProperty("background", "green").setProperty("size", "100,100");
		// Border layout: the control column goes west, the plots in the centre and the zoom slider
		// east. Closing the frame runs the model's _onExit and exits.
		Main = (Component) addElement(new org.colos.ejs.library.control.swing.ControlFrame(), "Main").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("exit", "true").setProperty("onExit", "_model._onExit()").setProperty("waitForReset", "true").setProperty("title", "Duffing equation").setProperty("layout", "border").setProperty("visible", "true").setProperty("location", "0,0")
				.setProperty("size", "640,480").getObject();
		// Fourteen rows by one column, matching the fourteen widgets added to it below. A
		// fifteenth child would change the grid's shape.
		Left = (JPanel) addElement(new org.colos.ejs.library.control.swing.ControlPanel(), "Left").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "west").setProperty("parent", "Main").setProperty("layout", "grid:14,1,0,1").setProperty("size", "120,0").setProperty("borderType", "LOWERED_ETCHED").getObject();
		// The text before the number pattern in each format, such as "x1 = ", is shown as a label.
		// Whether the field can be edited is decided by a model method, and confirming an edit
		// calls the field's action method.
		xx = (JTextField) addElement(new org.colos.ejs.library.control.swing.ControlParsedNumberField(), "xx").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Left").setProperty("variable", "x0").setProperty("format", "x1 = 0.#########").setProperty("editable", "%_model._method_for_xx_editable()%").setProperty("action", "_model._method_for_xx_action()")
				.setProperty("foreground", "red").setProperty("tooltip", "Initial elongation (first solution)").getObject();
		vv = (JTextField) addElement(new org.colos.ejs.library.control.swing.ControlParsedNumberField(), "vv").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Left").setProperty("variable", "v0").setProperty("format", "v1 = 0.#########").setProperty("editable", "%_model._method_for_vv_editable()%").setProperty("action", "_model._method_for_vv_action()")
				.setProperty("foreground", "red").setProperty("tooltip", "Initial velocitiy (first solution)").getObject();
		xx2 = (JTextField) addElement(new org.colos.ejs.library.control.swing.ControlParsedNumberField(), "xx2").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Left").setProperty("variable", "xx0").setProperty("format", "x2 = 0.##########").setProperty("editable", "%_model._method_for_xx2_editable()%").setProperty("action", "_model._method_for_xx2_action()")
				.setProperty("foreground", "blue").setProperty("tooltip", "Initial elongation (second solution)").getObject();
		vv2 = (JTextField) addElement(new org.colos.ejs.library.control.swing.ControlParsedNumberField(), "vv2").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Left").setProperty("variable", "vv0").setProperty("format", "v2 = 0.#########").setProperty("editable", "%_model._method_for_vv2_editable()%").setProperty("action", "_model._method_for_vv2_action()")
				.setProperty("foreground", "blue").setProperty("tooltip", "Initial velocity (second solution)").getObject();
		Gamma = (JTextField) addElement(new org.colos.ejs.library.control.swing.ControlParsedNumberField(), "Gamma").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Left").setProperty("variable", "gamma").setProperty("format", "$\\gamma$ = 0.###").setProperty("editable", "%_model._method_for_Gamma_editable()%").setProperty("action", "_model._method_for_Gamma_action()").setProperty("tooltip", "Damping coefficient").getObject();
		Force = (JTextField) addElement(new org.colos.ejs.library.control.swing.ControlParsedNumberField(), "Force").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Left").setProperty("variable", "f").setProperty("format", "f = 0.###").setProperty("editable", "%_model._method_for_Force_editable()%").setProperty("action", "_model._method_for_Force_action()").setProperty("tooltip", "Amplitude of external force").getObject();
		// ddt and Tolerance set no editable or action property, unlike the fields above, so
		// editing them only changes dt or tol through the binding.
		ddt = (JTextField) addElement(new org.colos.ejs.library.control.swing.ControlParsedNumberField(), "ddt").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Left").setProperty("variable", "dt").setProperty("format", "$\\Delta$t = 0.##").setProperty("tooltip", "Integration step length").getObject();
		Tolerance = (JTextField) addElement(new org.colos.ejs.library.control.swing.ControlParsedNumberField(), "Tolerance").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Left").setProperty("variable", "tol").setProperty("format", "tol = 0.##E0").setProperty("tooltip", "Maximum relative error").getObject();
		// Bound to the integer N. Its action runs a model method after an edit, in addition to the
		// binding.
		N = (JTextField) addElement(new org.colos.ejs.library.control.swing.ControlParsedNumberField(), "N").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Left").setProperty("variable", "N").setProperty("format", "N = 0").setProperty("action", "_model._method_for_N_action()").setProperty("tooltip", "Number of solution points in memory").getObject();
		// Two-state button whose state follows _isPaused. It shows the play or pause image and
		// calls the model's actionOn or actionOff method, depending on that state.
		startButton = (JButton) addElement(new org.colos.ejs.library.control.swing.ControlTwoStateButton(), "startButton").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Left").setProperty("variable", "_isPaused").setProperty("tooltip", "Start and stop the simulation.").setProperty("imageOn", "/org/opensourcephysics/resources/controls/images/play.gif").setProperty("actionOn", "_model._method_for_startButton_actionOn()")
				.setProperty("imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif").setProperty("actionOff", "_model._method_for_startButton_actionOff()").getObject();
		// Enabled only while the simulation is paused.
		continueButton = (JButton) addElement(new org.colos.ejs.library.control.swing.ControlButton(), "continueButton").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Left").setProperty("image", "/org/opensourcephysics/resources/controls/images/continue.gif").setProperty("mnemonic", "c").setProperty("enabled", "_isPaused").setProperty("action", "_model._method_for_continueButton_action()")
				.setProperty("tooltip", "Single step the simulation").getObject();
		stepButton = (JButton) addElement(new org.colos.ejs.library.control.swing.ControlButton(), "stepButton").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Left").setProperty("image", "/org/opensourcephysics/resources/controls/images/stepforward.gif").setProperty("action", "_model._method_for_stepButton_action()").setProperty("tooltip", "A single integration step").getObject();
		resetButton = (JButton) addElement(new org.colos.ejs.library.control.swing.ControlButton(), "resetButton").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Left").setProperty("image", "/org/opensourcephysics/resources/controls/images/reset.gif").setProperty("mnemonic", "r").setProperty("action", "_model._method_for_resetButton_action()").setProperty("tooltip", "Resets the initial conditions.").getObject();
		Clear = (JButton) addElement(new org.colos.ejs.library.control.swing.ControlButton(), "Clear").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Left").setProperty("image", "/org/opensourcephysics/resources/controls/images/erase.gif").setProperty("mnemonic", "c").setProperty("action", "_model._method_for_Clear_action()").setProperty("tooltip", "Erase solutions").getObject();
		// Two rows by one column: PhaseSpace, added first, fills the top and Evolution the bottom.
		DisplayOrbit = (JPanel) addElement(new org.colos.ejs.library.control.swing.ControlPanel(), "DisplayOrbit").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "center").setProperty("parent", "Main").setProperty("layout", "grid:2,1,0,0").getObject();
		// Autoscale is off, so all four axis limits come from model methods and are recomputed
		// from the model instead of from the data.
		PhaseSpace = (PlottingPanel2D) addElement(new org.colos.ejs.library.control.swing.ControlPlottingPanel(), "PhaseSpace").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "center").setProperty("parent", "DisplayOrbit").setProperty("autoscaleX", "false").setProperty("autoscaleY", "false").setProperty("minimumX", "%_model._method_for_PhaseSpace_minimumX()%")
				.setProperty("maximumX", "%_model._method_for_PhaseSpace_maximumX()%").setProperty("minimumY", "%_model._method_for_PhaseSpace_minimumY()%").setProperty("maximumY", "%_model._method_for_PhaseSpace_maximumY()%").setProperty("square", "false").setProperty("title", "Phase space").setProperty("titleX", "x").setProperty("titleY", "v = x'").setProperty("xFormat", "x = 0.###")
				.setProperty("yFormat", "v = 0.###").getObject();
		// Plots (x, v) in red, keeps at most N points and skips a point equal to the previous one.
		Orbit = (InteractiveTrace) addElement(new org.colos.ejs.library.control.displayejs.ControlTrace(), "Orbit").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "PhaseSpace").setProperty("x", "x").setProperty("y", "v").setProperty("maxpoints", "N").setProperty("norepeat", "true").setProperty("connected", "true").setProperty("color", "red").getObject();
		// Marker at the current (x, v) with width .05 in plot units. Dragging it or acting on it
		// calls model methods.
		Point = (InteractiveParticle) addElement(new org.colos.ejs.library.control.displayejs.ControlParticle(), "Point").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "PhaseSpace").setProperty("x", "x").setProperty("y", "v").setProperty("sizex", ".05").setProperty("enabled", "true").setProperty("dragaction", "_model._method_for_Point_dragaction()").setProperty("action", "_model._method_for_Point_action()").setProperty("color", "red").getObject();
		// Same settings as Orbit, but plots the second solution (xx, vv) in blue.
		Orbit2 = (InteractiveTrace) addElement(new org.colos.ejs.library.control.displayejs.ControlTrace(), "Orbit2").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "PhaseSpace").setProperty("x", "xx").setProperty("y", "vv").setProperty("maxpoints", "N").setProperty("norepeat", "true").setProperty("connected", "true").setProperty("color", "blue").getObject();
		// Draggable marker for the second solution, at (xx, vv).
		Point2 = (InteractiveParticle) addElement(new org.colos.ejs.library.control.displayejs.ControlParticle(), "Point2").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "PhaseSpace").setProperty("x", "xx").setProperty("y", "vv").setProperty("sizex", ".05").setProperty("enabled", "true").setProperty("dragaction", "_model._method_for_Point2_dragaction()").setProperty("action", "_model._method_for_Point2_action()").getObject();
		// Both axes autoscale, with a 5 percent margin above and below the data in y.
		Evolution = (PlottingPanel2D) addElement(new org.colos.ejs.library.control.swing.ControlPlottingPanel(), "Evolution").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "DisplayOrbit").setProperty("autoscaleX", "true").setProperty("autoscaleY", "true").setProperty("square", "false").setProperty("yMarginPercentage", "5").setProperty("title", "x(t)").setProperty("titleX",
				"t").setProperty("titleY", "x").setProperty("xFormat", "t = 0.###").setProperty("yFormat", "x = 0.###").getObject();
		// xt and xt2 share the time axis t and plot x and xx, the two solutions, in red and blue,
		// each capped at N points.
		xt = (InteractiveTrace) addElement(new org.colos.ejs.library.control.displayejs.ControlTrace(), "xt").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Evolution").setProperty("x", "t").setProperty("y", "x").setProperty("maxpoints", "N").setProperty("norepeat", "true").setProperty("connected", "true").setProperty("color", "red").getObject();
		xt2 = (InteractiveTrace) addElement(new org.colos.ejs.library.control.displayejs.ControlTrace(), "xt2").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Evolution").setProperty("x", "t").setProperty("y", "xx").setProperty("maxpoints", "N").setProperty("norepeat", "true").setProperty("connected", "true").setProperty("color", "blue").getObject();
		// Placed east of Main. closest=true makes the slider snap to the nearest of its 20 ticks.
		Zoom = (JSliderDouble) addElement(new org.colos.ejs.library.control.swing.ControlSlider(), "Zoom").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "east").setProperty("parent", "Main").setProperty("variable", "scale").setProperty("minimum", "0.25").setProperty("maximum", "5.0").setProperty("orientation", "VERTICAL").setProperty("ticks", "20").setProperty("closest", "true")
				.setProperty("tooltip", "Zoom").getObject();
		// ----------- END MAIN COMPONENT DECLARATIONS -----------
	}

	/**
	 * Sets again only the fixed properties from createControl, such as titles, formats, colours,
	 * images and tooltips. Bindings, parents and actions are not repeated, so they keep their
	 * values from creation.
	 */
	public void reset() {
		// The following piece of code assigns the default values for the fields of the
		// view.
		// ---------- BEGIN COMPONENT CONFIGURATION ----------
		getElement("Main").setProperty("title", "Duffing equation").setProperty("visible", "true");
		getElement("Left").setProperty("size", "120,0").setProperty("borderType", "LOWERED_ETCHED");
		getElement("xx").setProperty("format", "x1 = 0.#########").setProperty("foreground", "red").setProperty("tooltip", "Initial elongation (first solution)");
		getElement("vv").setProperty("format", "v1 = 0.#########").setProperty("foreground", "red").setProperty("tooltip", "Initial velocitiy (first solution)");
		getElement("xx2").setProperty("format", "x2 = 0.##########").setProperty("foreground", "blue").setProperty("tooltip", "Initial elongation (second solution)");
		getElement("vv2").setProperty("format", "v2 = 0.#########").setProperty("foreground", "blue").setProperty("tooltip", "Initial velocity (second solution)");
		getElement("Gamma").setProperty("format", "$\\gamma$ = 0.###").setProperty("tooltip", "Damping coefficient");
		getElement("Force").setProperty("format", "f = 0.###").setProperty("tooltip", "Amplitude of external force");
		getElement("ddt").setProperty("format", "$\\Delta$t = 0.##").setProperty("tooltip", "Integration step length");
		getElement("Tolerance").setProperty("format", "tol = 0.##E0").setProperty("tooltip", "Maximum relative error");
		getElement("N").setProperty("format", "N = 0").setProperty("tooltip", "Number of solution points in memory");
		getElement("startButton").setProperty("tooltip", "Start and stop the simulation.").setProperty("imageOn", "/org/opensourcephysics/resources/controls/images/play.gif").setProperty("imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif");
		getElement("continueButton").setProperty("image", "/org/opensourcephysics/resources/controls/images/continue.gif").setProperty("mnemonic", "c").setProperty("tooltip", "Single step the simulation");
		getElement("stepButton").setProperty("image", "/org/opensourcephysics/resources/controls/images/stepforward.gif").setProperty("tooltip", "A single integration step");
		getElement("resetButton").setProperty("image", "/org/opensourcephysics/resources/controls/images/reset.gif").setProperty("mnemonic", "r").setProperty("tooltip", "Resets the initial conditions.");
		getElement("Clear").setProperty("image", "/org/opensourcephysics/resources/controls/images/erase.gif").setProperty("mnemonic", "c").setProperty("tooltip", "Erase solutions");
		getElement("PhaseSpace").setProperty("autoscaleX", "false").setProperty("autoscaleY", "false").setProperty("square", "false").setProperty("title", "Phase space").setProperty("titleY", "v = x'").setProperty("xFormat", "x = 0.###").setProperty("yFormat", "v = 0.###");
		getElement("Orbit").setProperty("norepeat", "true").setProperty("connected", "true").setProperty("color", "red");
		getElement("Point").setProperty("sizex", ".05").setProperty("enabled", "true").setProperty("color", "red");
		getElement("Orbit2").setProperty("norepeat", "true").setProperty("connected", "true").setProperty("color", "blue");
		getElement("Point2").setProperty("sizex", ".05").setProperty("enabled", "true");
		getElement("Evolution").setProperty("autoscaleX", "true").setProperty("autoscaleY", "true").setProperty("square", "false").setProperty("yMarginPercentage", "5").setProperty("title", "x(t)").setProperty("xFormat", "t = 0.###").setProperty("yFormat", "x = 0.###");
		getElement("xt").setProperty("norepeat", "true").setProperty("connected", "true").setProperty("color", "red");
		getElement("xt2").setProperty("norepeat", "true").setProperty("connected", "true").setProperty("color", "blue");
		getElement("Zoom").setProperty("minimum", "0.25").setProperty("maximum", "5.0").setProperty("orientation", "VERTICAL").setProperty("ticks", "20").setProperty("closest", "true").setProperty("tooltip", "Zoom");
		// ----------- END COMPONENT CONFIGURATION -----------
		// Blocked variables are reset to be used again
		__t_canBeChanged__ = true;
		// All 23 flags are cleared before super.reset() runs, so no block set by blockVariable
		// outlasts a reset, even if its edit never reached read(String).
		__x_canBeChanged__ = true;
		__v_canBeChanged__ = true;
		__xx_canBeChanged__ = true;
		__vv_canBeChanged__ = true;
		__phase_canBeChanged__ = true;
		__gamma_canBeChanged__ = true;
		__f_canBeChanged__ = true;
		__dt_canBeChanged__ = true;
		__x0_canBeChanged__ = true;
		__v0_canBeChanged__ = true;
		__xx0_canBeChanged__ = true;
		__vv0_canBeChanged__ = true;
		__tol_canBeChanged__ = true;
		__x1_canBeChanged__ = true;
		__y1_canBeChanged__ = true;
		__x2_canBeChanged__ = true;
		__y2_canBeChanged__ = true;
		__N_canBeChanged__ = true;
		__Pi2_canBeChanged__ = true;
		__v1_canBeChanged__ = true;
		__v2_canBeChanged__ = true;
		__scale_canBeChanged__ = true;

		// Called last, after the local defaults and flags are in place.
		super.reset();
	}

}
