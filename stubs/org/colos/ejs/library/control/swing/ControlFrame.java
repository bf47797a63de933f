// Stand-in for the Easy Java Simulations runtime library, which no registry serves: only what this program calls.
package org.colos.ejs.library.control.swing;

import java.awt.EventQueue;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

import org.colos.ejs.library.control.ControlElement;

/** A window; closing it runs onExit, and then ends the program when exit is true. */
public class ControlFrame extends ControlElement {
	private final JFrame frame = new JFrame();

	public ControlFrame() {
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				act("onExit");
			}
		});
	}

	public Object getObject() {
		return frame;
	}

	protected void apply(String name) {
		switch (name) {
		case "title":
			frame.setTitle(string(name));
			break;
		case "exit":
			frame.setDefaultCloseOperation(bool(name) ? JFrame.EXIT_ON_CLOSE : JFrame.HIDE_ON_CLOSE);
			break;
		case "visible": // shown once the elements being created now are in it
			boolean visible = bool(name);
			EventQueue.invokeLater(() -> frame.setVisible(visible));
			break;
		default:
			super.apply(name);
		}
	}
}
