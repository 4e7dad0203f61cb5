/*
 * Modal form with one text field per value; on OK it writes the edited text back into the very
 * array it was given, so the caller's array changes in place.
 */
import java.awt.Frame;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JTextField;

public class MonDialogue extends JDialog {
	private Object[] donnees;

	public MonDialogue(Frame owner, String title, boolean modal) {
		super(owner, title, modal);
	}
	public void initialise(Object[] valeurs) {
		donnees = valeurs;
		setLayout(new GridLayout(0, 1));
		JTextField[] champs = new JTextField[valeurs.length];
		for (int i = 0; i < valeurs.length; i++)
			add(champs[i] = new JTextField(String.valueOf(valeurs[i]), 15));
		JButton ok = new JButton("OK"), annuler = new JButton("Annuler");
		ok.addActionListener(e -> {
			for (int i = 0; i < donnees.length; i++)
				try {
					// Integer slots are parsed, so text such as "abc" throws and keeps the old
					// number; Annuler disposes without touching the array.
					donnees[i] = donnees[i] instanceof Integer ? Integer.valueOf(champs[i].getText().trim()) : champs[i].getText();
				} catch (NumberFormatException ex) {
				}
			dispose();
		});
		annuler.addActionListener(e -> dispose());
		add(ok);
		add(annuler);
		pack();
		setLocationRelativeTo(getOwner());
	}
	public Object[] getDonnees() {
		return donnees;
	}
}
