// Stand-in for the Easy Java Simulations runtime library, which no registry serves: only what this program calls.
package org.colos.ejs.library;

import javax.swing.Timer;

/**
 * Runs a model: while playing, a timer on the event thread advances the model one step at a
 * time and updates the view after each step.
 */
public abstract class Simulation {
	private final Object model;
	private View view;
	private final Timer timer = new Timer(20, e -> step());

	protected Simulation(Object model) {
		this.model = model;
	}

	protected void setView(View view) {
		this.view = view;
	}

	/** Advances the model by one step. */
	protected abstract void advance();

	public Object getModel() {
		return model;
	}

	public boolean isPlaying() {
		return timer.isRunning();
	}

	public boolean isPaused() {
		return !timer.isRunning();
	}

	public void play() {
		timer.start();
	}

	public void pause() {
		timer.stop();
	}

	public void step() {
		advance();
		view.update();
	}

	/** Shows the model's values after a user's action changed them. */
	public void updateAfterModelAction() {
		view.update();
	}

	/** Stores a variable that a user has changed in the model. */
	public void apply(String variable) {
		view.read(variable);
	}
}
