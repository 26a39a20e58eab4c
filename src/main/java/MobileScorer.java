/*
 * Scores a two-innings limited-overs cricket match on a MIDP phone, one form at a time: each form
 * registers this MIDlet as its listener, and commandAction dispatches on the pressed command's
 * label. Match state lives in shared fields, chiefly the innings index in, the striker and
 * non-striker slots l and m, the bowler slot z, and arrays indexed by innings and player. After
 * setup, scorecard, correctionb and getrun loop once per delivery, passing runs to updateball
 * directly or through the extras, wicket and run-out forms. updateball closes overs with newbowler
 * and innings with finres or result. save writes matches to RMS record stores, which openf,
 * searchf and ffappend read back.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Calendar;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;

/**
 * Acts as its own CommandListener. Commands are matched by label rather than by identity, so a
 * command that another method recreates with the same label still reaches the same handler.
 */
public class MobileScorer extends MIDlet implements CommandListener{
	private Form form;
	private Display display;
	private Alert alert;
	/**
	 * Most of these are replaced by a new TextField each time their form is built, so a reader
	 * such as getrun or exinp sees only what was typed into the form shown most recently.
	 */
	private TextField t1b,t2b,tob,sb,nsb,bob,bob1,mwic,rbb,chb,pcb,flb,nbb,obb,oeb,crb,wrt,trecno,tdate,tt1,tt2,trch,trad;    /*textfields*/
	private Command help1,start1,start,start2,go,submit,t1bat,t2bat,t1bow,t2bow,exc,wicc,rok,done,bok,bac,more,nexc,nexbc,secin,opt,tchb,rh,rets,newk,help,corc,exit,open,open1,search,resume,select,match;/*commands*/
	/**
	 * Assigned again on each call to save and openf; rso1 and rso2 are used only to count records
	 * for starinp and ListRadio.
	 */
	private RecordStore rs1 = null;
	private RecordStore rs2 = null;
	private RecordStore rs3 = null;
	private RecordStore rs4 = null;
	private RecordStore rso1 = null;
	private RecordStore rso2 = null;

	/*variables*/
	String team1,team2,bat[][],bow,bowl[][],bup[][][],pc,fc,bats[][],team[],cors[][],fappend,sdat,st1,st2,ress;
	/**
	 * in starts at -1 so the first callinn makes it 0. l and m are the striker's and non-striker's
	 * batting slots and z is the current bowler's slot. ov counts completed overs and ball the
	 * legal balls of the current over, while ove and balle keep the first innings' final overs. rb
	 * is the run value whose parity decides strike. ano, anoe and anow track chained and illegal
	 * deliveries, ros marks a run-out, cb is the top undo snapshot, sdes enables saving on exit
	 * and odes marks a loaded record being viewed.
	 */
	int to,in=-1,l=0,m=1,totrun[],wic[],ov,ball,batd[][][],rb,ove,balle,bowd[][][],z,bc[],ano=0,anow=0,anoe,ch,extras[],ros=0,nex,sin,nexb,end=0,desf=0,tw,c[],rt[],max[],hnow=0,res=0,nb=0,legb=0,desg,desw=0,hdes=0,cb,cor[][],sdes=0,odes=0,sm1,smn,trs=0,
			cntr=1,radio=1;
	/**
	 * savedes makes save and openf use the resume stores instead of the finished-match stores.
	 * nbdes and secdes are saved with a resumable match so openf can reopen the new-bowler form or
	 * the end-of-innings screen. inndes is true between innings, and resdes records that ListRadio
	 * listed a resume entry.
	 */
	boolean savedes=false,inndes=false,resdes=false,nbdes=false,secdes=false;

	private List list;
	/**
	 * Builds the commands that several forms share; commands whose labels carry team names, or
	 * that belong to a single form, are created where those forms are built.
	 */
	public MobileScorer(){
		match    = new javax.microedition.lcdui.Command("MATCH", javax.microedition.lcdui.Command.OK, 2);
		start    = new javax.microedition.lcdui.Command("START", javax.microedition.lcdui.Command.OK, 2);
		start2   = new javax.microedition.lcdui.Command("_START", javax.microedition.lcdui.Command.OK, 2);
		submit   = new javax.microedition.lcdui.Command("SUBMIT", javax.microedition.lcdui.Command.OK, 2);
		exc      = new javax.microedition.lcdui.Command("EXSUB", javax.microedition.lcdui.Command.OK, 2);
		wicc     = new javax.microedition.lcdui.Command("WCSUB", javax.microedition.lcdui.Command.OK, 2);
		done     = new javax.microedition.lcdui.Command("DONE", javax.microedition.lcdui.Command.OK, 2);
		rok      = new javax.microedition.lcdui.Command("R-OK", javax.microedition.lcdui.Command.OK, 2);
		more     = new javax.microedition.lcdui.Command("MORE", javax.microedition.lcdui.Command.OK, 2);
		bac      = new javax.microedition.lcdui.Command("SCORE", javax.microedition.lcdui.Command.BACK, 1);
		corc     = new javax.microedition.lcdui.Command("Back 1 Ball", javax.microedition.lcdui.Command.BACK, 7);
		nexc     = new javax.microedition.lcdui.Command("NEXT", javax.microedition.lcdui.Command.OK, 2);
		nexbc    = new javax.microedition.lcdui.Command("NEXTB", javax.microedition.lcdui.Command.OK, 2);
		secin    = new javax.microedition.lcdui.Command("2NDIN", javax.microedition.lcdui.Command.OK, 2);
		exit     = new javax.microedition.lcdui.Command("Exit", javax.microedition.lcdui.Command.BACK, 11);
		nbb      = new javax.microedition.lcdui.TextField("NEW BATSMAN", "", 30,javax.microedition.lcdui.TextField.ANY);
		open     = new javax.microedition.lcdui.Command("Open", javax.microedition.lcdui.Command.OK, 2);
		resume   = new javax.microedition.lcdui.Command("Resume", javax.microedition.lcdui.Command.OK, 2);
	}
	/**
	 * Runs at every start. Each per-player array has 12 slots, so an innings has room for 12
	 * batsmen and 12 bowlers.
	 */
	public void startApp() {
		bat = new String[2][12];                                       /*bat[teamflag][player]  -> batsmen names for team1 and team2*/
		bats = new String[2][12];                                      /*bats[teamflag][player] -> batsman tags for team 1 and team 2*/
		bowl = new String[2][12];                                      /*bowl[teamflag][player] -> bowler names for team1 and team2*/
		// Slots 0 to 6 count the striker's deliveries by the runs scored off them, slot 7 is total
		// runs and slot 8 is balls faced, as getrun fills them.
		batd = new int[2][12][9];                                      /*batd[teamflag][player][0-8] -> batsmen details*/
		// Slot 0 counts balls bowled, 1 runs conceded, 2 wickets and 3 extras, matching what
		// bowupd displays.
		bowd = new int[2][12][5];                                      /*bowd[teamflag][player][0-4] -> bowler details*/
		bup = new String[2][12][3];                                    /*bup[teamflag][player][0-2] -> dismissal text (bowler part, fielder part)*/
		team = new String[2];                                          /*team[0-1] -> team names*/
		totrun = new int[2];                                           /*totrun[teamflag] -> teams total*/
		wic = new int[2];                                              /*wic[teamflag] -> wickets*/
		extras = new int[2];                                           /*extras[teamflag] -> extras*/
		bc = new int[2];                                               /*bc[teamflag] -> bowler count*/
		c = new int[4];                                                /*c[0-3] -> priorities of the team menu commands*/
		rt = new int[2];                                               /*rt[teamflag] -> retired hurt flag*/
		max = new int[2];                                              /*max[teamflag] -> maximum batsmen*/
		// A three-space tag means not out: batupd and morebat compare against exactly this string
		// to print an asterisk, and retbat restores it for an incoming batsman.
		for(int i=0;i<2;i++){                                          /*initializing tags with 3 blank spaces*/
			for(int i1=0;i1<12;i1++){
				bats[i][i1]="   ";
				bup[i][i1][0]="  ";
				bup[i][i1][1]="  ";
			}
		}
		anoe=0;                                                        /*anoe -> set while a chained extra is being entered*/
		first();
	}
	public void pauseApp(){}

	public void destroyApp(boolean unconditional) {                   /*termination function--> autosave and closing*/
		// sdes is 1 from sinnp until formshow clears it, so leaving during a match saves it;
		// savedes decides whether save writes to the resume stores or the finished stores.
		if(sdes == 1)
			save();
		notifyDestroyed();
	}
	/**
	 * Reads the entry form built by formshow. The match number that matchf shows is the
	 * finished-match count plus one, and a record store error leaves trs at its last value. An
	 * overs or wickets entry that does not parse, such as an empty one, rebuilds the entry form
	 * with empty fields, so the team names must be typed again.
	 */
	public void starinp(){                                            /*getting candidate details*/
		display = Display.getDisplay(this);
		int flag = 1;                                                  /*cleared when overs or wickets are not numbers*/
		team1 = t1b.getString();                                       /*1st team*/
		team2 = t2b.getString();                                       /*2nd team*/
		try{
			rso1 = RecordStore.openRecordStore("team_store", true);
			trs=rso1.getNumRecords();                                  /*no of records*/
			rso1.closeRecordStore();
		}catch(Exception e){}

		team[0] = team1;
		team[1] = team2;
		// team holds copies padded to 10 characters for display. team1 and team2 stay unpadded
		// because command labels built from them must equal the strings that commandAction tests.
		for(int i=0;i<2;i++){
			while(team[i].length()<10)
				team[i] = team[i] + " ";
		}
		try{
			to = Integer.parseInt(tob.getString());                  /*overs  - if invalid show the entry form again*/
			tw = Integer.parseInt(mwic.getString());                 /*wickets - if invalid show the entry form again*/
		}catch(NumberFormatException e){
			flag = 0;
			formshow();
		}
		if(flag == 1)
			matchf();
	}
	public void matchf(){                                             /*second form after staring window*/
		display = Display.getDisplay(this);   
		Form form = new Form("MSCORER");
		form.append("Match No: "+(trs+1));
  	Calendar c = Calendar.getInstance();
  	// The month is Calendar.MONTH plus one because that field counts from zero, and the year keeps
  	// two digits. No zero padding is added; save stores the same format and searchf compares
  	// against it.
  	String sdate = c.get(Calendar.DAY_OF_MONTH)+"-"+(c.get(Calendar.MONTH)+1)+"-"+(
  					c.get(Calendar.YEAR)%100);
  	form.append("\nDate: "+sdate);
		form.append("\nTeam1: "+team1);
		form.append("\nTeam2: "+team2);
		form.addCommand(match);
		form.addCommand(exit);
		form.setCommandListener(this);
		display.setCurrent(form);
	}
	public void formshow(){                                           /*team, overs and wickets entry form*/
		// Clearing sdes means that exiting before an innings starts saves nothing.
		sdes=0;
		t1b   = new javax.microedition.lcdui.TextField("TEAM 1", "", 6,javax.microedition.lcdui.TextField.ANY);
		t2b   = new javax.microedition.lcdui.TextField("TEAM 2", "", 6,javax.microedition.lcdui.TextField.ANY);
		// The overs and wickets fields hold at most two characters each.
		tob   = new javax.microedition.lcdui.TextField("OVERS", "", 2,javax.microedition.lcdui.TextField.NUMERIC);
		mwic  = new javax.microedition.lcdui.TextField("MAX.WIC", "",2,javax.microedition.lcdui.TextField.NUMERIC);
		display = Display.getDisplay(this);
		Form form = new Form("MSCORER");            
		form.append(t1b);
		form.append(t2b);
		form.append(tob);
		form.append(mwic);
		form.addCommand(start);
		form.addCommand(exit);
		form.setCommandListener(this);
		display.setCurrent(form);
	}
	public void first(){                                              /*title screen*/
		help =new javax.microedition.lcdui.Command("Help", javax.microedition.lcdui.Command.OK, 2);
		display = Display.getDisplay(this);
		Form form = new Form("MSCORER");
		form.append("\n\n\n\n      CRICKET SCORER\n");
		form.append("              BY     \n");
		form.append("        ARJUN VALE  ");
		form.addCommand(start2);
		form.addCommand(exit);
		form.setCommandListener(this);
		display.setCurrent(form);
	}
	/**
	 * Each innings starts with fresh undo snapshots, the openers in slots 0 and 1 (so max[in]
	 * starts at 2) and no bowlers. finres has already copied the first innings' overs into ove and
	 * balle before the second call zeroes ov and ball.
	 */
	public void callinn(){                                            /*to start an innings*/
		in++;
		inndes=false;
		cb=-1;
		cor=new int[3][20];
		cors=new String[3][2];
		l=0;
		m=1;
		z=0;
		end=0;
		max[in]=2;
		bc[in]=0;
		// Command priorities put the batting side's views first. In the first innings team1 Bat
		// gets 4 and team1 Bowl gets 7. In the second, team2 Bat gets 0 and team1 Bowl gets 1,
		// ahead of team1 Bat at 2 and team2 Bowl at 3.
		if(in==0)
			for(int i=4;i<=7;i++)
				c[i-4]=i;
		else{
			c[2]=0;
			c[3]=1;
			c[0]=2;
			c[1]=3;
		}
		ov=0;
		ball=0;
		sb   = new javax.microedition.lcdui.TextField("STRIKER", "", 6,javax.microedition.lcdui.TextField.ANY);
		nsb  = new javax.microedition.lcdui.TextField("NON STRIKER", "", 6,javax.microedition.lcdui.TextField.ANY);
		bob  = new javax.microedition.lcdui.TextField("BOWLER", "", 6,javax.microedition.lcdui.TextField.ANY);
		display = Display.getDisplay(this);
		Form form = new Form("STARTINN");
		form.append(sb);
		form.append(nsb);
		form.append(bob);
		form.addCommand(submit);
		form.addCommand(exit);
		form.setCommandListener(this);
		display.setCurrent(form);
	}
	/**
	 * Padding names to 8 characters keeps them equal to the names retbat pads the same way, which
	 * its case-insensitive lookup of a returning batsman relies on. Setting savedes here sends any
	 * later exit to the resume stores until result clears it.
	 */
	public void sinnp(){                                             /*getting opening batsmen and bowler of the innings*/
		secdes=false;
		sdes=1;
		savedes=true;
		display = Display.getDisplay(this);
		bat[in][l] = sb.getString();
		bat[in][m] = nsb.getString();
		bow = bob.getString();
		for(int i=0;i<2;i++){
			while(bat[in][i].length()<8)
				bat[in][i] = bat[in][i] + " ";
		}
		findbowler();
	}
	public void scorecard(){                                           /*score form*/
		if(totrun[1] <= totrun[0] && res == 0){                        /*unless any result stand true disply scoresheet*/
			// The form and its commands are rebuilt on every call, so the team commands take their
			// priorities from the current values in c.
			rbb  = new javax.microedition.lcdui.TextField("RUN", "", 2,javax.microedition.lcdui.TextField.NUMERIC);
			go        = new javax.microedition.lcdui.Command("GO", javax.microedition.lcdui.Command.OK, 2);
			opt        = new javax.microedition.lcdui.Command("RR Format", javax.microedition.lcdui.Command.BACK, 9);                          
			t1bat      = new javax.microedition.lcdui.Command(team1+" Bat", javax.microedition.lcdui.Command.BACK,c[0]);
			t2bow   	 = new javax.microedition.lcdui.Command(team2+" Bowl", javax.microedition.lcdui.Command.BACK, c[1]);
			t2bat      = new javax.microedition.lcdui.Command(team2+" Bat", javax.microedition.lcdui.Command.BACK, c[2]);
			t1bow      = new javax.microedition.lcdui.Command(team1+" Bowl", javax.microedition.lcdui.Command.BACK, c[3]);
			tchb       = new javax.microedition.lcdui.Command("ChangeBowl", javax.microedition.lcdui.Command.BACK, 9);
			rh         = new javax.microedition.lcdui.Command("RetdHurt",   javax.microedition.lcdui.Command.BACK, 10);
			help      = new Command("Help", javax.microedition.lcdui.Command.BACK, 11);
			display = Display.getDisplay(this);
			Form form = new Form("SCORER");
			form.append(team[in]);
			for(int i=0;i<8-team[in].length();i++)
				form.append(" ");
			form.append(totrun[in]+" / "+wic[in]);
			form.append("\novers   "+ov+" . "+ball);
			if(desf==0 || in==0){
				form.append("\n\n"+bat[in][l]);                        
				form.append(batd[in][l][7]+" ( "+batd[in][l][8]+" ) ");  
				form.append("\n"+bat[in][m]);                        
				form.append(batd[in][m][7]+" ( "+batd[in][m][8]+" ) ");  
			}
			// During a chase, RR format replaces the batsmen with the target and the balls left.
			// With totals of 150 and 140 it shows 11 to win. With 20 overs and the score at 15.2
			// overs it shows 120 minus 92, which is 28 balls.
			if(desf==1&&in==1){
				form.append("\n\nTo Win     "+(totrun[0]-totrun[1]+1));
				form.append("\nBalls rem   "+((to*6)-(ov*6+ball)));
			}
			form.append("\n");
			form.append(rbb);
			form.addCommand(go);
			form.addCommand(t1bat);
			form.addCommand(t2bow);
			form.addCommand(t2bat);
			form.addCommand(t1bow);
			form.addCommand(tchb);
			form.addCommand(opt);
			form.addCommand(rh);
			form.addCommand(help);
			form.addCommand(exit);
			// Back 1 Ball is offered only once correctionb has stored at least one snapshot in
			// this innings.
			if(cb>=0)
				form.addCommand(corc);
			form.setCommandListener(this);
			display.setCurrent(form);
		}
		else
			result();
	}		
	public void getrun(){                                              /*gettin run details (0-8)->(run) 20->(extras) 30->(wicket) 40->(runout)*/
		boolean flag=true;                                             /* if all correct*/
		try{
			// correctionb has already taken a snapshot before this parse. An entry that does not
			// parse just redraws the scorecard, and any number other than 0 to 8, 20, 30 or 40
			// changes nothing.
			rb = Integer.parseInt(rbb.getString());
		}catch(NumberFormatException e){
			flag = false;
			scorecard();
		}
		if(flag == true){
			// Only 0-8 are runs off the bat, and 0-6 index the per-run counts (slots 7 and 8 hold
			// runs and balls). 20, 30 and 40 open the extras, wicket and run-out forms.
			if(rb<9){
				batd[in][l][7] = batd[in][l][7]+rb;                       /*updating runs*/ 
				batd[in][l][8] = batd[in][l][8]+1;                        /*updating balls*/
				if(rb<7)
					batd[in][l][rb] = batd[in][l][rb]+1;                  /*updating no of 0s,1s,2s,3s,4s,6s*/
				bowd[in][z][1] = bowd[in][z][1]+rb;                       /*updating runs for bowler*/
				// Slot 11 records the run value and slot 17 records that the striker's per-run
				// count was raised, so correctiona can lower it again. A 4 raises batd[in][l][4]
				// and stores 4 with flag 1.
				cor[cb][11]=rb;
				cor[cb][17]=1;
				totrun[in] = totrun[in]+rb;                               /*updating total runs*/
				updateball();                                             /*call ballupdate function*/
			}
			if(rb==20)
				extras();                                                 /*call extras form*/
			if(rb==30){
				// The ball, the striker's dot and the bowler's wicket are counted once a delivery,
				// before the kind of dismissal is chosen; the WICKET form may be shown again.
				bowd[in][z][2] = bowd[in][z][2]+ 1;
				batd[in][l][0] = batd[in][l][0]+1;
				batd[in][l][8] = batd[in][l][8]+1;
				cor[cb][11]=0;
				cor[cb][17]=1;
				wicket();                                                 /*call wicket form*/
			}
			if(rb==40)
				runout();                                                 /*call runout form*/                             
		}
	}
	public void extras(){                                               /*for extras reading*/
		rbb  = new javax.microedition.lcdui.TextField("RUN", "", 2,javax.microedition.lcdui.TextField.NUMERIC);
		chb  = new javax.microedition.lcdui.TextField("CHOICE", "", 1,javax.microedition.lcdui.TextField.NUMERIC);
		display = Display.getDisplay(this);
		Form form = new Form("EXTRAS");
		form.append("1.WIDE\n");
		form.append("2.NOBALL\n");
		form.append("3.LEGBYE\n");
		form.append("4.BYE\n");
		form.append(chb);
		// RUN takes the runs on this extra, or 20, 30 or 40 to chain another extra, a wicket or a
		// run-out onto the same delivery, as exinp decides.
		form.append(rbb);
		form.addCommand(exc);
		form.setCommandListener(this);
		display.setCurrent(form);
	}
	public void exinp(){                                                 /*getting ex details*/
		boolean flag = true,run=false;
		int runs=0;
		try{
			ch = Integer.parseInt(chb.getString());
			runs = Integer.parseInt(rbb.getString());
		}catch(NumberFormatException e){
			flag = false;
			extras();
		}
		if(flag == true){
			// Runs of 10 or more are codes, not runs: they set ano and add nothing here, leaving
			// the chained form to finish the delivery.
			if(runs<10)                                                  /*updating runs*/ 
				rb = runs;
			else{
				ano=1;
				rb=0;
			}
			if(ch==1){                                                   /*wideball*/
				// A wide or no-ball is not a legal ball, so taking one off here cancels the one
				// that updateball adds and ball ends unchanged. anoe is set on the second pass of
				// a chained extra, so each delivery subtracts only once.
				if(anoe==0){
					ball-=1;
					bowd[in][z][0] = bowd[in][z][0]-1;                   /*subtracting a ball if it is not after a ano*/ 
				}
				anow=1;                                                  /*marks an illegal delivery for updateball*/
				// A wide costs one extra plus any runs taken: a wide on which 2 are run adds 3 to
				// the team's extras, the bowler's extras and runs, and the total.
				extras[in] = extras[in] + (rb+1);                        /*adding to extras for team*/
				bowd[in][z][3] = bowd[in][z][3]+(rb+1);                  /*adding to extras for bowler*/
				totrun[in] = totrun[in] + (rb+1);                        /*adding total runs of team*/
				bowd[in][z][1] = bowd[in][z][1]+(rb+1);                  /*adding total runs for bowler*/
				run=true;                                                /*run -> flag that the runs go to extras*/
			}
			if(ch==2){                                                   /*noball*/
				if(anoe==0){
					ball-=1;
					bowd[in][z][0] = bowd[in][z][0]-1;                   /*subtracting a ball if it is not after a ano*/
				}
				anow=1;
				// A no-ball counts one extra for the team and the bowler, but the runs go to the
				// striker along with a ball faced, and the bowler concedes rb plus one.
				extras[in] = extras[in] + 1;                             /*adding extras for team*/
				bowd[in][z][3] = bowd[in][z][3]+1;                       /*adding extras for bowler*/
				bowd[in][z][1] = bowd[in][z][1]+(rb+1);
				totrun[in] = totrun[in] + (rb+1);
				batd[in][l][7] = batd[in][l][7]+rb;                      
				batd[in][l][8] = batd[in][l][8]+1;                       
				if(rb<7)
					batd[in][l][rb] = batd[in][l][rb]+1;
				cor[cb][11]=rb;
				cor[cb][17]=1;
			}
			// Byes and leg byes count only as extras. The striker is still charged a dot ball, and
			// a ball faced unless this pass follows a chained extra.
			if(ch==3||ch==4){                                            /*lgb,bye*/   
				extras[in] = extras[in] + rb;                        
				bowd[in][z][3] = bowd[in][z][3]+rb;
				bowd[in][z][1] = bowd[in][z][1]+rb;
				totrun[in] = totrun[in]+rb;
				if(anoe==0)
					batd[in][l][8] = batd[in][l][8]+1;
				batd[in][l][0] = batd[in][l][0]+1;
				cor[cb][11]=0;
				cor[cb][17]=1;
				run=true;
			}
			// On a plain extra, updateball counts the delivery and handles strike and the over's
			// end. A chained code instead reopens extras with anoe set, or sends a run-out with
			// the extra type in desw and desg set to 1 when its runs are extras, or goes straight
			// to wiinp with ano still set.
			if(ano==0){                                                 
				anoe=0;
				updateball();
			}
			else{
				if(runs==20){
					ano=0;
					anoe=1;
					extras();
				}
				else if(runs==40){
					desw=ch;
					desg=run==true?1:0;
					runout();           
				}
				else if(runs==30)
					wiinp();
			}
		}
	}
	/**
	 * Clearing rb means strike changes only if getnewb learns the batsmen crossed; ros of 0 tells
	 * wiinp and getnewb that this is not a run-out.
	 */
	public void wicket(){                                           /*for wicket reading*/
		rb=0;
		ros=0;
		chb  = new javax.microedition.lcdui.TextField("CHOICE", "", 1,javax.microedition.lcdui.TextField.NUMERIC);
		display = Display.getDisplay(this);		
		Form form = new Form("WICKET");
		form.append("1.BOWLED\n");
		form.append("2.STUMPED\n");
		form.append("3.LEGBEFORE\n");
		form.append("4.C&B\n");
		form.append("5.CAT.OTH\n");
		form.append(chb);
		form.addCommand(wicc);
		form.setCommandListener(this);
		display.setCurrent(form);
	}
	public void wiinp(){                                           /*getting wicket details*/
		boolean flag = true;                                    
		pcb = new javax.microedition.lcdui.TextField("Pitch Cross(Y/N)?", "", 1,javax.microedition.lcdui.TextField.ANY);
		flb  = new javax.microedition.lcdui.TextField("FIELDER", "", 6,javax.microedition.lcdui.TextField.ANY);
		nbb  = new javax.microedition.lcdui.TextField("NEW BATSMAN", "", 6,javax.microedition.lcdui.TextField.ANY);
		// The choice is read only for a plain wicket. A run-out sets ch to 0, and a wicket chained
		// from an extra, whose CHOICE field held the extra type, is forced to 2, stumped.
		if(ros==0 && ano==0){
			try{
				ch = Integer.parseInt(chb.getString());
			}catch(NumberFormatException e){
				flag = false;
				wicket();
			}
		}
		if(flag == true){
			wic[in] = wic[in] + 1;
			if(ros==1)
				ch=0;
			if(ano==1){
				ano=0;
				if(ros==0)
					ch=2;
			}
			// Before the last wicket, the NEWBAT form asks whether the batsmen crossed on a catch,
			// asks for the fielder on stumpings, catches by others and run-outs, and asks for the
			// next batsman. At the last wicket no batsman is needed: bowled, leg before and
			// caught-and-bowled go straight to getnewb, and the others ask only for the fielder.
			if(wic[in] != tw){
				display = Display.getDisplay(this);
				Form form = new Form("NEWBAT");
				if((ch==4||ch==5)&&ros==0)
					form.append(pcb);
				if(ch==5||ch==2||ros==1)
					form.append(flb);
				if(wic[in] != tw)
					form.append(nbb);
				form.addCommand(done);
				form.setCommandListener(this);
				display.setCurrent(form);
			}else{
				if(ch==1||ch==3||ch==4)
					getnewb();
				else
					if(ch==2||ch==5||ros==1){
						display = Display.getDisplay(this);
						Form form = new Form("NEWBAT");
						form.append(flb);
						form.addCommand(done);
						form.setCommandListener(this);
						display.setCurrent(form);
					}
			}
		}
	}
	/**
	 * The dismissed batsman is in slot l here, because runip swaps a run-out non-striker into that
	 * slot. A Y answer to the crossing question sets rb to 1, so updateball's odd-run swap moves
	 * the new batsman, whom retbat places in slot l, to the non-striker's end.
	 */
	public void getnewb(){                                            /*gettinf new batsman details*/
		if(wic[in]!=tw&&(ch==4||ch==5)){                              /*pitch crossing  */
			pc = pcb.getString();
			if(pc.equalsIgnoreCase("y"))
				rb=1;
		}
		if(ch==2||ch==4||ch==5)
			fc = flb.getString();
		// Part 0 holds the bowler's credit and part 1 the fielder's. Caught-and-bowled fills only
		// part 0, and a run-out leaves part 0 blank and names the fielder in part 1.
		bup[in][l][0] = " ";
		if(ros==0){                                                    /*not a runout*/
			bup[in][l][0] = "b "+bow;
			if(ch==1)
				bats[in][l] = "(B)";
			if(ch==2){
				bats[in][l] = "(S)";
				bup[in][l][1] = "st "+fc;
			}else if(ch==4){
				bats[in][l] = "(C)";
				bup[in][l][0] = "c&b "+bow;

			}else if(ch==5){
				bats[in][l] = "(C)";
				bup[in][l][1] = "c "+fc;
			}else if(ch==3)
				bats[in][l] = "(L)";
		}else{                                                          /*runout*/
			bats[in][l] = "(R)";
			bup[in][l][1] = "RO "+flb.getString();
		}
		ros=0;
		// Before the last wicket, retbat brings in the next batsman and then counts the ball. At
		// the last wicket end is set so that updateball closes the innings.
		if(wic[in]!=tw)
			retbat();
		else{
			end=1;
			anoe=0;
			updateball();
		}
	}
	/**
	 * legb takes desg, which exinp sets to 1 when the run-out follows a wide, leg bye or bye, so
	 * that runip credits the runs as extras.
	 */
	public void runout(){                                                  /*for runout reading*/
		ros=1;                                                         /*runout*/
	  	rb=0;
		legb=desg;
		rbb  = new javax.microedition.lcdui.TextField("RUN", "", 2,javax.microedition.lcdui.TextField.NUMERIC);
		oeb  = new javax.microedition.lcdui.TextField("WHICH END (1/2)?", "", 1,javax.microedition.lcdui.TextField.NUMERIC);
		obb  = new javax.microedition.lcdui.TextField("WHO'S OUT(1/2)?", "", 1,javax.microedition.lcdui.TextField.NUMERIC);
		display = Display.getDisplay(this);
		Form form = new Form("RUNOUT");
		form.append("1. "+bat[in][l]);
		form.append("\n2. "+bat[in][m]);
		form.append(obb);
		form.append("\n1.STRIKER END");
		form.append("\n2.NONSTRIKER END");
		form.append(oeb);
		form.append(rbb);
		form.addCommand(rok);
		form.setCommandListener(this);
		display.setCurrent(form);
	}
	public void runip(){                                           /*getting runout details*/
		boolean flag =true;                                      /*end-> 1-> striker end 2->non striker end*/
		int runs=0,obat=0,end=0;
		try{
			runs = Integer.parseInt(rbb.getString());
			obat = Integer.parseInt(obb.getString());
			end  = Integer.parseInt(oeb.getString());
		}catch(NumberFormatException e){
			flag = false;
			runout();
		}
		if(flag == true){
			// Runs always reach the team total and the bowler. A wide (desw 1) adds nothing to the
			// striker's per-run counts, and after a no-ball (desw 2) the dot ball that exinp
			// already counted is removed. runs is used as an index into those counts.
			totrun[in] = totrun[in] + runs;
			if(desw!=1){
				batd[in][l][runs] = batd[in][l][runs]+1;               
				cor[cb][11]=runs;
				cor[cb][17]=0;
			}
			if(desw == 2){
				batd[in][l][0] = batd[in][l][0]-1;               
				cor[cb][17]=0;
			}
			// On a run-out chained from an extra (ano still 1) no ball faced is added here. The
			// runs go to extras only when the run-out is chained and legb is 1; otherwise they go
			// to the striker.
			if(ano==0)
				batd[in][l][8] = batd[in][l][8]+1;
			if(ano==0||legb==0)
				batd[in][l][7] = batd[in][l][7]+runs;
			else{
				extras[in] = extras[in] + runs;
				bowd[in][z][3]=bowd[in][z][3]+runs;
			}
			bowd[in][z][1] = bowd[in][z][1]+runs;
			// Swapping when the non-striker is out leaves the dismissed batsman in slot l, which
			// getnewb and retbat replace. Being out at the non-striker's end sets rb to 1, so
			// updateball then moves the new batsman to that end.
			if(obat==2)
				swap();
			if(end==2)
				rb=1;
			desw=0;
			wiinp();
		}
	}
	public void updateball(){                                     /*ball updating,strike changing and no of balls among overs checking*/
		ball = ball + 1;
		bowd[in][z][0] = bowd[in][z][0] + 1;
		// The odd-run swap happens before the over check and the end-of-over swap follows it, so a
		// single off the sixth ball leaves the same batsman on strike for the next over.
		if(rb%2!=0)
			swap();
		// An over ends at a multiple of six balls unless anow marks this delivery as a wide or
		// no-ball. That matters when such a delivery leaves ball at 0, which would otherwise end a
		// fresh over. end forces the check when the last wicket falls.
		if(((ball%6)==0&&anow!=1)||end!=0){
			if(((ball%6)==0)||end==1){
				if(ball==6){                                      /*an innings ended mid-over keeps its balls*/
					ball = 0;
					ov = ov + 1;
				}
				if(ov == to||end==1||totrun[1]>totrun[0]){         /*a chase passed on an over's last ball ends the match*/
					// A target passed in the middle of an over is caught instead by scorecard's
					// check before it redraws.
					if(in == 0)
						finres();
					if(in == 1)
						result();
				}else{
					swap();
					newbowler();
				}
			}
		}else{
			anow=0;
			scorecard();
		}
	}
	public void swap(){                                        /*for swaping batsmen*/
		int i = l;
		l = m;
		m = i;
	}
	/**
	 * nbdes stays true until findbowler runs, so a match saved in the meantime reopens on this
	 * form.
	 */
	public void newbowler(){                                   /*for getting new bowler each over*/
		bob  = new javax.microedition.lcdui.TextField("NEW BOWLER", "", 6,javax.microedition.lcdui.TextField.ANY);
		bok        = new javax.microedition.lcdui.Command("B-OK", javax.microedition.lcdui.Command.OK, 2);
		display = Display.getDisplay(this);
		Form form = new Form("NEW BOWL");
		nbdes=true;
		form.append(bob);
		form.addCommand(bok);
		form.setCommandListener(this);
		display.setCurrent(form);
	}
	/**
	 * Bowler names match case-insensitively within the innings, so returning to an earlier bowler
	 * reuses his slot and adds to his figures. A new name takes slot bc[in] of the 12 slots in
	 * bowl.
	 */
	public void findbowler(){                                 /*for identifying and allocating bowler ID*/
		boolean exist = false;
		int i=0;
		nbdes=false;
		bow = bob.getString();
		for(i=0;i<bc[in];i++){
			if(bow.equalsIgnoreCase(bowl[in][i])){
				exist = true;
				break;
			}
		}
		if(exist == false){
			z = bc[in];
			bowl[in][bc[in]] = bow;
			bc[in]++;
		}else
			z=i;
		scorecard();
	}
	/**
	 * ove and balle keep the first innings' overs for batupd's run rate and for save after callinn
	 * resets ov and ball. secdes lets a resumed match reopen this screen, and inndes makes the
	 * views offer 2NDIN instead of SCORE.
	 */
	public void finres(){                                   /*end of first innings screen*/
		secdes=true;
		ove = ov;
		balle = ball;
		display = Display.getDisplay(this);
		Form form = new Form("END");
		form.append("\n\n INN ENDS\n");
		form.append("\n"+team1+"  "+totrun[0]+" / "+wic[0]);
		form.addCommand(secin);
		inndes=true;
		form.addCommand(t1bat);
		form.addCommand(t2bow);
		form.setCommandListener(this);
		display.setCurrent(form);
	}
	/**
	 * res stops scorecard from drawing again, and clearing savedes sends the save on exit to the
	 * finished-match stores. A second-innings win is by wickets in hand: with 10 allowed and 3
	 * lost it reads 7 WICKETS.
	 */
	public void result(){
		res=1;
		savedes=false;
		display = Display.getDisplay(this);
		Form form = new Form("RESULT");
		if (totrun[0]>totrun[1])
			ress = team1+" WIN BY "+(totrun[0]-totrun[1])+" RUNS";
		else if(totrun[0] == totrun[1])
			ress = "    MATCH  TIED";
		else
			ress = team2+" WIN BY "+(tw-wic[1])+" WICKETS";
		form.append("\n\n"+ress+"\n");
		form.addCommand(t1bat);
		form.addCommand(t2bow);
		form.addCommand(t2bat);
		form.addCommand(t1bow);
		form.addCommand(exit);
		form.setCommandListener(this);
		display.setCurrent(form);
	}
	public void batupd(){                                              /*batting details display*/          
		float rr;
		int bo,bl;
		nex=0;
		display = Display.getDisplay(this);
		Form form = new Form(team[sin]+" BATTING");
		// A team's figures show only once it has batted: team 0 always, and team 1 only in the
		// second innings.
		if(in==1||sin==0){
			if(sin==in){
				// Each ball counts as 0.167 of an over, so 45 runs in 7 overs and 3 balls gives 45
				// / 7.501, about 6.0 an over. The current innings uses ov and ball; the other uses
				// the stored ove and balle.
				rr=totrun[sin]/ (float)(ov+ball*0.167);            /*calculate scoring rate and overs and balls*/
				bo=ov;
				bl=ball;
			}else{
				rr=totrun[sin]/ (float)(ove+balle*0.167);
				bo=ove;
				bl=balle;
			}
			for(int i=0;i<max[sin];i++){                               /*display details of batsmen*/
				form.append(bat[sin][i]);
				if(bats[sin][i].equals("   "))
					form.append(" *   "+batd[sin][i][7]+" ( "+batd[sin][i][8]+" ) \n");
				else
					form.append(bats[sin][i]+"  "+batd[sin][i][7]+" ( "+batd[sin][i][8]+" ) \n");
			}
			form.append("\n\nExtras                "+extras[sin]);
			form.append("\n"+team[sin]+"            "+totrun[sin]+" / "+wic[sin]);
			form.append("\nOvers               "+bo+" . "+bl);
			form.append("\nRunRate  "+rr);
		}else
			form.append("YET TO BAT");
		if(odes!=1&&inndes==false)                                  /*if originating from open box then dont display back*/
			form.addCommand(bac);
		if(odes!=1)
			form.addCommand(more);
		if(inndes==true)
			form.addCommand(secin);
		if(sin==0)
			form.addCommand(t2bat);
		if(sin==1)
			form.addCommand(t1bat);
		form.addCommand(t2bow);
		form.addCommand(t1bow);
		form.addCommand(exit);
		form.setCommandListener(this);                                /* display */
		display.setCurrent(form);
	}
	/*bowling details*/
	public void bowupd(int f,int no){
		// f picks which innings' bowling to show, and no steps through its bowlers, wrapping to
		// the first when NEXTB runs past bc[f]. Economy divides runs by balls times 0.167, so 30
		// runs off 24 balls gives 30 / 4.008, about 7.5.
		float econ;
		// Recreated with the same 2NDIN label, so it dispatches to callinn just like the shared
		// command.
		secin    = new javax.microedition.lcdui.Command("2NDIN", javax.microedition.lcdui.Command.BACK, 1);
		if(no>=bc[f]){
			no=0;
			nexb=0;
		}
		display = Display.getDisplay(this);
		Form form = new Form("BOW DET");
		if(in==1||sin==0){
			econ = (float)(bowd[f][no][1]/(bowd[f][no][0]*0.167));
			form.append(bowl[f][no]+"\n");
			form.append("overs:  "+(bowd[f][no][0]/6)+" . "+(bowd[f][no][0]%6)+"\n");
			form.append("Runs :  "+bowd[f][no][1]+"\n");
			form.append("Wic  :  "+bowd[f][no][2]+"\n");
			form.append("Extra:  "+bowd[f][no][3]+"\n");
			form.append("Econ :  "+econ);
		}else
			form.append("YET TO BOWL");
		form.addCommand(nexbc);
		if(sin==0)
			form.addCommand(t1bow);
		if(sin==1)
			form.addCommand(t2bow);
		form.addCommand(t1bat);
		form.addCommand(t2bat);
		if(inndes==true)
			form.addCommand(secin);
		if(odes!=1&&inndes==false)
			form.addCommand(bac);
		form.addCommand(exit);
		form.setCommandListener(this);
		display.setCurrent(form);
	}

	/**
	 * nex steps through the batting slots and wraps to the first after the last. Strike rate is
	 * runs over balls times 100, so 30 off 24 shows 125.0.
	 */
	public void morebat(){                                          /*for showing more detail including boundries of individual batsman*/
		secin    = new javax.microedition.lcdui.Command("2NDIN", javax.microedition.lcdui.Command.BACK, 1);
		display = Display.getDisplay(this);
		Form form = new Form("MORE");
		if(in==1||sin==0){
			if(nex>=max[sin]){
				nex=0;
			}
			if(bats[sin][nex].equals("   "))
				form.append(bat[sin][nex]+" *   "+batd[sin][nex][7]+" ( "+batd[sin][nex][8]+" ) \n");
			else
				form.append(bat[sin][nex]+"  "+batd[sin][nex][7]+" ( "+batd[sin][nex][8]+" ) \n");
			form.append(bup[sin][nex][0]+"   "+bup[sin][nex][1]+"\n\n");
			form.append("0's     4's     6's\n");
			form.append(batd[sin][nex][0]+"       "+batd[sin][nex][4]+"        "+batd[sin][nex][6]+"\n");
			form.append("1's    2's    3's\n");
			form.append(batd[sin][nex][1]+"       "+batd[sin][nex][2]+"        "+batd[sin][nex][3]+"\n");
			float sr = (float)batd[sin][nex][7]/ batd[sin][nex][8]*100;
			form.append("S/R:   "+sr+"\n\n");
		}else
			form.append("YET TO BAT");
		if(inndes==false)
			form.addCommand(bac);
		else
			form.addCommand(secin);
		form.addCommand(t1bat);
		form.addCommand(t2bat);
		form.addCommand(nexc);
		form.addCommand(exit);
		form.setCommandListener(this);
		display.setCurrent(form);
	}
	/*retired hurt*/
	public void rethurt(){
		wrt  = new javax.microedition.lcdui.TextField("WHO'S RETD(1/2)?", "", 1,javax.microedition.lcdui.TextField.NUMERIC);
		nbb  = new javax.microedition.lcdui.TextField("NEW BATSMAN", "", 30,javax.microedition.lcdui.TextField.ANY);
		rets        = new javax.microedition.lcdui.Command("RT-OK", javax.microedition.lcdui.Command.OK, 2);
		display = Display.getDisplay(this);
		Form form = new Form("RETD HURT");
		form.append("1. "+bat[in][l]);
		form.append("\n2. "+bat[in][m]);
		// rt marks that someone has retired this innings, which makes retbat look up incoming
		// names among earlier batsmen. hnow sends the RT-OK submission down retbat's retirement
		// branch.
		rt[in]=1;
		hnow=1;
		form.append(wrt);
		form.append(nbb);
		form.addCommand(rets);
		form.setCommandListener(this);
		display.setCurrent(form);
	}
	/**
	 * Brings in a batsman after a wicket or a retirement. The name is padded to 8 characters and,
	 * once anyone has retired this innings, compared with earlier batsmen so that a retired
	 * batsman returns to his old slot; otherwise max[in] grows by one to give a new slot.
	 */
	public void retbat(){
		boolean newbat = true;
		int where=0,rr=0,add;
		String nb= nbb.getString();
		while(nb.length()<8)
			nb=nb+" ";
		if(rt[in]==1){
			rr=Integer.parseInt(wrt.getString());
			for(int i=0;i<max[in];i++){
				if(nb.equalsIgnoreCase(bat[in][i])){
					where = i;
					newbat = false;
					break;
				}
			}
		}
		if(newbat==false)
			add=where;
		else
			add=max[in]++;
		// A retirement tags the chosen batsman (H), puts the replacement in that end's slot and
		// returns to the scorecard without counting a ball.
		if(hnow==1){
			if(rr==1){
				bats[in][l] = " (H) ";
				l=add;
				bats[in][l] = "   ";
			}else{
				bats[in][m] = " (H) ";
				m=add;
				bats[in][m] = "   ";
			}
			hnow=0;
			if(newbat==true)
				bat[in][add] = nb;
			scorecard();
		}else{
			// After a wicket the new batsman always takes the striker slot; updateball then counts
			// the dismissal ball and may swap him depending on rb's parity.
			l=add;
			bat[in][l] = nb;
			if(!" (H) ".equals(bats[in][l]))                         /*a retired batsman returns with his figures*/
				batd[in][l] = new int[9];
			bats[in][l] = "   ";
			end=0;
			anoe=0;
			updateball();
		}
	}
	/**
	 * On the first visit hdes is 0 and the page offers START_, which leads to the team entry form;
	 * afterwards it offers SCORE back to the scorecard.
	 */
	public void help(){
		start1       = new javax.microedition.lcdui.Command("START_", javax.microedition.lcdui.Command.OK, 2);
		display = Display.getDisplay(this);
		Form form = new Form("HELP");
		form.append("options\n\n");
		form.append("------------\n");
		form.append("if it is\n");
		form.append("------------\n");
		form.append("Extras--Enter 20 in the Run Textbox\n");
		form.append("Wicket--Enter 30 in the Run Textbox\n");
		form.append("Runout--Enter 40 in the Run Textbox\n");
		form.append("------------\n\n");
		form.append("\nEx:Runout in Noball Which is a Legbye:\n");
		form.append("------------\n");
		form.append("First Enter '20'(Extra) in Run TextBox and in the Extras form that opens,Enter '2'(NoBall) in the Choice TextBox and '40'(RunOut) in the Run TextBox and then in the RunOut form enter <Legbye Run> in Run TextBox\n");
		form.append("------------\n\n");
		form.append("See the Entire ScoreCard using Menu\n\n");
		form.append("------------\n\n");
		form.append("Using 'More' option in Scorecard you can see howmany 0s 1s 2s 4s 6s by a batsman");
		form.append("------------\n\n");
		form.append("For any Queries contact helpdesk@mail.example");
		form.append("------------\n\n");
		if(hdes==1)
			form.addCommand(bac);
		else
			form.addCommand(start1);
		hdes=1;
		form.setCommandListener(this);
		display.setCurrent(form);
	}
	/**
	 * Saves the state that one delivery can change, before getrun applies it, and keeps only the
	 * latest three. A fourth snapshot shifts the older ones down and cb stays at 2.
	 */
	public void correctionb(){
		cb++;
		if(cb>2){
			cor[0]=cor[1];
			cor[1]=cor[2];
			cors[0]=cors[1];                                   /*tags shift with the figures*/
			cors[1]=cors[2];
			cb=2;
		}
		// After the shift cor[1] and cor[2] share one array, so a fresh array stops the new
		// snapshot from overwriting the previous one; the same holds for cors.
		cor[2]=new int[20];
		cors[2]=new String[2];
		cor[cb][0]=ov;
		cor[cb][1]=ball;
		cor[cb][2]=totrun[in];
		cor[cb][3]=wic[in];
		cor[cb][4]=extras[in];
		cor[cb][5]=l;
		cor[cb][6]=m;
		cor[cb][7]=batd[in][l][7];
		cor[cb][8]=batd[in][l][8];
		cor[cb][9]=batd[in][m][7];
		cor[cb][10]=batd[in][m][8];
		cor[cb][12]=z;
		cor[cb][13]=bowd[in][z][0];
		cor[cb][14]=bowd[in][z][1];
		cor[cb][15]=bowd[in][z][2];
		cor[cb][16]=bowd[in][z][3];
		// Slot 17 starts cleared. getrun and exinp set it, along with slot 11, when they raise a
		// per-run count, and runip clears it.
		cor[cb][17]=0;
		cor[cb][18]=max[in];
		cor[cb][19]=bc[in];
		cors[cb][0]=bats[in][l];
		cors[cb][1]=bats[in][m];
	}
	/**
	 * Undoes the last delivery from the top snapshot: totals, batting slots with their runs and
	 * balls, the bowler's figures, the batsman and bowler counts and both tags. cb drops by one,
	 * so three deliveries can be undone in a row before Back 1 Ball disappears.
	 */
	public void correctiona(){
		ov=cor[cb][0];
		ball=cor[cb][1];
		totrun[in]=cor[cb][2];
		wic[in]=cor[cb][3];
		extras[in]=cor[cb][4];
		l=cor[cb][5];
		m=cor[cb][6];
		batd[in][l][7]=cor[cb][7];
		batd[in][l][8]=cor[cb][8];
		batd[in][m][7]=cor[cb][9];
		batd[in][m][8]=cor[cb][10];
		if(cor[cb][17]==1&&cor[cb][11]<7)               //undo the striker's tally for the recorded run value
			batd[in][l][cor[cb][11]]=batd[in][l][cor[cb][11]]-1;
		z=cor[cb][12];
		bowd[in][z][0]=cor[cb][13];
		bowd[in][z][1]=cor[cb][14];
		bowd[in][z][2]=cor[cb][15];
		bowd[in][z][3]=cor[cb][16];
		max[in]=cor[cb][18];
		bats[in][l]=cors[cb][0];
		bats[in][m]=cors[cb][1];
		bc[in]=cor[cb][19];
		cb--;
		scorecard();
	}
	/*for saving the data*/
	public void save()
	{
		int save = savedes==true?in:1;             //innings to store: up to the current one when resuming, both otherwise
		// Writes one team record, then one record per batsman and per bowler for each innings up
		// to save. Every batsman and bowler record starts with the match number and innings index,
		// which openf uses to pick them out.
		ByteArrayOutputStream os = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(os);
		try{                                             //team details
			if(savedes==false){
				rs1 = RecordStore.openRecordStore("team_store", true);
				rs2 = RecordStore.openRecordStore("bat_store", true);
				rs3 = RecordStore.openRecordStore("ball_store", true);
			}else{
				rs1 = RecordStore.openRecordStore("team_resume", true);
				rs2 = RecordStore.openRecordStore("bat_resume", true);
				rs3 = RecordStore.openRecordStore("ball_resume", true);
			}
			// tno is the team store's record count plus one, the number that ffappend and openf
			// later pass to getRecord for this match.
			int tno=rs1.getNumRecords()+1;
        	Calendar c = Calendar.getInstance();
        	String sdate = c.get(Calendar.DAY_OF_MONTH)+"-"+(c.get(Calendar.MONTH)+1)+"-"+(
        					c.get(Calendar.YEAR)%100);
			dos.writeUTF(sdate);
			dos.writeUTF(team1);
			dos.writeUTF(team2);
			// A resumable record carries the overs, the wicket limit, the batting and bowler slots
			// and the two screen flags in place of the result text; openf reads these fields in
			// exactly this order.
			if(savedes==true)
			{
				dos.writeShort(to);dos.writeShort(tw);dos.writeShort(l);dos.writeShort(m);dos.writeShort(z);
				dos.writeBoolean(nbdes);
				dos.writeBoolean(secdes);
			}
			else
				dos.writeUTF(ress);
			dos.writeShort(totrun[0]);dos.writeShort(totrun[1]);
			dos.writeShort(wic[0]);dos.writeShort(wic[1]);
			dos.writeShort(ove);dos.writeShort(balle);
			dos.writeShort(ov);dos.writeShort(ball);
			dos.writeShort(extras[0]);dos.writeShort(extras[1]);
			dos.flush();
			byte[] b= os.toByteArray();
			rs1.addRecord(b,0,b.length);
			os.reset();os.close();dos.close();
			for(int i=0;i<=save;i++)//bat stats
			{
				for(int i1=0;i1<max[i];i1++)
				{
					ByteArrayOutputStream os1 = new ByteArrayOutputStream();
					DataOutputStream dos1 = new DataOutputStream(os1);
					dos1.writeShort(tno);
					dos1.writeShort(i);
					// A not-out tag is written in its asterisk form, and the array entry itself is
					// changed to that form.
					if((bats[i][i1] == null)||(bats[i][i1]=="   "))
						bats[i][i1]=" *   ";
					dos1.writeUTF(bat[i][i1]);dos1.writeUTF(bats[i][i1]);
					// Only resumable records keep the per-run counts, and openf reads them back
					// only when resuming.
					if(savedes==true){
					dos1.writeShort(batd[i][i1][0]);dos1.writeShort(batd[i][i1][1]);dos1.writeShort(batd[i][i1][2]);
					dos1.writeShort(batd[i][i1][3]);dos1.writeShort(batd[i][i1][4]);dos1.writeShort(batd[i][i1][5]);
					dos1.writeShort(batd[i][i1][6]);
					}
					dos1.writeShort(batd[i][i1][7]);dos1.writeShort(batd[i][i1][8]);
					dos1.flush();
					byte[] b1= os1.toByteArray();
					rs2.addRecord(b1,0,b1.length);
					os1.reset();os1.close();dos1.close();
				}
			}
			for(int i=0;i<=save;i++)//ball stats
			{
				for(int i1=0;i1<bc[i];i1++)
				{
					ByteArrayOutputStream os1 = new ByteArrayOutputStream();
					DataOutputStream dos1 = new DataOutputStream(os1);
					dos1.writeShort(tno);
					dos1.writeShort(i);
					dos1.writeUTF(bowl[i][i1]);
					dos1.writeShort(bowd[i][i1][0]);dos1.writeShort(bowd[i][i1][1]);dos1.writeShort(bowd[i][i1][2]);
					dos1.writeShort(bowd[i][i1][3]);
					dos1.flush();
					byte[] b1= os1.toByteArray();
					rs3.addRecord(b1,0,b1.length);
					os1.reset();
				}
			}
		}catch(Exception e){
			// Any failure shows a warning alert that stays until it is dismissed.
			alert = new Alert("Error Creating", e.toString(), null, AlertType.WARNING);
   			alert.setTimeout(Alert.FOREVER);
   			display.setCurrent(alert);
		}
	}
	/*to get input for the search fields*/
	public void formopen(){
		// searchf skips any field left empty, and a date must be typed in the same unpadded format
		// that save stores.
		display = Display.getDisplay(this);
		Form form = new Form("OPEN");
		trecno  = new javax.microedition.lcdui.TextField("Match No ", "", 8,javax.microedition.lcdui.TextField.NUMERIC);
		tdate  = new javax.microedition.lcdui.TextField("Date:(EX:1-3-11) ", "", 8,javax.microedition.lcdui.TextField.ANY);
		tt1  = new javax.microedition.lcdui.TextField("Team 1 ", "", 6,javax.microedition.lcdui.TextField.ANY);
		tt2  = new javax.microedition.lcdui.TextField("Team 2 ", "", 6,javax.microedition.lcdui.TextField.ANY);
		form.append(trecno);	
		form.append(tdate);
		form.append(tt1);
		form.append(tt2);
		search      = new javax.microedition.lcdui.Command("Search", javax.microedition.lcdui.Command.OK, 2);
		form.addCommand(search);
		form.setCommandListener(this);
		display.setCurrent(form);
	}
	/*lists the saved matches that fit the search fields*/
	public void searchf(){
		boolean exist=false;
		Form form = new Form("RESULTS");
		display = Display.getDisplay(this);
		boolean flagn=true,degdat=true,degt1=true,degt2=true;
		trch     = new javax.microedition.lcdui.TextField("Match No", "", 8,javax.microedition.lcdui.TextField.NUMERIC);
		form.append(trch);
		form.append("--------------");
		// A match number that parses checks only that record; otherwise every record is scanned.
		// Each non-empty date or team field must match case-insensitively.
		try{
			smn  = Integer.parseInt(trecno.getString());
		}catch(NumberFormatException e){
			flagn=false;
		}
		sdat = tdate.getString();
		if(sdat.equals(""))
			degdat=false;
		st1 = tt1.getString();
		if(st1.equals(""))
			degt1=false;
		st2 = tt2.getString();
		if(st2.equals(""))
			degt2=false;
		try{
			// The store is opened without being created, so when there are no saved matches the
			// exception is ignored and the no-match message shows.
			rs4 = RecordStore.openRecordStore("team_store", false);
			int count = rs4.getNumRecords();
			if(flagn==false){
				for(int i=1;i<=count;i++){
					if(ffappend(i,degdat,degt1,degt2)==true){
					form.append("\n"+fappend+"\n--------------");
					exist=true;
					}
				}
			}else{
				if(ffappend(smn,degdat,degt1,degt2)==true){
					form.append("\n"+fappend);
					exist=true;
				}
			}
			rs4.closeRecordStore();
		}catch(Exception e){}
		if(exist==false){
			form.append("\nSorry no records matched your search");
			form.append("\nEx: Give date 1-7-11 instead of 01-07-11");
		}
		form.addCommand(exit);
		// Open_ hands the Match No typed into the field above to openf.
		open1 = new Command("Open_", Command.OK, 2);
		form.addCommand(open1);
		form.setCommandListener(this);
		display.setCurrent(form);
	}
	boolean ffappend(int i,boolean b1,boolean b2,boolean b3){
		byte[] b = new byte[100];
		// ByteArrayInputStream reads from the array it wraps, so filling b with getRecord after
		// the stream is built still works.
		ByteArrayInputStream bis = new ByteArrayInputStream(b);
		DataInputStream dis = new DataInputStream(bis);
		boolean exist=false,datex=true;
		boolean t1ex=true;
		boolean t2ex=true;
		String team1="",team2="",date="";
		try {
			rs4.getRecord(i,b, 0);	
			date    = dis.readUTF();
			team1   = dis.readUTF();
			team2   = dis.readUTF();
		}catch(Exception e)
		{return false;}                                                  /*a record that can't be read matches nothing*/
		if(b1)
			datex=sdat.equalsIgnoreCase(date);
		if(b2)
			t1ex=st1.equalsIgnoreCase(team1);
		if(b3)	
			t2ex=st2.equalsIgnoreCase(team2);
		if(datex==true&&t1ex==true&&t2ex==true)
		{
			exist = true;
			// fappend carries the matched line back to searchf as a side effect of returning true.
			fappend = i+":  "+date+"  "+team1+" vs "+team2;
		}
		return exist;
	}
	/*for opening records*/
	public void openf(){
		// Clears every per-player array so that loaded rows fill slots from 0; odes hides the
		// scoring commands on the views.
		int teamn=0;
		bat = new String[2][12];                                       
		bats = new String[2][12];                                      
		bowl = new String[2][12];                                      
		batd = new int[2][12][9];                                      
		bowd = new int[2][12][5];
		team1 =new String();
		team2 =new String();
		team = new String[2]; 
		totrun = new int[2];  
		wic = new int[2];     
		extras = new int[2];  
		bc = new int[2];      
		max = new int[2];     
		odes=1;
		display = Display.getDisplay(this);
		Form form = new Form("OPEN");
		boolean flagn=true;
		int teamn2=0;
		if(savedes==false){
			try{
				teamn = Integer.parseInt(trch.getString());                  
			}catch(NumberFormatException e){
				flagn = false;
				searchf();
			}
		}else{
			// Resume always reads record 1, because the resume stores are deleted after each load
			// and whenever a new match is chosen.
			teamn = 1;
		}
		if(flagn!=false){
			byte[] b = new byte[100];
			ByteArrayInputStream bis = new ByteArrayInputStream(b);
			DataInputStream dis = new DataInputStream(bis);
			try{
				if(savedes==false)
					rs1 = RecordStore.openRecordStore("team_store", false);
				else
					rs1 = RecordStore.openRecordStore("team_resume", false);
			}catch(Exception e){
				alert = new Alert("Error Creating", e.toString(), null, AlertType.WARNING);
	   			alert.setTimeout(Alert.FOREVER);
	   			display.setCurrent(alert);
    		}
			try{
				teamn2=rs1.getNumRecords();
				for(int i=1;i<=teamn2;i++){
					rs1.getRecord(i,b, 0);
					// dis is read only after the matching record has been copied into b, so it
					// starts at the beginning of the buffer.
					if(teamn==i){
						dis.readUTF();                                /*date*/
						team1   = dis.readUTF();
						team2   = dis.readUTF();
						if(savedes==true){
							to=dis.readShort();tw=dis.readShort();l=dis.readShort();m=dis.readShort();z=dis.readShort();
							nbdes=dis.readBoolean();secdes=dis.readBoolean();
						}
						else
							ress=dis.readUTF();
						totrun[0]=dis.readShort();totrun[1]=dis.readShort();
						wic[0]=dis.readShort();wic[1]=dis.readShort();
						ove=dis.readShort();balle=dis.readShort();
						ov=dis.readShort();ball=dis.readShort();
						extras[0]=dis.readShort();extras[1]=dis.readShort();
						break;
					}
				}
			}catch(Exception e){
				alert = new Alert("Error Reading", e.toString(), null, AlertType.WARNING);
   				alert.setTimeout(Alert.FOREVER);
   				display.setCurrent(alert);
    		}
    		
			team[0] = team1;
			team[1] = team2;
			for(int i=0;i<2;i++){
				while(team[i].length()<10)
					team[i] = team[i] + " ";
			}
			if(teamn2==0)
				form.append("no record");
			// The team commands are rebuilt so that their labels carry the loaded team names that
			// commandAction compares against.
			t1bat      = new javax.microedition.lcdui.Command(team1+" Bat", javax.microedition.lcdui.Command.BACK,c[0]);
			t2bow   	 = new javax.microedition.lcdui.Command(team2+" Bowl", javax.microedition.lcdui.Command.BACK, c[1]);
			t2bat      = new javax.microedition.lcdui.Command(team2+" Bat", javax.microedition.lcdui.Command.BACK, c[2]);
			t1bow      = new javax.microedition.lcdui.Command(team1+" Bowl", javax.microedition.lcdui.Command.BACK, c[3]);
			try{
				if(savedes==false)
					rs2 = RecordStore.openRecordStore("bat_store", false);
				else
					rs2 = RecordStore.openRecordStore("bat_resume", false);
				for(int i=1;i<=rs2.getNumRecords();i++){
					// A fresh stream for each record restarts reading at the beginning of the
					// shared buffer.
					ByteArrayInputStream bis1 = new ByteArrayInputStream(b);
					DataInputStream dis1 = new DataInputStream(bis1);
					rs2.getRecord(i,b, 0);	
					short tno = dis1.readShort();
					if(teamn==tno){
						// in is overwritten by every matching row. save writes rows in innings
						// order, so on resume in ends as the innings in play.
						in=dis1.readShort();
						bat[in][max[in]] = dis1.readUTF();
						bats[in][max[in]] = dis1.readUTF();
						if(savedes==true){
						batd[in][max[in]][0]=dis1.readShort();  
						batd[in][max[in]][1]=dis1.readShort();
						batd[in][max[in]][2]=dis1.readShort();
						batd[in][max[in]][3]=dis1.readShort();
						batd[in][max[in]][4]=dis1.readShort();
						batd[in][max[in]][5]=dis1.readShort();
						batd[in][max[in]][6]=dis1.readShort();
						}
						batd[in][max[in]][7]=dis1.readShort();
						batd[in][max[in]][8]=dis1.readShort();
						max[in]+=1;
					}
					// save appends a match's rows after the rows of all earlier matches, so a row
					// with a higher match number ends the scan.
					if(teamn<tno)
						break;
				}
			}catch(Exception e){
				alert = new Alert("Error Reading", e.toString(), null, AlertType.WARNING);
		   		alert.setTimeout(Alert.FOREVER);
		   		display.setCurrent(alert);
	    	}
	    	try{
				if(savedes==false)
					rs3 = RecordStore.openRecordStore("ball_store", false);
				else
					rs3 = RecordStore.openRecordStore("ball_resume", false);
				for(int i=1;i<=rs3.getNumRecords();i++){
					ByteArrayInputStream bis1 = new ByteArrayInputStream(b);
					DataInputStream dis1 = new DataInputStream(bis1);
					rs3.getRecord(i,b, 0);
					short tno = dis1.readShort();
					if(teamn==tno){	
						in=dis1.readShort();
						bowl[in][bc[in]] = dis1.readUTF();
						bowd[in][bc[in]][0]=dis1.readShort();bowd[in][bc[in]][1]=dis1.readShort();bowd[in][bc[in]][2]=dis1.readShort();
						bowd[in][bc[in]][3]=dis1.readShort();
						bc[in]+=1;
					}
					if(teamn<tno)
						break;
				}
			}catch(Exception e){
				alert = new Alert("Error Reading", e.toString(), null, AlertType.WARNING);
		   		alert.setTimeout(Alert.FOREVER);
		   		display.setCurrent(alert);
	    	}
			try{
				rs1.closeRecordStore();
				rs2.closeRecordStore();
				rs3.closeRecordStore();
			}catch(Exception e){}
			// A finished match opens on its result. A resumed one drops the resume stores, starts
			// fresh undo snapshots and reopens the new-bowler form, the end-of-innings screen or
			// the scorecard, as the saved flags say.
			if(savedes==false){
				sin=0;
				resultdisp();
			}
			else{
				deleterec();                                                   //the resume stores are dropped once loaded
				odes=0;
				sdes=1;
				hdes=1;                                                        //help offers SCORE back to the resumed match
				cor=new int[3][20];
				cors=new String[3][2];
				cb=-1;
				if(nbdes)
					newbowler();
				else if(secdes)
					finres();
				else{
					scorecard();
				}
				// savedes stays true, so exiting again saves this match back to the resume stores.
				savedes=true;
			}
		}
	}
	/**
	 * Shows the stored result text and offers only the two batting views besides Exit.
	 */
	public void resultdisp(){
		Form form = new Form("Result");
		display = Display.getDisplay(this);
		form.append("\n\n"+ress);
		t1bat      = new javax.microedition.lcdui.Command(team1+" Bat", javax.microedition.lcdui.Command.OK,2);
		t2bat      = new Command(team2+" Bat",  Command.BACK  , 2);
		form.addCommand(t1bat);
		form.addCommand(t2bat);
		form.addCommand(exit);
		form.setCommandListener(this);
		display.setCurrent(form);
	}
	/**
	 * Removes the three resume stores; errors, such as a store that does not exist, are ignored.
	 */
	public void deleterec(){
		try{
			RecordStore.deleteRecordStore("team_resume");
			RecordStore.deleteRecordStore("bat_resume");
			RecordStore.deleteRecordStore("ball_resume");
		}catch(Exception e){}
	}
	/**
	 * Numbers the choices as it lists them: 1 is always a new match, a resume entry takes 2 when
	 * the resume store has records, and opening a match takes the next number when finished
	 * matches exist. With both present cntr ends at 3, and with one present at 2. Both stores are
	 * created if absent.
	 */
	public void ListRadio(){
		int a = 0 ,b = 0;
		cntr=1;
		resdes=false;
		display = Display.getDisplay(this);
		Form form = new Form("Slect");
		form.append("\n1. New Match");
		try{
			rso1 = RecordStore.openRecordStore("team_resume", true);
			a=rso1.getNumRecords();
			rso1.closeRecordStore();
		}catch(Exception e){}
		if(a>0){
			form.append("\n"+(++cntr)+" Resume Match");
			resdes=true;
		}
		try{
			rso2 = RecordStore.openRecordStore("team_store", true);
			b=rso2.getNumRecords();
			rso2.closeRecordStore();
		}catch(Exception e){}
		if(b>0){
			form.append("\n"+(++cntr)+" Open Match");
		}
		select      = new javax.microedition.lcdui.Command("Select", javax.microedition.lcdui.Command.OK, 2);
		trad   = new javax.microedition.lcdui.TextField("CHOICE  ", "", 1,javax.microedition.lcdui.TextField.NUMERIC);
		form.append(trad);
		form.addCommand(select);
		form.setCommandListener(this);
 		display.setCurrent(form);
	} 
	/**
	 * Maps the typed number back through cntr and resdes: 3 when three entries are shown, or 2
	 * when the only extra entry is opening, opens a saved match, and 2 with a resume entry
	 * resumes. A new match discards the resume data and shows help first; anything else, including
	 * an empty entry, redraws the menu.
	 */
	public void selectf(){
		boolean flag=true;
		try{
			radio = Integer.parseInt(trad.getString());
		}catch(NumberFormatException e){
			flag=false;
		}
		if(flag==true){
			if(radio==1){
				hdes=0;
				deleterec();
				help();
			}else if((cntr==3&&radio==3)||(cntr==2&&resdes==false&&radio==2))
				formopen();
			else if(resdes==true&&radio==2){                      /*resume only when it is offered*/
				savedes=true;
				openf();
			}else
				ListRadio();
		}else{
			ListRadio();
		}
	}
	/**
	 * Each label is tested in turn with separate ifs, so the handler for every matching test runs.
	 * Team view labels are compared with the current team1 and team2, which is why openf rebuilds
	 * those commands after loading.
	 */
	public void commandAction(javax.microedition.lcdui.Command c, Displayable d) {
		String label = c.getLabel();
		if (label.equals("START"))
			starinp();
		if(label.equals("SUBMIT"))
			sinnp(); 
		if(label.equals("GO")){
			// The snapshot has to be taken before getrun changes any figures, or Back 1 Ball would
			// restore the state after the delivery.
			correctionb();
			getrun();
		}
		if(label.equals(team1+" Bat")){
			sin=0;
			batupd();
		}
		if(label.equals(team2+" Bowl")){
			nexb=0;
			sin=0;
			bowupd(0,0);
		}
		if(label.equals(team2+" Bat")){
			sin=1;
			batupd();
		}
		if(label.equals(team1+" Bowl")){
			nexb=0;
			sin=1;
			bowupd(1,0);
		}
		if(label.equals("EXSUB"))
			exinp();
		if(label.equals("Back 1 Ball"))
			correctiona();
		if(label.equals("WCSUB"))
			wiinp();
		if(label.equals("DONE"))
			getnewb();
		if(label.equals("R-OK"))
			runip();
		if(label.equals("B-OK"))
			findbowler();
		if(label.equals("BACK"))
			scorecard();
		if(label.equals("MORE"))
			morebat();
		if(label.equals("SCORE"))
			scorecard();
		// NEXT and NEXTB only advance the index; morebat and bowupd wrap it back to 0.
		if(label.equals("NEXT")){
			nex++;
			morebat();
		}
		if(label.equals("NEXTB")){
			nexb++;
			bowupd(sin,nexb);
		}
		if(label.equals("RR Format")){
			// Switches between the batsmen's figures and the target and balls-left view used in a
			// chase.
			desf=desf==0?1:0;
			scorecard();
		}
		if(label.equals("ChangeBowl"))
			newbowler();
		if(label.equals("2NDIN"))
			callinn();
		if(label.equals("RetdHurt"))
			rethurt();
		if(label.equals("RT-OK"))
			retbat();
		if(label.equals("Help"))
			help();
		if(label.equals("Open"))
			formopen();
		if(label.equals("Open_"))
			openf();
		if(label.equals("Search"))
			searchf();
		if(label.equals("Select"))
			selectf();
		if(label.equals("Exit"))
			destroyApp(true);
		// Resume loads from the resume stores, just as menu choice 2 does.
		if(label.equals("Resume")){
			savedes=true;
			openf();
		}
		if(label.equals("START_"))
			formshow();
		if(label.equals("_START"))
			ListRadio();
		if(label.equals("MATCH"))
			callinn();
	}
}
