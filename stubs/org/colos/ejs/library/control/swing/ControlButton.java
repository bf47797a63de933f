// Stand-in for the Easy Java Simulations runtime library, which no registry serves: only what this program calls.
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

/** A button that runs its action. */
public class ControlButton extends ControlElement {
	private final JButton button = new JButton();

	public ControlButton() {
		button.addActionListener(e -> act("action"));
	}

	public Object getObject() {
		return button;
	}

	protected void apply(String name) {
		if ("image".equals(name)) {
			button.setIcon(icon(string(name)));
		} else if ("mnemonic".equals(name)) {
			button.setMnemonic(string(name).charAt(0));
		} else {
			super.apply(name);
		}
	}
}
