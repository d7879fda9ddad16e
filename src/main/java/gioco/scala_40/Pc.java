/*
 * Groups a Mano array, a name string and an aperto flag.
 */
package gioco.scala_40;

public class Pc {
    Mano carte[];
    String nome;
    boolean aperto;
}
