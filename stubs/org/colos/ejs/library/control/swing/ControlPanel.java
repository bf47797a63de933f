// Stand-in for the Easy Java Simulations runtime library, which no registry serves: only what this program calls.
package org.colos.ejs.library.control.swing;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

import org.colos.ejs.library.control.ControlElement;

/** A panel that holds other elements. */
public class ControlPanel extends ControlElement {
	private final JPanel panel = new JPanel();

	public Object getObject() {
		return panel;
	}

	protected void apply(String name) {
		if ("borderType".equals(name)) {
			panel.setBorder(BorderFactory.createEtchedBorder(string(name).startsWith("LOWERED") ? EtchedBorder.LOWERED : EtchedBorder.RAISED));
		} else {
			super.apply(name);
		}
	}
}
