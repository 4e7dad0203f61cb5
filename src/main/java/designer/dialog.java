/*
 * Lays out a fixed-size dialog by absolute coordinates, with name and equation text fields, a
 * visibility check box, colour labels and two small panels. It can run on its own through its main
 * method, which disposes the dialog when it is closed.
 */
package designer;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class dialog extends JDialog {
	private final JPanel contentPanel = new JPanel();
	private JTextField textField;
	private JTextField textField_1;

	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		try {
			dialog dialog = new dialog();
			dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
			dialog.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Create the dialog.
	 */
	public dialog() {
		setBounds(100, 100, 340, 200);
		// With a null layout, each component added below keeps exactly the bounds set on it.
		getContentPane().setLayout(null);
		
		JLabel lblNewLabel = new JLabel("State name :");
		lblNewLabel.setBounds(27, 24, 85, 14);
		getContentPane().add(lblNewLabel);
		
		textField = new JTextField();
		textField.setBounds(117, 21, 86, 20);
		getContentPane().add(textField);
		// setColumns only changes the preferred width. Under the null layout, the explicit bounds
		// decide the visible size.
		textField.setColumns(10);
		
		JPanel panel = new JPanel();
		panel.setBounds(37, 28, 10, 10);
		getContentPane().add(panel);
		
		JLabel lblStateEquation = new JLabel("State equation :");
		lblStateEquation.setBounds(27, 58, 85, 14);
		getContentPane().add(lblStateEquation);
		
		JLabel lblTextColor = new JLabel("Text color :");
		lblTextColor.setBounds(27, 134, 85, 14);
		getContentPane().add(lblTextColor);
		
		JLabel lbl_StateColor = new JLabel("State color  :");
		lbl_StateColor.setBounds(27, 109, 85, 14);
		getContentPane().add(lbl_StateColor);
		
		JPanel panel_state_color = new JPanel();
		panel_state_color.setBounds(37, 28, 10, 10);
		getContentPane().add(panel_state_color);
		
		textField_1 = new JTextField();
		textField_1.setColumns(10);
		textField_1.setBounds(117, 55, 86, 20);
		getContentPane().add(textField_1);
		
		// The check box sits to the right of the name field, at x 223 on the same row.
		JCheckBox chckbxNewCheckBox = new JCheckBox(" Visible :");
		chckbxNewCheckBox.setBounds(223, 20, 97, 23);
		getContentPane().add(chckbxNewCheckBox);
	}
}
