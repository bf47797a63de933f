// Stand-in for the Easy Java Simulations runtime library, which no registry serves: only what this program calls.
package org.colos.ejs.library.control.displayejs;

import java.awt.event.MouseEvent;

import javax.swing.event.MouseInputAdapter;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveParticle;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

/**
 * A particle at its x and y. While enabled the mouse drags it: its variables follow, dragaction
 * runs while it moves and action on release.
 */
public class ControlParticle extends ControlElement {
	private static final int REACH = 8;
	private final InteractiveParticle particle = new InteractiveParticle();

	public Object getObject() {
		return particle;
	}

	protected void apply(String name) {
		switch (name) {
		case "parent":
			PlottingPanel2D panel = (PlottingPanel2D) parent();
			panel.addDrawable(particle);
			MouseInputAdapter mouse = new MouseInputAdapter() {
				public void mousePressed(MouseEvent e) {
					if (panel.grabbed == null && particle.enabled && Math.hypot(e.getX() - panel.toPixelX(particle.x), e.getY() - panel.toPixelY(particle.y)) < REACH) {
						panel.grabbed = particle;
					}
				}

				public void mouseDragged(MouseEvent e) {
					if (panel.grabbed == particle) {
						write("x", panel.toX(e.getX()));
						write("y", panel.toY(e.getY()));
						act("dragaction");
					}
				}

				public void mouseReleased(MouseEvent e) {
					if (panel.grabbed == particle) {
						panel.grabbed = null;
						act("action");
					}
				}
			};
			panel.addMouseListener(mouse);
			panel.addMouseMotionListener(mouse);
			break;
		case "x":
			particle.x = number(name);
			break;
		case "y":
			particle.y = number(name);
			break;
		case "sizex":
			particle.sizex = number(name);
			break;
		case "enabled":
			particle.enabled = bool(name);
			break;
		case "color":
			particle.color = color(string(name));
			break;
		}
	}
}
