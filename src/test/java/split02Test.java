/*
 * Drives the real window and its drawing panel through button clicks, menu items, synthetic mouse
 * events and key releases, then asserts on the panel's lists, state fields and the shared text
 * area. One window is built for the whole class, and each test starts with empty lists, empty undo
 * and redo stacks and a blank text area. Modal dialogs are answered by a timer that repondre sets
 * up beforehand.
 */
import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JTextField;
import javax.swing.Timer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class split02Test {
	static split02 fenetre;
	static TopPanel15 panel;

	@BeforeClass
	public static void demarrer() {
		fenetre = new split02();
		panel = tous(fenetre, TopPanel15.class).get(0);
	}
	@Before
	public void vider() {
		panel.etats.clear();
		panel.transitions.clear();
		panel.annules.clear();
		panel.refaits.clear();
		split02.myArea.setText("");
	}
	/**
	 * Depth-first search that returns every descendant of the given type, nested containers
	 * included.
	 */
	static <T> List<T> tous(Container c, Class<T> type) {
		List<T> l = new ArrayList<T>();
		for (Component k : c.getComponents()) {
			if (type.isInstance(k))
				l.add(type.cast(k));
			if (k instanceof Container)
				l.addAll(tous((Container) k, type));
		}
		return l;
	}
	/**
	 * Clicks every matching button it finds, not only the first.
	 */
	static void cliquer(Container c, String label) {
		for (AbstractButton b : tous(c, AbstractButton.class))
			if (label.equals(b.getText()))
				b.doClick();
	}
	static void menu(int i, String label) {
		cliquer(fenetre.getJMenuBar().getMenu(i).getPopupMenu(), label);
	}
	static void souris(int id, int x, int y, int clics) {
		// dispatchEvent runs the panel's listeners synchronously, so state can be asserted right
		// after the call.
		panel.dispatchEvent(new MouseEvent(panel, id, 0, 0, x, y, clics, false, MouseEvent.BUTTON1));
	}
	static Etat etat(int x, int y) {
		cliquer(fenetre, "State");
		souris(MouseEvent.MOUSE_PRESSED, x, y, 1);
		// Returns the newest state, which is the one this press created.
		return panel.etats.get(panel.etats.size() - 1);
	}
	static void transition(int x1, int y1, int x2, int y2) {
		cliquer(fenetre, "Transition");
		souris(MouseEvent.MOUSE_PRESSED, x1, y1, 1);
		souris(MouseEvent.MOUSE_PRESSED, x2, y2, 1);
	}
	static void touche(int code) {
		fenetre.keyReleased(new KeyEvent(fenetre, KeyEvent.KEY_RELEASED, 0, 0, code, KeyEvent.CHAR_UNDEFINED));
	}
	/**
	 * Must be called before the step that opens a modal dialog, since showing that dialog blocks
	 * the test; the timer polls every 200 ms, fills the fields in order and clicks the named
	 * button.
	 */
	static void repondre(String bouton, String... textes) {
		Timer t = new Timer(200, null);
		t.addActionListener(e -> {
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && w.isShowing()) {
					// Stopped first, so one scheduled answer closes only one dialog.
					t.stop();
					List<JTextField> champs = tous(w, JTextField.class);
					for (int i = 0; i < textes.length; i++)
						champs.get(i).setText(textes[i]);
					cliquer(w, bouton);
				}
		});
		t.start();
	}

	@Test
	public void dessinerEtatsEtTransitions() {
		Etat a = etat(100, 100), b = etat(300, 100);
		transition(100, 100, 300, 100);
		// The point (305, 105) lies about 7.07 pixels from b's centre, so this second transition
		// is a self-loop on b.
		transition(305, 105, 300, 100);
		assertEquals(List.of(a, b), panel.etats);
		Transition t = panel.transitions.get(0), u = panel.transitions.get(1);
		assertEquals(List.of(a, b, b, b), List.of(t.de, t.vers, u.de, u.vers));
		assertEquals("", split02.return_action_selected());
	}
	@Test
	public void selectionnerDeplacerEtDeselectionner() {
		Etat a = etat(100, 100), b = etat(300, 100);
		souris(MouseEvent.MOUSE_PRESSED, 100, 100, 1);
		// The press selected a and made it the drag target, so the drag moves its centre to (150,
		// 200).
		souris(MouseEvent.MOUSE_DRAGGED, 150, 200, 0);
		assertTrue(a.selected && !b.selected);
		assertEquals(150, a.x);
		assertEquals(200, a.y);
		touche(KeyEvent.VK_U);
		assertFalse(a.selected);
	}
	@Test
	public void supprimerLaSelection() {
		Etat a = etat(100, 100);
		etat(300, 100);
		transition(100, 100, 300, 100);
		// No action is active now, so this press selects b; the deletion must then also drop the
		// transition into b.
		souris(MouseEvent.MOUSE_PRESSED, 300, 100, 1);
		touche(KeyEvent.VK_DELETE);
		assertEquals(List.of(a), panel.etats);
		assertTrue(panel.transitions.isEmpty());
	}
	@Test
	public void interroger() {
		Etat a = etat(100, 100), b = etat(300, 100);
		transition(100, 100, 300, 100);
		souris(MouseEvent.MOUSE_PRESSED, 300, 100, 1);
		touche(KeyEvent.VK_Q);
		assertEquals(a.nom + " (100, 100)\n" + b.nom + " (300, 100) selected\n" + a.nom + " -> " + b.nom + "\n", split02.myArea.getText());
	}
	@Test
	public void renommerParDoubleClic() {
		Etat a = etat(100, 100);
		repondre("OK", "Idle");
		souris(MouseEvent.MOUSE_CLICKED, 100, 100, 2);
		assertEquals("Idle", a.nom);
		repondre("Annuler", "Autre");
		souris(MouseEvent.MOUSE_CLICKED, 100, 100, 2);
		assertEquals("Idle", a.nom);
	}
	@Test
	public void preferences() {
		PrintStream sortie = System.out;
		ByteArrayOutputStream lu = new ByteArrayOutputStream();
		System.setOut(new PrintStream(lu, true));
		try {
			// Each row is a button followed by the two field texts; the expected lines show "abc"
			// falling back to the number 5 and Annuler printing 5 and bidule.
			for (String[] reponse : new String[][] {{"OK", "12", "truc"}, {"OK", "abc", "z"}, {"Annuler", "7", "y"}}) {
				repondre(reponse[0], reponse[1], reponse[2]);
				menu(1, "Preferences");
			}
		} finally {
			System.setOut(sortie);
		}
		assertTrue(lu.toString().contains("preferences: 12  truc\n"));
		assertTrue(lu.toString().contains("preferences: 5  z\n"));
		assertTrue(lu.toString().contains("preferences: 5  bidule\n"));
	}
	@Test
	public void sauverNouveauOuvrir() throws Exception {
		Etat a = etat(100, 100), b = etat(300, 100);
		transition(100, 100, 300, 100);
		File f = File.createTempFile("fsm", ".fsm");
		panel.sauver(f);
		menu(0, "Nouveau");
		assertTrue(panel.etats.isEmpty() && panel.transitions.isEmpty());
		panel.ouvrir(f);
		Transition t = panel.transitions.get(0);
		// Etat does not override equals, so this passes only if the transition's ends are the very
		// objects held in etats.
		assertEquals(List.of(t.de, t.vers), panel.etats);
		assertEquals(a.nom, t.de.nom);
		assertEquals(b.nom, t.vers.nom);
	}
	@Test
	public void ouvrirCeQuiNEstPasUnDessin() throws Exception {
		Etat a = etat(100, 100);
		File f = File.createTempFile("fsm", ".txt");
		ObjectOutputStream o = new ObjectOutputStream(Files.newOutputStream(f.toPath()));
		// The list type is allowed, but the File inside it is refused by lire's filter, so the
		// open fails.
		o.writeObject(new ArrayList<>(List.of(f)));
		o.writeObject(new ArrayList<>());
		o.close();
		// Dismisses the error message that ouvrir shows.
		repondre("OK");
		panel.ouvrir(f);
		assertEquals(List.of(a), panel.etats);
	}
	@Test
	public void exporterCopierImprimer() throws Exception {
		etat(100, 100);
		File f = File.createTempFile("fsm", ".png");
		panel.exporter("png", f);
		BufferedImage img = ImageIO.read(f);
		assertEquals(panel.getWidth(), img.getWidth());
		assertEquals(panel.getHeight(), img.getHeight());
		panel.clipboard();
		assertTrue(Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.imageFlavor) instanceof BufferedImage);
		BufferedImage page = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
		assertEquals(Printable.PAGE_EXISTS, panel.print(page.getGraphics(), new PageFormat(), 0));
		assertEquals(0xFFFFFF, page.getRGB(80, 80) & 0xFFFFFF);
		assertEquals(Printable.NO_SUCH_PAGE, panel.print(page.getGraphics(), new PageFormat(), 1));
	}
	@Test
	public void annulerEtRefaire() {
		etat(100, 100);
		etat(300, 100);
		// Each etat call stored one snapshot, so the first undo removes the second state and the
		// third undo finds an empty stack.
		menu(1, "Undo");
		assertEquals(1, panel.etats.size());
		menu(1, "Undo");
		menu(1, "Undo");
		assertTrue(panel.etats.isEmpty());
		menu(1, "Redo");
		menu(1, "Redo");
		assertEquals(2, panel.etats.size());
		transition(100, 100, 300, 100);
		// Selecting takes no snapshot, so the undo reverts only the deletion, restoring both
		// states and the transition.
		souris(MouseEvent.MOUSE_PRESSED, 300, 100, 1);
		touche(KeyEvent.VK_DELETE);
		menu(1, "Undo");
		assertEquals(2, panel.etats.size());
		assertEquals(1, panel.transitions.size());
	}
}
