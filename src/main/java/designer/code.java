/*
 * Builds a small form window of six labelled text fields, stacked top to bottom by one helper that
 * places each label beside its field and returns the field to be kept in a field of the class.
 */
package designer;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import java.awt.Color;

public class code extends JFrame {

	private JPanel contentPane;
	private Color current;
	private JTextField text_start_state;
	private JTextField txt_end_state;
	private JTextField text_name;
	private JTextField text_equation;
	private JTextField champ_setx;
	private JTextField champ_sety;

	public static void main(String[] args) {
		try {
			code frame = new code();
			frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
			frame.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public code() {
		setBounds(100, 100, 260, 260);
		contentPane = new JPanel();
		// With a null layout nothing is placed automatically, so every child needs the explicit
		// bounds that champ sets.
		contentPane.setLayout(null);
		setContentPane(contentPane);
		text_start_state = champ("Start state :", 20);
		txt_end_state = champ("End state :", 50);
		text_name = champ("Name :", 80);
		text_equation = champ("Equation :", 110);
		champ_setx = champ("Set x :", 140);
		champ_sety = champ("Set y :", 170);
	}

	/**
	 * Rows are 30 px apart. For y = 20 the 14 px label sits at 23 and the 20 px field spans 20 to
	 * 40, which centres the label text on the field.
	 */
	private JTextField champ(String label, int y) {
		JLabel lbl = new JLabel(label);
		lbl.setBounds(27, y + 3, 90, 14);
		contentPane.add(lbl);
		JTextField textField = new JTextField();
		textField.setBounds(122, y, 86, 20);
		contentPane.add(textField);
		return textField;
	}
}
