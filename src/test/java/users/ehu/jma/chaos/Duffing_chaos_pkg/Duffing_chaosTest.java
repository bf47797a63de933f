/*
 * Drives the simulation through its Swing window as a user would. Each test builds a fresh model,
 * which builds the view, presses buttons, enters text, drags or zooms on the event thread, and
 * then checks the model's fields and the four traces. Setup waits for the window and teardown
 * pauses the timer and disposes the frame, so no run leaks into the next test. The last test calls
 * _step directly to check the equation: energy is kept without damping or force, is lost with
 * damping, and the first response follows f cos t.
 */
package users.ehu.jma.chaos.Duffing_chaos_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.lang.reflect.InvocationTargetException;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.opensourcephysics.displayejs.InteractiveTrace;

/** The jobs of the view, run as a user does, and the equation and step they rest on. */
public class Duffing_chaosTest {
	private Duffing_chaos model;
	private Duffing_chaosView view;

	@Before
	public void open() throws Throwable {
		model = new Duffing_chaos(); // as main() does
		view = model._view;
		// invokeAndWait returns only after the tasks queued earlier have run, including the
		// frame's deferred setVisible.
		onEdt(() -> {
		}); // the window is shown
	}

	@After
	public void close() throws Throwable {
		onEdt(() -> {
			// Stops the timer first; otherwise it would keep stepping the model on the event
			// thread after the test ends.
			model._simulation.pause();
			((JFrame) view.Main).dispose();
		});
	}

	/**
	 * invokeAndWait wraps anything thrown on the event thread, including a failed assertion, so
	 * rethrowing the cause fails the test with the assertion's own message.
	 */
	private static void onEdt(Runnable action) throws Throwable {
		try {
			SwingUtilities.invokeAndWait(action);
		} catch (InvocationTargetException e) {
			throw e.getCause();
		}
	}

	private static void click(JButton button) throws Throwable {
		onEdt(button::doClick);
	}

	private static void enter(JTextField field, String text) throws Throwable {
		onEdt(() -> {
			// setText and then postActionEvent act as typing and pressing Enter; the field stores
			// only the number after the last "=".
			field.setText(text);
			field.postActionEvent();
		});
	}

	private void playUntil(double time) throws Throwable {
		// Polls every 10 ms, at most 500 times (about 5 s), while the timer plays on the event
		// thread.
		for (int i = 0; i < 500 && model.t < time; i++) {
			Thread.sleep(10);
		}
		assertTrue(model.t >= time);
	}

	private void assertPoints(int points) {
		// Each update adds one point to every trace, so all four must hold the same count.
		for (InteractiveTrace trace : new InteractiveTrace[] { view.Orbit, view.Orbit2, view.xt, view.xt2 }) {
			assertEquals(points, trace.getNumberOfPoints());
		}
	}

	private static double energy(double x, double v) {
		// The conserved energy when gamma = f = 0: v²/2 plus the double-well potential -x²/2 +
		// x⁴/4, which is -1/4 at both wells x = ±1.
		return v * v / 2 - x * x / 2 + x * x * x * x / 4;
	}

	@Test
	public void startButtonPlaysFromTheInitialConditionsAndPauses() throws Throwable {
		// This step moves t to 0.1, so the checks below show that start restarts from t = 0
		// instead of playing on.
		click(view.stepButton);
		onEdt(() -> {
			// Clicked in the same event-thread task, so the checks run before any timer tick can
			// advance the model.
			view.startButton.doClick();
			assertEquals(0, model.t, 0);
			assertPoints(1);
		});
		assertTrue(model._simulation.isPlaying());
		playUntil(0.5);
		click(view.startButton);
		assertTrue(model._simulation.isPaused());
		// Start clears the traces and its update adds the t = 0 point; each step then adds one
		// more, so t = 0.5 gives 5 steps and 6 points.
		assertPoints((int) Math.round(model.t / model.dt) + 1); // cleared at the start
	}

	@Test
	public void continueButtonPlaysOnFromTheCurrentStateOnlyWhilePaused() throws Throwable {
		click(view.stepButton);
		assertTrue(view.continueButton.isEnabled());
		onEdt(() -> {
			view.continueButton.doClick();
			// t is still 0.1: continue plays on from the stepped state, and the check runs before
			// the first tick.
			assertEquals(0.1, model.t, 0);
			assertFalse(view.continueButton.isEnabled());
		});
		playUntil(0.5);
		// Nothing was cleared, so the count covers the t = 0 point, the stepped point and each
		// played step.
		assertPoints((int) Math.round(model.t / model.dt) + 1);
	}

	@Test
	public void stepButtonAdvancesBothSolutionsByDt() throws Throwable {
		click(view.stepButton);
		assertEquals(0.1, model.t, 0);
		assertTrue(model.x != model.x0 && model.xx != model.xx0);
		// The initial point plus the point after the step.
		assertPoints(2);
	}

	@Test
	public void resetButtonPausesAndRestoresTheDefaults() throws Throwable {
		enter(view.Gamma, "γ = 0.5");
		click(view.startButton);
		playUntil(0.3);
		click(view.resetButton);
		assertTrue(model._simulation.isPaused());
		assertEquals(0.1, model.gamma, 0);
		// Reset also writes the default value back into the field's text.
		assertEquals("γ = 0.1", view.Gamma.getText());
		assertEquals(0, model.t, 0);
		assertPoints(1);
	}

	@Test
	public void clearErasesTheTracesAndKeepsTheState() throws Throwable {
		click(view.stepButton);
		click(view.stepButton);
		click(view.Clear);
		// Two steps of 0.1 make 0.2 only up to rounding, hence the tolerance.
		assertEquals(0.2, model.t, 1e-15);
		assertPoints(1);
	}

	@Test
	public void initialConditionFieldsRestartTheRunAndAreEditableOnlyWhilePaused() throws Throwable {
		click(view.stepButton);
		// Entering an initial condition restarts the run: x takes the new x0 and t returns to 0.
		enter(view.xx, "x1 = 0.7");
		assertEquals(0.7, model.x0, 0);
		assertEquals(0.7, model.x, 0);
		assertEquals(0, model.t, 0);
		assertPoints(1);
		// Text with no number changes nothing, and the field shows the stored value again.
		enter(view.xx, "x1 = abc");
		assertEquals(0.7, model.x0, 0);
		assertEquals("x1 = 0.7", view.xx.getText());
		click(view.startButton);
		// While playing, the field is read-only, so the Enter below is ignored.
		assertFalse(view.xx.isEditable());
		enter(view.xx, "x1 = 0.9");
		assertEquals(0.7, model.x0, 0);
	}

	@Test
	public void typedTextIsKeptWhileTheModelUpdates() throws Throwable {
		onEdt(() -> {
			view.ddt.setText("Δt = 0.");
			// A typed key blocks dt, so the update below leaves the typed text in place of 0.2.
			view.ddt.dispatchEvent(new KeyEvent(view.ddt, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, '5'));
			model.dt = 0.2;
			view.update();
			assertEquals("Δt = 0.5", view.ddt.getText());
			view.ddt.postActionEvent();
		});
		assertEquals(0.5, model.dt, 0);
		click(view.stepButton);
		// One step from t = 0 now advances by the entered dt.
		assertEquals(0.5, model.t, 0);
	}

	@Test
	public void toleranceIsStored() throws Throwable {
		enter(view.Tolerance, "tol = 1E-9");
		assertEquals(1e-9, model.tol, 0);
	}

	@Test
	public void tracesKeepAtMostNPoints() throws Throwable {
		for (int i = 0; i < 10; i++) {
			// Ten steps leave 11 points per trace; N = 5 cuts each to 5.
			click(view.stepButton);
		}
		enter(view.N, "N = 5");
		assertEquals(5, model.N);
		assertPoints(5);
	}

	@Test
	public void draggingPointMakesItTheInitialConditionOfTheFirstSolution() throws Throwable {
		onEdt(() -> {
			int x = view.PhaseSpace.toPixelX(model.x), y = view.PhaseSpace.toPixelY(model.v);
			for (int[] event : new int[][] { { MouseEvent.MOUSE_PRESSED, 0 }, { MouseEvent.MOUSE_DRAGGED, 20 }, { MouseEvent.MOUSE_RELEASED, 20 } }) {
				// Press on the point, drag 40 pixels right and 20 up (pixel y grows downward),
				// then release.
				view.PhaseSpace.dispatchEvent(new MouseEvent(view.PhaseSpace, event[0], 0, 0, x + 2 * event[1], y - event[1], 1, false, MouseEvent.BUTTON1));
			}
			assertEquals(view.PhaseSpace.toX(x + 40), model.x0, 1e-12);
			assertEquals(view.PhaseSpace.toY(y - 20), model.v0, 1e-12);
		});
		// The release restarts the run from the dragged point; the second solution keeps its own
		// initial condition.
		assertEquals(model.x0, model.x, 0);
		assertEquals(0.5001, model.xx0, 0);
		assertEquals(0, model.t, 0);
	}

	@Test
	public void zoomScalesThePhaseSpaceWindow() throws Throwable {
		onEdt(() -> view.Zoom.setValue(view.Zoom.getMaximum()));
		// The window, -2..2 by -1.5..1.5, scales to -10..10 by -7.5..7.5.
		assertEquals(5, model.scale, 1e-12);
		assertEquals(10, view.PhaseSpace.maximumX, 1e-12);
		assertEquals(-7.5, view.PhaseSpace.minimumY, 1e-12);
	}

	@Test
	public void closingTheWindowPauses() throws Throwable {
		click(view.startButton);
		onEdt(() -> {
			// With exit false, closing only hides the frame instead of ending the JVM.
			view.getElement("Main").setProperty("exit", "false"); // so that the test goes on
			view.Main.dispatchEvent(new WindowEvent((JFrame) view.Main, WindowEvent.WINDOW_CLOSING));
		});
		assertTrue(model._simulation.isPaused());
	}

	@Test
	public void equationConservesEnergyLosesItToDampingAndIsDrivenByFCosT() throws Throwable {
		onEdt(() -> {
			// The first solution starts at the barrier top x = 0 with v = 1, the second at rest at
			// x = -1.5.
			model.gamma = model.f = model.t = model.x = model.vv = 0;
			model.v = 1;
			model.xx = -1.5;
			model.dt = 1;
			// A tight tolerance keeps the drift over 100 steps of dt = 1 under 1e-7.
			model.tol = 1e-10;
			for (int i = 0; i < 100; i++) {
				model._step();
			}
			assertEquals(100, model.t, 0);
			assertEquals(100 % (2 * Math.PI), model.phase, 1e-12);
			assertEquals(energy(0, 1), energy(model.x, model.v), 1e-7);
			assertEquals(energy(-1.5, 0), energy(model.xx, model.vv), 1e-7);

			model.gamma = 0.1;
			double first = energy(model.x, model.v), second = energy(model.xx, model.vv);
			for (int i = 0; i < 20; i++) {
				model._step();
			}
			// With damping the energy falls at the rate -2 gamma v², so 20 time units lose more
			// than 0.01.
			assertTrue(energy(model.x, model.v) < first - 0.01 && energy(model.xx, model.vv) < second - 0.01);

			model.gamma = model.t = model.x = model.v = model.xx = model.vv = 0;
			model.f = 0.3;
			model.dt = 0.1;
			model._step();
			// From rest at x = 0, v is close to the integral of f cos s, which is f sin t, while x
			// stays near 0.0015.
			assertEquals(0.3 * Math.sin(0.1), model.v, 1e-4);
			// Both solutions start from the same state here, so they stay equal.
			assertEquals(model.v, model.vv, 0);
		});
	}
}
