// Stand-in for the Easy Java Simulations runtime library, which no registry serves: only what this program calls.
package org.colos.ejs.library.control;

import java.awt.Frame;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.colos.ejs.library.View;

/**
 * Holds named variables and named elements. A property value is a constant, the name of a
 * variable, or %method()%; a method string names its target as "target.method()" or, with no
 * target, runs on the object the control was created with.
 */
public abstract class EjsControl implements View {
	private final Object defaultTarget;
	private final Map<String, Object> targets = new HashMap<>(), values = new HashMap<>();
	private final Map<String, List<String>> listeners = new HashMap<>();
	private final Map<String, ControlElement> elements = new LinkedHashMap<>();
	private boolean updateSimulation = true;

	public EjsControl(Object defaultTarget, String name, Frame frame) {
		this.defaultTarget = defaultTarget;
	}

	public void addTarget(String name, Object target) {
		targets.put(name, target);
	}

	/** No job here: the view creates its elements itself. */
	public void initialize() {
	}

	/** While false, a user's change is kept in its variable but no listener runs. */
	public void setUpdateSimulation(boolean updateSimulation) {
		this.updateSimulation = updateSimulation;
	}

	/** No job here: nothing is loaded from a codebase. */
	public void setUserCodebase(java.net.URL codebase) {
	}

	/** No job here: the elements have no menu. */
	public void addElementsMenuEntries() {
	}

	/** Publishes the model's values and shows them in every element. */
	public void update() {
		propagateValues();
		for (ControlElement element : elements.values()) {
			element.refresh();
		}
	}

	public void addListener(String variable, String method) {
		listeners.computeIfAbsent(variable, k -> new ArrayList<>()).add(method);
	}

	public double getDouble(String variable) {
		return ((Number) values.get(variable)).doubleValue();
	}

	public int getInt(String variable) {
		return ((Number) values.get(variable)).intValue();
	}

	public void setValue(String variable, Object value) {
		values.put(variable, value);
	}

	public ControlElement addElement(ControlElement element, String name) {
		element.control = this;
		elements.put(name, element);
		return element;
	}

	public ControlElement getElement(String name) {
		return elements.get(name);
	}

	public void reset() {
		update();
	}

	/** A user's change: sets the variable and runs its listeners. */
	void write(String variable, Object value) {
		values.put(variable, value);
		if (updateSimulation) {
			for (String method : listeners.getOrDefault(variable, List.of())) {
				invoke(method);
			}
		}
	}

	boolean isBound(String value) {
		return value.startsWith("%") || values.containsKey(value);
	}

	/** The value a property stands for. */
	Object resolve(String value) {
		if (value.startsWith("%")) {
			return invoke(value.substring(1, value.length() - 1));
		}
		return values.containsKey(value) ? values.get(value) : value;
	}

	Object invoke(String call) {
		int open = call.indexOf('('), dot = call.lastIndexOf('.', open);
		Object target = dot < 0 ? defaultTarget : targets.get(call.substring(0, dot));
		String name = call.substring(dot + 1, open), argument = call.substring(open + 1, call.lastIndexOf(')')).replace("\"", "");
		try {
			if (argument.isEmpty()) {
				return target.getClass().getMethod(name).invoke(target);
			}
			return target.getClass().getMethod(name, String.class).invoke(target, argument);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(call, e);
		}
	}
}
