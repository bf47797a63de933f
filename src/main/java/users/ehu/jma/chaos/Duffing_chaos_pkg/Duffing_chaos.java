package users.ehu.jma.chaos.Duffing_chaos_pkg;

/**
 * This class is the model of the simulation Duffing_chaos: two solutions of the Duffing equation
 * x'' + 2 gamma x' - x (1 - x^2) = f cos t, computed side by side from their own initial
 * conditions, with time in units of 1/omega.
 *
 */
public class Duffing_chaos {
	/**
	 * First solution {x, v}, second {xx, vv}; phase is t mod 2π.
	 */
	public double t, x, v, xx, vv, phase, gamma, f, dt, x0, v0, xx0, vv0, tol, x1, y1, x2, y2, Pi2, v1, v2, scale;
	public int N;
	Duffing_chaosView _view;
	Duffing_chaosSimulation _simulation;

	public static void main(String[] _args) {
		new Duffing_chaos();
	}

	public Duffing_chaos() {
		new Duffing_chaosSimulation(this);
	}

	public void _resetModel() {
		x0 = 0.5;
		v0 = 0;
		// Starts 1e-4 from the first solution, so the traces show the two drifting apart.
		xx0 = 0.5001;
		vv0 = 0;
		gamma = 0.1;
		f = 0.3;
		dt = 0.1;
		tol = 1e-6;
		N = 2000;
		scale = 1;
		Pi2 = 2 * Math.PI;
		// The phase-space window, from (x1, y1) to (x2, y2), round the two wells at x = -1 and 1
		x1 = -2;
		y1 = -1.5;
		x2 = 2;
		y2 = 1.5;
		_restart();
	}

	/** Both solutions at their initial conditions, at t = 0 */
	void _restart() {
		t = phase = 0;
		x = x0;
		v = v0;
		xx = xx0;
		vv = vv0;
	}

	/** A new run from the initial conditions, with the traces cleared */
	void _initialize() {
		_restart();
		_method_for_Clear_action();
	}

	/** The right-hand side of the equation for the state {x, v, xx, vv} at time s */
	private double[] rate(double s, double[] y) {
		double force = f * Math.cos(s);
		// Both solutions get the same force, so only their initial conditions differ.
		return new double[] { y[1], y[0] * (1 - y[0] * y[0]) - 2 * gamma * y[1] + force, y[3], y[2] * (1 - y[2] * y[2]) - 2 * gamma * y[3] + force };
	}

	/** One classical Runge-Kutta step of length h from y at time s */
	private double[] rungeKutta(double s, double[] y, double h) {
		double[] k1 = rate(s, y), k2 = rate(s + h / 2, add(y, h / 2, k1)), k3 = rate(s + h / 2, add(y, h / 2, k2)), k4 = rate(s + h, add(y, h, k3));
		double[] next = new double[y.length];
		for (int i = 0; i < y.length; i++) {
			next[i] = y[i] + h * (k1[i] + 2 * k2[i] + 2 * k3[i] + k4[i]) / 6;
		}
		return next;
	}

	private static double[] add(double[] y, double h, double[] k) {
		double[] sum = new double[y.length];
		for (int i = 0; i < y.length; i++) {
			sum[i] = y[i] + h * k[i];
		}
		return sum;
	}

	/**
	 * Advances t by dt and both solutions with it. Each internal step is taken whole and as two
	 * halves; their difference estimates the error, and steps whose relative error (measured
	 * against 1 for values smaller than 1) exceeds tol are taken again, shorter.
	 */
	void _step() {
		double[] y = { x, v, xx, vv };
		double s = t, end = t + dt, h = dt;
		while (s < end) {
			// The last step is cut to land on end, and s is then set to end so rounding leaves no
			// sliver.
			boolean last = h >= end - s;
			double step = last ? end - s : h, error = 0;
			double[] whole = rungeKutta(s, y, step), halves = rungeKutta(s + step / 2, rungeKutta(s, y, step / 2), step / 2);
			for (int i = 0; i < y.length; i++) {
				// For a fourth-order method the halves err by about (halves − whole) / 15, as 2^4
				// − 1 = 15.
				error = Math.max(error, Math.abs(halves[i] - whole[i]) / 15 / Math.max(1, Math.abs(halves[i])));
			}
			if (error <= tol) {
				y = halves;
				s = last ? end : s + step;
			}
			// Fifth root, as a step's error grows as step^5. The factor stays in [0.1, 4], and
			// zero error gives 4. Error = 32 tol gives 0.9 × 0.5 = 0.45.
			h = step * Math.min(4, Math.max(0.1, 0.9 * Math.pow(tol / error, 0.2)));
		}
		t = end;
		phase = t % Pi2;
		x = y[0];
		v = y[1];
		xx = y[2];
		vv = y[3];
	}

	public void _onExit() {
		_simulation.pause();
	}

	/**
	 * These fields can be edited only while paused, and each action restarts the run.
	 */
	public boolean _method_for_xx_editable() {
		return _simulation.isPaused();
	}

	public void _method_for_xx_action() {
		_initialize();
	}

	public boolean _method_for_vv_editable() {
		return _simulation.isPaused();
	}

	public void _method_for_vv_action() {
		_initialize();
	}

	public boolean _method_for_xx2_editable() {
		return _simulation.isPaused();
	}

	public void _method_for_xx2_action() {
		_initialize();
	}

	public boolean _method_for_vv2_editable() {
		return _simulation.isPaused();
	}

	public void _method_for_vv2_action() {
		_initialize();
	}

	public boolean _method_for_Gamma_editable() {
		return _simulation.isPaused();
	}

	public void _method_for_Gamma_action() {
		_initialize();
	}

	public boolean _method_for_Force_editable() {
		return _simulation.isPaused();
	}

	public void _method_for_Force_action() {
		_initialize();
	}

	public void _method_for_N_action() {
		// The four traces are bound to N: the update after this action makes each keep at most N points
	}

	public void _method_for_startButton_actionOn() {
		_initialize();
		_simulation.play();
	}

	public void _method_for_startButton_actionOff() {
		_simulation.pause();
	}

	public void _method_for_continueButton_action() {
		_simulation.play();
	}

	public void _method_for_stepButton_action() {
		_simulation.step();
	}

	public void _method_for_resetButton_action() {
		// Reset leaves the run paused at t = 0 with the defaults.
		_simulation.pause();
		_resetModel();
		_method_for_Clear_action();
		_view.reset();
	}

	public void _method_for_Clear_action() {
		_view.Orbit.clear();
		_view.Orbit2.clear();
		_view.xt.clear();
		_view.xt2.clear();
	}

	/**
	 * Scaled about the origin: scale 5 gives x from −10 to 10.
	 */
	public double _method_for_PhaseSpace_minimumX() {
		return x1 * scale;
	}

	public double _method_for_PhaseSpace_maximumX() {
		return x2 * scale;
	}

	public double _method_for_PhaseSpace_minimumY() {
		return y1 * scale;
	}

	public double _method_for_PhaseSpace_maximumY() {
		return y2 * scale;
	}

	public void _method_for_Point_dragaction() {
		// The drag writes the particle's position into x and v. Copying it makes it the initial
		// condition that the release restarts from.
		x0 = x;
		v0 = v;
	}

	public void _method_for_Point_action() {
		_initialize();
	}

	public void _method_for_Point2_dragaction() {
		xx0 = xx;
		vv0 = vv;
	}

	public void _method_for_Point2_action() {
		_initialize();
	}
}
