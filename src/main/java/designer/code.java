package designer;

import java.awt.GraphicsConfiguration;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextField;

import unnamed.Color;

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
		throw new Error("Unresolved compilation problem: \n");

	}

	public code() {
		super((GraphicsConfiguration) null);
		if (true) {
			throw new Error("Unresolved compilation problem: \n\tColor cannot be resolved to a type\n");
		}
	}
}
