package gioco.scala_40;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;
import com.startapp.android.publish.splash.SplashConfig;

public class Scala extends Activity {

	/**
	 * Slots 0 to 13 are the hand, null meaning empty; bottoni[i] shows carte[i]. Slot 14 holds the
	 * card that started the discard pile.
	 */
	Mano carte[]; //carte in mano
	/**
	 * bottoni[14] is the discard pile button.
	 */
	Button bottoni[]; //ogni bottoni rappresenta una carta delle 14 inizialmente date
	/**
	 * Indices: 0 combo, 1 scambia, 2 scarta, 3 attacca, 4 sposta.
	 */
	Button azioni[];//vettore di bottoni che rappresentano le azioni che si possono eseguire

	Lista_carte l;//gestioen del mazzo dei pozzi e degli scarti
	/**
	 * controllo_pesca is true once the player has drawn this turn; aperto is true once 40 points
	 * were reached.
	 */
	boolean aperto,controllo_pesca,scambia_carta,attacca_carta;//variabili di controllo durante la parita
	/**
	 * conta_combo counts combos placed since the last discard; contatore_scala is the size of the
	 * last one.
	 */
	int conta_combo, contatore_scala;//variabili di controllo durante la parita
	HorizontalScrollView h;
	boolean fine_partita,xml_partita;
	int giocatori;

	Combo c;//tavolo con combo

	Pc pc[];//pc avversari
	int turno;
	String azioni_pc;
	Combo_Pc combo_pc; //creo una combo per pc
	Nodo_combo_pc perfetto;
	boolean aperto_pc[]; //salvo se i pc hanno aperto o no

	protected final Context Scala = this;
	/**
	 * Screen shown: 0 first layout, 1 prima_pagina, 2 nuova_partita or statistiche, 3 partita.
	 * onBackPressed and the info menu depend on it.
	 */
	int onBack = 0;
	private StartAppAd startAppAd = new StartAppAd(this);
	database db;
	private MediaPlayer mp=null;
	/**
	 * 0 portrait, 1 landscape.
	 */
	int posizione_schermo;
	
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_scala);

		// Ad or database setup failures are shown in a dialog and the activity carries on.
		try{
			db = new database(this);
			StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID");
			StartAppAd.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID"); 
	     
	        StartAppAd.showSplash(this, savedInstanceState,
	        	    new SplashConfig()
	        	        .setTheme(SplashConfig.Theme.GLOOMY)
	        	        .setAppName("Ufo Invaders")
	        	);
		}catch(Exception err){
			AlertDialog alert = new AlertDialog.Builder(Scala).create();
			alert.setTitle("Attenzione");
			alert.setMessage(""+err);
			alert.show();
		}
		
		xml_partita=false;
		// The first screen is kept in portrait and start() releases the lock; posizione_schermo 0
		// matches this.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		posizione_schermo=0;//serve a capire se lo schermo è orizzontale o verticale
		startAppAd.showAd();
		startAppAd.loadAd();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.scala, menu);
		return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if(item.getItemId()==R.id.about){
			AlertDialog al = new AlertDialog.Builder(this).create();
			al.setTitle("About");
			String st="Gioca al miglior gioco della scala 40 del Play Store, puoi scegliere tra 1, 2 e 3 avversari virtuali. \n" +
					"Si consiglia di leggere le regole prima di avviare la prima partita, per creare questo gioco sono state utilizzate le regole ufficiali" +
					" della federazione italiana Scala 40.\n" +
					"Se ti piace il gioco votalo per favore :)\n" +
					"App creata da Marco Rossi.";
			al.setMessage(st);
			al.show();
		}
		if(item.getItemId()==R.id.info_partita){
			String st="";
			// pc holds giocatori entries, so pc[1] and pc[2] are read only when that many
			// opponents exist.
			if(onBack==3){
		    	//conto le carte attuali in mano di avversari, mazzo e scarti
		    	int cont=0,i;
		    	for(i=0;i<14;i++){
		    		if(pc[0].carte[i]!=null)
		    			cont++;
		    	}
		    	if(!pc[0].nome.equals(""))//inserisce il nome dell'avversario
		    		st=pc[0].nome+" = "+cont+" carte \n";
		    	else st+="PC 1 = "+cont+" carte \n";
		    	cont=0;
		    	if(giocatori>=2){
		    		for(i=0;i<14;i++){
		    			if(pc[1].carte[i]!=null)
		    				cont++;
		    		}
		    		if(!pc[1].nome.equals(""))
		    			st+=pc[1].nome+" = "+cont+" carte \n";
		    		else st+="PC 2 = "+cont+" carte \n";
		    	}
		    	cont=0;
		    	if(giocatori>=3){
		    		for(i=0;i<14;i++){
		    			if(pc[2].carte[i]!=null)
		    				cont++;
		    		}
		    		if(!pc[2].nome.equals(""))
		    			st+=pc[2].nome+" = "+cont+" carte \n";
		    		else st+="PC 3 = "+cont+" carte \n";
		    	}
		    	st+="Mazzo = "+l.conta_carte_mazzo()+"\n";
		    	st+="Scarti = "+l.conta_carte_scarti()+"\n";
		    	AlertDialog al = new AlertDialog.Builder(this).create();
		    	al.setTitle("Informazioni Partita");
		    	al.setMessage(st);
		    	al.show();
		    	return true;
		    }
			AlertDialog al = new AlertDialog.Builder(this).create();
			al.setTitle("Informazioni Partita");
			st="Il tasto info se premuto durante la partita ti dice "
					+ "quante carte hanno in mano i tuoi avversari e quante ne rimangono nel mazzo e negli scarti.";
			al.setMessage(st);
			al.show();
		}
		return true;
	}
	@Override
	public void onBackPressed() {
		// The checks are ordered so a branch that lowers onBack cannot fire an earlier branch in
		// the same press; in another order one press would step back two screens.
		if(onBack==0){
			AlertDialog alertDialog = new AlertDialog.Builder(Scala).create();
			alertDialog.setTitle("Attenzione");
			alertDialog.setMessage("Vuoi uscire?");
			alertDialog.setButton("Si", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int id) {
					finish();
				}
			});alertDialog.setButton2("No", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int id) {}
			});
			alertDialog.show();
		}
		if(onBack==1){
			setContentView(R.layout.activity_scala);
			onBack=0;
		}
		if(onBack==2){
			setContentView(R.layout.prima_pagina);
			onBack=1;
		}
		if(onBack==3 && !fine_partita){
			AlertDialog alertDialog = new AlertDialog.Builder(Scala).create();
			alertDialog.setTitle("Attenzione");
			alertDialog.setMessage("Vuoi uscire? La partita verrà annullata");
			alertDialog.setButton("Si", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int id) {
					setContentView(R.layout.prima_pagina);
					onBack=1;
					xml_partita=false;
					// "a" records a cancelled game, counted in the fourth column of statistiche.
					db.inserisci_esito("a");
				}
			});alertDialog.setButton2("No", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int id) {}
			});
			alertDialog.show();
		}
		if(onBack==3 && fine_partita){
			xml_partita=false;
			setContentView(R.layout.prima_pagina);
			onBack=1;
		}
	}//fine metodo onBackPressed()

	public void start(View v){
		setContentView(R.layout.prima_pagina);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
		onBack=1;
	}

	public void nuova_partita(View v){
		onBack=2;	
		setContentView(R.layout.nuova_partita);
		RadioButton rb2 = (RadioButton)findViewById(R.id.n2);
		rb2.setChecked(true);
		// With n2 and n3 preselected, conferma adds no extra opponent unless the user picks e2 or
		// e3.
		RadioButton rb3 = (RadioButton)findViewById(R.id.n3);
		rb3.setChecked(true);
	}//fine metodo nuova_partita
	public void conferma(View v){
		fine_partita=false;
		xml_partita=true;

		giocatori=1;

		// giocatori starts at 1 and e2 and e3 each add one opponent, so it ranges 1 to 3 and sizes
		// the pc array.
		RadioGroup radio2 = (RadioGroup) findViewById(R.id.radio2);
		switch (radio2.getCheckedRadioButtonId()) {
		case R.id.e2:
			giocatori++;
			break;
		}
		RadioGroup radio3 = (RadioGroup) findViewById(R.id.radio3);
		switch (radio3.getCheckedRadioButtonId()) {
		case R.id.e3:
			giocatori++;
			break;
		}

		l=new Lista_carte();//creo l'oggetto lista che gestisce il mazzo e gli scarti
		l.setta_mazzo_iniziale();//setto il mazzo iniziale

		// distribuisci_carte_pc reads the name fields of the nuova_partita layout, so it must run
		// before setContentView switches to partita. The pcs are dealt from the same deck before
		// the player.
		distribuisci_carte_pc();//metodo che genera e assegna a ciascun pc le sue 13 carte
		setContentView(R.layout.partita);
		onBack=3;

		// The button array must be filled from the partita layout before distribuisci_carte paints
		// cards on it.
		sistema_vettore_bottoni();
		distribuisci_carte();

		aperto=false;////variabili di controllo durante la parita
		controllo_pesca=false;
		scambia_carta=false;
		attacca_carta=false;
		conta_combo=0;

		azioni = new Button[5];//li rendo disattivi
		azioni[0] = (Button) findViewById(R.id.combo);
		azioni[1] = (Button) findViewById(R.id.scambia);
		azioni[2] = (Button) findViewById(R.id.scarta);
		azioni[3] = (Button) findViewById(R.id.attacca);
		azioni[4] = (Button) findViewById(R.id.sposta);
		// Only combo stays enabled before the first draw.
		for(int i=1;i<azioni.length;i++) azioni[i].setEnabled(false);
		c = new Combo();

		sistema_schermo_partita();
	}//fine metodo conferma

	//metodo che mi memorizza in un vettore ordinato di bottoni quelli da usare per sistemare immagini
	public void sistema_vettore_bottoni(){
		bottoni = new Button[15];
		bottoni[0] =(Button) findViewById(R.id.b1);
		bottoni[1] =(Button) findViewById(R.id.b2);
		bottoni[2] =(Button) findViewById(R.id.b3);
		bottoni[3] =(Button) findViewById(R.id.b4);
		bottoni[4] =(Button) findViewById(R.id.b5);
		bottoni[5] =(Button) findViewById(R.id.b6);
		bottoni[6] =(Button) findViewById(R.id.b7);
		bottoni[7] =(Button) findViewById(R.id.b8);
		bottoni[8] =(Button) findViewById(R.id.b9);
		bottoni[9] =(Button) findViewById(R.id.b10);
		bottoni[10] =(Button) findViewById(R.id.b11);
		bottoni[11] =(Button) findViewById(R.id.b12);
		bottoni[12] =(Button) findViewById(R.id.b13);
		bottoni[13] =(Button) findViewById(R.id.b14);
		bottoni[14] =(Button) findViewById(R.id.scarti);
	}//fine sistema_vettore_bottoni

	//metodo che serve a leggere le 14 carte date e assegnarle al proprio bottone
	public void distribuisci_carte(){		
		// Slots 0 to 12 get the 13 dealt cards, slot 13 stays empty for the first draw, and slot
		// 14 takes one more card that starts the discard pile. Each pesca() is followed by
		// valore(), which gives the Mano stored in the slot.
		carte=new Mano[15];
		for(int i=0;i<15;i++){//a turno prendo un id e un nodo
			if(i!=13){//se è due bottoni senza carta ha l'immagine
				bottoni[i].setBackgroundResource(l.pesca());//assegna l'immagine del colore del mazzo
			}else {
				bottoni[i].setBackgroundResource(R.drawable.tappeto);
				carte[i]=null;
			}
			if(i<14){//ora leggo il valore della carta e la relativa immagine
				if(i!=13){
					carte[i]=l.valore();
					carte[i].selezionato=false;
				}else carte[i]=null;
			}
			if(i==14){				
				carte[i]=l.valore();
				carte[i].selezionato=false;
				l.salva_scarti(carte[i]);
			}	
		} //fine for per distribuire le carte per il gioco	
	}//fine distribuisci_carte

	@SuppressWarnings("deprecation")
	public void carta(View v){
		//devo trovare il nodo corrispondente alla carta cliccata
		int indice=0;
		// indice stays 0 when v is not one of the 14 hand buttons.
		for(int i=0;i<14;i++){
			if(bottoni[i]==v){
				indice=i;
				break;
			}
		}
		if(carte[indice]!=null){ //se permette di selezionare solo carte presenti
			if(carte[indice].selezionato==false){
				// A selected card is raised 20 pixels by a negative top margin; the right margin
				// of 10 keeps the gap between cards.
				LinearLayout.LayoutParams params =(LinearLayout.LayoutParams)v.getLayoutParams();
				params.setMargins(0, -20, 10, 0);
				v.setLayoutParams(params);
				carte[indice].selezionato=true;
			}else{
				LinearLayout.LayoutParams params =(LinearLayout.LayoutParams)v.getLayoutParams();
				params.setMargins(0, 0, 10, 0);
				v.setLayoutParams(params);
				carte[indice].selezionato=false;
			}
		}
	}//fine metodo carta

	@SuppressWarnings("deprecation")
	public void mazzo(View v){	
		try{
			// Only one draw per turn, into the first empty slot; scarta clears controllo_pesca.
			if(controllo_pesca==false){
				int i=0;
				while(i<14){
					if(carte[i]==null){
						bottoni[i].setBackgroundResource(l.pesca());//assegna l'immagine del colore del mazzo
						carte[i]=l.valore();
						carte[i].selezionato=false;
						controllo_pesca=true;
						break;
					}else i++;
				}//si chiude il while
				//rendo i bottoni utilizzabili
				if(aperto==false){
					azioni[0].setEnabled(true);
					azioni[2].setEnabled(true);
				}else{
					for(int j=0;j<azioni.length-1;j++) azioni[j].setEnabled(true);
				}
			}//fine if(controllo_pesca==false)
		}catch(Exception err){
			AlertDialog alertDialog = new AlertDialog.Builder(this).create();
			alertDialog.setTitle("Attenzione");
			alertDialog.setMessage(""+err);
			alertDialog.show();
		}
	}//fine metodo mazzo
	
	public void scarta(View v){
		int controllo=0;
		int indice=0;
		for(int i=0;i<14;i++){
			// Exactly one card must be selected for a discard.
			if(carte[i]!=null && carte[i].selezionato==true){
				controllo++;
				indice=i;
			}
		}
		if(controllo==1){//si la carta viene scartabile
			l.salva_scarti(carte[indice]);//salvo la carta negli scarti
			LinearLayout.LayoutParams params =(LinearLayout.LayoutParams)bottoni[indice].getLayoutParams();
			params.setMargins(0, 0, 10, 0);
			bottoni[indice].setLayoutParams(params);
			carte[indice]= null;
			//sistemare l'immagine della carta scartata
			@SuppressWarnings("deprecation")
			android.graphics.drawable.Drawable n3 = bottoni[indice].getBackground();
			bottoni[14].setBackgroundDrawable(n3);
			bottoni[indice].setBackgroundResource(R.drawable.tappeto);
			ordina_automatico();//riordina il vettore di carte in mano

			// When aperto is true the loop breaks at once, so only scarta and sposta are disabled below.
			for(int i=1;i<azioni.length;i++){//disattivo i bottoni delle azioni 
				if(aperto==false)azioni[i].setEnabled(false);
				else break;
			}
			azioni[2].setEnabled(false);//rendo disattivo pure il bottone scarta
			azioni[4].setEnabled(false);//e sposta, che vale solo nel turno della scala appena messa
			if(aperto==false){//controllo se ha aperto					
				// Before opening, combos placed this turn are checked against 40 points only at
				// discard time, and go back to the hand if short.
				if(conta_combo>0){//come sta la combo può essere anche incompleta ma supponiamo sia valida
					controllo_40punti();
					conta_combo=0;
				}
			}else{
				// Victory is checked only once the player has opened; true ends the game and skips
				// the pc turns.
				if(controllo_vittoria())
					return;
			}
			controllo_pesca=false;		
			turno_pc();//passa il turno al pc
		}else{
			AlertDialog alert = new AlertDialog.Builder(this).create();
			alert.setTitle("Attenzione");
			alert.setMessage("Controlla di aver selezionato solo una carta");
			alert.show();
		}
	}//fine metodo scarta(View v)


	public void pozzo(View v){
		// Taking from the discard pile is allowed only after opening and before any other draw
		// this turn.
		if(controllo_pesca==false && aperto==true){
			int i=0;
			//posso scegliere la carta inserisco nella prima posizione libera
			while(i<14){
				if(carte[i]==null){
					// A return of 0 leaves the discard button on the table image.
					int n = l.pesca_pozzo();
					if(n!=0)
						bottoni[14].setBackgroundResource(n);//assegna l'immagine del colore del mazzo
					else bottoni[14].setBackgroundResource(R.drawable.tappeto);
					carte[i]=l.valore();
					carte[i].selezionato=false;
					controllo_pesca=true;
					bottoni[i].setBackgroundResource(carte[i].codice);
					break;
				}else i++;
			}//si chiude il while
			//rendo i bottoni utilizzabili
			for(int j=0;j<azioni.length-1;j++) azioni[j].setEnabled(true);
		}//fine if
	}//fine metodo pozzo(View v)

	@SuppressWarnings({"deprecation"})
	public void ordina_carte(View v){
		try{
			carte = l.ordina_carte(carte);
			for(int i=0;i<14;i++){
				if(carte[i]!=null)
					bottoni[i].setBackgroundResource(carte[i].codice);
				else bottoni[i].setBackgroundResource(R.drawable.tappeto);
				LinearLayout.LayoutParams params =(LinearLayout.LayoutParams)bottoni[i].getLayoutParams();
				params.setMargins(0, 0, 10, 0);
				bottoni[i].setLayoutParams(params);
			}
		}catch(Exception err){
			AlertDialog alertDialog = new AlertDialog.Builder(this).create();
			alertDialog.setTitle("Attenzione");
			alertDialog.setMessage(""+err);
			alertDialog.show();
		}
	}//fine metodo ordina_carte

	//vedo quali carte sono state selezionate
	public void combo(View v){
		azioni[4].setEnabled(false);
		boolean controllo_scartabile=true;	
		try{
			// After drawing, at least one hand card must stay unselected so something is left to
			// discard; before drawing the whole hand may be used.
			for(int i=0;i<14;i++){//se c'è una carta in mano non selezionata vedo che resta qualcosa per scartare
				if(carte[i]!=null){
					if(carte[i].selezionato==false){
						controllo_scartabile=false;
						break;
					}
				}
			}
			if(controllo_scartabile==true && controllo_pesca==true){
				AlertDialog alert = new AlertDialog.Builder(this).create();
				alert.setTitle("Attenzione");
				alert.setMessage("Devi lasciare almeno una carta per scartare");
				alert.show();
				return;//lo faccio solo se lascio una carta per scartare
			}
			// vett keeps the hand positions, so it is sparse, and j counts the selected cards.
			Mano vett[]= new Mano[14];
			//ora so quali carte di carte non sono null carico istanze dentro vett
			int j=0;
			for(int i=0;i<14;i++){
				if(carte[i]!=null){
					//non devo prenderle tutte solo quelle selezionate
					if(carte[i].selezionato==true){
						vett[i]= carte[i];
						vett[i].b=new Button(Scala);
						@SuppressWarnings("deprecation")
						android.graphics.drawable.Drawable n3 = bottoni[i].getBackground();
						vett[i].b.setBackgroundDrawable(n3);
						j++;
					}else vett[i]=null;
				}else vett[i]=null;//non la carico perchè è null
			}

			if(j>=3){//controlla che le carte ci siano
				if(c.controlla_combo(vett)==true){//ho una combinazione ora devo sistemarla sul tavolo

					conta_combo++;
					contatore_scala=0;
					//inserisco le carte in questione dentro vett invece sioo j volte che contiene le carte selezionate
					vett=c.ritorna_vettore();
					
					LinearLayout l = tavolo_combo(vett);//devo inoltre creare un linear layout e inserirlo nel layout del tavolo da gioco 

					c.inserisci_mano(vett,l,h);

					for(int i=0;i<carte.length;i++){
						if(carte[i]!=null ){
							if(carte[i].selezionato==true){
								bottoni[i].setBackgroundResource(R.drawable.tappeto);
								LinearLayout.LayoutParams params =(LinearLayout.LayoutParams)bottoni[i].getLayoutParams();
								params.setMargins(0, 0, 0, 0);
								bottoni[i].setLayoutParams(params);
								carte[i].selezionato=false;
								carte[i]=null;

								// contatore_scala ends as the number of cards moved to the table,
								// the size of the combo just placed; sposta_jolly uses it to find
								// the last card.
								contatore_scala++;
							}
						}
					}
					try{
						if(c.ritorno_scala()==true){
							//verifico se ho messo un jolly come estremo inferiore e posso cambiarlo con il 30-1
							if(vett[contatore_scala-1].segno.equals("z") && vett[0].valore!=1)
								azioni[4].setEnabled(true);
						}
						//controllo se è stata aperta altrimenti rendo utilizzabili azioni si e no
						if(c.conta_punti(conta_combo) >= 40 || aperto==true){
							azioni[1].setEnabled(true);
							azioni[3].setEnabled(true);
							aperto=true;
						}else{
							azioni[1].setEnabled(false);
							azioni[3].setEnabled(false);
						}
					}catch(Exception err){
						AlertDialog alert = new AlertDialog.Builder(this).create();
						alert.setTitle("Attenzione");
						alert.setMessage(""+err);
						alert.show();
					}
					ordina_automatico();
				}else{
					//la combo non risulta valida
					AlertDialog alert = new AlertDialog.Builder(this).create();
					alert.setTitle("Attenzione");
					alert.setMessage("La combo selezionata non è valida");
					alert.show();
				}						
			}else{
				//hanno selezionato meno di 3 carte che sbadati che sono
				AlertDialog alert = new AlertDialog.Builder(this).create();
				alert.setTitle("Attenzione");
				alert.setMessage("Devi selezionare almeno 3 carte per fare una combo");
				alert.show();
			}
		}catch(Exception err){
			AlertDialog alert = new AlertDialog.Builder(this).create();
			alert.setTitle("Attenzione");
			alert.setMessage(err+"bo");
			alert.show();
		}		

	}//fine metodo combo

	/**
	 * Each combo gets its own row: a LinearLayout inside a new HorizontalScrollView added to
	 * R.id.tavolo. v must be packed from index 0, as the loop stops at the first null.
	 */
	public LinearLayout tavolo_combo(Mano v[]){
		try{
			LinearLayout tavolo = (LinearLayout)findViewById(R.id.tavolo);

			LinearLayout l =  new LinearLayout(this);

			HorizontalScrollView hs = new HorizontalScrollView(this);
			h=hs;//la riga che le combo conservano, tolta dal tavolo se la combo torna in mano
			tavolo.addView(hs);
			hs.addView(l);//viene aggiungta la riga della combo all'orizzontal del tavolo

			// The cast to FrameLayout.LayoutParams holds only because l was added to the
			// HorizontalScrollView first.
			FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)l.getLayoutParams();
			params.setMargins(5, 0, 20, 5);
			l.setLayoutParams(params);

			//viene sistemato al suo interno il bottonr dentro l tavolo
			for(int i=0;i<v.length && v[i]!=null;i++){
				// Table cards copy the hand buttons' size from bottoni[0], with no margins.
				LinearLayout.LayoutParams params2 =(LinearLayout.LayoutParams)bottoni[0].getLayoutParams();
				LinearLayout.LayoutParams param = new LinearLayout.LayoutParams((android.view.ViewGroup.MarginLayoutParams) params2);
				param.setMargins(0, 0, 0, 0);
				v[i].b.setLayoutParams(param);
				l.addView(v[i].b);
				
				v[i].b.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						seleziona_carta_tavolo(v);
					}
				});
				
			}//fine for		
			return l;
		}catch(Exception err){
			AlertDialog alert = new AlertDialog.Builder(this).create();
			alert.setTitle("Attenzione");
			alert.setMessage(""+err);
			alert.show();
			return null;
		}
	}//fine metodo tavolo_combo

	/**
	 * Moves the trailing joker of the last placed run to the front, with the value below the first
	 * card: 2-3-4-joker becomes joker(1)-2-3-4. It relies on contatore_scala and on the last combo
	 * in c being that run, so the button is disabled after one use.
	 */
	public void sposta_jolly(View v){
		Mano vett[] = c.ritorna_vettore();
		Mano t = vett[contatore_scala-1];
		t.valore = vett[0].valore-1;

		for(int i=contatore_scala-1;i>0;i--){
			vett[i]=vett[i-1];
		}
		vett[0]=t;//adesso inserisco cioò che ho appena fatto nel layout di riferimeno

		LinearLayout l = c.leggi_linear_layout();
		int tipo = c.tipo;
		l.removeAllViews();
		c.cancella_ultima_mano();//cancello l'ultima mano
		c.inserisci_mano_pc(vett,l,h,tipo);

		// The existing button objects are added again, so their click listeners stay attached.
		for(int i=0;i<14 && vett[i]!=null;i++)
			l.addView(vett[i].b);
		
		azioni[4].setEnabled(false);//disattivo il bottone
		if(c.conta_punti(conta_combo)>=40){
			azioni[1].setEnabled(true);
			azioni[3].setEnabled(true);
		}else{
			azioni[1].setEnabled(false);
			azioni[3].setEnabled(false);
		}
	}//fine metodo sposta_jolly

	/**
	 * Finds the combo holding the clicked table card, then either swaps a joker or attaches the
	 * one selected hand card, depending on the active toggle.
	 */
	public void seleziona_carta_tavolo(final View botton){
		boolean contr_indice=true;
		int indice=0;
		
		Nodo_combo n = c.leggi_tavolo();
		LinearLayout l=null;
		Mano t[]= null;
		int tipo=0;
		while(n!=null && contr_indice){
			t = n.mano;
			int j=0;
			for(j=0;j<t.length && t[j]!=null;j++){	
				if(t[j].b==botton){
					indice=j;
					contr_indice=false;
					l=n.l;
					break;
				}			
			}	
			if (contr_indice==true)n=n.next;
		}
		// Equal first two values mark a set (tipo 1); anything else is treated as a run (tipo 0).
		if(t[0].valore==t[1].valore) tipo=1;

		//ora che conosco il precsio array nel tavolo su cui agire 
		//devo sapere quante carte posso selezionare e se le posso scambiare o aggiungere
		int contatore=0,indice2=0;
		for(int i=0;i<carte.length;i++){
			if(carte[i]!=null)
				if(carte[i].selezionato==true){
					indice2=i;
					contatore++;
				}
		}
		// The alert does not stop the method; the swap and attach branches below check
		// contatore==1 themselves.
		if(contatore!=1){
			AlertDialog alert2 = new AlertDialog.Builder(this).create();
			alert2.setTitle("Attenzione");
			alert2.setMessage("controlla di aver selezionato solo una carta tra quelle che hai in mano");
			alert2.show();
		}
		//scambio jolly con mano per adesso solo con giocatore
		boolean controllo_seme,controllo;
		if(scambia_carta==true && t[indice].segno.equals("z")  && contatore==1){
			if(tipo!=0){
				controllo_seme=true;
				// For a set, the hand card must have the set's value and a suit not already in it.
				for(int i=0;i<4;i++){//controllo se ho piu jolly ma ho bisogno di controllare il seme
					if(t[i]!=null)
						if(t[i].segno==carte[indice2].segno) controllo_seme=false;
				}
				if(controllo_seme==true && carte[indice2].valore==t[0].valore){
					t[indice].segno=carte[indice2].segno;
					t[indice].valore=carte[indice2].valore;
					t[indice].codice=carte[indice2].codice;
					t[indice].b.setBackgroundDrawable(bottoni[indice2].getBackground());
					// The hand Mano becomes the joker: value 30, segno "z", joker image.
					carte[indice2].valore=30;
					carte[indice2].segno="z";
					carte[indice2].selezionato=false;
					carte[indice2].codice=R.drawable.j;
					bottoni[indice2].setBackgroundResource(carte[indice2].codice);
					LinearLayout.LayoutParams params =(LinearLayout.LayoutParams)bottoni[indice2].getLayoutParams();
					params.setMargins(0, 0, 0, 0);
					bottoni[indice2].setLayoutParams(params);
					azioni[4].setEnabled(false);//il tavolo è cambiato: sposta non vale più
					ordina_automatico();
					return;
				}
			}else{
				controllo=false;
				//so che devo cambiare la carta selezionata con il jolly nel tavolo, posso toglierlo da qualunque parte
				//prima controllo se mi trovo all'inizio
				if(indice==0){
					if(t[indice+1].valore==carte[indice2].valore+1 && t[indice+1].segno.equals(carte[indice2].segno)){
						controllo=true;
						t[indice].segno=t[indice+1].segno;
					}
				}
				if(t[indice+1]==null){
					if(t[indice-1].valore==carte[indice2].valore-1 && t[indice-1].segno.equals(carte[indice2].segno)){
						controllo=true;
						t[indice].segno=t[indice-1].segno;
					}
					if(t[indice-1].valore==13 && carte[indice2].valore==1 && t[indice-1].segno.equals(carte[indice2].segno)){
						controllo=true;
						t[indice].segno=t[indice-1].segno;
						carte[indice2].valore=14;
					}
				}
				//posso sostituire il jolly quindi sono in una peosizione intermedia della scala
				if(indice>0 && t[indice+1]!=null){
					if(t[indice+1].valore==carte[indice2].valore+1 && t[indice+1].segno.equals(carte[indice2].segno)){
						controllo=true;
						t[indice].segno=t[indice+1].segno;
					}
				}
				if(controllo==true){
					// The joker's image is kept before being overwritten so the hand slot can show
					// it.
					android.graphics.drawable.Drawable n3 = t[indice].b.getBackground();
					t[indice].valore=carte[indice2].valore;
					t[indice].codice=carte[indice2].codice;
					t[indice].b.setBackgroundDrawable(bottoni[indice2].getBackground());
					//carta da scambiare
					carte[indice2].valore=30;
					carte[indice2].segno="z";
					carte[indice2].codice=R.drawable.j;
					carte[indice2].selezionato=false;
					bottoni[indice2].setBackgroundDrawable(n3);
					LinearLayout.LayoutParams params =(LinearLayout.LayoutParams)bottoni[indice2].getLayoutParams();
					params.setMargins(0, 0, 0, 0);
					bottoni[indice2].setLayoutParams(params);
					azioni[4].setEnabled(false);//il tavolo è cambiato: sposta non vale più
					ordina_automatico();
					return;
				}
			}
			//se ha provato a scambiare ma sono stato su un immagine del tavlo che non mi permette di farlo
			AlertDialog alert2 = new AlertDialog.Builder(this).create();
			alert2.setTitle("Attenzione");
			alert2.setMessage("mossa non valida");
			alert2.show();
		}//fine scambio


		// After drawing, as for a combo, the last hand card can't be attached: it is kept to discard.
		int in_mano=0;
		for(int i=0;i<carte.length;i++) if(carte[i]!=null) in_mano++;
		if(attacca_carta==true && contatore==1 && in_mano==1 && controllo_pesca==true){
			AlertDialog alert = new AlertDialog.Builder(this).create();
			alert.setTitle("Attenzione");
			alert.setMessage("Devi lasciare almeno una carta per scartare");
			alert.show();
			return;
		}
		if(attacca_carta==true && contatore==1){
			// jolly stays true only when the combo holds no card with segno "z"; lun is the combo
			// length.
			boolean jolly =true;
			int lun=0;
			for(int i=0;i<14 && t[i]!=null;i++){
				lun++;
				if(t[i].segno.equals("z")) jolly=false;
			}
			if(tipo==0){
				// SCALA
				if(indice==0){
					//se è il primo lo inserisco in un vettore temporaneo che metto nel nodo dopo
					Mano t2[]= new Mano[13];
					int j=1;
					for(int i=0;i<13 && t[i]!=null;i++){
						t2[j]=t[i];
						j++;
					}
					//SCALA
					if(carte[indice2].valore==t2[1].valore-1 && carte[indice2].segno.equals(t2[1].segno)){
						bottoni[indice2].setBackgroundResource(R.drawable.tappeto);
						LinearLayout.LayoutParams params =(LinearLayout.LayoutParams)bottoni[indice2].getLayoutParams();
						params.setMargins(0, 0, 0, 0);
						bottoni[indice2].setLayoutParams(params);
						t2[0]=new Mano();
						t2[0].segno=carte[indice2].segno;
						t2[0].valore=carte[indice2].valore;
						t2[0].codice=carte[indice2].codice;
						carte[indice2]=null;
						
						n.mano=t2;
						//ora prima cancello il linearLyout precedente
						sostituisci_combo(n,l);
						ordina_automatico();
						return;
					}
					//ora controllo la scala senza jolly e metto il jolly prima
					if(jolly && carte[indice2].valore==30 && t2[1].valore>1){
						t2[0]=new Mano();
						t2[0].segno=carte[indice2].segno;
						t2[0].valore=t2[1].valore-1;
						t2[0].codice=carte[indice2].codice;
						carte[indice2]=null;
						
						bottoni[indice2].setBackgroundResource(R.drawable.tappeto);
						LinearLayout.LayoutParams params =(LinearLayout.LayoutParams)bottoni[indice2].getLayoutParams();
						params.setMargins(0, 0, 0, 0);
						bottoni[indice2].setLayoutParams(params);
						n.mano=t2;
						sostituisci_combo(n,l);
						ordina_automatico();
						return;
					}
					//anche con buco scala con jolly nella seconda posizione
					if(t2[1].segno.equals("z") && carte[indice2].valore==t2[2].valore-2 && carte[indice2].segno.equals(t2[2].segno)){
						t2[0]=new Mano();
						t2[0].segno=carte[indice2].segno;
						t2[0].valore=carte[indice2].valore;
						t2[0].codice=carte[indice2].codice;
						carte[indice2]=null;
						bottoni[indice2].setBackgroundResource(R.drawable.tappeto);
						LinearLayout.LayoutParams params =(LinearLayout.LayoutParams)bottoni[indice2].getLayoutParams();
						params.setMargins(0, 0, 0, 0);
						bottoni[indice2].setLayoutParams(params);
						n.mano=t2;
						sostituisci_combo(n,l);
						ordina_automatico();
						return;
					}
					AlertDialog alert3 = new AlertDialog.Builder(this).create();
					alert3.setTitle("Attenzione");
					alert3.setMessage("mossa non valida");
					alert3.show();
					return;
				}//fine indice==0
				// SCALA 2
				//inserisco come elemento per ultimo quello scelto
				if(t[indice+1]==null){//sono l'ultimo
					// A joker or an ace after a King is stored with value 14.
					if(jolly && carte[indice2].segno.equals("z") && t[indice].valore==13){
						t[indice+1]= new Mano();
						t[indice+1].valore=14;
						t[indice+1].segno=carte[indice2].segno;
						t[indice+1].codice=carte[indice2].codice;
						carte[indice2]=null;
						bottoni[indice2].setBackgroundResource(R.drawable.tappeto);
						LinearLayout.LayoutParams params =(LinearLayout.LayoutParams)bottoni[indice2].getLayoutParams();
						params.setMargins(0, 0, 0, 0);
						bottoni[indice2].setLayoutParams(params);

						sostituisci_combo(n,l);
						ordina_automatico();
						return;
					}
					if(t[indice].valore==13 && carte[indice2].valore==1 && t[indice].segno.equals(carte[indice2].segno)){
						t[indice+1]= new Mano();
						t[indice+1].valore=14;
						t[indice+1].segno=carte[indice2].segno;
						t[indice+1].codice=carte[indice2].codice;
						carte[indice2]=null;
						bottoni[indice2].setBackgroundResource(R.drawable.tappeto);
						LinearLayout.LayoutParams params =(LinearLayout.LayoutParams)bottoni[indice2].getLayoutParams();
						params.setMargins(0, 0, 0, 0);
						bottoni[indice2].setLayoutParams(params);

						sostituisci_combo(n,l);
						ordina_automatico();
						return;
					}
					// An ace also goes last when the card before the last is a Queen.
					if(t[indice-1].valore==12 && carte[indice2].valore==1 && t[indice-1].segno.equals(carte[indice2].segno)){
						t[indice+1]= new Mano();
						t[indice+1].valore=14;
						t[indice+1].segno=carte[indice2].segno;
						t[indice+1].codice=carte[indice2].codice;
						carte[indice2]=null;
						bottoni[indice2].setBackgroundResource(R.drawable.tappeto);
						LinearLayout.LayoutParams params =(LinearLayout.LayoutParams)bottoni[indice2].getLayoutParams();
						params.setMargins(0, 0, 0, 0);
						bottoni[indice2].setLayoutParams(params);

						sostituisci_combo(n,l);
						ordina_automatico();
						return;
					}
					//controllo con colore dellultimo valore quello uguale nel caso di non jolly
					if(t[indice].valore==carte[indice2].valore-1 && t[indice].segno.equals(carte[indice2].segno)){
						t[indice+1]= new Mano();
						t[indice+1].valore=carte[indice2].valore;
						t[indice+1].segno=carte[indice2].segno;
						t[indice+1].codice=carte[indice2].codice;
						carte[indice2]=null;
						bottoni[indice2].setBackgroundResource(R.drawable.tappeto);
						LinearLayout.LayoutParams params =(LinearLayout.LayoutParams)bottoni[indice2].getLayoutParams();
						params.setMargins(0, 0, 0, 0);
						bottoni[indice2].setLayoutParams(params);
						sostituisci_combo(n,l);
						ordina_automatico();
						return;
					}
					//ora controllo la scala senza jolly e metto il jolly come ultima carta
					if(jolly && carte[indice2].segno.equals("z") && t[lun-1].valore<13){
						t[indice+1]= new Mano();
						t[indice+1].valore=t[indice].valore+1;
						t[indice+1].segno=carte[indice2].segno;
						t[indice+1].codice=carte[indice2].codice;
						carte[indice2]=null;
						bottoni[indice2].setBackgroundResource(R.drawable.tappeto);
						LinearLayout.LayoutParams params =(LinearLayout.LayoutParams)bottoni[indice2].getLayoutParams();
						params.setMargins(0, 0, 0, 0);
						bottoni[indice2].setLayoutParams(params);
						sostituisci_combo(n,l);
						ordina_automatico();
						return;
					}
					//ora lo fa pure con scala con buco interno (jolly al penultimo posto)
					if(t[lun-1].segno.equals("z") && carte[indice2].valore==t[lun-2].valore+2 && carte[indice2].segno.equals(t[lun-2].segno)){
						t[indice+1]= new Mano();
						t[indice+1].valore=carte[indice2].valore;
						t[indice+1].segno=carte[indice2].segno;
						t[indice+1].codice=carte[indice2].codice;
						carte[indice2]=null;
						bottoni[indice2].setBackgroundResource(R.drawable.tappeto);
						LinearLayout.LayoutParams params =(LinearLayout.LayoutParams)bottoni[indice2].getLayoutParams();
						params.setMargins(0, 0, 0, 0);
						bottoni[indice2].setLayoutParams(params);
						sostituisci_combo(n,l);
						ordina_automatico();
						return;
					}
					AlertDialog alert = new AlertDialog.Builder(this).create();
					alert.setTitle("Attenzione");
					alert.setMessage("mossa non valida");
					alert.show();
					return;
				}else{//se non sono nessuno lo vedo come prima o ultimo
					AlertDialog alert = new AlertDialog.Builder(this).create();
					alert.setTitle("Attenzione");
					alert.setMessage("mossa non valida, puoi attaccare una carta solo alle estremità di una combo scala già fatta");
					alert.show();
					return;
				}//FINE SCALA
			}else{
				// FILA
				//attacco la carta solo se il seme è diverso e il valore è uguale (o c'è un jolly)
				if(lun<4){
					for(int i=0;i<3;i++){
						if(carte[indice2].segno.equals(t[i].segno)
								||(carte[indice2].valore!=t[i].valore
								&& !carte[indice2].segno.equals("z") && !t[i].segno.equals("z"))){

							AlertDialog alert = new AlertDialog.Builder(this).create();
							alert.setTitle("Attenzione");
							alert.setMessage("mossa non valida");
							alert.show();
							return;
						}
					}
					//ho un vettore che mi interessa per la combo linear layout e bottoni
					t[3]=new Mano();
					t[3].valore = carte[indice2].valore;
					t[3].segno=carte[indice2].segno;
					t[3].codice=carte[indice2].codice;
					carte[indice2]=null;
					LinearLayout.LayoutParams params =(LinearLayout.LayoutParams)bottoni[indice2].getLayoutParams();
					params.setMargins(0, 0, 0, 0);
					bottoni[indice2].setLayoutParams(params);
					bottoni[indice2].setBackgroundResource(R.drawable.tappeto);


					sostituisci_combo(n,l);
					ordina_automatico();
					return;
				}else{
					AlertDialog alert = new AlertDialog.Builder(this).create();
					alert.setTitle("Attenzione");
					alert.setMessage("mossa non valida");
					alert.show();
					return;
				}
			}
		}//fine attacca
	}//fine void seleziona_carta_tavolo


	/**
	 * @param n parametro che identifica il nodo del quale devo andare a sostituire il vettore 
	 * @param l parametro che identifica il linear layout del 
	 * layout dove la combo deve essere cancelalta e sistemata di nuovo come se avesse modificato la combo
	 */	//SOSTITUZIONE DI UNA COMBO ESISTENTE
	public void sostituisci_combo(Nodo_combo n,LinearLayout l){
		azioni[4].setEnabled(false);//la combo cambiata va in testa: sposta non vale più
		try{
			l.removeAllViews();

			//sistemare le combo nel layout sotto
			Mano t[] = n.mano;
			for(int i=0;i<t.length && t[i]!=null;i++){


				t[i].b=new Button(Scala);
				LinearLayout.LayoutParams params =(LinearLayout.LayoutParams)bottoni[0].getLayoutParams();
				LinearLayout.LayoutParams param = new LinearLayout.LayoutParams((android.view.ViewGroup.MarginLayoutParams) params);
				param.setMargins(0, 0, 0, 0);
				t[i].b.setLayoutParams(param);
				t[i].b.setBackgroundResource(t[i].codice);
				
				l.addView(t[i].b);
				t[i].b.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						seleziona_carta_tavolo(v);
					}
				});
			}

			c.cancella_mano_precisa(l);//elimina dal nodo la mano nel layout scelto
			c.inserisci_mano_pc(t,l,n.h,n.tipo);
		}catch(Exception err){
			AlertDialog alert = new AlertDialog.Builder(this).create();
			alert.setTitle("Attenzione");
			alert.setMessage(""+err);
			alert.show();
		}
	}//fine metodo sostituisci_combo

	/**
	 * Scambia and attacca are exclusive modes; red marks the active one.
	 */
	public void scambia_carta(View v){
		if(scambia_carta==true){
			azioni[1].setBackgroundColor(Color.GREEN);
			scambia_carta=false;
		}
		else{
			azioni[1].setBackgroundColor(Color.RED);
			scambia_carta=true;
			attacca_carta=false;
			azioni[3].setBackgroundColor(Color.GREEN);
		}
	}//fine metodo scambia_carta(View v)

	public void attacca_carta(View v){
		if(attacca_carta==true){
			azioni[3].setBackgroundColor(Color.GREEN);
			attacca_carta=false;
		}
		else{
			azioni[3].setBackgroundColor(Color.RED);
			scambia_carta=false;
			attacca_carta=true;
			azioni[1].setBackgroundColor(Color.GREEN);
		}
	}//fine metodo attacca_carta(View v)

	//controllo se ha fatto 40 punti prima di scartare se non rende di nuovo cliccabili i bottoni iniziali
	public void controllo_40punti(){
		int punti = c.conta_punti(conta_combo);
		if(punti>=40)
			aperto=true;
		else{
			//prendo vett e lo rimetto da dove lho tolto
			try{
				Mano t[];
				for(int k=0;k<conta_combo && c.nodo_combo!=null;k++){
					t = c.nodo_combo.mano;
					for(int j=0;j<14 && t[j]!=null;j++){
						if(t[j].segno.equals("z")) t[j].valore=30;
						if(t[j].valore==14 && !t[j].segno.equals("z")) t[j].valore=1;
						if(t[j].valore==14 && t[j].segno.equals("z")) t[j].valore=30;					
						rimetti_in_mano(t[j]);//rimette la carta in mano
					}
					c.nodo_combo.l.removeAllViews();//cancello la mano dal tavolo da gioco
					
					LinearLayout l2 = (LinearLayout)findViewById(R.id.tavolo);//cancello il layout dal tavolo da gioco
					l2.removeView(c.nodo_combo.h);
					
					c.nodo_combo=c.nodo_combo.next;
					AlertDialog alert2 = new AlertDialog.Builder(this).create();
					alert2.setTitle("Attenzione");
					alert2.setMessage("punti insufficienti per aprire= "+punti);
					alert2.show();
				}
			}catch(Exception err){
				AlertDialog alert = new AlertDialog.Builder(Scala).create();
				alert.setTitle("Attenzione");
				alert.setMessage(err+"-"+c.leggi_tavolo());
				alert.show();
			}
			conta_combo=0;
		}
	}//fine metodo controllo_40punti

	/**
	 * The card goes to the first empty slot; with all 14 slots full it is not placed.
	 */
	public void rimetti_in_mano(Mano m){
		//rimetto la carta sull'array della mano carte[]
		for(int j=0;j<14;j++){
			try{
				if(carte[j]==null){
					carte[j] = new Mano();
					carte[j].valore=m.valore;
					carte[j].segno=m.segno;
					carte[j].selezionato=false;
					carte[j].codice=m.codice;
					bottoni[j].setBackgroundResource(carte[j].codice);
					return;
				}
			}catch(Exception err){
				AlertDialog alert = new AlertDialog.Builder(Scala).create();
				alert.setTitle("Attenzione");
				alert.setMessage(err+"rimetti");
				alert.show();
				return;
			}
		}
	}//fine rimetti_in_mano(Mano m)

	//se ho finito le carte ho vinto
	public boolean controllo_vittoria(){//metodo boolean per bloccare il metodo scarta dopo la rivloria
		for(int i=0;i<14;i++){
			if(carte[i]!=null){
				return false;
			}
		}
		//se non entra mai in lop vuole dire che non ho carte in mano
		fine_partita=true;

		@SuppressWarnings("deprecation")
		AlertDialog alert = new AlertDialog.Builder(Scala).create();
		alert.setTitle("VITTORIA");
		alert.setMessage("Complimenti! hai vinto!");
		alert.show();

		for(int i=0;i<azioni.length;i++) azioni[i].setEnabled(false);
		c= new Combo();
		aperto=false;
		controllo_pesca=true;//perchè dopo averla scartta la vittoria tornerei a rpendere una carta

		try{
			db.inserisci_esito("v");
		}catch(Exception err){
			alert = new AlertDialog.Builder(Scala).create();
			alert.setTitle("Attenzione");
			alert.setMessage(""+err);
			alert.show();
		}

		return true;
	}//fine metodo controllo_vittoria()

	@SuppressWarnings("deprecation")
	public void ordina_automatico(){
		try{
			carte = l.ordina_carte_automatico(carte);
			for(int i=0;i<14;i++){
				if(carte[i]!=null)
					bottoni[i].setBackgroundResource(carte[i].codice);
				else bottoni[i].setBackgroundResource(R.drawable.tappeto);
				LinearLayout.LayoutParams params =(LinearLayout.LayoutParams)bottoni[i].getLayoutParams();
				params.setMargins(0, 0, 10, 0);
				bottoni[i].setLayoutParams(params);
			}

		}catch(Exception err){
			AlertDialog alertDialog = new AlertDialog.Builder(this).create();
			alertDialog.setTitle("Attenzione");
			alertDialog.setMessage(""+err);
			alertDialog.show();
		}
	}//fine metodo ordina



	//gestione nuova_partita con avversario pc
	public void distribuisci_carte_pc(){
		try{		
			pc = new Pc[giocatori];//inizializzo il vettore di computer
			combo_pc = new Combo_Pc();//combo di pc

			//prendo i nomi da visualizzare con rispettivi edit e assegno uno per ciascun pc
			EditText et = (EditText) findViewById(R.id.pc1);
			int i;
			for(i =0;i<giocatori;i++){

				if(i==0) et = (EditText) findViewById(R.id.pc1);
				if(i==1) et = (EditText) findViewById(R.id.pc2);
				if(i==2) et = (EditText) findViewById(R.id.pc3);

				pc[i] = new Pc();
				pc[i].aperto = false;
				pc[i].carte= new Mano[14];
				pc[i].nome = et.getText().toString();

				//distribusci 13 carte a tutti
				for(int k=0;k<13;k++){
					l.pesca();
					pc[i].carte[k] = l.valore();
				}
				pc[i].carte[13]=null;//per la hiegndezza dell'array
			}

			//aperto di ciascun pc
			aperto_pc = new boolean[4];
			for(i=0;i<4;i++){
				aperto_pc[i]=false;
			}

		}catch(Exception err){
			AlertDialog alert = new AlertDialog.Builder(this).create();
			alert.setTitle("Attenzione");
			alert.setMessage(err+"1");
			alert.show();
		}
	}//fine distribuisci carte pc

	public void turno_pc(){
		try{
			// turno is the pc index shared by every *_pc method and must not change while gioca_pc
			// runs.
			turno=0;//eseguiamo ogni azione per ogni pc e verifichiamo il risultato per ciascuna un pc pesca e scarta,pesca e attacca e scarta

			TextView info = (TextView) findViewById(R.id.informazioni);
			info.setText("");
			
			while(turno<giocatori){//a turno ciascun pc pesca e scarta va in ordine
								
				azioni_pc="";//resetto l'azione tra un turno e l'altro
				combo_pc= new Combo_Pc();//resetto la combo precdente

				gioca_pc();//ciascun pc gioca la propria perfetta combinazione con le carte in mano
				
				//stampo il nome e le azioni di ciascun pc
				int cn=0;
				// turno can be 5 here once scarta_pc has ended the game; the guard keeps it from
				// indexing pc.
				if (turno<giocatori){
					for(int i=0;i<14;i++){
						if(pc[turno].carte[i]!=null)
							cn++;
					}
					if(!pc[turno].nome.equals("")){
						if(!azioni_pc.equals(""))//non stampare niente
							Toast.makeText(getApplicationContext(),pc[turno].nome+""+azioni_pc, Toast.LENGTH_LONG).show();
					}
					else{
						if(!azioni_pc.equals(""))
							Toast.makeText(getApplicationContext(), "PC "+(turno+1)+" "+azioni_pc, Toast.LENGTH_LONG).show();
					}
				}
				turno++;
			}//fine ciclo che identifica il turno di ciascun pc
			
			//ora dopo queste modifiche sarebbe opportuno rivisualizzare il 
			//numero di carte in mano di ciascuno
			
			//questo è il ciclo che scrive i messaggi vicino ai rispettivi pc
			turno=0;
			// turno restarts at 0 so the card counts are written for every pc, even after a win
			// stopped the first loop.
			while(turno<giocatori){
				int cn=0;
				if (turno<giocatori){
					for(int i=0;i<14;i++){
						if(pc[turno].carte[i]!=null)
							cn++;
					}
					if(!pc[turno].nome.equals(""))
						info.setText(info.getText().toString()+pc[turno].nome+" = "+cn+" carte"+"       ");
					else info.setText(info.getText().toString()+"PC "+(turno+1)+" = "+cn+" carte"+"       ");

				}
				turno++;
			}


		}catch(Exception err){
			AlertDialog alertDialog = new AlertDialog.Builder(this).create();
			alertDialog.setTitle("Attenzione");
			alertDialog.setMessage(""+err);
			alertDialog.show();
		}
	}//fine turno_pc

	public void gioca_pc(){

		pesca_pc();
		
		if(pc[turno].aperto==false)
			combo_pc();

		else{

			// Swapping runs before combo_pc so a joker taken from the table can go into a new
			// combo in the same turn; attaching runs after, on the updated table.
			scambia_pc();
			combo_pc();
			attacca_pc();

		}
		scarta_pc();
	}//fine gioca pc

	public void pesca_pc(){
		// The pc draws only from the deck; the image returned by pesca() is not needed.
		l.pesca();//lui pesca solo dal mazzo
		for(int i=0;i<14;i++){
			if(pc[turno].carte[i]==null){//setto la carta dentro la pesca_pc
				pc[turno].carte[i]=l.valore();
				break;	
			}
		}
	}//fine metodo pesca

	public void combo_pc(){
		//caso di apertura deve mettere le carte sul banco
		Mano v[] = combo_pc.ordina_scala(pc[turno].carte);
		try{
			perfetto = combo_pc.controlla_combo(v,pc[turno].aperto);

			Nodo_combo_pc nod = perfetto;

			while(perfetto!=null){
				for(int i=0;i<perfetto.cont;i++){
					perfetto.mano[i].b = new Button(Scala);
					perfetto.mano[i].b.setBackgroundResource(perfetto.mano[i].codice);
				}perfetto=perfetto.next;
			}perfetto=nod;

			// perfetto is walked to null here only when the combos are placed. When they are not
			// placed it still heads the list, and scarta_pc uses it to keep those cards out of the
			// discard.
			if(combo_pc.ritorna_punti()>=40 || pc[turno].aperto==true){//inserire la situazione corrente sul tabellone
				int nc=0;
				while(perfetto!=null){
					LinearLayout l = tavolo_combo(perfetto.mano);

					c.inserisci_mano_pc(perfetto.mano,l,h,perfetto.tipo);

					perfetto=perfetto.next;
					nc++;
				}
				pc[turno].aperto=true;
				if(nc>0)azioni_pc+=" ha inserito "+nc+" combo";
			}
			// Cards leave the pc hand only when the combos were placed. Each combo card removes
			// one matching hand card: same value and suit; a joker by segno "z" alone, since on
			// the table it carries the value it stands for; or an ace shown as 14 after a King
			// against the hand ace of value 1. The break stops one table card from removing two
			// equal hand cards.
			while(nod!=null && (combo_pc.ritorna_punti()>=40 || pc[turno].aperto==true)){
				//tolgo dalla mano del pc le carte messe sul tavolo
				for(int i=0;i<nod.cont;i++){
					for(int j=0;j<14;j++){
						if(pc[turno].carte[j]!=null){
							if(pc[turno].carte[j].valore==nod.mano[i].valore && pc[turno].carte[j].segno.equals(nod.mano[i].segno)){
								pc[turno].carte[j]=null;
								break;
							}
							//controllo pure il caso del jolly quello dove carte[j].valore è uguale ma i segni sono diversi
							else if(pc[turno].carte[j].segno.equals("z") && pc[turno].carte[j].segno.equals(nod.mano[i].segno)){
								pc[turno].carte[j]=null;
								break;
							}
							else if(pc[turno].carte[j].valore==1 && nod.mano[i].valore==14 && pc[turno].carte[j].segno.equals(nod.mano[i].segno)){
								pc[turno].carte[j]=null;
								break;
							}
						}
					}
				}nod=nod.next;				
			}//fine tavolo

		}catch(Exception err){
			AlertDialog alert = new AlertDialog.Builder(this).create();
			alert.setTitle("Attenzione");
			alert.setMessage(err+"1");
			alert.show();
		}
	}//fine combo_pc

	public void scarta_pc(){
		for(int i=0;i<14;i++){
			//inizializzo la mano come non selezionate tutte
			if(pc[turno].carte[i]!=null){
				pc[turno].carte[i].selezionato=false;
			}
		}
		//prima di scartare devo controllare se tutte le mie carte sono in una combo sul tavolo
		//altrimenti metto da parte solo quelle non combo e ne scarto una
		while(perfetto!=null){
			
			for(int i=0;i<perfetto.cont;i++){
				for(int j=0;j<14;j++){
					if(pc[turno].carte[j]!=null){
						if(pc[turno].carte[j].valore==perfetto.mano[i].valore && pc[turno].carte[j].segno.equals(perfetto.mano[i].segno)){
							pc[turno].carte[j].selezionato=true;//se l'ho usata in tavolo non lo posso scatare
							break;
						}//controllo pure il caso del jolly quello dove carte[j].valore è uguale ma i segni sono diversi
						else if(pc[turno].carte[j].segno.equals("z") && pc[turno].carte[j].segno.equals(perfetto.mano[i].segno)){
							pc[turno].carte[j].selezionato=true;
							break;
						}else if(pc[turno].carte[j].valore==1 && perfetto.mano[i].valore==14 && pc[turno].carte[j].segno.equals(perfetto.mano[i].segno)){
							pc[turno].carte[j].selezionato=true;
							break;
						}
					}
				}
			}
			perfetto=perfetto.next;
		}
		int i=0;
		int libere=0;//carte scartabili che non sono jolly
		for(i=0;i<14;i++) if(pc[turno].carte[i]!=null && !pc[turno].carte[i].selezionato && !pc[turno].carte[i].segno.equals("z")) libere++;
		for(i=0;i<14;i++){
			if(pc[turno].carte[i]!=null){
				//il jolly si scarta solo se non resta un'altra carta da scartare
				if (pc[turno].carte[i].selezionato==false){
					if(pc[turno].carte[i].segno.equals("z")){//non vorrei scartare il jolly
						if(libere>0) continue;
					}
					l.salva_scarti(pc[turno].carte[i]);//sistemo la carta negli scarti
					bottoni[14].setBackgroundResource(pc[turno].carte[i].codice);
					pc[turno].carte[i]=null;
					break;
				}}}
		//controllo se ha finito carte e quindi ha vinto
		int cont=0;
		for(i=0;i<14;i++){
			if(pc[turno].carte[i]!=null)
				cont++;
		}
		if(cont==0){//allora ha vinto
			fine_partita=true;
			AlertDialog alert = new AlertDialog.Builder(Scala).create();
			alert.setTitle("PERSO");
			if(!pc[turno].nome.equals("")) alert.setMessage("Ha vinto "+pc[turno].nome+"");
			else alert.setMessage("Ha vinto PC "+(turno+1));
			alert.show();
			
			for(i=0;i<azioni.length;i++) azioni[i].setEnabled(false);
			c= new Combo();
			aperto=false;
			controllo_pesca=true;//perchè dopo averla scartta la vittoria tornerei a rpendere una carta
			// 5 is above any giocatori value (1 to 3), so the loop in turno_pc stops and the
			// remaining pcs do not play after a win.
			turno=5;
			
			//registra la sconfitta
			try{
				db.inserisci_esito("p");
			}catch(Exception err){
				alert = new AlertDialog.Builder(this).create();
				alert.setTitle("Attenzione");
				alert.setMessage(""+err);
				alert.show();
			}
			
		}
	}//fine scarta_pc

	public void scambia_pc(){
		//dovete dare un occhiata al tavolo
		Nodo_combo n = c.leggi_tavolo();
		while(n!=null){
			int i=0;
			try{//cerco i jolly sul tavolo
				while(i<14 && n.mano[i] !=null) {
					if(n.mano[i].segno.equals("z")){
						Mano t = new Mano();
						int ind =0;
						//è una scala lo verifico dall'nfo della mano se il tipo 0
						if(n.tipo == 0){
							if (i>0){
								t.valore=n.mano[i-1].valore+1;
								t.segno=n.mano[i-1].segno;
							}else{
								t.valore=n.mano[i+1].valore-1;
								t.segno=n.mano[i+1].segno;
							}
							ind = controllo_scambia(t);
							// The hand card takes the joker's place on the table and the same hand
							// Mano becomes the joker (value 30, segno "z"), so the pc keeps the
							// joker for later combos.
							if(ind>=0){//se entra nell'if allora possiedo in mano la carta da scambiare con il jolly
								n.mano[i].b.setBackgroundResource(pc[turno].carte[ind].codice);
								n.mano[i].valore=pc[turno].carte[ind].valore;
								n.mano[i].segno=pc[turno].carte[ind].segno;
								n.mano[i].codice=pc[turno].carte[ind].codice;
								// The combo is removed from c and inserted again so c's record
								// matches the changed cards.
								c.cancella_mano_precisa(n.l);
								c.inserisci_mano_pc(n.mano,n.l,n.h,n.tipo);
								pc[turno].carte[ind].valore=30;
								pc[turno].carte[ind].segno="z";
								pc[turno].carte[ind].codice=R.drawable.j;
							}
						}//mi trovo sulla serie
						else{
							ind = scambia_jolly_sequenza(n.mano);
							if(ind>=0){
								//ho individuato la carta da scambiare con il jolly
								n.mano[i].b.setBackgroundResource(pc[turno].carte[ind].codice);
								n.mano[i].valore=pc[turno].carte[ind].valore;
								n.mano[i].segno=pc[turno].carte[ind].segno;
								n.mano[i].codice=pc[turno].carte[ind].codice;
								c.cancella_mano_precisa(n.l);
								c.inserisci_mano_pc(n.mano,n.l,n.h,n.tipo);
								pc[turno].carte[ind].valore=30;
								pc[turno].carte[ind].segno="z";
								pc[turno].carte[ind].codice=R.drawable.j;
							}
						}
					}//fine check con jolly
					i++; 
				}//fine mano
			}catch(Exception er){
				AlertDialog alert = new AlertDialog.Builder(this).create();
				alert.setTitle("");
				alert.setMessage(""+er);
				alert.show();
				return;
			}		
			n=n.next;
		}	
	}

	/**
	 * Returns the hand index of the card equal to t, or of an ace when t is 14 after a King; -1
	 * when absent.
	 */
	public int controllo_scambia(Mano t){
		//t è la carta che sostituisce il jolly
		int ind=-1;
		for(int i=0;i<14;i++){
			if(pc[turno].carte[i]!=null){
				//prima controllo se ho la carta precisa
				if((t.valore==pc[turno].carte[i].valore && t.segno.equals(pc[turno].carte[i].segno))
						/*variante con l'asso dopo il 13*/
						|| (t.valore==14 && pc[turno].carte[i].valore==1	&& t.segno.equals(pc[turno].carte[i].segno))
						){
					ind = i;
					break;
				}
			}
		}//fine for
		return ind;
	}

	/**
	 * Returns the first pc card whose value equals every non-joker among the first four cards and
	 * whose suit differs from all of them; es requires at least one non-joker. -1 when none fits.
	 */
	public int scambia_jolly_sequenza(Mano m[]){
		int ind=-1;
		for(int i=0;i<14;i++){
			if(pc[turno].carte[i]!=null){
				//devo controllare che il seme non sia uguale a quello di ogni carta con cui ho già eseguito la combo
				int cont=0,tot=0;
				boolean es=false;
				for(int j=0;j<4;j++){
					if(m[j]!=null && !m[j].segno.equals("z")){
						if(pc[turno].carte[i].valore==m[j].valore){
							if(!pc[turno].carte[i].segno.equals(m[j].segno)){
								cont++;
							}
						}tot++;//conta le carte della serie che non sono jolly
						es=true;
					}
				}if(cont==tot && es==true)
					return i;
			}
		}//fine for
		return ind;
	}

	//controllare se deve attacare carte alla scala in modo da fare scarta_pc meglio
	public void attacca_pc(){
		try{
			Nodo_combo n = c.leggi_tavolo();
			int cn=0;
			while(n!=null){//scorro le combo in tavolo
				if(n.tipo==0){

					int ind = attacca_inizio_scala(n.mano);
					if(ind>=0){//attacco la carta all'inizio

						// The run is shifted one place right so the attached card can take slot 0.
						Mano m2[] = new Mano[14];
						int j=1;
						for(int i=0;i<14 && n.mano[i]!=null;i++){
							m2[j]=n.mano[i];
							j++;
						}
						m2[0]= new Mano();
						m2[0].valore = pc[turno].carte[ind].valore;
						m2[0].codice = pc[turno].carte[ind].codice;
						m2[0].segno = pc[turno].carte[ind].segno;

						n.mano=m2;
						sostituisci_combo(n,n.l);
						pc[turno].carte[ind]=null;//cancello la carta dalle mie carte
						cn++;
					}
					//adesso controllo se al fondo riesco a inserire una carta con o senza jolly
					ind = attacca_fine_scala(n.mano);
					if(ind>=0){

						n.mano[indice_fine_scala]= new Mano();
						n.mano[indice_fine_scala].valore = pc[turno].carte[ind].valore;
						n.mano[indice_fine_scala].codice = pc[turno].carte[ind].codice;
						n.mano[indice_fine_scala].segno = pc[turno].carte[ind].segno;		

						sostituisci_combo(n,n.l);
						pc[turno].carte[ind]=null;
						cn++;
					}
				}//tipo=1 ho a che fare con una serie sul tavolo
				else{
					int ind = attacca_serie(n.mano);
					if(ind>=0){
						n.mano[indice_fine_scala]= new Mano();
						n.mano[indice_fine_scala].valore = pc[turno].carte[ind].valore;
						n.mano[indice_fine_scala].codice = pc[turno].carte[ind].codice;
						n.mano[indice_fine_scala].segno = pc[turno].carte[ind].segno;		

						sostituisci_combo(n,n.l);
						pc[turno].carte[ind]=null;
						cn++;
					}
				}
				n=n.next;
			}//fine while
			if(cn>0) azioni_pc+="- ha attaccato "+cn+" carta/e";
		}catch(Exception er){
			AlertDialog alert = new AlertDialog.Builder(this).create();
			alert.setTitle("");
			alert.setMessage(""+er);
			alert.show();
		}	

	}//fine attacca_pc

	/**
	 * Returns a pc card that can go before a run: one below the first card in its suit, or two
	 * below the second, which covers a leading joker. Example: joker, 5, 6 of one suit accepts the
	 * 3 of that suit. -1 when none fits.
	 */
	public int attacca_inizio_scala(Mano m[]){
		int ind=-1;
		for(int i=0;i<14;i++){
			if(pc[turno].carte[i]!=null){
				if((pc[turno].carte[i].valore==m[0].valore-1 && pc[turno].carte[i].segno.equals(m[0].segno))
						|| (pc[turno].carte[i].valore==m[1].valore-2 && pc[turno].carte[i].segno.equals(m[1].segno)))
				{
					ind=i;
					break;
				}
			}
		}
		return ind;
	}

	/**
	 * Set by attacca_fine_scala and attacca_serie to the slot where the attached card goes, -1
	 * when nothing fits; it must be read right after the call that set it.
	 */
	int indice_fine_scala;
	/**
	 * Returns the index of a pc card that extends a run at the end: one above the last card in its
	 * suit, or two above the card before the last, which covers a trailing joker. Example: 7,
	 * joker of one suit accepts the 9 of that suit. Returns -1 when none fits.
	 */
	public int attacca_fine_scala(Mano m[]){
		indice_fine_scala=-1;
		for(int i=0;i<14;i++){

			if(m[i+1]==null){

				for(int j=0;j<14;j++){
					if(pc[turno].carte[j]!=null){
						if (pc[turno].carte[j].valore==m[i].valore+1 && pc[turno].carte[j].segno.equals(m[i].segno)){
							indice_fine_scala=i+1;
							return j;
						}
						else if(pc[turno].carte[j].valore==m[i-1].valore+2 && pc[turno].carte[j].segno.equals(m[i-1].segno)){
							indice_fine_scala=i+1;
							return  j;
						}
					}
				}return -1;
			}
		}return -1;
	}

	/**
	 * Accepts a card only for a set of exactly three whose cards all share its value and differ
	 * from its suit; an ace counts against a 14. The card then goes to slot 3.
	 */
	public int attacca_serie(Mano m[]){
		indice_fine_scala=-1;
		for(int i=0;i<14;i++){
			if(pc[turno].carte[i]!=null){
				int cont=0,tot=0;
				boolean es=false;
				for(int j=0;j<4;j++){
					if(m[j]!=null){//i null dovrebbero essere sempre in fondo in questo tipo di mano
						if(m[j].valore==pc[turno].carte[i].valore && 
								!m[j].segno.equals(pc[turno].carte[i].segno)){
							cont++;
							es=true;
						}if(m[j].valore==14 && 
								pc[turno].carte[i].valore==1 && 
								!m[j].segno.equals(pc[turno].carte[i].segno)){
							cont++;
							es=true;
						}tot++;//conta le carte della serie
					}
				}if(tot==3 && cont==3 && es==true){
					indice_fine_scala=tot;
					return i;
				}
			}
		}
		return -1;
	}

	public void statistiche(View v){
		//statistiche dal db
		try{
			// onBack 2 makes the back key return to prima_pagina.
			onBack=2;	
			setContentView(R.layout.statistiche);
			
			TextView t = (TextView) findViewById(R.id.tot);
			t.setText("TOTALI="+0);
			
			TextView t2 = (TextView) findViewById(R.id.v);
			t2.setText("VINTE="+0);
			
			TextView t3 = (TextView) findViewById(R.id.p);
			t3.setText("PERSE="+0);
			
			TextView t4= (TextView) findViewById(R.id.a);
			t4.setText("ANNULLATE="+0);
			
			Cursor c = db.leggi_esiti();
			if(c.getCount()>0){
				c.moveToFirst();
				// Columns 0 to 3 are total, won, lost and cancelled. Percentages are cut to one
				// decimal: 7 won of 9 gives 777.7, truncated to 777, shown as 77.7%.
				double tot = Double.parseDouble(c.getString(0));
				
				t= (TextView) findViewById(R.id.tot);
				t.setText("TOTALI="+c.getString(0));
				
				t2= (TextView) findViewById(R.id.v);
				double percentuale= (int) (Double.parseDouble(c.getString(1))/tot*1000)/10.0;
				t2.setText("VINTE="+c.getString(1)+"("+percentuale+"%)");
				
				t3= (TextView) findViewById(R.id.p);
				percentuale= (int) (Double.parseDouble(c.getString(2))/tot*1000)/10.0;
				t3.setText("PERSE="+c.getString(2)+"("+percentuale+"%)");
				
				t4= (TextView) findViewById(R.id.a);
				percentuale=(int) (Double.parseDouble(c.getString(3))/tot*1000)/10.0;
				t4.setText("ANNULLATE="+c.getString(3)+"("+percentuale+"%)");
			}
			c.close();
		}catch(Exception err){
			AlertDialog alert = new AlertDialog.Builder(this).create();
			alert.setTitle("Attenzione");
			alert.setMessage(err+"1");
			alert.show();
		}
	}//fine metodo statistiche(View v)

	public void reset_statistiche(View v){
		AlertDialog alertDialog = new AlertDialog.Builder(this).create();
		alertDialog.setTitle("Attenzione");
		alertDialog.setMessage("Vuoi resettare i tuoi dati?");
		alertDialog.setButton("Si", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int id) {
				db.resetta();
				TextView t = (TextView) findViewById(R.id.tot);
				t.setText("TOTALI="+0);
				
				TextView t2 = (TextView) findViewById(R.id.v);
				t2.setText("VINTE="+0);
				
				TextView t3 = (TextView) findViewById(R.id.p);
				t3.setText("PERSE="+0);
				
				TextView t4= (TextView) findViewById(R.id.a);
				t4.setText("ANNULLATE="+0);
			}
		});
		alertDialog.setButton2("No", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int id) {}
		});
		alertDialog.show();
	}

    @Override
    public void onConfigurationChanged(Configuration newConfig){

    	super.onConfigurationChanged(newConfig);

    	try{
	    	// posizione_schermo follows the orientation that the new configuration reports.
	    	if(newConfig.orientation==Configuration.ORIENTATION_LANDSCAPE)posizione_schermo=1;
	        else posizione_schermo=0;
	        
	        // During a game the container of R.id.tavolo is swapped: a vertical ScrollView in
	        // portrait, a HorizontalScrollView in landscape. The new one reuses the id
	        // tavolo_scroll and index 0 so the next swap and sistema_schermo_partita find it.
	        if(xml_partita){
	            LinearLayout l = (LinearLayout)findViewById(R.id.tavolo);
	            LinearLayout par = (LinearLayout)findViewById(R.id.partita);
	
	            if(posizione_schermo==0){//schermo verticale
	            	//scrollView al posto orrizontalScrollView
	            	HorizontalScrollView hs = (HorizontalScrollView)findViewById(R.id.tavolo_scroll);
	            	ScrollView s = new ScrollView(Scala);
	            	
	            	LinearLayout.LayoutParams params1 =(LinearLayout.LayoutParams)hs.getLayoutParams();
	
	            	//larghezza
	            	params1.width = FrameLayout.LayoutParams.MATCH_PARENT;
	            	s.setLayoutParams(params1);
	            	
	            	hs.removeAllViews();
	            	par.removeView(hs);
	            	s.addView(l);
	            	s.setId(R.id.tavolo_scroll);
	            	
	            	par.addView(s,0);
	
	            	l.setOrientation(LinearLayout.VERTICAL);
	            }else{//schermo orrizontale
	            	//OrizontalScrollView al posto verticale
	            	ScrollView s = (ScrollView)findViewById(R.id.tavolo_scroll);
	            	HorizontalScrollView hs = new HorizontalScrollView(Scala);
	            	
	            	LinearLayout.LayoutParams params =(LinearLayout.LayoutParams)s.getLayoutParams();
	
	            	//larghezza
	            	params.width = FrameLayout.LayoutParams.WRAP_CONTENT;
	            	hs.setLayoutParams(params);
	
	            	s.removeAllViews();
	            	par.removeView(s);
	            	hs.addView(l);
	            	hs.setId(R.id.tavolo_scroll);//stesso id
	            	
	            	par.addView(hs,0);//orrizontal
	            	l.setOrientation(LinearLayout.HORIZONTAL);
	            }
	        }
        }catch(Exception e){}
       
    }//fine metodo onConfigurationChanged

    /**
     * The partita layout starts with the vertical container, so a game begun in landscape needs
     * the same swap here.
     */
    public void sistema_schermo_partita(){
			try{
				LinearLayout l = (LinearLayout)findViewById(R.id.tavolo);
				LinearLayout par = (LinearLayout)findViewById(R.id.partita);

				if(posizione_schermo==1){//schermo orrizontale
					//OrizontalScrollView al posto verticale
					ScrollView s = (ScrollView)findViewById(R.id.tavolo_scroll);
					HorizontalScrollView hs = new HorizontalScrollView(Scala);
	
					LinearLayout.LayoutParams params =(LinearLayout.LayoutParams)s.getLayoutParams();
					//larghezza
					params.width = FrameLayout.LayoutParams.WRAP_CONTENT;
					hs.setLayoutParams(params);
					s.removeAllViews();
					par.removeView(s);
					hs.addView(l);
					hs.setId(R.id.tavolo_scroll);//stesso id
					par.addView(hs,0);//orrizontal
					l.setOrientation(LinearLayout.HORIZONTAL);
				}
			}catch(Exception err){
				AlertDialog alert = new AlertDialog.Builder(Scala).create();
				alert.setTitle("Attenzione");
				alert.setMessage(""+err);
				alert.show();
			}
    }//fine metodo sistema schermo

	public void guida(View v){
		
		AlertDialog al = new AlertDialog.Builder(this).create();
		al.setTitle("Regolamento");
		String st="Si gioca con due mazzi da 54 carte. Inizalmente vengono date 13 carte a ciascun giocatore" +
				" e una viene sistemata accanto al mazzo andando a formare la pila degli scarti. \n" +
				"Le mosse obbligatorie da eseguire durante ogni turno sono: pescare una carta premendo il primo bottone a forma di carta coperta" +
				"(o anche dagli scarti qualora si abbia già aperto, premendo il pulsante accanto a forma di carta scoperta) e scartare una carta, " +
				"quest'ultima mossa inoltre definisce la fine del proprio turno.\n" +
				"Le altre azioni disponibili sono:\n" +
				"1)Combo=legge le carte selezionate e, se sono valide per eseguire una combinazione, vengono sistemate sull'area di gioco utilizzata come tavolo.\n" +
				"2)Scambia=Si può usare solo se si ha già aperto. Il pulsante si attiva e permette di scambiare un jolly presente sul tavolo con una carta selezionata da te tra quelle" +
				" presenti in mano, ovviamente solo se la carta selezionata è valida a sostituire il posto che in quel momento sta occupando il jolly." +
				" Seleziona la carta, attiva il pulsante Scambia, clicca sul jolly nel tavolo con cui intendi scambiare la carta selezionata.\n" +
				"3)Scarta=Permette di scartare una carta tra quelle presenti in mano che dovrai selezionare tu stesso.\n" +
				"4)Attacca=Si può usare solo se si ha già aperto. Il pulsante si attiva e permette di attaccare "+
				" una carta selezionata da te tra quelle presenti in mano ad una carta presente sul tavolo che andrà premuta, ovviamente solo se la carta "+
				"selezionata è valida per l'attacco. Seleziona la carta, attiva il pulsante Attacca, clicca sulla carta con cui vuoi attaccare quella selezionata\n" +
				"5)Sposta Jolly=quando crei una combo di tipo Scala, il jolly, se non necessario all'interno della scala, viene posto come estremo superiore (ES: 2-3-4-Jolly)." +
				" Questo pulsante può essere premuto solo una volta e permette di spostare il jolly sull'altro estremo(nel caso precedente: jolly-2-3-4).\n" +
				"6)Ordina=permette di ordinare le carte presenti in mano in base al segno e al valore di ciascuna carta.\n" +
				"Regole:\n" +
				"-Per aprire la prima volta bisogna totalizzare un punteggio di 40 punti (ciascuna carta assume come punteggio" +
				" il proprio valore nominale tranne J,Q,K che valgono 10, il jolly assume un diverso valore in base alla sua " +
				"posizione e l'asso vale 1 se affiancato al 2 altrimenti sempre 11)\n" +
				"-Il ciascuna combo non può essere presente più di un jolly.\n" +
				"-Il primo a finire tutte le carte in mano vince.";
		al.setMessage(st);
		al.show();
		
	}//fine metodo guida

	public void versione_pro(View v){
		AlertDialog al = new AlertDialog.Builder(this).create();
		al.setTitle("Cos'ha in più la versione PRO?");
		String st="-La modalità torneo\n" +
				"-Puoi scegliere se aprire con un punteggio diverso da 40\n" +
				"-Puoi ordinare le tue carte manualmente\n" +
				"-Niente pubblicità\n" +
				"-Diversi sfondi\n" +
				"-Diversi mazzi di carte\n" +
				"-Possibilità di scegliere altre regole opzionali per le partite (se chiedete ne aggiungo altre)";
		al.setMessage(st);
		al.show();
	}
	
}//fine activity scala
