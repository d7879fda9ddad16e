/*
 * Validates a player's selected cards as a run or a set, and keeps the combos already laid on the
 * table. controlla_combo tries controllo_scala first. When that pass meets a gap it cannot fill,
 * it remaps aces to 14 and retries downward in controllo_scala_asso; when no run fits,
 * ordinamento_numero checks for a set. The accepted cards are left in the shared mano array, which
 * ritorna_vettore returns, and the scala flag decides the type that inserisci_mano stores. Table
 * combos form a singly linked list of Nodo_combo, pushed at the head.
 */
package gioco.scala_40;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

public class Combo {

	/**
	 * Sorted result of the last check, 14 slots; each check rebuilds it.
	 */
	Mano mano[];

	/**
	 * Set when the last controlla_combo accepted a run; inserisci_mano reads it and ritorno_scala
	 * clears it.
	 */
	boolean scala = false;

	boolean asso = true;

	/**
	 * True while the one joker allowed in the run being built is still unused.
	 */
	boolean jolly;

	/**
	 * Slot of the joker found by controllo_jolly_scala.
	 */
	int ind_jolly;

	int tipo;

	/**
	 * Head of the table list, newest combo first.
	 */
	Nodo_combo nodo_combo;

	/**
	 * A run is tried before a set, so cards that pass both are stored as a run (tipo 0).
	 */
	public boolean controlla_combo(Mano[] vett) {

		if (controllo_scala(vett)) {

			scala = true;

			tipo = 0;

			return true;
		}

		if (ordinamento_numero(vett)) {

			tipo = 1;

			return true;
		}

		return false;
	}

	/**
	 * Accepts when all plain cards share one segno, there is at most one joker ("z"), and the
	 * values, sorted upward by repeated minimum search, are consecutive, with the joker filling at
	 * most one gap. A placed joker gets the value it stands for, so the input Mano objects are
	 * changed.
	 */
	public boolean controllo_scala(Mano m[]) {

		boolean c = false;

		jolly = true;

		String s = "";

		int cont = 0, conta_jolly = 0;

		mano = new Mano[14];

		for (int i = 0; i < 14; i++)

			if (m[i] != null) {

				// An empty s means no suit has been seen yet; jokers neither set the suit nor
				// break it.
				if ((s != "" && !m[i].segno.equals("z") && (!s.equals(m[i].segno))))

					return false;

				cont += 1;

				m[i].ordinato = false;

				if (m[i].segno != "z")

					s = m[i].segno;

				if (m[i].segno.equals("z")) conta_jolly += 1;
			}

		if (conta_jolly > 1) return false;

		int i = 0;

		while (i < cont) {

			int minore = 1000000, indice = 0;

			for (int j = 0; j < 14; j++) {

				if (m[j] != null && !m[j].ordinato && m[j].valore < minore) {

					minore = m[j].valore;

					indice = j;

					c = true;
				}
			}

			// c stays false once every card is placed, which ends the loop.
			if (!c) {

				break;
			}


			if (i > 0) {


				// The card extends the run when it is exactly one above the last card; an unused
				// joker is taken where it sorts and stands for last+1.
				if (m[indice].valore - mano[i - 1].valore == 1 || (m[indice].segno.equals("z") && jolly == true)) {

					mano[i] = m[indice];

					m[indice].ordinato = true;

					c = false;

					if (m[indice].segno.equals("z")) {

						jolly = false;
						mano[i].valore = mano[i - 1].valore + 1;
					}

					i += 1;

				} else

				if (((controllo_jolly_scala(m) && jolly == true) && mano[i - 1].valore != 14)) {

					// Gap of one: the joker goes in as last+1 without consuming the current card,
					// which the next pass picks again. Example: 4,5,7 with a joker becomes
					// 4,5,J=6,7. This is not allowed after a 14.
					mano[i] = m[ind_jolly];

					m[ind_jolly].ordinato = true;

					mano[i].valore = mano[i - 1].valore + 1;

					c = false;

					jolly = false;

					i += 1;

				} else {

					// Con la lunga sequenza di scala posso sempre piazzare un 1 che vale sia 1 sia 14 a secondo dell' inizio/fine della
					// sequenza
					for (int k = 0; k < 14; k++) {

						if (m[k] != null) {

							if (m[k].valore == 1) m[k].valore = 14;

							if (m[k].segno.equals("z")) m[k].valore = -1;

							m[k].ordinato = false;
						}
					}

					// The joker becomes -1 so the downward pass picks it last. Example: 1,12,13
					// fails upward because 12-1 is not 1, and passes downward as 14,13,12.
					return controllo_scala_asso(m, cont);
				}

			} else {

				mano[i] = m[indice];

				m[indice].ordinato = true;

				c = false;

				i += 1;
			}
		}

		for (int j = 13; j > i; j--) {

			mano[i] = null;
		}

		return true;
	}

	/**
	 * Finds the first joker slot in the array, whether already placed or not.
	 */
	public boolean controllo_jolly_scala(Mano vett[]) {

		for (int i = 0; i < 14; i++)

			if (vett[i] != null && vett[i].segno.equals("z")) {

				ind_jolly = i;

				return true;
			}

		return false;
	}

	/**
	 * Mirrors controllo_scala on the remapped values: it picks the maximum each pass and builds
	 * the run downward, with the joker as last-1 (not below 1). Any other gap fails instead of
	 * retrying. cont is the card count from the upward pass.
	 */
	public boolean controllo_scala_asso(Mano m[], int cont) {

		boolean c = false;

		int max;

		mano = new Mano[14];

		jolly = true;

		int i = 0;

		while (i < cont) {

			int indice;

			// Kept below the joker's -1 so that the joker can still be chosen.
			max = -10;

			indice = 0;

			for (int j = 0; j < m.length; j++) {

				if (m[j] != null && m[j].valore > max && !m[j].ordinato) {

					max = m[j].valore;

					indice = j;

					c = true;
				}
			}



			if (!c) {

				break;
			}

			if (i > 0) {


				if (mano[i - 1].valore - m[indice].valore == 1 || (m[indice].segno.equals("z") && jolly == true)) {

					mano[i] = m[indice];

					m[indice].ordinato = true;

					c = false;

					if (m[indice].segno.equals("z")) {

						mano[i].valore = mano[i - 1].valore - 1;

						jolly = false;
					}

					i += 1;

				} else

				if (controllo_jolly_scala(m) && jolly == true && mano[i - 1].valore != 1) {

					mano[i] = m[ind_jolly];

					m[ind_jolly].ordinato = true;

					mano[i].valore = mano[i - 1].valore - 1;

					c = false;

					jolly = false;

					i += 1;

				} else
					return false;

			} else {

				mano[i] = m[indice];

				m[indice].ordinato = true;

				c = false;

				i += 1;
			}
		}

		// Reverses the downward result so the stored run reads upward, e.g. 14,13,12 becomes
		// 12,13,14.
		Mano[] vett2 = new Mano[14];

		int j = i - 1;

		for (int k = 0; k < cont; k++) {

			vett2[k] = mano[j];

			j -= 1;
		}

		mano = vett2;

		for (int k = 13; k >= cont; k--) {

			mano[k] = null;
		}

		return true;
	}

	public Mano[] ritorna_vettore() {

		return mano;
	}

	/**
	 * Checks a set: at most four cards, all plain cards of one value, each joker copying a
	 * neighbour's value, and no two cards with a matching segno. Aces go back to 1 and jokers to
	 * 30 first, and the equality test skips the value 30.
	 */
	private boolean ordinamento_numero(Mano m[]) {

		for (int k = 0; k < 14; k++) {

			if (m[k] != null) {

				if (m[k].valore == 14) m[k].valore = 1;

				if (m[k].segno.equals("z")) m[k].valore = 30;

				m[k].ordinato = false;
			}
		}

		mano = new Mano[14];

		int j = 0;

		for (int i = 0; i < 14; i++) {

			if (m[i] != null && m[i].ordinato == false) {

				mano[j] = m[i];

				m[i].ordinato = true;

				j += 1;
			}
		}

		if (j > 4) return false;

		for (int k = 0; k < 14; k++) {

			for (int i = 0; i < j; i++) {

				if (m[k] != null) {

					if (mano[i].valore != m[k].valore && mano[i].valore != 30 && m[k].valore != 30)

						return false;


					// The joker takes the previous card's value, or the next card's when it comes
					// first, so point counting sees the set's value.
					if (mano[i].segno.equals("z") && i > 0) mano[i].valore = mano[i - 1].valore;

					if (mano[i].segno.equals("z") && i == 0) mano[i].valore = mano[i + 1].valore;
				}
			}
		}

		for (int i = 13; i > j; i--) {

			mano[i] = null;
		}


		for (int i = 0; i < 14; i++)

			if (mano[i] != null) {

				for (int k = 0; k < 14; k++) {

					if (i != k) {

						if (mano[k] == null) break;

						// The suit strings are compared with ==; a match rejects the set.
						if (mano[i].segno == mano[k].segno)

							return false;
					}
				}

			} else break;


		return true;
	}

	/**
	 * Pushes a combo with its layout and scroll view; the type comes from the scala flag, so this
	 * call must follow controlla_combo.
	 */
	public void inserisci_mano(Mano[] m, LinearLayout l, HorizontalScrollView h) {

		if (nodo_combo == null) {

			nodo_combo = new Nodo_combo();

			nodo_combo.mano = m;

			nodo_combo.l = l;

			nodo_combo.h = h;

			nodo_combo.next = null;

			if (scala) nodo_combo.tipo = 0;
			else nodo_combo.tipo = 1;

		} else {

			Nodo_combo t = new Nodo_combo();

			t.mano = m;

			t.l = l;

			t.h = h;

			t.next = nodo_combo;

			if (scala) t.tipo = 0;
			else t.tipo = 1;

			nodo_combo = t;
		}
	}

	/**
	 * Same push, with the type given by the caller.
	 */
	public void inserisci_mano_pc(Mano[] m, LinearLayout l, HorizontalScrollView h, int ti) {

		if (nodo_combo == null) {

			nodo_combo = new Nodo_combo();

			nodo_combo.mano = m;

			nodo_combo.l = l;

			nodo_combo.h = h;

			nodo_combo.next = null;

			nodo_combo.tipo = ti;

		} else {

			Nodo_combo t = new Nodo_combo();

			t.mano = m;

			t.l = l;

			t.h = h;

			t.next = nodo_combo;

			t.tipo = ti;

			nodo_combo = t;
		}
	}

	public void cancella_ultima_mano() {

		if (nodo_combo.next != null) {

			nodo_combo = nodo_combo.next;

		} else {

			nodo_combo = null;
		}
	}

	/**
	 * Removes the node whose layout is l2. The walk uses nodo_combo itself as the cursor, so t
	 * restores the head afterwards. When no node matches, the list stays as it was.
	 */
	public void cancella_mano_precisa(LinearLayout l2) {

		Nodo_combo t = nodo_combo;

		if (nodo_combo.l != l2) {

			while (nodo_combo.next != null) {

				if (nodo_combo.next.l == l2) {

					nodo_combo.next = nodo_combo.next.next;

					break;
				}

				nodo_combo = nodo_combo.next;
			}

			nodo_combo = t;
		} else {

			nodo_combo = nodo_combo.next;
		}
	}

	public void inserisci_linear_layout(LinearLayout l) {

		nodo_combo.l = l;
	}

	public LinearLayout leggi_linear_layout() {

		return nodo_combo.l;
	}

	/**
	 * Returns the layout that has view b as a direct child, searching newest first, or null when
	 * none has it.
	 */
	public LinearLayout leggi_linear_precisa(View b) {

		Nodo_combo t = nodo_combo;

		while (t != null) {

			for (int i = 0; i < t.l.getChildCount(); i++) {

				if (t.l.getChildAt(i) == b) {

					return t.l;
				}
			}

			t = t.next;
		}

		return null;
	}

	/**
	 * Reads and clears the flag, so a second call returns false.
	 */
	public boolean ritorno_scala() {

		boolean b = scala;

		scala = false;

		return b;
	}

	public Nodo_combo leggi_tavolo() {

		return nodo_combo;
	}

	public int leggi_numero_combo() {

		Nodo_combo n = nodo_combo;

		int n2 = 0;

		while (n != null) {

			n = n.next;

			n2 += 1;
		}

		return n2;
	}

	/**
	 * Sums the first conta_combo nodes from the head. A node whose first two values match counts
	 * as a set, and there a 1 is worth 11. Otherwise values below 11 score face value, 11 to 13
	 * score 10 and 14 scores 11. Example: the run 12,13,14 scores 31.
	 */
	public int conta_punti(int conta_combo) {

		int punti = 0;

		Nodo_combo n = nodo_combo;

		for (int j = 0; j < conta_combo; j++) {

			int tipo = 0;

			if (n.mano[0].valore == n.mano[1].valore) tipo = 1;

			for (int i = 0; i < n.mano.length && n.mano[i] != null; i++) {

				if (tipo == 1 && n.mano[i].valore == 1) punti += 11;
				else {

					if (n.mano[i].valore < 11) punti += n.mano[i].valore;

					if (n.mano[i].valore > 10 && n.mano[i].valore < 14) punti += 10;

					if (n.mano[i].valore == 14) punti += 11;
				}
			}

			n = n.next;
		}

		return punti;
	}
}
