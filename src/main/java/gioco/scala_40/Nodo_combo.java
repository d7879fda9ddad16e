/*
 * Linked node holding a Mano array, a tipo value and Android layout views.
 */
package gioco.scala_40;

import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

public class Nodo_combo {
	Mano[] mano;
	int tipo;
	Nodo_combo next;
	LinearLayout l;
	HorizontalScrollView h;

}
