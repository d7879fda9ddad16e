/*
 * Singly linked node holding a card's number, drawable code and suit symbol.
 */
package gioco.scala_40;

public class Nodo_carte {
	int numero,codice;
	String simbolo;
	Nodo_carte next;

}
