// Stand-in for the Open Source Physics display classes, which no registry serves: only what this program calls.
package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.awt.Graphics2D;
import java.util.ArrayDeque;

import org.opensourcephysics.drawing2d.PlottingPanel2D;

/** A trace of at most maxpoints points, the oldest dropped first, drawn as points or joined by lines. */
public class InteractiveTrace implements PlottingPanel2D.Drawable {
	public boolean norepeat, connected = true;
	public Color color = Color.black;
	private int maxpoints;
	private final ArrayDeque<double[]> points = new ArrayDeque<>();

	/** Adds a point, unless norepeat is set and it equals the last one. */
	public void addPoint(double x, double y) {
		double[] last = points.peekLast();
		if (!norepeat || last == null || last[0] != x || last[1] != y) {
			points.add(new double[] { x, y });
			setMaximumPoints(maxpoints);
		}
	}

	/** Keeps at most that many points; 0 keeps all. */
	public void setMaximumPoints(int maxpoints) {
		this.maxpoints = maxpoints;
		while (maxpoints > 0 && points.size() > maxpoints) {
			points.removeFirst();
		}
	}

	public int getNumberOfPoints() {
		return points.size();
	}

	public void clear() {
		points.clear();
	}

	public void draw(PlottingPanel2D panel, Graphics2D g) {
		g.setColor(color);
		int lastX = 0, lastY = 0;
		boolean first = true;
		for (double[] point : points) {
			int x = panel.toPixelX(point[0]), y = panel.toPixelY(point[1]);
			if (!connected || first) {
				g.fillRect(x, y, 1, 1);
			} else {
				g.drawLine(lastX, lastY, x, y);
			}
			lastX = x;
			lastY = y;
			first = false;
		}
	}

	public void measure(double[] box) {
		for (double[] point : points) {
			PlottingPanel2D.Drawable.include(box, point[0], point[1]);
		}
	}
}
