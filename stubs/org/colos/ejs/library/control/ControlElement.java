// Stand-in for the Easy Java Simulations runtime library, which no registry serves: only what this program calls.
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;

/**
 * An element of the view: its properties, set by name, are shown at once, and those bound to a
 * variable or a method are shown again when an update changes them.
 */
public abstract class ControlElement {
	private static final Map<String, Icon> icons = new HashMap<>();
	EjsControl control;
	private final Map<String, String> properties = new HashMap<>();
	private final Map<String, Object> shown = new HashMap<>();

	public ControlElement setProperty(String name, String value) {
		properties.put(name, value);
		apply(name);
		return this;
	}

	public abstract Object getObject();

	/** Shows again each bound property whose value has changed since it was last shown. */
	protected void refresh() {
		for (Map.Entry<String, String> property : properties.entrySet()) {
			if (control.isBound(property.getValue())) {
				Object value = control.resolve(property.getValue());
				if (!value.equals(shown.put(property.getKey(), value))) {
					apply(property.getKey());
				}
			}
		}
	}

	/** Shows one property; this one knows the properties of any component. */
	protected void apply(String name) {
		Component component = (Component) getObject();
		switch (name) {
		case "parent":
			String position = string("position");
			((Container) parent()).add(component, position == null ? null : position.substring(0, 1).toUpperCase() + position.substring(1));
			break;
		case "layout":
			String[] layout = string(name).split("[:,]");
			((Container) component).setLayout(layout.length == 5 ? new GridLayout(Integer.parseInt(layout[1]), Integer.parseInt(layout[2]), Integer.parseInt(layout[3]), Integer.parseInt(layout[4])) : new BorderLayout());
			break;
		case "size":
			String[] size = string(name).split(",");
			component.setPreferredSize(new Dimension(Integer.parseInt(size[0]), Integer.parseInt(size[1])));
			component.setSize(component.getPreferredSize());
			break;
		case "location":
			String[] location = string(name).split(",");
			component.setLocation(Integer.parseInt(location[0]), Integer.parseInt(location[1]));
			break;
		case "enabled":
			component.setEnabled(bool(name));
			break;
		case "foreground":
			component.setForeground(color(string(name)));
			break;
		case "tooltip":
			((JComponent) component).setToolTipText(string(name));
			break;
		}
	}

	protected String string(String name) {
		return properties.get(name);
	}

	protected double number(String name) {
		Object value = control.resolve(string(name));
		return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble((String) value);
	}

	protected boolean bool(String name) {
		return Boolean.parseBoolean(String.valueOf(control.resolve(string(name))));
	}

	protected Object parent() {
		return control.getElement(string("parent")).getObject();
	}

	/** A user's change of the variable that the property names. */
	protected void write(String name, Object value) {
		control.write(string(name), value);
	}

	protected void block() {
		control.blockVariable(string("variable"));
	}

	/** Runs the method that the property names, if set, and then the second action. */
	protected void act(String name) {
		for (String method : new String[] { string(name), string("_ejs_SecondAction_") }) {
			if (method != null) {
				control.invoke(method);
			}
		}
	}

	protected static Color color(String name) {
		try {
			return (Color) Color.class.getField(name.toLowerCase()).get(null);
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException(name, e);
		}
	}

	protected static Icon icon(String path) {
		return icons.computeIfAbsent(path, p -> new ImageIcon(ControlElement.class.getResource(p)));
	}
}
