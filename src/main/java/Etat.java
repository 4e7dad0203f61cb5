/*
 * Serializable diagram state holding a name, a centre point and a selection flag.
 */
import java.io.Serializable;

public class Etat implements Serializable {
	String nom;
	int x, y;
	boolean selected;

	Etat(String nom, int x, int y) {
		this.nom = nom;
		this.x = x;
		this.y = y;
	}
}
