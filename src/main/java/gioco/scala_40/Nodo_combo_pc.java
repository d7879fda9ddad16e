/*
 * Linked-list node holding a Mano array, counters and flags, chained through next.
 */
package gioco.scala_40;

public class Nodo_combo_pc {
    Mano mano[];
    int tipo;
    int punti;
    boolean jolly;
    boolean elminato;
    int cont;
    Nodo_combo_pc next;
}
