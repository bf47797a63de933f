// Stand-in for the Easy Java Simulations runtime library, which no registry serves: only what this program calls.
package org.colos.ejs.library.control.swing;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JTextField;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

/**
 * A field that shows its variable after a label, both given by its format, such as "x1 = 0.###".
 * Typing blocks the variable, so that updates leave the typed text; Enter writes the number after
 * the label and runs the action, while a text that is no number changes nothing and shows the old
 * value again.
 */
public class ControlParsedNumberField extends ControlElement {
	private final JTextField field = new JTextField();

	public ControlParsedNumberField() {
		field.addKeyListener(new KeyAdapter() {
			public void keyTyped(KeyEvent e) {
				if (field.isEditable() && e.getKeyChar() != '\n') {
					block();
				}
			}
		});
		field.addActionListener(e -> enter());
	}

	public Object getObject() {
		return field;
	}

	private void enter() {
		if (!field.isEditable()) {
			return;
		}
		String text = field.getText();
		try {
			write("variable", Double.parseDouble(text.substring(text.lastIndexOf('=') + 1).trim()));
			act("action");
		} catch (NumberFormatException e) {
			write("variable", number("variable"));
		}
		show();
	}

	private void show() {
		String format = string("format");
		if (format != null && string("variable") != null) {
			field.setText(PlottingPanel2D.format(format, number("variable")).replace("$\\gamma$", "\u03b3").replace("$\\Delta$", "\u0394"));
		}
	}

	protected void apply(String name) {
		switch (name) {
		case "variable":
		case "format":
			show();
			break;
		case "editable":
			field.setEditable(bool(name));
			break;
		default:
			super.apply(name);
		}
	}
}
