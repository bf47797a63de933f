// Stand-in for the Open Source Physics display classes, which no registry serves: only what this program calls.
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.swing.JPanel;

/**
 * A plot with a title, axes and what it holds drawn in world coordinates: a fixed range, or one
 * that fits what it holds. The mouse's coordinates show in the corner.
 */
public class PlottingPanel2D extends JPanel {
	private static final int LEFT = 55, RIGHT = 15, TOP = 25, BOTTOM = 40;
	private static final DecimalFormatSymbols US = DecimalFormatSymbols.getInstance(Locale.US);

	/** What a plotting panel holds. */
	public interface Drawable {
		void draw(PlottingPanel2D panel, Graphics2D g);

		/** Widens {xmin, xmax, ymin, ymax} to take in what it holds. */
		void measure(double[] box);

		static void include(double[] box, double x, double y) {
			box[0] = Math.min(box[0], x);
			box[1] = Math.max(box[1], x);
			box[2] = Math.min(box[2], y);
			box[3] = Math.max(box[3], y);
		}
	}

	public String title = "", titleX = "", titleY = "", xFormat = "0.###", yFormat = "0.###";
	public boolean autoscaleX = true, autoscaleY = true;
	public double minimumX = -1, maximumX = 1, minimumY = -1, maximumY = 1, yMarginPercentage;
	/** The drawable that the mouse drags, if any. */
	public Object grabbed;
	private final List<Drawable> drawables = new ArrayList<>();
	private double x0 = -1, x1 = 1, y0 = -1, y1 = 1;
	private String mouse = "";

	public PlottingPanel2D() {
		setBackground(Color.white);
		addMouseMotionListener(new MouseMotionAdapter() {
			public void mouseMoved(MouseEvent e) {
				mouse = format(xFormat, toX(e.getX())) + "   " + format(yFormat, toY(e.getY()));
				repaint();
			}
		});
	}

	/** The value in a format such as "x = 0.###": a label, then a number pattern after the last space. */
	public static String format(String format, double value) {
		int cut = format.lastIndexOf(' ') + 1;
		return format.substring(0, cut) + new DecimalFormat(format.substring(cut), US).format(value);
	}

	public void addDrawable(Drawable drawable) {
		drawables.add(drawable);
	}

	/** Sets the range shown from the fixed one or from what the panel holds. */
	private void measure() {
		double[] box = { Double.MAX_VALUE, -Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE };
		for (Drawable drawable : drawables) {
			drawable.measure(box);
		}
		boolean fitX = autoscaleX && box[0] < box[1], fitY = autoscaleY && box[2] < box[3];
		double margin = fitY ? (box[3] - box[2]) * yMarginPercentage / 100 : 0;
		x0 = fitX ? box[0] : minimumX;
		x1 = fitX ? box[1] : maximumX;
		y0 = fitY ? box[2] - margin : minimumY;
		y1 = fitY ? box[3] + margin : maximumY;
	}

	public int toPixelX(double x) {
		return LEFT + (int) Math.round((x - x0) / (x1 - x0) * (getWidth() - LEFT - RIGHT));
	}

	public int toPixelY(double y) {
		return getHeight() - BOTTOM - (int) Math.round((y - y0) / (y1 - y0) * (getHeight() - TOP - BOTTOM));
	}

	public double toX(int pixel) {
		return x0 + (pixel - LEFT) * (x1 - x0) / (getWidth() - LEFT - RIGHT);
	}

	public double toY(int pixel) {
		return y0 + (getHeight() - BOTTOM - pixel) * (y1 - y0) / (getHeight() - TOP - BOTTOM);
	}

	protected void paintComponent(Graphics graphics) {
		super.paintComponent(graphics);
		Graphics2D g = (Graphics2D) graphics;
		measure();
		int left = toPixelX(x0), right = toPixelX(x1), top = toPixelY(y1), bottom = toPixelY(y0);
		g.setColor(Color.black);
		g.drawRect(left, top, right - left, bottom - top);
		for (int i = 0; i <= 4; i++) {
			double x = x0 + i * (x1 - x0) / 4, y = y0 + i * (y1 - y0) / 4;
			g.drawLine(toPixelX(x), bottom, toPixelX(x), bottom + 4);
			g.drawString(format("0.##", x), toPixelX(x) - 10, bottom + 16);
			g.drawLine(left - 4, toPixelY(y), left, toPixelY(y));
			g.drawString(format("0.##", y), 2, toPixelY(y) + 4);
		}
		g.drawString(title, getWidth() / 2 - g.getFontMetrics().stringWidth(title) / 2, TOP - 8);
		g.drawString(titleX, right - g.getFontMetrics().stringWidth(titleX), getHeight() - 6);
		g.drawString(titleY, 2, TOP - 8);
		g.drawString(mouse, left, getHeight() - 6);
		g.clipRect(left, top, right - left + 1, bottom - top + 1);
		for (Drawable drawable : drawables) {
			drawable.draw(this, g);
		}
	}
}
