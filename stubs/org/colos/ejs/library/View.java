// Stand-in for the Easy Java Simulations runtime library, which no registry serves: only what this program calls.
package org.colos.ejs.library;

/**
 * A view of a model: it publishes the model's values, stores the values a user edits and can
 * be reset and updated.
 */
public interface View {
	void read();

	void read(String variable);

	void propagateValues();

	void blockVariable(String variable);

	void reset();

	void update();
}
