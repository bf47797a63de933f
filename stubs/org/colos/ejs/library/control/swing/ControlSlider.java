// Stand-in for the Easy Java Simulations runtime library, which no registry serves: only what this program calls.
package org.colos.ejs.library.control.swing;

import javax.swing.SwingConstants;

import org.colos.ejs.library.control.ControlElement;

/** A slider for its variable, from minimum to maximum over its ticks, snapping to them when closest is true. */
public class ControlSlider extends ControlElement {
	private static final int TICK = 50;
	private final JSliderDouble slider = new JSliderDouble();
	private boolean showing;

	public ControlSlider() {
		slider.addChangeListener(e -> {
			if (!showing) {
				write("variable", slider.getDoubleValue());
				act("action");
			}
		});
	}

	public Object getObject() {
		return slider;
	}

	protected void apply(String name) {
		showing = true;
		switch (name) {
		case "minimum":
			slider.minimum = number(name);
			break;
		case "maximum":
			slider.maximum = number(name);
			break;
		case "ticks":
			slider.setMaximum(TICK * ((int) number(name) - 1));
			slider.setMajorTickSpacing(TICK);
			slider.setPaintTicks(true);
			break;
		case "closest":
			slider.setSnapToTicks(bool(name));
			break;
		case "orientation":
			slider.setOrientation("VERTICAL".equals(string(name)) ? SwingConstants.VERTICAL : SwingConstants.HORIZONTAL);
			break;
		default:
			super.apply(name);
		}
		if (string("variable") != null) {
			slider.setDoubleValue(number("variable"));
		}
		showing = false;
	}
}
