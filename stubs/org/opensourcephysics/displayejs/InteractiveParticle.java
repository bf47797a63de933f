// Stand-in for the Open Source Physics display classes, which no registry serves: only what this program calls.
package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.awt.Graphics2D;

import org.opensourcephysics.drawing2d.PlottingPanel2D;

/** A disc sizex wide in world units, at (x, y); while enabled the mouse may drag it. */
public class InteractiveParticle implements PlottingPanel2D.Drawable {
	public double x, y, sizex = 0.1;
	public boolean enabled = true;
	public Color color = Color.blue;

	public void draw(PlottingPanel2D panel, Graphics2D g) {
		int size = Math.max(4, panel.toPixelX(x + sizex / 2) - panel.toPixelX(x - sizex / 2));
		g.setColor(color);
		g.fillOval(panel.toPixelX(x) - size / 2, panel.toPixelY(y) - size / 2, size, size);
	}

	public void measure(double[] box) {
		PlottingPanel2D.Drawable.include(box, x, y);
	}
}
