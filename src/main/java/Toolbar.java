/*
 * Tool bar whose State and Transition buttons only record an action string, which callers read
 * back and reset through the getter and setter.
 */
import javax.swing.JButton;
import javax.swing.JToolBar;

public class Toolbar extends JToolBar {
	private String action_selected = "";

	public Toolbar() {
		bouton("State", "state");
		bouton("Transition", "transition");
	}
	private void bouton(String label, String action) {
		JButton b = new JButton(label);
		b.setFocusable(false);
		b.addActionListener(e -> action_selected = action);
		add(b);
	}
	public String get_action_selected() {
		return action_selected;
	}
	public void set_action_selected(String action) {
		action_selected = action;
	}
}
