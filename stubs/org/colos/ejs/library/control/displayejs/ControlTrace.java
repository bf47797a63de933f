// Stand-in for the Easy Java Simulations runtime library, which no registry serves: only what this program calls.
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveTrace;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

/** A trace that takes a point from its x and y at each update. */
public class ControlTrace extends ControlElement {
	private final InteractiveTrace trace = new InteractiveTrace();

	public Object getObject() {
		return trace;
	}

	protected void refresh() {
		super.refresh();
		trace.addPoint(number("x"), number("y"));
	}

	protected void apply(String name) {
		switch (name) {
		case "parent":
			((PlottingPanel2D) parent()).addDrawable(trace);
			break;
		case "maxpoints":
			trace.setMaximumPoints((int) number(name));
			break;
		case "norepeat":
			trace.norepeat = bool(name);
			break;
		case "connected":
			trace.connected = bool(name);
			break;
		case "color":
			trace.color = color(string(name));
			break;
		}
	}
}
