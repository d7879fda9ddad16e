/*
 * Drives the Scala activity under Robolectric as a player would: it finds views by their text
 * anywhere in the window, clicks them, and lets the main looper run the posted work before
 * checking hands, table, dialogs and stored outcomes. Static helpers turn short names such as "7c"
 * or "j6" into Mano objects with their drawable codes, and RegoleTest imports them too. Most game
 * tests start from partita and then overwrite the dealt hand, the deck or an opponent's cards
 * through the activity's fields, so that each draw and discard is known in advance. Dialog checks
 * read the latest alert dialog shown, so a message is still readable until another dialog replaces
 * it.
 */
package gioco.scala_40;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** One test a job of the app, through the Scala activity as its layouts join it. */
@RunWith(RobolectricTestRunner.class)
public class ScalaTest {

	// ---- helpers ----

	/** "7c" is the 7 of c, "1q" an ace; "j" a joker in hand (30), "j6" a joker on the table standing for 6. */
	static Mano carta(String x) {
		Mano m = new Mano();
		// A name that begins with j is a joker: a bare "j" gets the value 30, and "j6" gets the
		// value it stands for on the table; its suit is "z" in both cases.
		boolean jolly = x.startsWith("j");
		// interned like the app's literals, which the code compares with ==
		m.segno = jolly ? "z" : x.substring(x.length() - 1).intern();
		m.valore = jolly ? (x.length() > 1 ? Integer.parseInt(x.substring(1)) : 30) : Integer.parseInt(x.substring(0, x.length() - 1));
		try {
			// The image resource is looked up by field name: "j" for any joker, otherwise suit
			// then value, such as "c7". A name with no drawable fails the test with an
			// AssertionError.
			m.codice = R.drawable.class.getField(jolly ? "j" : m.segno + m.valore).getInt(null);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
		return m;
	}

	static Mano[] carte(String... x) {
		// Fourteen slots, the length that contaCarte and the combo code read; the slots past the
		// given cards stay null.
		Mano[] m = new Mano[14];
		for (int i = 0; i < x.length; i++) m[i] = carta(x[i]);
		return m;
	}

	/** The non-null cards as "5c j6 7c" (an ace high as 14c). */
	static String nomi(Mano[] m) {
		StringBuilder s = new StringBuilder();
		for (Mano c : m)
			if (c != null) s.append(s.length() > 0 ? " " : "").append(c.segno.equals("z") ? "j" + (c.valore == 30 ? "" : c.valore) : c.valore + c.segno);
		return s.toString();
	}

	static String nome(Mano m) {
		return nomi(new Mano[] {m});
	}

	static Scala avvia() {
		// setup() takes the activity through creation to resume, so the welcome screen is already
		// laid out.
		return Robolectric.buildActivity(Scala.class).setup().get();
	}

	/** Welcome, menu, setup with the given opponents' names (a name makes e2 / e3 chosen), table. */
	static Scala partita(String... nomi) {
		Scala s = avvia();
		premi(s, "Inizia");
		premi(s, "Nuova partita");
		int[] nome = {R.id.pc1, R.id.pc2, R.id.pc3};
		// The first opponent always plays, so it has no radio button; the number of names sets how
		// many opponents play, and an empty name keeps the default "PC n" label, as menuOpzioni
		// shows.
		int[] si = {0, R.id.e2, R.id.e3};
		for (int i = 0; i < nomi.length; i++) {
			if (i > 0) ((RadioButton) s.findViewById(si[i])).setChecked(true);
			((EditText) s.findViewById(nome[i])).setText(nomi[i]);
		}
		premi(s, "Conferma");
		return s;
	}

	static View trova(View v, String testo) {
		// Searches depth-first and returns the first TextView, buttons included, whose text equals
		// testo exactly; it returns null if none matches.
		if (v instanceof TextView && testo.contentEquals(((TextView) v).getText())) return v;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View t = trova(((ViewGroup) v).getChildAt(i), testo);
				if (t != null) return t;
			}
		return null;
	}

	static boolean mostra(Scala s, String testo) {
		return trova(s.getWindow().getDecorView(), testo) != null;
	}

	static void premi(Scala s, String testo) {
		View b = trova(s.getWindow().getDecorView(), testo);
		assertNotNull(testo, b);
		b.performClick();
		// Idling the main looper runs what the click posted, so the next checks see its result.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void mano(Scala s, String... x) {
		// Fifteen slots replace the dealt hand, and ordina_automatico then runs over them; the
		// tests select cards by these same slot numbers.
		s.carte = new Mano[15];
		for (int i = 0; i < x.length; i++) s.carte[i] = carta(x[i]);
		s.ordina_automatico();
	}

	static void seleziona(Scala s, int... slot) {
		// Each click toggles a card, so a slot named twice ends up unselected again.
		for (int i : slot) s.bottoni[i].performClick();
	}

	/** A deck of n copies of one card, so every draw is known. */
	static void mazzo(Lista_carte l, int n, String x) {
		Mano m = carta(x);
		// The old deck is dropped and the new nodes are pushed at the head; their order does not
		// matter because all n cards are the same.
		l.nodo = null;
		for (int i = 0; i < n; i++) {
			Nodo_carte t = new Nodo_carte();
			t.numero = m.valore;
			t.simbolo = m.segno;
			t.codice = m.codice;
			t.next = l.nodo;
			l.nodo = t;
		}
	}

	/** Lays a combo on the table the way the opponents' turns do. */
	static Mano[] tavolo(Scala s, int tipo, String... x) {
		Mano[] m = carte(x);
		for (int i = 0; i < x.length; i++) {
			// Each card gets its own button showing its image, because the tests pick a table card
			// by clicking that button.
			m[i].b = new Button(s);
			m[i].b.setBackgroundResource(m[i].codice);
		}
		// tipo 0 marks a run and 1 a set, as the callers pass them; the cards are returned so that
		// the tests can click their buttons later.
		s.c.inserisci_mano_pc(m, s.tavolo_combo(m), s.h, tipo);
		return m;
	}

	/** Lays the first three as a run that ends in a joker, which enables Sposta. */
	static void scalaColJolly(Scala s, String... x) {
		mano(s, x);
		// With the joker third, such as 2p 3p j, the laid run becomes 2p 3p j4, with the joker at
		// its end, and Sposta (azioni[4]) must be enabled.
		seleziona(s, 0, 1, 2);
		premi(s, "Combo");
		assertTrue(s.azioni[4].isEnabled());
	}

	static LinearLayout tavolo(Scala s) {
		return (LinearLayout) s.findViewById(R.id.tavolo);
	}

	static AlertDialog dialogo() {
		// Robolectric keeps the latest dialog until another one is shown, so null means that no
		// dialog has appeared since the test began.
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	static String messaggio() {
		return dialogo() == null ? null : shadowOf(dialogo()).getMessage().toString();
	}

	static String titolo() {
		return dialogo() == null ? null : shadowOf(dialogo()).getTitle().toString();
	}

	static void si() {
		dialogo().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** TOTALE, VINTE, PERSE, ANNULLATE as stored. */
	static int[] esiti(database db) {
		android.database.Cursor c = db.leggi_esiti();
		// An empty table, before any outcome is stored or after resetta, reads as four zeros.
		if (!c.moveToFirst()) return new int[4];
		return new int[] {c.getInt(0), c.getInt(1), c.getInt(2), c.getInt(3)};
	}

	static int contaCarte(Mano[] m) {
		int n = 0;
		// Only the first 14 slots are counted; hands built by mano have a fifteenth.
		for (int i = 0; i < 14; i++) if (m[i] != null) n++;
		return n;
	}

	// ---- 1 to 6: screens and the deal ----

	@Test
	public void avvio() {
		// The launcher intent must name Scala, and the activity is built from that intent as the
		// system would build it.
		Intent lancio = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("gioco.scala_40");
		assertEquals(Scala.class.getName(), lancio.getComponent().getClassName());
		Scala s = Robolectric.buildActivity(Scala.class, lancio).setup().get();
		assertTrue(mostra(s, "Inizia"));
		// The welcome screen is locked to portrait; menuPrincipale checks that the menu frees the
		// orientation.
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, s.getRequestedOrientation());
		assertNotNull(s.db.getReadableDatabase());
		assertNull(dialogo());

		premi(s, "Inizia");
		premi(s, "Nuova partita");
		// With no opponent name set, a single opponent plays.
		premi(s, "Conferma");
		assertNull(dialogo());
		// 13 cards go to the player and 13 to the opponent, then one card is turned onto the
		// discard pile.
		assertEquals(13, contaCarte(s.carte));
		assertEquals(13, contaCarte(s.pc[0].carte));
		assertEquals(1, s.l.conta_carte_scarti());
	}

	@Test
	public void tastoIndietro() {
		Scala s = avvia();
		premi(s, "Inizia");
		// Back from the menu returns to the welcome screen; back from the setup or statistics
		// screen returns to the menu.
		s.onBackPressed();
		assertTrue(mostra(s, "Inizia"));
		premi(s, "Inizia");
		premi(s, "Nuova partita");
		s.onBackPressed();
		assertTrue(mostra(s, "Nuova partita"));
		premi(s, "Statistiche");
		s.onBackPressed();
		assertTrue(mostra(s, "Nuova partita"));

		premi(s, "Nuova partita");
		premi(s, "Conferma");
		s.onBackPressed();
		assertEquals("Vuoi uscire? La partita verrà annullata", messaggio());
		// Confirming the exit from a running game stores it as cancelled: total 1, cancelled 1.
		si();
		assertTrue(mostra(s, "Nuova partita"));
		assertArrayEquals(new int[] {1, 0, 0, 1}, esiti(s.db));

		premi(s, "Nuova partita");
		premi(s, "Conferma");
		// Once the game is over, back leaves at once and stores nothing more.
		s.fine_partita = true;
		s.onBackPressed();
		assertTrue(mostra(s, "Nuova partita"));
		assertArrayEquals(new int[] {1, 0, 0, 1}, esiti(s.db));

		// The first back goes from the menu to the welcome screen; the second asks before closing
		// the app.
		s.onBackPressed();
		s.onBackPressed();
		assertEquals("Vuoi uscire?", messaggio());
		si();
		assertTrue(s.isFinishing());
	}

	@Test
	public void menuOpzioni() {
		Scala s = avvia();
		RoboMenu menu = new RoboMenu(s);
		s.onCreateOptionsMenu(menu);
		// The menu works before any game; at that point info explains itself instead of listing
		// card counts.
		s.onOptionsItemSelected(menu.findItem(R.id.about));
		assertEquals("About", titolo());
		s.onOptionsItemSelected(menu.findItem(R.id.info_partita));
		assertTrue(messaggio().startsWith("Il tasto info se premuto durante la partita"));

		s = partita("");
		s.onOptionsItemSelected(menu.findItem(R.id.info_partita));
		// During a game, info lists each opponent's cards, the deck and the discards: 108 − 2 × 13
		// − 1 = 81.
		assertEquals("PC 1 = 13 carte \nMazzo = 81\nScarti = 1\n", messaggio());
	}

	@Test
	public void menuPrincipale() {
		Scala s = avvia();
		premi(s, "Inizia");
		assertTrue(mostra(s, "Statistiche") && mostra(s, "Regole") && mostra(s, "Versione PRO"));
		// Unlike the welcome screen, the menu leaves the orientation free.
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, s.getRequestedOrientation());
	}

	@Test
	public void impostaPartita() {
		Scala s = avvia();
		premi(s, "Inizia");
		premi(s, "Nuova partita");
		assertTrue(mostra(s, "Conferma"));
		// n2 and n3 are checked by default; partita checks e2 and e3 to bring in the second and
		// third opponents.
		assertTrue(((RadioButton) s.findViewById(R.id.n2)).isChecked());
		assertTrue(((RadioButton) s.findViewById(R.id.n3)).isChecked());
	}

	@Test
	public void confermaDaCarteATreAvversari() {
		Scala s = partita("Anna", "", "Bruno");
		assertEquals(3, s.pc.length);
		for (Pc pc : s.pc) assertEquals(13, contaCarte(pc.carte));
		assertEquals(13, contaCarte(s.carte));
		// 108 − 4 × 13 − 1 = 55 cards remain after four hands and the first discard.
		assertEquals(108 - 4 * 13 - 1, s.l.conta_carte_mazzo());
		assertEquals(1, s.l.conta_carte_scarti());
		// Before the draw, only azioni[0] is enabled.
		assertTrue(s.azioni[0].isEnabled());
		for (int i = 1; i < 5; i++) assertFalse(s.azioni[i].isEnabled());

		// The item is found by its id alone, with no menu created.
		s.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(R.id.info_partita));
		assertTrue(messaggio().startsWith("Anna = 13 carte \nPC 2 = 13 carte \nBruno = 13 carte \n"));
	}

	// ---- 7 to 15: the player's moves ----

	@Test
	public void selezionaCarta() {
		Scala s = partita("");
		seleziona(s, 2);
		assertTrue(s.carte[2].selezionato);
		// A selected card is raised by a top margin of -20 and drops back to 0 when clicked again.
		assertEquals(-20, ((LinearLayout.LayoutParams) s.bottoni[2].getLayoutParams()).topMargin);
		seleziona(s, 2);
		assertFalse(s.carte[2].selezionato);
		assertEquals(0, ((LinearLayout.LayoutParams) s.bottoni[2].getLayoutParams()).topMargin);
	}

	@Test
	public void pescaDalMazzoUnaVoltaPerTurno() {
		Scala s = partita("");
		mazzo(s.l, 5, "6p");
		premi(s, "Mazzo");
		// The drawn card lands in slot 13, after the 13 dealt cards.
		assertEquals("6p", nome(s.carte[13]));
		assertTrue(s.azioni[0].isEnabled() && s.azioni[2].isEnabled());
		assertFalse(s.azioni[1].isEnabled());
		// A second draw in the same turn is ignored, so 5 − 1 = 4 cards stay in the deck.
		premi(s, "Mazzo");
		assertEquals(4, s.l.conta_carte_mazzo());

		// once opened, a draw enables scambia and attacca too
		s.controllo_pesca = false;
		s.aperto = true;
		// Slot 13 is emptied so that the draw has room again.
		s.carte[13] = null;
		premi(s, "Mazzo");
		assertTrue(s.azioni[1].isEnabled() && s.azioni[3].isEnabled());
	}

	@Test
	public void pescaDagliScartiSoloDopoAverAperto() {
		Scala s = partita("");
		mano(s, "2c", "9q");
		// The dealt discard is removed, so the pile is just 9f under 4f.
		s.l.scarti = null;
		s.l.salva_scarti(carta("9f"));
		s.l.salva_scarti(carta("4f"));
		// A player who has not opened may not take a discard, so the hand stays as it was.
		premi(s, "Scarti");
		assertEquals("2c 9q", nomi(s.carte));

		s.aperto = true;
		premi(s, "Scarti");
		assertEquals("2c 9q 4f", nomi(s.carte));
		assertEquals(1, s.l.conta_carte_scarti());
		assertTrue(s.azioni[2].isEnabled());
		// Only one draw is allowed per turn, so the pile keeps its last card.
		premi(s, "Scarti");
		assertEquals(1, s.l.conta_carte_scarti());
	}

	@Test
	public void ordinaPerSemeEValore() {
		Scala s = partita("");
		mano(s, "j", "5q", "2c", "13f", "1c", "7p");
		premi(s, "Ordina");
		// Cards are grouped by suit in the order c, f, p, q, ascending within each suit, with the
		// joker last.
		assertEquals("1c 2c 13f 7p 5q j", nomi(s.carte));
	}

	@Test
	public void comboDi40PuntiApre() {
		Scala s = partita("");
		mano(s, "10c", "5q", "11c", "12c", "13c");
		// controllo_pesca marks the turn's draw as done, after which one card must be kept back
		// for the discard.
		s.controllo_pesca = true;
		seleziona(s, 0, 2, 3, 4);
		premi(s, "Combo");
		// The table gains one row with four card buttons, the run leaves the hand, and the player
		// counts as opened, which enables azioni[1] and azioni[3].
		assertEquals(1, tavolo(s).getChildCount());
		assertEquals(4, s.c.leggi_linear_layout().getChildCount());
		assertEquals("10c 11c 12c 13c", nomi(s.c.leggi_tavolo().mano));
		assertEquals("5q", nomi(s.carte));
		assertTrue(s.aperto);
		assertTrue(s.azioni[1].isEnabled() && s.azioni[3].isEnabled());
	}

	@Test
	public void comboRifiutate() {
		Scala s = partita("");
		mano(s, "2c", "5q", "9f", "3c", "4c");
		s.controllo_pesca = true;
		// Selections add up: first 2c and 5q, then 9f is added to make an invalid group, then all
		// five are selected, which leaves nothing to discard.
		seleziona(s, 0, 1);
		premi(s, "Combo");
		assertEquals("Devi selezionare almeno 3 carte per fare una combo", messaggio());
		seleziona(s, 2);
		premi(s, "Combo");
		assertEquals("La combo selezionata non è valida", messaggio());
		seleziona(s, 3, 4);
		premi(s, "Combo");
		assertEquals("Devi lasciare almeno una carta per scartare", messaggio());
		// None of the refused attempts changes the table or the hand.
		assertEquals(0, tavolo(s).getChildCount());
		assertEquals(5, contaCarte(s.carte));
	}

	@Test
	public void spostaIlJollyInTesta() {
		Scala s = partita("");
		mano(s, "2c", "3c", "4c", "j", "9q");
		seleziona(s, 0, 1, 2, 3);
		premi(s, "Combo");
		// The joker after 4c stands for 5; Sposta moves it to the head as 1, makes its button the
		// first in the row, and then turns itself off.
		assertEquals("2c 3c 4c j5", nomi(s.c.leggi_tavolo().mano));
		assertTrue(s.azioni[4].isEnabled());
		Mano jolly = s.c.leggi_tavolo().mano[3];
		premi(s, "Sposta");
		assertEquals("j1 2c 3c 4c", nomi(s.c.leggi_tavolo().mano));
		assertSame(jolly.b, s.c.leggi_linear_layout().getChildAt(0));
		assertFalse(s.azioni[4].isEnabled());

		// drawing from the discards leaves it off; a swap, an attach or a discard turns it off
		s.aperto = true;
		premi(s, "Scarti");
		assertFalse(s.azioni[4].isEnabled());
		// Each block below lays a new run that ends in a joker, so Sposta is on again before the
		// action that must turn it off.
		scalaColJolly(s, "2p", "3p", "j", "4p", "9q");
		seleziona(s, 0);
		premi(s, "Scambia");
		// The 4p is swapped for the joker of the newest run, 2p 3p j4.
		s.c.leggi_tavolo().mano[2].b.performClick();
		assertEquals("2p 3p 4p", nomi(s.c.leggi_tavolo().mano));
		assertFalse(s.azioni[4].isEnabled());

		scalaColJolly(s, "2f", "3f", "j", "5c", "9q");
		premi(s, "Attacca");
		seleziona(s, 0);
		// next.next reaches the first run, j1 2c 3c 4c, two combos back in the list, and the 5c
		// joins its end.
		s.c.leggi_tavolo().next.next.mano[3].b.performClick();
		assertEquals("j1 2c 3c 4c 5c", nomi(s.c.leggi_tavolo().mano));
		assertFalse(s.azioni[4].isEnabled());

		mazzo(s.l, 10, "2q");
		// The opponent gets one card and the deck holds only 2q, so the opponent's turn after the
		// discard is short and known.
		s.pc[0].carte = carte("13p");
		scalaColJolly(s, "5q", "6q", "j", "9q", "9f");
		seleziona(s, 0);
		premi(s, "Scarta");
		assertFalse(s.azioni[4].isEnabled());
	}

	@Test
	public void scambiaIlJollyDelTavolo() {
		Scala s = partita("");
		s.aperto = true;
		// The opened player swaps a matching 6c for the joker standing for 6, and the joker takes
		// the 6c's slot in the hand.
		Mano[] scala = tavolo(s, 0, "5c", "j6", "7c");
		mano(s, "6c", "9q");
		seleziona(s, 0);
		premi(s, "Scambia");
		assertTrue(s.scambia_carta);
		scala[1].b.performClick();
		assertEquals("5c 6c 7c", nomi(scala));
		assertEquals("j 9q", nomi(s.carte));
		assertNull(dialogo());

		// a joker in a set goes to a card of its value and of a suit that the set lacks
		Mano[] fila = tavolo(s, 1, "8c", "8q", "j8");
		mano(s, "8c", "8p", "9f");
		seleziona(s, 0);
		fila[2].b.performClick();
		// The 8c repeats a suit already in the set, so the swap is refused.
		assertEquals("mossa non valida", messaggio());
		seleziona(s, 0, 2);
		fila[2].b.performClick();
		// With two cards selected, nothing changes.
		assertEquals("8c 8q j8", nomi(fila));
		seleziona(s, 2, 1);
		fila[2].b.performClick();
		// The 8p, of the missing suit p, replaces the joker.
		assertEquals("8c 8q 8p", nomi(fila));
		assertEquals("8c j 9f", nomi(s.carte));
	}

	@Test
	public void attaccaAlleEstremitaEAllaFila() {
		Scala s = partita("");
		s.aperto = true;
		tavolo(s, 0, "5c", "6c", "7c");
		mano(s, "8c", "4c", "9q");
		premi(s, "Attacca");
		seleziona(s, 0);
		s.c.leggi_tavolo().mano[2].b.performClick();
		// The 8c goes after the 7c; the next attach puts the 4c before the 5c.
		assertEquals("5c 6c 7c 8c", nomi(s.c.leggi_tavolo().mano));
		seleziona(s, 0);
		s.c.leggi_tavolo().mano[0].b.performClick();
		// the changed combo comes back at the head of the table list
		Nodo_combo scala = s.c.leggi_tavolo();
		assertEquals("4c 5c 6c 7c 8c", nomi(scala.mano));
		assertEquals(5, scala.l.getChildCount());
		// There is still one combo, because the changed run does not add a new entry.
		assertEquals(1, s.c.leggi_numero_combo());
		assertEquals("9q", nomi(s.carte));

		seleziona(s, 0);
		scala.mano[0].b.performClick();
		// The 9q does not fit below the run's low end, and a middle card refuses any attach with
		// its own message.
		assertEquals("mossa non valida", messaggio());
		scala.mano[2].b.performClick();
		assertEquals("mossa non valida, puoi attaccare una carta solo alle estremità di una combo scala già fatta", messaggio());

		// after drawing, the last hand card is kept for the discard
		Mano[] fila = tavolo(s, 1, "9c", "9f", "9p");
		s.controllo_pesca = true;
		fila[1].b.performClick();
		assertEquals("Devi lasciare almeno una carta per scartare", messaggio());
		assertEquals("9c 9f 9p", nomi(fila));
		s.controllo_pesca = false;
		fila[1].b.performClick();
		// Without the draw done, the last hand card may join the set, which leaves the hand empty.
		assertEquals("9c 9f 9p 9q", nomi(fila));
		assertEquals("", nomi(s.carte));
	}

	@Test
	public void scartaPassaIlTurnoAgliAvversari() {
		Scala s = partita("");
		mazzo(s.l, 10, "2q");
		s.pc[0].carte = carte("13p");
		mano(s, "5c", "9q");
		premi(s, "Scarta");
		// No card is selected yet.
		assertEquals("Controlla di aver selezionato solo una carta", messaggio());
		seleziona(s, 0, 1);
		premi(s, "Scarta");
		// With two cards selected, nothing is discarded.
		assertEquals(2, contaCarte(s.carte));

		// Clicking slot 1 unselects the 9q, leaving only the 5c selected, and the 5c is discarded.
		seleziona(s, 1);
		premi(s, "Scarta");
		assertEquals("9q", nomi(s.carte));
		assertFalse(s.controllo_pesca);
		// the opponent drew the 2q and discarded its 13p on top of the 5c
		assertEquals("2q", nomi(s.pc[0].carte));
		// Three discards: the dealt one, the 5c and the 13p.
		assertEquals(3, s.l.conta_carte_scarti());
		assertEquals("13p", s.l.scarti.numero + s.l.scarti.simbolo);
		// The info line is rebuilt after the opponent's turn.
		assertEquals("PC 1 = 1 carte       ", ((TextView) s.findViewById(R.id.informazioni)).getText().toString());
	}

	@Test
	public void combosSotto40TornanoInMano() {
		Scala s = partita("");
		mazzo(s.l, 10, "2q");
		s.pc[0].carte = carte("13p");
		mano(s, "2c", "3c", "4c", "9q", "9f");
		s.controllo_pesca = true;
		seleziona(s, 0, 1, 2);
		premi(s, "Combo");
		assertEquals(1, tavolo(s).getChildCount());
		seleziona(s, 0);
		premi(s, "Scarta");
		// At the discard, an unopened player's combos are summed, here 2 + 3 + 4 = 9, which is
		// below 40; they leave the table and return to the hand after the 9f, while the selected
		// 9q is gone.
		assertEquals("punti insufficienti per aprire= 9", messaggio());
		assertEquals("9f 2c 3c 4c", nomi(s.carte));
		assertEquals(0, tavolo(s).getChildCount());
		assertFalse(s.aperto);
	}

	@Test
	public void vittoriaDelGiocatore() {
		Scala s = partita("");
		s.pc[0].carte = carte("13p");
		s.aperto = true;
		mano(s, "5c");
		seleziona(s, 0);
		premi(s, "Scarta");
		// Discarding the last card after opening wins: the win is stored and the opponent never
		// plays.
		assertEquals("VITTORIA", titolo());
		assertTrue(s.fine_partita);
		assertArrayEquals(new int[] {1, 1, 0, 0}, esiti(s.db));
		assertEquals("13p", nomi(s.pc[0].carte));
	}

	// ---- 16: the opponents ----

	@Test
	public void avversarioApreCon40Punti() {
		Scala s = partita("", "");
		mazzo(s.l, 10, "9c");
		s.pc[0].carte = carte("10f", "11f", "5q", "12f", "13f", "2p");
		s.pc[1].carte = carte("3q");
		// turno_pc plays the opponents' turn directly, without a discard by the player.
		s.turno_pc();
		assertNull(dialogo());
		assertTrue(s.pc[0].aperto);
		// PC 1 draws the 9c, opens with the run 10f to 13f and discards the 5q, keeping the 2p and
		// the 9c.
		assertEquals("10f 11f 12f 13f", nomi(s.c.leggi_tavolo().mano));
		assertEquals(1, tavolo(s).getChildCount());
		assertEquals("2p 9c", nomi(s.pc[0].carte));
		assertTrue(ShadowToast.showedToast("PC 1  ha inserito 1 combo"));
		assertEquals("PC 1 = 2 carte       PC 2 = 1 carte       ", ((TextView) s.findViewById(R.id.informazioni)).getText().toString());
	}

	@Test
	public void avversarioSottoI40NonApre() {
		Scala s = partita("");
		mazzo(s.l, 10, "9c");
		s.pc[0].carte = carte("2f", "3f", "4f", "13p");
		s.turno_pc();
		// A run of 2, 3 and 4 is too little to open, so nothing reaches the table.
		assertFalse(s.pc[0].aperto);
		assertEquals(0, tavolo(s).getChildCount());
		// the run is kept out of the discard: the 13p goes
		assertEquals("2f 3f 4f 9c", nomi(s.pc[0].carte));
	}

	@Test
	public void avversarioApertoPreferisceLaComboPiuLunga() {
		Scala s = partita("");
		mazzo(s.l, 10, "13p");
		s.pc[0].aperto = true;
		s.pc[0].carte = carte("2c", "3c", "4c", "5c", "5q", "5f", "9p");
		s.turno_pc();
		// Once opened, the opponent lays the longer run 2c to 5c alone instead of a run plus the
		// set of 5s.
		assertEquals("2c 3c 4c 5c", nomi(s.c.leggi_tavolo().mano));
		assertEquals(1, s.c.leggi_numero_combo());
	}

	@Test
	public void avversarioScambiaIlJollyDellaFila() {
		Scala s = partita("");
		mazzo(s.l, 10, "9p");
		Mano[] fila = tavolo(s, 1, "7c", "7q", "j7");
		s.pc[0].aperto = true;
		s.pc[0].carte = carte("7f", "13p", "2q");
		s.turno_pc();
		// The 7f, of a suit the set lacks, replaces the joker; drawing the 9p and making a discard
		// keep the hand at three cards.
		assertEquals("7c 7q 7f", nomi(fila));
		assertEquals(3, contaCarte(s.pc[0].carte));
	}

	@Test
	public void avversarioAttaccaEVince() {
		Scala s = partita("");
		mazzo(s.l, 10, "13p");
		Mano[] scala = tavolo(s, 0, "5c", "6c", "7c");
		s.pc[0].aperto = true;
		s.pc[0].carte = carte("8c");
		s.turno_pc();
		// PC 1 attaches the 8c after the 7c and ends with no cards, so the player's loss is
		// stored.
		assertEquals("5c 6c 7c 8c", nomi(scala));
		assertEquals("PERSO", titolo());
		assertEquals("Ha vinto PC 1", messaggio());
		assertTrue(s.fine_partita);
		assertArrayEquals(new int[] {1, 0, 1, 0}, esiti(s.db));
	}

	// ---- 18 to 22 ----

	@Test
	public void statisticheDalDatabase() {
		Scala s = avvia();
		s.db.inserisci_esito("v");
		s.db.inserisci_esito("v");
		s.db.inserisci_esito("p");
		premi(s, "Inizia");
		premi(s, "Statistiche");
		// Percentages are cut to one decimal, not rounded: 2 of 3 shows 66.6, not 66.7.
		assertTrue(mostra(s, "TOTALI=3"));
		assertTrue(mostra(s, "VINTE=2(66.6%)"));
		assertTrue(mostra(s, "PERSE=1(33.3%)"));
		assertTrue(mostra(s, "ANNULLATE=0(0.0%)"));
	}

	@Test
	public void resetStatistiche() {
		Scala s = avvia();
		s.db.inserisci_esito("a");
		premi(s, "Inizia");
		premi(s, "Statistiche");
		premi(s, "Reset");
		assertEquals("Vuoi resettare i tuoi dati?", messaggio());
		si();
		assertTrue(mostra(s, "TOTALI=0") && mostra(s, "ANNULLATE=0"));
		// Confirming the reset removes the stored row as well as zeroing the screen.
		assertEquals(0, s.db.leggi_esiti().getCount());
	}

	@Test
	public void regoleEVersionePro() {
		Scala s = avvia();
		premi(s, "Inizia");
		premi(s, "Regole");
		assertEquals("Regolamento", titolo());
		premi(s, "Versione PRO");
		assertEquals("Cos'ha in più la versione PRO?", titolo());
		assertTrue(messaggio().startsWith("-La modalità torneo"));
	}

	@Test
	public void rotazioneCambiaIlContenitoreDelTavolo() {
		ActivityController<Scala> ctl = Robolectric.buildActivity(Scala.class).setup();
		Scala s = ctl.get();
		premi(s, "Inizia");
		premi(s, "Nuova partita");
		premi(s, "Conferma");
		Configuration conf = new Configuration(s.getResources().getConfiguration());
		conf.orientation = Configuration.ORIENTATION_LANDSCAPE;
		// In landscape the table scrolls sideways in a horizontal row; in portrait it scrolls
		// vertically inside R.id.partita.
		ctl.configurationChange(conf);
		assertTrue(s.findViewById(R.id.tavolo_scroll) instanceof HorizontalScrollView);
		assertEquals(LinearLayout.HORIZONTAL, tavolo(s).getOrientation());
		conf.orientation = Configuration.ORIENTATION_PORTRAIT;
		ctl.configurationChange(conf);
		assertTrue(s.findViewById(R.id.tavolo_scroll) instanceof ScrollView);
		assertEquals(LinearLayout.VERTICAL, tavolo(s).getOrientation());
		assertSame(s.findViewById(R.id.partita), s.findViewById(R.id.tavolo_scroll).getParent());

		// a game begun in landscape starts with the horizontal container
		s.onBackPressed();
		// Leave the game through the confirmation, turn to landscape while in the menu, then start
		// a new game.
		si();
		conf.orientation = Configuration.ORIENTATION_LANDSCAPE;
		ctl.configurationChange(conf);
		premi(s, "Nuova partita");
		premi(s, "Conferma");
		assertTrue(s.findViewById(R.id.tavolo_scroll) instanceof HorizontalScrollView);
		// a change that is no rotation keeps the container
		conf.keyboardHidden = conf.keyboardHidden == Configuration.KEYBOARDHIDDEN_YES ? Configuration.KEYBOARDHIDDEN_NO : Configuration.KEYBOARDHIDDEN_YES;
		ctl.configurationChange(conf);
		assertTrue(s.findViewById(R.id.tavolo_scroll) instanceof HorizontalScrollView);
	}
}
