/*
 * Builds a modal about box over the given frame, with a centred label and an OK button at the
 * bottom that disposes it.
 */
import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;

public class AboutDialog extends JDialog {
	public AboutDialog(JFrame parent) {
		super(parent, "A propos", true);
		add(new JLabel("FSM GUI by Bidule 2018", JLabel.CENTER));
		JButton ok = new JButton("OK");
		ok.addActionListener(e -> dispose());
		add(ok, BorderLayout.SOUTH);
		setSize(250, 120);
		setLocationRelativeTo(parent);
	}
}
