/*
 * Modal dialog for editing one text value that records which of its two buttons closed it, so a
 * caller can show it, then read back the text and the button label.
 */
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JTextField;

public class ClasseTransfert extends JDialog {
	private JTextField champ = new JTextField(15);
	private String btn_clicked = "";

	public ClasseTransfert() {
		setTitle("Nom");
		setModal(true);
		setLayout(new FlowLayout());
		add(champ);
		for (String label : new String[] {"OK", "Annuler"}) {
			JButton b = new JButton(label);
			b.addActionListener(e -> {
				btn_clicked = label;
				dispose();
			});
			add(b);
		}
	}
	public void setData(String val) {
		champ.setText(val);
		// Reset so that closing the window by its frame reads as no button at all.
		btn_clicked = "";
		pack();
		setLocationRelativeTo(null);
		setVisible(true);
	}
	public String getData() {
		return champ.getText();
	}
	public String get_Btn_clicked() {
		return btn_clicked;
	}
}
