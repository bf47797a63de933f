package users.ehu.jma.chaos.Duffing_chaos_pkg;

/**
 * This class runs the simulation Duffing_chaos: it holds the model, builds its view and
 * advances the model one step at a time
 *
 */
class Duffing_chaosSimulation extends org.colos.ejs.library.Simulation {

	public Duffing_chaosSimulation(Duffing_chaos _model) {
		super(_model);
		_model._simulation = this; // Set before the view is built, which asks the model whether it is paused
		setView(new Duffing_chaosView(this, "Main", null));
	}

	/**
	 * Each call moves both solutions on by dt.
	 */
	protected void advance() {
		((Duffing_chaos) getModel())._step();
	}
}
