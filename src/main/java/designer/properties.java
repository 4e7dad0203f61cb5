/*
 * Declares an empty panel type in the designer package, with no members.
 */
package designer;

import javax.swing.JPanel;

public class properties extends JPanel {
}
