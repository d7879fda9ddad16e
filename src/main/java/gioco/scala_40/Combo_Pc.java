/*
 * Searches the computer's hand for runs and sets and picks them greedily. controlla_combo resets
 * the joker counts, then controllo_scala, controllo_scala_invertito and controllo_serie push every
 * candidate of three or more cards into the nodo list. That list is ordered by length while
 * opening (apertura) and by points otherwise. selezione_combo_chiuso moves the head candidate onto
 * perfetto, removes its cards from the hand, re-sorts the rest and calls controlla_combo again,
 * repeating until no candidate is left.
 */
package gioco.scala_40;

public class Combo_Pc {

	/**
	 * Candidates of the current pass, best first; cleared after each selection.
	 */
	Nodo_combo_pc nodo;

	/**
	 * Chosen combos, most recent first; this list grows across the recursive passes.
	 */
	Nodo_combo_pc perfetto = null;

	int[][] carte_s;

	Mano[] jolly_vett;

	int jolly;

	/**
	 * Count of plain cards; controllo_scala starts runs only from the slots below this count.
	 */
	int carte_valide;

	boolean apertura;

	public Nodo_combo_pc controlla_combo(Mano[] vett, boolean b) {

		apertura = b;

		conta_jolly(vett);

		controllo_scala(vett, b);

		controllo_scala_invertito(vett, b);

		controllo_serie(vett, b);

		selezione_combo_chiuso(vett);

		return perfetto;
	}

	/**
	 * Clears the selezionato and ordinato flags on each card and counts jokers and plain cards.
	 */
	private void conta_jolly(Mano[] vett) {

		jolly = 0;

		jolly_vett = new Mano[4];

		carte_valide = 0;

		for (int i = 0; i < 14; i++) {

			if (vett[i] != null) {

				vett[i].selezionato = false;

				vett[i].ordinato = false;

				if (vett[i].segno.equals("z")) {

					jolly_vett[jolly] = vett[i];

					jolly++;
				} else carte_valide++;
			}
		}
	}

	/**
	 * For each start slot, copies cards into a fresh run while the next slot is one higher in the
	 * same suit. The first gap is filled by a joker (last+1), and k-- retries the same card. Runs
	 * of three or more become candidates when they break. Points are face value below 11, else 10.
	 * Example: 5,6,8 with a joker gives 5,6,J=7,8 with serie 4 and punti 26.
	 */
	public void controllo_scala(Mano[] v, boolean apertura) {

		int j;

		boolean jollyb;

		Mano[] v2;

		for (int i = 0; i < carte_valide - 1; i++) {

			j = 1;

			v2 = new Mano[14];

			v2[0] = new Mano();

			v2[0].valore = v[i].valore;

			v2[0].segno = v[i].segno;

			v2[0].codice = v[i].codice;

			int punti = v2[0].valore;

			jollyb = true;

			int serie = 1;

			// k reaches 14 so a run through the last slot ends in the null branch and is kept.
			for (int k = i + 1; k <= 14; k++) {

				if (k < 14 && v[k] != null) {

					// After a joker, the suit is checked against the card before it, because the
					// joker's segno is "z".
					if ((v[k].valore == (v2[j - 1].valore + 1)) && ((v[k].segno.equals(v2[j - 1].segno)) || (v2[j - 1].segno.equals("z") && v[k].segno.equals(v2[j - 2].segno)))) {


						v2[j] = new Mano();

						v2[j].valore = v[k].valore;

						v2[j].segno = v[k].segno;

						v2[j].codice = v[k].codice;

						if (v2[j].valore < 11) punti += v2[j].valore;
						else punti += 10;

						serie += 1;

						j++;

					} else if (jollyb && jolly > 0) {


						v2[j] = new Mano();

						v2[j].valore = v2[j - 1].valore + 1;

						v2[j].segno = "z";

						v2[j].codice = R.drawable.j;

						if (v2[j].valore < 11) punti += v2[j].valore;
						else punti += 10;

						serie += 1;

						jollyb = false;

						k--;

						j++;

					} else {

						if (serie >= 3) {

							if (apertura) inserisci_vettore_nodo_sequenza(v2, punti, serie, jollyb, 0);

							else inserisci_vettore_nodo_punti(v2, punti, serie, jollyb, 0);
						}

						break;
					}

				} else {

					if (serie >= 3) {

						if (apertura) inserisci_vettore_nodo_sequenza(v2, punti, serie, jollyb, 0);

						else inserisci_vettore_nodo_punti(v2, punti, serie, jollyb, 0);
					}

					break;
				}
			}
		}
	}

	/**
	 * Returns a new packed array sorted by segno.hashCode()*100+valore, grouping by suit and then
	 * by value. A card equal in value and suit to the one just placed goes to the last open slot,
	 * and that position is refilled. Example: 3,4,4,5 of one suit gives 3,4,5,4.
	 */
	public Mano[] ordina_scala(Mano[] vett) {

		int indice;

		int minore;

		boolean c;

		Mano[] v = new Mano[14];

		int tot_carte = 0;

		for (int i = 0; i < 14; i++) {

			if (vett[i] != null) {

				vett[i].ordinato = false;

				tot_carte++;
			}
		}

		for (int i = 0; i < tot_carte; i++) {

			minore = 10000000;

			indice = 0;

			c = false;

			for (int j = 0; j < 14; j++) {

				if (vett[j] != null) {

					if ((!vett[j].ordinato) && vett[j].segno.hashCode() * 100 + vett[j].valore < minore) {

						indice = j;

						minore = vett[j].segno.hashCode() * 100 + vett[j].valore;

						c = true;
					}
				}
			}

			if (c) {

				if (i == 0) {

					v[i] = vett[indice];

					vett[indice].ordinato = true;
				} else {

					if (v[i - 1].valore == vett[indice].valore && v[i - 1].segno.equals(vett[indice].segno)) {


						v[tot_carte - 1] = vett[indice];

						vett[indice].ordinato = true;

						tot_carte--;

						i--;
					} else {

						v[i] = vett[indice];

						vett[indice].ordinato = true;
					}
				}
			} else v[i] = null;
		}

		return v;
	}

	/**
	 * Finds runs with high aces. Before sorting, jokers go to -1000000 and aces to 14. Each start
	 * then walks downward, filling one gap with a joker (last-1, with k++ retrying the card); aces
	 * score 11. Runs are reversed before insertion. At the end the values are restored, with
	 * jokers set to 30.
	 */
	public void controllo_scala_invertito(Mano[] v, boolean apertura) {

		for (int i = 0; i < 14; i++) {

			if (v[i] != null) {

				if (v[i].segno.equals("z")) v[i].valore = -1000000;

				if (v[i].valore == 1) v[i].valore = 14;
			}
		}

		Mano[] v2 = ordina_scala(v);

		Mano[] v3;

		int j, k, serie;

		boolean jollyb;

		int punti;

		// v2 holds the jokers first, then the plain cards, packed from slot 0.
		for (int i = carte_valide + jolly - 1; i >= jolly + 1; i--) {

			if (v2[i] != null) {

				v3 = new Mano[14];

				v3[0] = new Mano();

				v3[0].valore = v2[i].valore;

				v3[0].segno = v2[i].segno;

				v3[0].codice = v2[i].codice;

				punti = 0;

				if (v3[0].valore < 11) punti = v3[0].valore;

				if (v3[0].valore == 14) punti += 11;

				if (v3[0].valore > 10 && v3[0].valore < 14) punti += 10;

				jollyb = true;

				serie = 1;

				j = 1;

				for (k = i - 1; k >= 0; k--) {

					if ((v2[k].valore == (v3[j - 1].valore - 1)) && ((v2[k].segno.equals(v3[j - 1].segno)) || (v3[j - 1].segno.equals("z") && v3[j - 2].segno.equals(v2[k].segno)))) {


						v3[j] = new Mano();

						v3[j].valore = v2[k].valore;

						v3[j].segno = v2[k].segno;

						v3[j].codice = v2[k].codice;

						if (v3[j].valore < 11) punti += v3[j].valore;

						if (v3[j].valore == 14) punti += 11;

						if (v3[j].valore > 10 && v3[j].valore < 14) punti += 10;

						serie += 1;

						j++;

					} else if (jollyb && jolly > 0) {


						v3[j] = new Mano();

						v3[j].valore = v3[j - 1].valore - 1;

						v3[j].segno = "z";

						v3[j].codice = R.drawable.j;

						if (v3[j].valore < 11) punti += v3[j].valore;

						if (v3[j].valore == 14) punti += 11;

						if (v3[j].valore > 10 && v3[j].valore < 14) punti += 10;

						serie += 1;

						jollyb = false;

						k++;  // Devo controllare lo stesso seme con la carta entrante

						j++;

					} else {

						if (serie >= 3) {

							v3 = raddrizza_vettore(v3, serie);

							if (apertura) inserisci_vettore_nodo_sequenza(v3, punti, serie, jollyb, 0);
							else inserisci_vettore_nodo_punti(v3, punti, serie, jollyb, 0);

							// Stops the check after the loop from inserting the same run a second
							// time.
							serie = 1;
						}

						break;
					}
				}

				// Covers a run that reaches slot 0 without breaking.
				if (serie >= 3) {

					v3 = raddrizza_vettore(v3, serie);

					if (apertura) inserisci_vettore_nodo_sequenza(v3, punti, serie, jollyb, 0);

					else inserisci_vettore_nodo_punti(v3, punti, serie, jollyb, 0);
				}
			}
		}
		// ...rendo il vettore come era prima dell' elaborazione...
		for (int i = 0; i < 14; i++) {

			if (v[i] != null) {

				if (v[i].segno.equals("z")) v[i].valore = 30;

				if (v[i].valore == 14) v[i].valore = 1;
			}
		}

	}

	/**
	 * Returns fresh copies of the first serie cards in reverse order, turning a downward run into
	 * an upward one.
	 */
	public Mano[] raddrizza_vettore(Mano[] v, int serie) {

		Mano[] v2 = new Mano[14];

		int j = 0;

		for (int i = serie - 1; i >= 0; i--) {

			v2[j] = new Mano();

			v2[j].valore = v[i].valore;

			v2[j].segno = v[i].segno;

			v2[j].codice = v[i].codice;

			j++;
		}

		return v2;
	}

	/**
	 * For each value 1 to 13, gathers up to four cards of that value or jokers, one per segno, and
	 * offers three or more as a set (tipo 1). Each card scores the set's value: 1 is 11, 2 to 10
	 * face value, higher values 10. Example: two 7s and a joker give 21 with jo false. Jokers
	 * share segno "z", so at most one joins each set.
	 */
	public void controllo_serie(Mano[] v, boolean apertura) {

		int j, punti;

		boolean jo;

		Mano[] v2;

		for (int i = 1; i < 14; i++) {

			jo = true;

			v2 = new Mano[14];

			j = 0;

			punti = 0;

			for (int k = 0; k < 14; k++) {

				if (v[k] != null) {

					if (i == v[k].valore || v[k].segno.equals("z")) {

						if (controllo_stesso_seme(v2, v[k].segno) && (j < 4)) {


							v2[j] = new Mano();

							v2[j].valore = v[k].valore;

							v2[j].segno = v[k].segno;

							v2[j].codice = v[k].codice;

							if (i > 1 && i < 11) punti += i;

							if (i == 1) punti += 11;

							if (i > 10) punti += 10;

							j++;

							if (v[k].segno.equals("z")) jo = false;
						}
					}
				}
			}

			if (j >= 3) {

				if (apertura)

					inserisci_vettore_nodo_sequenza(v2, punti, j, jo, 1);

				else inserisci_vettore_nodo_punti(v2, punti, j, jo, 1);
			}
		}
	}

	/**
	 * Checks up to four leading entries and returns false when the segno is already present.
	 */
	public boolean controllo_stesso_seme(Mano[] vett, String s) {

		for (int i = 0; i < 4 && vett[i] != null; i++) {

			if (vett[i].segno.equals(s)) return false;
		}

		return true;
	}

	/**
	 * Inserts while keeping punti in descending order. The new node goes ahead of the first node
	 * with fewer points, so ties keep insertion order. nodo is the walking cursor, and nodo_salva
	 * restores the head.
	 */
	public void inserisci_vettore_nodo_punti(Mano[] v, int punti, int serie, boolean j, int tipo) {

		if (nodo != null) {

			Nodo_combo_pc n = new Nodo_combo_pc();

			n.mano = v;

			n.punti = punti;

			n.cont = serie;

			n.elminato = false;

			n.jolly = j;

			n.tipo = tipo;

			n.next = null;

			if (n.punti <= nodo.punti) {

				Nodo_combo_pc nodo_salva = nodo;

				Nodo_combo_pc s2 = nodo.next;

				while (s2 != null) {

					if (n.punti > s2.punti) {

						n.next = s2;

						nodo.next = n;

						nodo = nodo_salva;

						return;
					}

					nodo = nodo.next;

					s2 = nodo.next;
				}

				nodo.next = n;

				nodo = nodo_salva;

			} else {

				n.next = nodo;

				nodo = n;
			}
		} else {


			nodo = new Nodo_combo_pc();

			nodo.mano = v;

			nodo.punti = punti;

			nodo.cont = serie;

			nodo.tipo = tipo;

			nodo.jolly = j;

			nodo.elminato = false;

			nodo.next = null;
		}
	}

	/**
	 * Same ordered insert, keyed on cont (the card count), used while opening.
	 */
	public void inserisci_vettore_nodo_sequenza(Mano[] v, int punti, int serie, boolean j, int tipo) {


		if (nodo != null) {

			Nodo_combo_pc n = new Nodo_combo_pc();

			n.mano = v;

			n.punti = punti;

			n.cont = serie;

			n.elminato = false;

			n.jolly = j;

			n.tipo = tipo;

			n.next = null;

			if (n.cont <= nodo.cont) {

				Nodo_combo_pc nodo_salva = nodo;

				Nodo_combo_pc s2 = nodo.next;

				while (s2 != null) {

					if (n.cont > s2.cont) {

						n.next = s2;

						nodo.next = n;

						nodo = nodo_salva;

						return;
					}

					nodo = nodo.next;

					s2 = nodo.next;
				}

				nodo.next = n;

				nodo = nodo_salva;

			} else {

				n.next = nodo;

				nodo = n;
			}
		} else {

			nodo = new Nodo_combo_pc();

			nodo.mano = v;

			nodo.tipo = tipo;

			nodo.punti = punti;

			nodo.cont = serie;

			nodo.jolly = j;

			nodo.elminato = false;

			nodo.next = null;
		}
	}

	public int ritorna_numero_combo() {


		Nodo_combo_pc n = perfetto;

		int n2 = 0;

		while (n != null) {

			n = n.next;

			n2++;
		}

		return n2;
	}

	/**
	 * Pushes the head candidate onto perfetto; linking it there drops the other candidates. Each
	 * of its cards removes one hand card: same value and suit, any joker for a joker, or an ace
	 * stored as 1 for a 14. The rest is re-sorted and searched again.
	 */
	public void selezione_combo_chiuso(Mano[] vett) {

		if (nodo != null) {

			if (perfetto == null) {

				perfetto = nodo;

				perfetto.next = null;
			} else {

				nodo.next = perfetto;

				perfetto = nodo;
			}

			for (int i = 0; i < 14 && nodo.mano[i] != null; i++) {

				for (int j = 0; j < 14; j++) {



					if (vett[j] != null) {

						if (vett[j].valore == nodo.mano[i].valore && vett[j].segno.equals(nodo.mano[i].segno)) {

							vett[j] = null;

							break;
						} else if (vett[j].segno.equals("z") && vett[j].segno.equals(nodo.mano[i].segno)) {

							vett[j] = null;

							break;
						} else if (vett[j].valore == 1 && nodo.mano[i].valore == 14 && vett[j].segno.equals(nodo.mano[i].segno)) {

							vett[j] = null;

							break;
						}
					}
				}
			}

			// Cleared so the next pass starts with an empty candidate list.
			nodo = null;

			Mano[] v = ordina_scala(vett);

			controlla_combo(v, apertura);
		}
	}

	public int ritorna_punti() {


		int punti = 0;

		Nodo_combo_pc n = perfetto;

		while (n != null) {

			punti = punti + n.punti;

			n = n.next;
		}

		return punti;
	}
}
