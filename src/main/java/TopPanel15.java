/*
 * Canvas for a state diagram: depending on the action string read from split02, a mouse press adds
 * a state, picks the two ends of a transition, or selects a state to drag. Adding, linking,
 * dragging, renaming, deleting and clearing first call garder, which serializes both lists into a
 * byte snapshot for the undo stack and clears redo. Undo, redo and opening a file restore
 * snapshots through lire, and saving writes the same bytes. Export, clipboard copy and printing
 * all render the panel with printAll.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.function.Consumer;

import javax.imageio.ImageIO;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

public class TopPanel15 extends JPanel implements Printable {
	/**
	 * Radius in pixels of each state circle, used for hit testing, drawing and clipping arrow
	 * ends.
	 */
	static final int R = 25;
	ArrayList<Etat> etats = new ArrayList<Etat>();
	ArrayList<Transition> transitions = new ArrayList<Transition>();
	private Etat depart, deplace;
	/**
	 * Set once the current drag has stored its snapshot, so a whole drag undoes in one step.
	 */
	private boolean garde;
	ArrayDeque<byte[]> annules = new ArrayDeque<byte[]>(), refaits = new ArrayDeque<byte[]>();
	/**
	 * n numbers new states and is never reset, so after clearing S0 and S1 the next state is still
	 * S2; px and py keep the last pointer position for the popup.
	 */
	private int n = 0, px, py;

	public TopPanel15() {
		setBackground(Color.WHITE);
		setPreferredSize(new Dimension(1600, 1200));
		MouseAdapter souris = new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				focus();
				String action = split02.return_action_selected();
				Etat s = trouver(e.getX(), e.getY());
				deplace = null;
				garde = false;
				if (action.equals("state")) {
					garder();
					depart = null;
					etats.add(new Etat("S" + n++, e.getX(), e.getY()));
					split02.stop_action_selected();
				} else if (action.equals("transition")) {
					// The first press on a state stores it; a later press on any state, the same
					// one included, closes the transition, and presses on empty space change
					// nothing.
					if (s != null && depart == null)
						depart = s;
					else if (s != null) {
						garder();
						transitions.add(new Transition(depart, s));
						depart = null;
						split02.stop_action_selected();
					}
				} else if (s != null) {
					s.selected = true;
					deplace = s;
				}
				repaint();
			}
			public void mouseDragged(MouseEvent e) {
				mouseMoved(e);
				if (deplace != null) {
					if (!garde)
						garder();
					garde = true;
					deplace.x = e.getX();
					deplace.y = e.getY();
					repaint();
				}
			}
			public void mouseClicked(MouseEvent e) {
				split02.mouse_compter_click();
				Etat s = trouver(e.getX(), e.getY());
				if (e.getClickCount() == 2 && s != null) {
					// A double-click on a state passes its name to split02, and the state is
					// renamed, after a snapshot, only when the reported button is OK.
					split02.transfert_set(s.nom);
					if (split02.bouton_clique().equals("OK")) {
						garder();
						s.nom = split02.transfert_get();
					}
					focus();
					repaint();
				}
			}
			public void mouseMoved(MouseEvent e) {
				px = e.getX();
				py = e.getY();
				split02.mouse_position(px, py);
			}
			public void mouseEntered(MouseEvent e) {
				split02.mouse_inside();
			}
			public void mouseExited(MouseEvent e) {
				split02.mouse_exit_panel();
			}
		};
		addMouseListener(souris);
		addMouseMotionListener(souris);
	}
	private void focus() {
		((split02) SwingUtilities.getWindowAncestor(this)).frame_focus();
	}
	private Etat trouver(int x, int y) {
		// Returns the first state in list order whose centre lies within R inclusive; for (305,
		// 105) against a centre at (300, 100) the distance is about 7.07, so that is a hit.
		for (Etat s : etats)
			if (Math.hypot(x - s.x, y - s.y) <= R)
				return s;
		return null;
	}
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		g.setColor(Color.BLACK);
		for (Transition t : transitions) {
			// A self-loop is a 20 by 24 ellipse whose bottom edge, 19 pixels above the centre,
			// dips into the top of the circle.
			if (t.de == t.vers) {
				g.drawOval(t.de.x - 10, t.de.y - R - 18, 20, 24);
				continue;
			}
			// Both ends are pulled in by R along the angle so the line meets the circle edges;
			// from (100, 100) to (300, 100) the angle is 0 and the line runs from x 125 to x 275.
			double a = Math.atan2(t.vers.y - t.de.y, t.vers.x - t.de.x);
			int x2 = t.vers.x - (int) (R * Math.cos(a)), y2 = t.vers.y - (int) (R * Math.sin(a));
			g.drawLine(t.de.x + (int) (R * Math.cos(a)), t.de.y + (int) (R * Math.sin(a)), x2, y2);
			// Two 12-pixel strokes at 0.4 radians either side of the reversed direction form the
			// head; from (275, 100) they end at (264, 96) and (264, 104).
			for (double b : new double[] {a - 0.4, a + 0.4})
				g.drawLine(x2, y2, x2 - (int) (12 * Math.cos(b)), y2 - (int) (12 * Math.sin(b)));
		}
		for (Etat s : etats) {
			g.setColor(s.selected ? Color.ORANGE : Color.WHITE);
			g.fillOval(s.x - R, s.y - R, 2 * R, 2 * R);
			g.setColor(Color.BLACK);
			g.drawOval(s.x - R, s.y - R, 2 * R, 2 * R);
			g.drawString(s.nom, s.x - g.getFontMetrics().stringWidth(s.nom) / 2, s.y + 5);
		}
	}
	public void effacer_selection() {
		garder();
		// Transitions touching a selected state are removed first, so none is left pointing at a
		// removed state.
		transitions.removeIf(t -> t.de.selected || t.vers.selected);
		etats.removeIf(s -> s.selected);
		repaint();
	}
	public void unselect_all() {
		for (Etat s : etats)
			s.selected = false;
		repaint();
	}
	public void query() {
		for (Etat s : etats)
			split02.myArea.append(s.nom + " (" + s.x + ", " + s.y + ")" + (s.selected ? " selected" : "") + "\n");
		for (Transition t : transitions)
			split02.myArea.append(t.de.nom + " -> " + t.vers.nom + "\n");
	}
	public void showPopup() {
		JPopupMenu menu = new JPopupMenu();
		menu.add("Delete").addActionListener(e -> effacer_selection());
		menu.add("Unselect all").addActionListener(e -> unselect_all());
		menu.add("Query").addActionListener(e -> query());
		menu.show(this, px, py);
	}
	public void effacer_tout() {
		garder();
		etats.clear();
		transitions.clear();
		repaint();
	}
	private void choisir(boolean ouvrir, Consumer<File> suite) {
		JFileChooser fc = new JFileChooser();
		if ((ouvrir ? fc.showOpenDialog(this) : fc.showSaveDialog(this)) == JFileChooser.APPROVE_OPTION)
			suite.accept(fc.getSelectedFile());
	}
	public void ouvrir_fichier() {
		choisir(true, this::ouvrir);
	}
	public void sauver_fichier() {
		choisir(false, this::sauver);
	}
	public void export_image(String format) {
		choisir(false, f -> exporter(format, f));
	}
	private byte[] copie() {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		// Both lists go through one stream, so after reading back, the transitions refer to the
		// very Etat objects held in etats.
		try (ObjectOutputStream o = new ObjectOutputStream(b)) {
			o.writeObject(etats);
			o.writeObject(transitions);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return b.toByteArray();
	}
	/**
	 * The states are read into a local and the fields are assigned only after both reads succeed,
	 * so a failure on either read leaves the drawing unchanged.
	 */
	private void lire(byte[] b) throws IOException, ClassNotFoundException {
		ObjectInputStream o = new ObjectInputStream(new ByteArrayInputStream(b));
		// The filter admits only the listed classes and rejects every other one, so a stream
		// carrying anything else throws.
		o.setObjectInputFilter(ObjectInputFilter.Config.createFilter("java.util.ArrayList;java.lang.Object;Etat;Transition;!*"));
		ArrayList<Etat> e = (ArrayList<Etat>) o.readObject();
		transitions = (ArrayList<Transition>) o.readObject();
		etats = e;
		// Cleared because a pending transition start would otherwise point at a state that is no
		// longer in the list.
		depart = null;
		repaint();
	}
	void sauver(File f) {
		try {
			Files.write(f.toPath(), copie());
		} catch (IOException e) {
			JOptionPane.showMessageDialog(this, e.getMessage());
		}
	}
	void ouvrir(File f) {
		// The pre-open snapshot is pushed only after a successful read, so a rejected file adds no
		// undo step.
		byte[] avant = copie();
		try {
			lire(Files.readAllBytes(f.toPath()));
			garder(avant);
		} catch (Exception e) {
			JOptionPane.showMessageDialog(this, "Pas un dessin : " + f);
		}
	}
	private void garder() {
		garder(copie());
	}
	private void garder(byte[] avant) {
		annules.push(avant);
		refaits.clear();
	}
	public void undo() {
		retour(annules, refaits);
	}
	public void redo() {
		retour(refaits, annules);
	}
	/**
	 * Saves the current drawing on the opposite stack, then restores the popped snapshot; with an
	 * empty source nothing happens, and read failures become IllegalStateException.
	 */
	private void retour(ArrayDeque<byte[]> de, ArrayDeque<byte[]> vers) {
		if (!de.isEmpty())
			try {
				vers.push(copie());
				lire(de.pop());
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
	}
	private BufferedImage image() {
		BufferedImage img = new BufferedImage(getWidth(), getHeight(), BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		printAll(g);
		g.dispose();
		return img;
	}
	void exporter(String format, File f) {
		try {
			ImageIO.write(image(), format, f);
		} catch (IOException e) {
			JOptionPane.showMessageDialog(this, e.getMessage());
		}
	}
	public void clipboard() {
		BufferedImage img = image();
		getToolkit().getSystemClipboard().setContents(new Transferable() {
			public DataFlavor[] getTransferDataFlavors() {
				return new DataFlavor[] {DataFlavor.imageFlavor};
			}
			public boolean isDataFlavorSupported(DataFlavor flavor) {
				return DataFlavor.imageFlavor.equals(flavor);
			}
			public Object getTransferData(DataFlavor flavor) {
				return img;
			}
		}, null);
	}
	public void imprimer_fichier() {
		PrinterJob job = PrinterJob.getPrinterJob();
		job.setPrintable(this);
		if (job.printDialog())
			try {
				job.print();
			} catch (PrinterException e) {
				JOptionPane.showMessageDialog(this, e.getMessage());
			}
	}
	public int print(Graphics g, PageFormat pf, int page) {
		if (page > 0)
			return NO_SUCH_PAGE;
		Graphics2D g2 = (Graphics2D) g;
		g2.translate(pf.getImageableX(), pf.getImageableY());
		// Uniform scale that fits both sides and keeps the aspect ratio; for a 468 by 648
		// imageable area and a 1600 by 1200 panel it is min(0.2925, 0.54), which is 0.2925.
		double echelle = Math.min(pf.getImageableWidth() / getWidth(), pf.getImageableHeight() / getHeight());
		g2.scale(echelle, echelle);
		printAll(g2);
		return PAGE_EXISTS;
	}
}
