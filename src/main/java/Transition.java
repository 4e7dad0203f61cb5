/*
 * Serializable directed edge between two states; both ends may be the same state.
 */
import java.io.Serializable;

public class Transition implements Serializable {
	Etat de, vers;

	Transition(Etat de, Etat vers) {
		this.de = de;
		this.vers = vers;
	}
}
