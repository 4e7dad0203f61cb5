/*
 * Dialog holding a tabbed pane with two placeholder tabs and a Fermer button that disposes it; it
 * is sized here but not positioned or shown.
 */
import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;

public class jtabpane03 extends JDialog {
	public jtabpane03(JFrame parent, boolean modal) {
		super(parent, "Test", modal);
		JTabbedPane onglets = new JTabbedPane();
		onglets.addTab("Onglet 1", new JLabel("Premier onglet"));
		onglets.addTab("Onglet 2", new JLabel("Second onglet"));
		add(onglets);
		JButton fermer = new JButton("Fermer");
		fermer.addActionListener(e -> dispose());
		add(fermer, BorderLayout.SOUTH);
		setSize(300, 200);
	}
}
