// Stand-in for the Easy Java Simulations runtime library, which no registry serves: only what this program calls.
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

/** A plot, painted again after each update. */
public class ControlPlottingPanel extends ControlElement {
	private final PlottingPanel2D panel = new PlottingPanel2D();

	public Object getObject() {
		return panel;
	}

	protected void refresh() {
		super.refresh();
		panel.repaint();
	}

	protected void apply(String name) {
		switch (name) {
		case "title":
			panel.title = string(name);
			break;
		case "titleX":
			panel.titleX = string(name);
			break;
		case "titleY":
			panel.titleY = string(name);
			break;
		case "xFormat":
			panel.xFormat = string(name);
			break;
		case "yFormat":
			panel.yFormat = string(name);
			break;
		case "autoscaleX":
			panel.autoscaleX = bool(name);
			break;
		case "autoscaleY":
			panel.autoscaleY = bool(name);
			break;
		case "minimumX":
			panel.minimumX = number(name);
			break;
		case "maximumX":
			panel.maximumX = number(name);
			break;
		case "minimumY":
			panel.minimumY = number(name);
			break;
		case "maximumY":
			panel.maximumY = number(name);
			break;
		case "yMarginPercentage":
			panel.yMarginPercentage = number(name);
			break;
		default:
			super.apply(name);
		}
	}
}
