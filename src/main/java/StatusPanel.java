/*
 * Status bar of three labels showing a running click total, the last pointer position and an
 * inside indicator whose text callers supply.
 */
import java.awt.FlowLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class StatusPanel extends JPanel {
	private int clicks = 0;
	private JLabel lbl_clicks = new JLabel("Clicks: 0");
	private JLabel lbl_xy = new JLabel("x: -1  y: -1");
	private JLabel lbl_inout = new JLabel("Inside: no");

	public StatusPanel() {
		setLayout(new FlowLayout(FlowLayout.LEFT, 20, 2));
		add(lbl_clicks);
		add(lbl_xy);
		add(lbl_inout);
	}
	public void incrementClickCount() {
		// Pre-increment, so the first call shows 1, not 0.
		lbl_clicks.setText("Clicks: " + ++clicks);
	}
	public void setCoordinates(int x, int y) {
		lbl_xy.setText("x: " + x + "  y: " + y);
	}
	public void setInOut(String inout) {
		lbl_inout.setText("Inside: " + inout);
	}
}
