// Stand-in for the Easy Java Simulations runtime library, which no registry serves: only what this program calls.
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

/** A button that shows imageOn and runs actionOn while its variable is true, imageOff and actionOff while false. */
public class ControlTwoStateButton extends ControlElement {
	private final JButton button = new JButton();

	public ControlTwoStateButton() {
		button.addActionListener(e -> act(bool("variable") ? "actionOn" : "actionOff"));
	}

	public Object getObject() {
		return button;
	}

	protected void apply(String name) {
		switch (name) {
		case "variable":
		case "imageOn":
		case "imageOff":
			String image = string(bool("variable") ? "imageOn" : "imageOff");
			if (image != null) {
				button.setIcon(icon(image));
			}
			break;
		default:
			super.apply(name);
		}
	}
}
