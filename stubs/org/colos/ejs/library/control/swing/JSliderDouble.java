// Stand-in for the Easy Java Simulations runtime library, which no registry serves: only what this program calls.
package org.colos.ejs.library.control.swing;

import javax.swing.JSlider;

/** A slider whose positions stand for values from minimum to maximum. */
public class JSliderDouble extends JSlider {
	double minimum = 0, maximum = 1;

	JSliderDouble() {
		super(0, 1000, 0);
	}

	double getDoubleValue() {
		return minimum + (maximum - minimum) * getValue() / getMaximum();
	}

	void setDoubleValue(double value) {
		setValue((int) Math.round((value - minimum) / (maximum - minimum) * getMaximum()));
	}
}
