/*
 * Carries one card's valore, drawable codice, segno, sort and selection flags, and Button.
 */
package gioco.scala_40;

import android.widget.Button;

public class Mano {
		public int valore, codice;
		public String segno;
		public boolean ordinato, selezionato;
		public Button b;
}
