/*
 * Keeps the deck and the discard pile of a card game as singly linked lists of Nodo_carte, and
 * reorders hands held as 14-slot Mano arrays. setta_mazzo_iniziale must run first; it fills the
 * deck that pesca then shrinks by unlinking one random node per draw. Each draw copies the card
 * into the shared mano field that valore() exposes. salva_scarti pushes discards onto the front of
 * the discard stack, and pesca_pozzo pops its top into mano. When pesca takes the deck's last
 * card, every discard except the top one becomes the new deck.
 */
package gioco.scala_40;

import java.util.Random;

public class Lista_carte {
	/**
	 * Last card taken by pesca or pesca_pozzo, replaced by a fresh Mano on each draw; null until
	 * the first draw.
	 */
	Mano mano;
	Lista_carte next;
	/**
	 * Top of the discard pile, newest card first; null while the pile is empty.
	 */
	Nodo_carte scarti;
	/**
	 * Head of the deck list, also used as a walking cursor by setta_mazzo_iniziale and pesca, so
	 * those paths must leave it on the real head or the cards before the cursor are lost.
	 */
	Nodo_carte nodo;
	//inizializza la lista
	public Lista_carte(){
		// The deck starts as one blank node, which setta_mazzo_iniziale fills as the first card
		// instead of allocating a new head.
		nodo=new Nodo_carte();
	}
	//setta il mazzo
	public void setta_mazzo_iniziale(){
		//memorizza la testa della lista
		Nodo_carte t=nodo;		
		//inserisci le carte
		nodo.codice=R.drawable.c1;nodo.numero=1;nodo.simbolo="c";nodo.next=new Nodo_carte();nodo=nodo.next;
		// Each line fills the current node, appends a blank node and moves onto it, which is why
		// the saved head t has to be put back at the end.
		nodo.codice=R.drawable.q1;nodo.simbolo="q";nodo.numero=1;nodo.next=new Nodo_carte();nodo=nodo.next;
		nodo.codice=R.drawable.f1;nodo.simbolo="f";nodo.numero=1;nodo.next=new Nodo_carte();nodo=nodo.next;
		nodo.codice=R.drawable.p1;nodo.simbolo="p";nodo.numero=1;nodo.next=new Nodo_carte();nodo=nodo.next;
		nodo.codice=R.drawable.c2;nodo.simbolo="c";nodo.numero=2;nodo.next=new Nodo_carte();nodo=nodo.next;
		nodo.codice=R.drawable.q2;nodo.simbolo="q";nodo.numero=2;nodo.next=new Nodo_carte();nodo=nodo.next;
		nodo.codice=R.drawable.f2;nodo.simbolo="f";nodo.numero=2;nodo.next=new Nodo_carte();nodo=nodo.next;		
		nodo.codice=R.drawable.p2;nodo.simbolo="p";nodo.numero=2;nodo.next=new Nodo_carte();nodo=nodo.next;
		nodo.codice=R.drawable.c3;nodo.simbolo="c";nodo.numero=3;nodo.next=new Nodo_carte();nodo=nodo.next;
		nodo.codice=R.drawable.q3;nodo.simbolo="q";nodo.numero=3;nodo.next=new Nodo_carte();nodo=nodo.next;
		nodo.codice=R.drawable.f3;nodo.simbolo="f";nodo.numero=3;nodo.next=new Nodo_carte();nodo=nodo.next;
		nodo.codice=R.drawable.p3;nodo.simbolo="p";nodo.numero=3;nodo.next=new Nodo_carte();nodo=nodo.next;
		nodo.codice=R.drawable.c4;nodo.simbolo="c";nodo.numero=4;nodo.next=new Nodo_carte();nodo=nodo.next;
		nodo.codice=R.drawable.q4;nodo.simbolo="q";nodo.numero=4;nodo.next=new Nodo_carte();nodo=nodo.next;
		nodo.codice=R.drawable.f4;nodo.simbolo="f";nodo.numero=4;nodo.next=new Nodo_carte();nodo=nodo.next;
		nodo.codice=R.drawable.p4;nodo.simbolo="p";nodo.numero=4;nodo.next=new Nodo_carte();nodo=nodo.next;
		nodo.codice=R.drawable.c5;nodo.simbolo="c";nodo.numero=5;nodo.next=new Nodo_carte();nodo=nodo.next;
		nodo.codice=R.drawable.q5;nodo.simbolo="q";nodo.numero=5;nodo.next=new Nodo_carte();nodo=nodo.next;
		nodo.codice=R.drawable.f5;nodo.simbolo="f";nodo.numero=5;nodo.next=new Nodo_carte();nodo=nodo.next;
		nodo.codice=R.drawable.p5;nodo.simbolo="p";nodo.numero=5;nodo.next=new Nodo_carte();nodo=nodo.next;
		nodo.codice=R.drawable.c6;nodo.simbolo="c";nodo.numero=6;nodo.next=new Nodo_carte();nodo=nodo.next;
		nodo.codice=R.drawable.q6;nodo.simbolo="q";nodo.numero=6;nodo.next=new Nodo_carte();nodo=nodo.next;
		nodo.codice=R.drawable.f6;nodo.simbolo="f";nodo.numero=6;nodo.next=new Nodo_carte();nodo=nodo.next;
		nodo.codice=R.drawable.p6;nodo.simbolo="p";nodo.numero=6;nodo.next=new Nodo_carte();nodo=nodo.next;
		nodo.codice=R.drawable.c7;nodo.simbolo="c";nodo.numero=7;nodo.next=new Nodo_carte();nodo=nodo.next;
		nodo.codice=R.drawable.q7;nodo.simbolo="q";nodo.numero=7;nodo.next=new Nodo_carte();nodo=nodo.next;
		nodo.codice=R.drawable.f7;nodo.simbolo="f";nodo.numero=7;nodo.next=new Nodo_carte();nodo=nodo.next;
		nodo.codice=R.drawable.p7;nodo.simbolo="p";nodo.numero=7;nodo.next=new Nodo_carte();nodo=nodo.next;
		nodo.codice=R.drawable.c8;nodo.simbolo="c";nodo.numero=8;nodo.next=new Nodo_carte();nodo=nodo.next;
		nodo.codice=R.drawable.q8;nodo.simbolo="q";nodo.numero=8;nodo.next=new Nodo_carte();nodo=nodo.next;
		nodo.codice=R.drawable.f8;nodo.simbolo="f";nodo.numero=8;nodo.next=new Nodo_carte();nodo=nodo.next;
		nodo.codice=R.drawable.p8;nodo.simbolo="p";nodo.numero=8;nodo.next=new Nodo_carte();nodo=nodo.next;
		nodo.codice=R.drawable.c9;nodo.simbolo="c";nodo.numero=9;nodo.next=new Nodo_carte();nodo=nodo.next;
		nodo.codice=R.drawable.q9;nodo.simbolo="q";nodo.numero=9;nodo.next=new Nodo_carte();nodo=nodo.next;
		nodo.codice=R.drawable.f9;nodo.simbolo="f";nodo.numero=9;nodo.next=new Nodo_carte();nodo=nodo.next;
		nodo.codice=R.drawable.p9;nodo.simbolo="p";nodo.numero=9;nodo.next=new Nodo_carte();nodo=nodo.next;
		nodo.codice=R.drawable.c10;nodo.simbolo="c";nodo.numero=10;nodo.next=new Nodo_carte();nodo=nodo.next;
		nodo.codice=R.drawable.q10;nodo.simbolo="q";nodo.numero=10;nodo.next=new Nodo_carte();nodo=nodo.next;
		nodo.codice=R.drawable.f10;nodo.simbolo="f";nodo.numero=10;nodo.next=new Nodo_carte();nodo=nodo.next;
		nodo.codice=R.drawable.p10;nodo.simbolo="p";nodo.numero=10;nodo.next=new Nodo_carte();nodo=nodo.next;
		nodo.codice=R.drawable.c11;nodo.simbolo="c";nodo.numero=11;nodo.next=new Nodo_carte();nodo=nodo.next;
		nodo.codice=R.drawable.q11;nodo.simbolo="q";nodo.numero=11;nodo.next=new Nodo_carte();nodo=nodo.next;
		nodo.codice=R.drawable.f11;nodo.simbolo="f";nodo.numero=11;nodo.next=new Nodo_carte();nodo=nodo.next;
		nodo.codice=R.drawable.p11;nodo.simbolo="p";nodo.numero=11;nodo.next=new Nodo_carte();nodo=nodo.next;
		nodo.codice=R.drawable.c12;nodo.simbolo="c";nodo.numero=12;nodo.next=new Nodo_carte();nodo=nodo.next;
		nodo.codice=R.drawable.q12;nodo.simbolo="q";nodo.numero=12;nodo.next=new Nodo_carte();nodo=nodo.next;
		nodo.codice=R.drawable.f12;nodo.simbolo="f";nodo.numero=12;nodo.next=new Nodo_carte();nodo=nodo.next;
		nodo.codice=R.drawable.p12;nodo.simbolo="p";nodo.numero=12;nodo.next=new Nodo_carte();nodo=nodo.next;		
		nodo.codice=R.drawable.c13;nodo.simbolo="c";nodo.numero=13;nodo.next=new Nodo_carte();nodo=nodo.next;
		nodo.codice=R.drawable.q13;nodo.simbolo="q";nodo.numero=13;nodo.next=new Nodo_carte();nodo=nodo.next;
		nodo.codice=R.drawable.f13;nodo.simbolo="f";nodo.numero=13;nodo.next=new Nodo_carte();nodo=nodo.next;
		nodo.codice=R.drawable.p13;nodo.simbolo="p";nodo.numero=13;nodo.next=new Nodo_carte();nodo=nodo.next;
		//mette i due jolly
		nodo.codice=R.drawable.j;nodo.numero=30;nodo.simbolo="z";nodo.next=new Nodo_carte();nodo=nodo.next;
		// Jollies get numero 30 and simbolo "z", so ordina_carte sorts them after every suit.
		nodo.codice=R.drawable.j;nodo.numero=30;nodo.simbolo="z";nodo.next=new Nodo_carte();nodo=nodo.next;
		
		// Second full copy of the 52 cards plus two jollies, for 108 nodes in all.
		nodo.codice=R.drawable.c1;nodo.numero=1;nodo.simbolo="c";nodo.next=new Nodo_carte();nodo=nodo.next;
		nodo.codice=R.drawable.q1;nodo.simbolo="q";nodo.numero=1;nodo.next=new Nodo_carte();nodo=nodo.next;
		nodo.codice=R.drawable.f1;nodo.simbolo="f";nodo.numero=1;nodo.next=new Nodo_carte();nodo=nodo.next;
		nodo.codice=R.drawable.p1;nodo.simbolo="p";nodo.numero=1;nodo.next=new Nodo_carte();nodo=nodo.next;
		nodo.codice=R.drawable.c2;nodo.simbolo="c";nodo.numero=2;nodo.next=new Nodo_carte();nodo=nodo.next;
		nodo.codice=R.drawable.q2;nodo.simbolo="q";nodo.numero=2;nodo.next=new Nodo_carte();nodo=nodo.next;
		nodo.codice=R.drawable.f2;nodo.simbolo="f";nodo.numero=2;nodo.next=new Nodo_carte();nodo=nodo.next;		
		nodo.codice=R.drawable.p2;nodo.simbolo="p";nodo.numero=2;nodo.next=new Nodo_carte();nodo=nodo.next;
		nodo.codice=R.drawable.c3;nodo.simbolo="c";nodo.numero=3;nodo.next=new Nodo_carte();nodo=nodo.next;
		nodo.codice=R.drawable.q3;nodo.simbolo="q";nodo.numero=3;nodo.next=new Nodo_carte();nodo=nodo.next;
		nodo.codice=R.drawable.f3;nodo.simbolo="f";nodo.numero=3;nodo.next=new Nodo_carte();nodo=nodo.next;
		nodo.codice=R.drawable.p3;nodo.simbolo="p";nodo.numero=3;nodo.next=new Nodo_carte();nodo=nodo.next;
		nodo.codice=R.drawable.c4;nodo.simbolo="c";nodo.numero=4;nodo.next=new Nodo_carte();nodo=nodo.next;
		nodo.codice=R.drawable.q4;nodo.simbolo="q";nodo.numero=4;nodo.next=new Nodo_carte();nodo=nodo.next;
		nodo.codice=R.drawable.f4;nodo.simbolo="f";nodo.numero=4;nodo.next=new Nodo_carte();nodo=nodo.next;
		nodo.codice=R.drawable.p4;nodo.simbolo="p";nodo.numero=4;nodo.next=new Nodo_carte();nodo=nodo.next;
		nodo.codice=R.drawable.c5;nodo.simbolo="c";nodo.numero=5;nodo.next=new Nodo_carte();nodo=nodo.next;
		nodo.codice=R.drawable.q5;nodo.simbolo="q";nodo.numero=5;nodo.next=new Nodo_carte();nodo=nodo.next;
		nodo.codice=R.drawable.f5;nodo.simbolo="f";nodo.numero=5;nodo.next=new Nodo_carte();nodo=nodo.next;
		nodo.codice=R.drawable.p5;nodo.simbolo="p";nodo.numero=5;nodo.next=new Nodo_carte();nodo=nodo.next;
		nodo.codice=R.drawable.c6;nodo.simbolo="c";nodo.numero=6;nodo.next=new Nodo_carte();nodo=nodo.next;
		nodo.codice=R.drawable.q6;nodo.simbolo="q";nodo.numero=6;nodo.next=new Nodo_carte();nodo=nodo.next;
		nodo.codice=R.drawable.f6;nodo.simbolo="f";nodo.numero=6;nodo.next=new Nodo_carte();nodo=nodo.next;
		nodo.codice=R.drawable.p6;nodo.simbolo="p";nodo.numero=6;nodo.next=new Nodo_carte();nodo=nodo.next;
		nodo.codice=R.drawable.c7;nodo.simbolo="c";nodo.numero=7;nodo.next=new Nodo_carte();nodo=nodo.next;
		nodo.codice=R.drawable.q7;nodo.simbolo="q";nodo.numero=7;nodo.next=new Nodo_carte();nodo=nodo.next;
		nodo.codice=R.drawable.f7;nodo.simbolo="f";nodo.numero=7;nodo.next=new Nodo_carte();nodo=nodo.next;
		nodo.codice=R.drawable.p7;nodo.simbolo="p";nodo.numero=7;nodo.next=new Nodo_carte();nodo=nodo.next;
		nodo.codice=R.drawable.c8;nodo.simbolo="c";nodo.numero=8;nodo.next=new Nodo_carte();nodo=nodo.next;
		nodo.codice=R.drawable.q8;nodo.simbolo="q";nodo.numero=8;nodo.next=new Nodo_carte();nodo=nodo.next;
		nodo.codice=R.drawable.f8;nodo.simbolo="f";nodo.numero=8;nodo.next=new Nodo_carte();nodo=nodo.next;
		nodo.codice=R.drawable.p8;nodo.simbolo="p";nodo.numero=8;nodo.next=new Nodo_carte();nodo=nodo.next;
		nodo.codice=R.drawable.c9;nodo.simbolo="c";nodo.numero=9;nodo.next=new Nodo_carte();nodo=nodo.next;
		nodo.codice=R.drawable.q9;nodo.simbolo="q";nodo.numero=9;nodo.next=new Nodo_carte();nodo=nodo.next;
		nodo.codice=R.drawable.f9;nodo.simbolo="f";nodo.numero=9;nodo.next=new Nodo_carte();nodo=nodo.next;
		nodo.codice=R.drawable.p9;nodo.simbolo="p";nodo.numero=9;nodo.next=new Nodo_carte();nodo=nodo.next;
		nodo.codice=R.drawable.c10;nodo.simbolo="c";nodo.numero=10;nodo.next=new Nodo_carte();nodo=nodo.next;
		nodo.codice=R.drawable.q10;nodo.simbolo="q";nodo.numero=10;nodo.next=new Nodo_carte();nodo=nodo.next;
		nodo.codice=R.drawable.f10;nodo.simbolo="f";nodo.numero=10;nodo.next=new Nodo_carte();nodo=nodo.next;
		nodo.codice=R.drawable.p10;nodo.simbolo="p";nodo.numero=10;nodo.next=new Nodo_carte();nodo=nodo.next;
		nodo.codice=R.drawable.c11;nodo.simbolo="c";nodo.numero=11;nodo.next=new Nodo_carte();nodo=nodo.next;
		nodo.codice=R.drawable.q11;nodo.simbolo="q";nodo.numero=11;nodo.next=new Nodo_carte();nodo=nodo.next;
		nodo.codice=R.drawable.f11;nodo.simbolo="f";nodo.numero=11;nodo.next=new Nodo_carte();nodo=nodo.next;
		nodo.codice=R.drawable.p11;nodo.simbolo="p";nodo.numero=11;nodo.next=new Nodo_carte();nodo=nodo.next;
		nodo.codice=R.drawable.c12;nodo.simbolo="c";nodo.numero=12;nodo.next=new Nodo_carte();nodo=nodo.next;
		nodo.codice=R.drawable.q12;nodo.simbolo="q";nodo.numero=12;nodo.next=new Nodo_carte();nodo=nodo.next;
		nodo.codice=R.drawable.f12;nodo.simbolo="f";nodo.numero=12;nodo.next=new Nodo_carte();nodo=nodo.next;
		nodo.codice=R.drawable.p12;nodo.simbolo="p";nodo.numero=12;nodo.next=new Nodo_carte();nodo=nodo.next;		
		nodo.codice=R.drawable.c13;nodo.simbolo="c";nodo.numero=13;nodo.next=new Nodo_carte();nodo=nodo.next;
		nodo.codice=R.drawable.q13;nodo.simbolo="q";nodo.numero=13;nodo.next=new Nodo_carte();nodo=nodo.next;
		nodo.codice=R.drawable.f13;nodo.simbolo="f";nodo.numero=13;nodo.next=new Nodo_carte();nodo=nodo.next;
		nodo.codice=R.drawable.p13;nodo.simbolo="p";nodo.numero=13;nodo.next=new Nodo_carte();nodo=nodo.next;
		//mette i due jolly
		nodo.codice=R.drawable.j;nodo.numero=30;nodo.simbolo="z";nodo.next=new Nodo_carte();nodo=nodo.next;
		// The last card creates no next node, so the list ends in null rather than in a blank node
		// that pesca could draw.
		nodo.codice=R.drawable.j;nodo.numero=30;nodo.simbolo="z";
		//rimette la testa dove era
		nodo=t;
	}
		//conta il numero degli elementi nella lista
		public int conta_elementi(Nodo_carte no){
			// Counts nodes from no to the end of its chain, returning 0 for null.
			int i=0;
			while(no!=null){
				no=no.next;i++;
			}
			return i;
		}		
		//pesca carta dal mazzo
		public int pesca(){
			// A new Mano for each draw, so an object returned earlier by valore() keeps its card.
			mano=new Mano();
			Random x=new Random();
			int k=conta_elementi(nodo);
			// casuale is a 0-based position in [0, k); Random.nextInt throws
			// IllegalArgumentException when k is 0, so the deck must not be empty.
			int casuale=x.nextInt(k);
			// t walks to the drawn card while r keeps the head so it can be restored after
			// unlinking.
			Nodo_carte t=nodo;
			Nodo_carte r=nodo;
			//ultima carta del mazzo: il mazzo riparte dagli scarti sotto la cima
			if(conta_elementi(r)==1){
				mano.codice=t.codice;
				mano.valore=t.numero;
				mano.segno=t.simbolo;
				mano.ordinato=false;
				// This path requires scarti to be non-null; the top discard stays alone as the
				// pile and the rest becomes the deck, so with a single discard the deck turns null
				// and the next pesca has k of 0.
				t=scarti.next;
				nodo=t;
				scarti.next=null;
				return mano.codice;
			}
			if(casuale!=0){
				// The if guards only the nodo step; t=t.next runs on every pass, so t ends casuale
				// nodes past the head and nodo one node fewer, as its predecessor. Example
				// casuale=3: t reaches nodes 1, 2, 3, nodo moves on passes 2 and 3 to node 2, and
				// node 3 is unlinked.
				for(int i=0;i<casuale;i++){
					if(i>0)
						nodo=nodo.next;
						t=t.next;
					}
					mano.codice=t.codice;
					mano.segno=t.simbolo;
					mano.valore=t.numero;
					mano.ordinato=false;
					t=t.next;					
					// Bypasses the drawn node; if it was the tail, t is null and the predecessor
					// becomes the new tail.
					nodo.next=t;
					// Restores the head, because nodo served as the predecessor cursor.
					nodo=r;
					return mano.codice;
			}
			else{
				// Position 0 is the head itself, so dropping it only moves the head forward.
				nodo=nodo.next;
				mano.codice=t.codice;
				mano.valore=t.numero;
				mano.segno=t.simbolo;
				mano.ordinato=false;
				return t.codice;
			}
		}
		/**
		 * Returns the card from the latest pesca or pesca_pozzo; each draw replaces mano instead
		 * of changing it.
		 */
		public Mano valore(){
			return mano;
		}
		/**
		 * Copies only valore, segno and codice into a new node placed on top of the pile; flags
		 * and button of the Mano are not kept. Both branches leave the new card as the top.
		 */
		public void salva_scarti(Mano mano){
			if(scarti==null){
				scarti=new Nodo_carte();
				scarti.numero=mano.valore;
				scarti.simbolo=mano.segno;
				scarti.codice=mano.codice;
			}			
			 else{
				 Nodo_carte t=new Nodo_carte();
				 t.numero=mano.valore;
				 t.simbolo=mano.segno;
				 t.codice=mano.codice;
				 t.next=scarti;
				 scarti=t;
				 }
		}
		//pesca la cima degli scarti e restituisce il codice della nuova cima (0 se vuoti)
		public int pesca_pozzo(){
			mano=new Mano();
			Nodo_carte t=scarti;
			// Requires a non-empty pile, since scarti.next is read directly; the popped card goes
			// into a fresh mano with ordinato at its default false.
			scarti=scarti.next;
			mano.codice=t.codice;
			mano.valore=t.numero;
			mano.segno=t.simbolo;
			return scarti==null ? 0 : scarti.codice;
		}
		/**
		 * Selection sort of a hand with at least 14 slots into a new array: non-null cards come
		 * first, by suit then number, followed by nulls; the same Mano objects are moved, not
		 * copied.
		 */
		public Mano[] ordina_carte(Mano[] m){
			Mano[] vett=new Mano[14];
			int cont=0;
			// Counting the cards and clearing ordinato lets each selection pass skip cards already
			// placed.
			for(int i=0;i<14;i++)
				if(m[i]!=null){
					cont++;
					m[i].ordinato=false;
				}
			boolean c=false;
			int i=0,j=0;
			while(i<cont){
				// Start value above any key; the largest key for the cards built here is a jolly's
				// 12230.
				int minore=1000000;
				int indice=0;
				for(j=0;j<14;j++){
					if(m[j]!=null)
					if(!m[j].ordinato)
						if(m[j].valore+m[j].segno.hashCode()*100<minore){
							// Key = valore + suit hashCode*100; a one-letter string hashes to its
							// char code, so c5 scores 99*100+5=9905 and a jolly 122*100+30=12230.
							// Because valore stays under 100 the suit decides first, giving order
							// c, f, p, q, then jollies, and the strict < keeps the lowest index on
							// ties.
							minore=m[j].valore+m[j].segno.hashCode()*100;
							indice=j;
							c=true;
						}
				}				
				// c is set whenever an unplaced card was seen; while i<cont one always exists, so
				// every pass places exactly one card and the loop ends.
				if(c){
					vett[i]=m[indice];
					m[indice].ordinato=true;
					vett[i].selezionato=false;
					i++;
					c=false;
				}
			}
			for(j=13;j>i;j--)
				vett[i]=null;			
			return vett;
		}
		/**
		 * Deck size, the same count as conta_elementi(nodo); 0 when the deck is empty.
		 */
		public int conta_carte_mazzo(){
			int cont=0;
			Nodo_carte n=nodo;
			while(n!=null){
				cont++;
				n=n.next;
			}
			return cont;
		}
		/**
		 * Number of cards in the discard pile, 0 while scarti is null.
		 */
		public int conta_carte_scarti(){
			int cont=0;
			Nodo_carte n=scarti;
			while(n!=null){
				cont++;			
				n=n.next;
				}
			return cont;
		}
		/**
		 * Takes the first unplaced card on each pass, so it only compacts: non-null cards keep
		 * their order and move to the front, and selezionato is cleared. Example [null, A, null,
		 * B, ...] gives [A, B, null, ...].
		 */
		public Mano[] ordina_carte_automatico(Mano[] m){
			Mano[] vett=new Mano[14];
			int cont=0;
			for(int i=0;i<14;i++)
				if(m[i]!=null){
					cont++;
					m[i].ordinato=false;
				}
			boolean c=false;
			int i=0,j=0;
			while(i<cont){
				int indice=0;
				for(j=0;j<14;j++){
					if(m[j]!=null)
					if(!m[j].ordinato){						
						// The break stops at the lowest unplaced index instead of comparing keys.
						indice=j;
						c=true;
					break;
						}
				}				
				if(c){
					vett[i]=m[indice];
					m[indice].ordinato=true;
					vett[i].selezionato=false;
					i++;
					c=false;
				}
			}
			for(j=13;j>i;j--)
				vett[i]=null;			
			return vett;
		}
}
