/*
 * Checks the game's rule classes on their own, without the activity: how Combo judges runs and
 * sets and counts their points, what Combo_Pc picks from an opponent's hand, how Lista_carte draws
 * from the deck and the discard pile, and how database counts outcomes. Cards are built and
 * printed with ScalaTest's static helpers, so each group is written as short names such as "5c" or
 * "j" and its result is compared as one string. Robolectric runs the class so that database can
 * open on the application context.
 */
package gioco.scala_40;

import static gioco.scala_40.ScalaTest.carta;
import static gioco.scala_40.ScalaTest.carte;
import static gioco.scala_40.ScalaTest.esiti;
import static gioco.scala_40.ScalaTest.mazzo;
import static gioco.scala_40.ScalaTest.nome;
import static gioco.scala_40.ScalaTest.nomi;
import static org.junit.Assert.*;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules that the jobs rest on: combos, the opponents' search, the deck, the stored results. */
@RunWith(RobolectricTestRunner.class)
public class RegoleTest {

	/** What Combo makes of a group: "scala ..." or "fila ..." in its order, or "no". */
	static String combo(String... x) {
		// A fresh Combo for each call, because controlla_combo keeps the judged group and its tipo
		// in the object; tipo 0 prints as a run and any other value as a set.
		Combo c = new Combo();
		if (!c.controlla_combo(carte(x))) return "no";
		return (c.tipo == 0 ? "scala " : "fila ") + nomi(c.ritorna_vettore());
	}

	/** The combos that an opponent picks from its hand, newest first. */
	static String comboPc(boolean aperto, String... x) {
		Combo_Pc p = new Combo_Pc();
		StringBuilder s = new StringBuilder();
		// ordina_scala sorts the hand before the search, and the search returns a linked list that
		// is walked through next; each node's cards are joined with " | ", and an empty list gives
		// "".
		for (Nodo_combo_pc n = p.controlla_combo(p.ordina_scala(carte(x)), aperto); n != null; n = n.next)
			s.append(s.length() > 0 ? " | " : "").append(nomi(n.mano));
		return s.toString();
	}

	@Test
	public void scale() {
		assertEquals("scala 3c 4c 5c", combo("5c", "3c", "4c"));
		assertEquals("scala 3c j4 5c", combo("3c", "j", "5c"));
		assertEquals("scala 3c 4c j5", combo("3c", "4c", "j"));
		assertEquals("scala 1c 2c 3c", combo("2c", "1c", "3c"));
		// An ace after 13 is read high and printed as 14, but 13 1 2 is refused below, so a run
		// never wraps around.
		assertEquals("scala 12c 13c 14c", combo("1c", "12c", "13c"));
		assertEquals("scala j12 13c 14c", combo("13c", "j", "1c"));
		assertEquals("no", combo("3c", "j", "j"));
		assertEquals("no", combo("3c", "4q", "5c"));
		assertEquals("no", combo("3c", "5c", "7c"));
		assertEquals("no", combo("13c", "1c", "2c"));
	}

	@Test
	public void file() {
		assertEquals("fila 7c 7q 7f", combo("7c", "7q", "7f"));
		assertEquals("fila 7c j7 7f", combo("7c", "j", "7f"));
		assertEquals("fila 1c 1q 1f 1p", combo("1c", "1q", "1f", "1p"));
		assertEquals("no", combo("7c", "7c", "7q"));
		assertEquals("no", combo("7c", "8q", "7f"));
		// A set holds at most four cards, so a fifth card is refused even when it is a joker; a
		// repeated suit is refused too.
		assertEquals("no", combo("7c", "7q", "7f", "7p", "j"));
	}

	@Test
	public void puntiDelleCombo() {
		Combo c = new Combo();
		String[][] gruppi = {{"12c", "13c", "1c"}, {"1c", "1q", "1f"}, {"1c", "2c", "3c"}, {"7c", "j", "7f"}};
		int[] punti = {31, 33, 6, 21};
		for (int i = 0; i < gruppi.length; i++) {
			assertTrue(c.controlla_combo(carte(gruppi[i])));
			// inserisci_mano puts the checked group on the table list before conta_punti reads it;
			// conta_punti(1) then equals the newest group alone, and conta_punti(4) sums all four:
			// 31 + 33 + 6 + 21 = 91.
			c.inserisci_mano(c.ritorna_vettore(), null, null);
			assertEquals(punti[i], c.conta_punti(1));
		}
		assertEquals(91, c.conta_punti(4));
	}

	@Test
	public void avversarioTrovaScaleEFile() {
		assertEquals("7c j8 9c", comboPc(false, "9c", "13p", "j", "7c"));
		assertEquals("5c 5f 5q", comboPc(false, "5q", "5c", "2p", "5f"));
		assertEquals("", comboPc(false, "5q", "6c", "2p", "5f"));
		// a run through the last of fourteen slots; an ace-high run in a short hand
		assertEquals("1q 2q 3q", comboPc(false, "2c", "4c", "6c", "8c", "10c", "12c", "3f", "7f", "11f", "5p", "9p", "1q", "2q", "3q"));
		assertEquals("12q 13q 14q", comboPc(false, "12q", "13q", "1q", "4c"));
	}

	@Test
	public void avversarioPrimaContaIPuntiPoiLeCarte() {
		String[] mano = {"2c", "3c", "4c", "5c", "5q", "5f", "9p"};
		// Before opening, the search returns two combos, newest first; once opened, it returns
		// only the four-card run 2c to 5c, which takes the 5c that the set would also need.
		assertEquals("2c 3c 4c | 5c 5f 5q", comboPc(false, mano));
		assertEquals("2c 3c 4c 5c", comboPc(true, mano));
	}

	@Test
	public void pescareConservaLe108Carte() {
		Lista_carte l = new Lista_carte();
		l.setta_mazzo_iniziale();
		assertEquals(108, l.conta_carte_mazzo());
		Map<String, Integer> viste = new HashMap<>();
		// 107 draws leave the deck with its last card, so no refill from the empty discard pile
		// happens; each returned code must match the drawable of the drawn card's name.
		for (int i = 0; i < 107; i++) {
			int codice = l.pesca();
			String nome = nome(l.valore());
			assertEquals(nome, carta(nome).codice, codice);
			viste.merge(nome, 1, Integer::sum);
		}
		assertEquals(1, l.conta_carte_mazzo());
		// The last card is read from the list head, where the symbol "z" marks a joker.
		viste.merge(l.nodo.simbolo.equals("z") ? "j" : l.nodo.numero + l.nodo.simbolo, 1, Integer::sum);
		// 53 names are 13 values in four suits plus the joker, and 52 × 2 + 4 = 108, so each card
		// must appear twice and the joker four times.
		assertEquals(53, viste.size());
		for (Map.Entry<String, Integer> e : viste.entrySet())
			assertEquals(e.getKey(), e.getKey().equals("j") ? 4 : 2, (int) e.getValue());
	}

	@Test
	public void finitoIlMazzoRipartonoGliScartiSottoLaCima() {
		Lista_carte l = new Lista_carte();
		mazzo(l, 1, "5c");
		for (String x : new String[] {"2q", "3q", "4q"}) l.salva_scarti(carta(x));
		// Drawing the only card in the deck moves every discard except the top one, 4q, back into
		// the deck: 3 discards minus the 1 kept leaves 2 cards to draw.
		assertEquals(carta("5c").codice, l.pesca());
		assertEquals(2, l.conta_carte_mazzo());
		assertEquals(1, l.conta_carte_scarti());
		assertEquals("4q", l.scarti.numero + l.scarti.simbolo);
		// These checks do not fix the order of the returned cards, so a sorted set compares them.
		java.util.TreeSet<String> resto = new java.util.TreeSet<>();
		for (int i = 0; i < 2; i++) {
			l.pesca();
			resto.add(nome(l.valore()));
		}
		assertEquals("[2q, 3q]", resto.toString());
	}

	@Test
	public void pescaDagliScartiDaLaNuovaCima() {
		Lista_carte l = new Lista_carte();
		l.salva_scarti(carta("2q"));
		l.salva_scarti(carta("3q"));
		// pesca_pozzo hands over the top card, which valore() then reads, and returns the code of
		// the card that becomes the new top; with only one discard left it returns 0.
		assertEquals(carta("2q").codice, l.pesca_pozzo());
		assertEquals("3q", nome(l.valore()));
		assertEquals(0, l.pesca_pozzo());
	}

	@Test
	public void databaseContaGliEsitiEResetta() {
		database db = new database(RuntimeEnvironment.getApplication());
		// v, p and a count as a win, a loss and a cancelled game, and each one also raises the
		// total, so four calls give 4, 1, 1, 2.
		for (String e : new String[] {"v", "p", "a", "a"}) db.inserisci_esito(e);
		assertArrayEquals(new int[] {4, 1, 1, 2}, esiti(db));
		// All the counters live in a single row.
		assertEquals(1, db.leggi_esiti().getCount());
		db.resetta();
		// After resetta the table is empty, and esiti reports an empty table as four zeros.
		assertArrayEquals(new int[4], esiti(db));
	}
}
