/*
 * Holds the 52 card views and their deal order, and either shuffles a random deal or loads a
 * winning deal with its move-by-move solution. A winning deal arrives from the phone listener
 * through getAWinner, or from settings at construction, in a 104-character form that decodeDeck
 * applies to the cards array. getNextMove then plays the solution back three characters at a time.
 * Wins are ranked into three score tables by reportWinner. Dirty state is tracked by changed, and
 * save writes settings and scores.dat only when it is set.
 */
package com.cyreno.solitairewear;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

///////////////////////////////////////////////////////////////////
//
// Manages a deck of cards for the application.
//
//////////////////////////////////////////////////////////////////
public class Deck
{
    /**
     * Keys for the shared settings; DECK also serves as the log tag.
     */
    private final static String DECK = "Deck";
    private final static String SOLUTION = "Solution";
    private final static String PLAYINGAWINNER = "PlayingAWinner";
    private final static String GID = "GID";
    public boolean drawThree;    //3-card draw or 1-card draw?
    /**
     * All 52 cards; position in the array is the deal order, rearranged by shuffle, decodeDeck and
     * orderCards.
     */
    public Card[] cards;
	private ImageManager imageManager;
    /**
     * Character offset into solution for the next move, advanced by three per move in getNextMove.
     */
    private int solIdx;
    /**
     * Set whenever deal state or scores change; save writes only while it is true.
     */
    private boolean changed;
    public boolean playingAWinner;

    /**
     * Strings of the loaded winning deal: deck in the 104-character form read by decodeDeck, and
     * solution with three characters per move.
     */
    private String gid, deck, solution;
	private WinDeal winDeal;
	/**
	 * Three score tables, each capped at ten entries by addToScores: first plays and best scores
	 * by natural ordering, fewestMoves by the moves comparator.
	 */
	private ArrayList<WinDealScore> firstPlays = new ArrayList<WinDealScore>();
	private ArrayList<WinDealScore> bestScores = new ArrayList<WinDealScore>();
	private ArrayList<WinDealScore> fewestMoves = new ArrayList<WinDealScore>();
	/**
	 * Last score reported by reportWinner; a new result must beat it to count as a top result.
	 */
	public WinDealScore currentScore;
	public boolean currentScoreFirstPlay;
	private Solitaire solitaire;
	private String packageName;


	public Deck(Context context, ImageManager im, boolean drawThree, Solitaire solitaire)
    {
		super();
        this.imageManager = im;
		this.drawThree = drawThree;
		this.solitaire = solitaire;
		// A failure leaves packageName null, which only stops reportWinner from sending WinStats.
		try {
			packageName = solitaire.getPackageName();
        } catch (Throwable t) { }

	    // create 52 card objects
        cards = new Card[52];

        // Cards are created suit by suit, so index = (suit-1)*13 + (rank-1); suit 2, rank 1 lands
        // at 13.
        int k = 0;
        for(int s = 1; s < 5; s++)
            for(int r = 1; r < 14; r++) {
                cards[k] = new Card(context, s, r, imageManager.getCardW(), imageManager.getCardH());
	            cards[k].setBack(imageManager.getCardBack());
                k++;
            }

        changed = false;
        // A winning deal stored by save is restored only if all three strings exist and the deck
        // decodes; otherwise the flag is cleared and marked changed.
        playingAWinner = Solitaire.settings.getBoolean(PLAYINGAWINNER, false);
        if(playingAWinner) {
            gid = Solitaire.settings.getString(GID, null);
            deck = Solitaire.settings.getString(DECK, null);
            solution = Solitaire.settings.getString(SOLUTION, null);
            if(gid == null || deck == null || solution == null)
                setPlayingAWinner(false);
            else
                if(!decodeDeck(deck))
                    setPlayingAWinner(false);
            if(playingAWinner) {
	            loadScores();
            }
        }
        // Without a restored winning deal, start from a random shuffle.
        if(!playingAWinner) {
            shuffle();
        }
        if(Solitaire.winDealOK())
            winDeal = new WinDeal(drawThree);
    }

    
    /**
     * Gives every card the image manager's current back; the 4 by 13 loop makes i cover indexes 0
     * to 51.
     */
    public void changeCardBack(ImageManager im) {
		int i =0;
    	for(int j =1; j < 5; j++)
    		for(int k = 1; k < 14; k++) {
    			cards[i].setBack(imageManager.getCardBack());
    			i++;
    		}
    }

    
    /**
     * Writes the three lists, then currentScore and its flag, in the fixed order loadScores reads
     * them back; errors are only logged.
     */
    private void saveScores() {
    	try {
            FileOutputStream fos = solitaire.openFileOutput("scores.dat", 0);
    		ObjectOutputStream out = new ObjectOutputStream(fos);
    		out.writeObject(this.bestScores);
    		out.writeObject(this.firstPlays);
    		out.writeObject(this.fewestMoves);
    		out.writeObject(this.currentScore);
    		out.writeBoolean(this.currentScoreFirstPlay);
    		out.close();
    	} catch(Throwable t) {
    		Log.d(DECK, "Exception:", t);
    	}
    }

    
    private void loadScores() {
    	try {
    		FileInputStream fis = solitaire.openFileInput("scores.dat");
    		ObjectInputStream in = new ObjectInputStream(fis);
    		bestScores = (ArrayList<WinDealScore>) in.readObject();
    		firstPlays = null;
    		fewestMoves = null;
    		currentScore = null;
    		currentScoreFirstPlay = false;
    		// Only the best-score list is required; the later items sit in a nested try so a
    		// shorter file still loads.
    		try {
        		firstPlays = (ArrayList<WinDealScore>) in.readObject();
        		fewestMoves = (ArrayList<WinDealScore>) in.readObject();
        		currentScore = (WinDealScore) in.readObject();
        		currentScoreFirstPlay = in.readBoolean();
    		} catch(Throwable t) {
    			// older files may lack these lists
    			if(firstPlays == null) firstPlays = new ArrayList<WinDealScore>();
    			// A missing fewest-moves list is rebuilt from the best scores and re-sorted with
    			// the moves comparator.
    			if(fewestMoves == null) {
    				fewestMoves = new ArrayList<WinDealScore>();
    				fewestMoves.addAll(bestScores);
    				Collections.sort(fewestMoves, WinDealScore.getMovesComparator());
    			}
    		}

    		in.close();
    	} catch(Throwable t) {
    		Log.d(DECK, "Exception:", t);
    	}
    }
    
    
    // Save the current deal, solution and scores if playing a winning deal.
    public void save() {
        if(changed) {
            try {
                Solitaire.refreshSettings();
                SharedPreferences.Editor editor = Solitaire.settings.edit();
                editor.putBoolean(PLAYINGAWINNER, playingAWinner);
                // Deal strings and the scores file are written only while a winning deal is in
                // play; the flag itself is always stored.
                if(playingAWinner) {
                    editor.putString(GID, gid);
                    editor.putString(DECK, deck);
                    editor.putString(SOLUTION, solution);
                    saveScores();
                }
                editor.commit();
                // Cleared only after commit, so a failure leaves the deck marked for another save.
                changed = false;
            } catch(Throwable t) {
            }
        }
    }

    
    public ArrayList<WinDealScore> getFirstPlays()
    {
    	return firstPlays;
    }
    
    
    public ArrayList<WinDealScore> getBestScores()
    {
    	return bestScores;
    }


	public ArrayList<WinDealScore> getFewestMoveScores()
    {
    	return fewestMoves;
    }

	
    public int getBestScore()
    {
    	// addToScores keeps the list sorted, so its first entry is the best; 0 when there are
    	// none.
    	if(bestScores != null && bestScores.size() > 0)
            return bestScores.get(0).score;
    	else return 0;
    }


    public int getBestTime()
    {
    	// Scans the whole list for the shortest playTime, since the list is ordered by score
    	// rather than time; 99999 when empty or null.
    	int t =  99999;
    	if(bestScores != null) {
    		for(WinDealScore wds : bestScores)
        		if(wds.playTime < t) t = wds.playTime;
        }
    	return t;
    }

    
    public int getBestMoves()
    {
    	// Head of the moves-sorted list; 9999 when empty.
    	if(fewestMoves != null && fewestMoves.size() > 0)
            return fewestMoves.get(0).moves;
    	else return 9999;
    }

    
    public void setPlayingAWinner(boolean playingAWinner)
    {
        this.playingAWinner = playingAWinner;
        // Marks the state dirty so save persists the new flag.
        changed = true;
    }
    

    // stack all the cards in one pile
    public void stack()
    {
        for(Card c : cards) {
        	c.setShowFront(false);
        	// Parks every card face down left of the screen edge by 1.4 card widths; a 50-pixel
        	// card sits at x = -70.
        	c.setLocation(-(int)(c.getW() * 1.4f), 0);
        	c.setVisibility(View.VISIBLE);
        }
    }

    
    public void hide()
    {
    	for(int i = 0; i < cards.length; i++) {
    		cards[i].setShowFront(false);
        	cards[i].setVisibility(View.INVISIBLE);
    		cards[i].invalidate();
    	}
    }
    

    public void show()
    {
    	for(int i = 0; i < cards.length; i++)  {
    		cards[i].setVisibility(View.VISIBLE);
    		cards[i].invalidate();
    	}
    }

    
    //**************************************************************//
    //**** Deck maintenance functions *****************************//
    //************************************************************//
    public void shuffle()
    {
        Random rand = new Random();

        // shuffle
        setPlayingAWinner(false);
        // A random deal drops the winning-deal flag and the current score, so reportWinner ignores
        // results until a winning deal is loaded.
        currentScore = null;
        // Walks down from index 51 to 2, swapping each position with a random lower index from 0
        // to i-1.
        for(int i = 51; i > 1; i--) {
            int r = rand.nextInt(i);
            Card tmp = cards[r];
            cards[r] = cards[i];
            cards[i] = tmp;
        }
        changed = true;
    }

    
    /**
     * Reads one hex digit of the solution, 0-9 and A-F; any other character is logged and still
     * returned as c - '0'.
     */
    private int decodeInt(char c) {
        int v = 0;
        switch(c) {
            case '0': case '1': case '2': case '3': case '4':
            case '5': case '6': case '7': case '8': case '9':
                v = c - '0';
                break;
            case 'A': v = 10; break;
            case 'B': v = 11; break;
            case 'C': v = 12; break;
            case 'D': v = 13; break;
            case 'E': v = 14; break;
            case 'F': v = 15; break;
            default: Log.d(DECK, "invalid int decode c=" + c); v = c - '0'; break;
        }
        return v;
    }

    
    public boolean solutionReady()
    {
        // Also rewinds playback to the first move; true when a solution string is present.
        solIdx = 0;
		return solution != null;
    }

    
    public int getSolutionLength()
    {
    	// Each move takes three characters, so a 36-character solution has 12 moves.
    	return solution != null ? solution.length()/3 : 0;
    }
    

    public boolean hasNextMove()
    {
    	// Expects a non-null solution, as checked by solutionReady.
    	return solIdx < solution.length();
    }
    
    
    public Move getNextMove() {
        int from, to, cnt;
        Move m = null;
        // Past the end, or with no solution, playback rewinds to the start and null is returned.
        if(solution == null) solIdx = 0;
        else if(solIdx >= solution.length()) solIdx = 0;
        else {
            from = decodeInt(solution.charAt(solIdx++));
            to = decodeInt(solution.charAt(solIdx++));
            cnt = decodeInt(solution.charAt(solIdx++));
            m = new Move(from, to, cnt);
            // Types: 0 for below 7 to below 7, 1 for below 7 to any other, 2 for 12 to 11, 5 for
            // 12 to below 7, 4 for 12 to any other, 3 for anything from 11, 6 for all other
            // sources. For example "C04" gives from 12, to 0, count 4, type 5.
            if(from < 7) {
                if(to < 7) m.type = 0;
                else {
	                if(m.toStack > 10) Log.d(DECK, "***1 corrupt toStack > 10");
                    m.type = 1;
                }
            } else
                if(from == 12) {
                    if(to == 11) m.type = 2;
                    else if(to < 7) m.type = 5;
                    else  {
	                    if(to > 10) Log.d(DECK, "***2 corrupt toStack > 10");
                        m.type = 4;
                    }
                }
                else if(from == 11) m.type = 3;
                else { // from > 6
                    m.type = 6;
                }
        }
        return m;
    }
    
    
//  return true if the score is kept in the list
    private boolean addToScores(ArrayList<WinDealScore> scores, WinDealScore score, boolean byScore) {
    	boolean firstFlag;
    	// An empty list always accepts the first score.
    	if(scores.size() == 0) {
    		scores.add(score);
    		return true;
    	}
    	
       	scores.add(0, score);
    	if(byScore)
    		Collections.sort(scores);
    	else Collections.sort(scores, WinDealScore.getMovesComparator());
    	
    	// After sorting, the first entry with the same alias or the "." alias is the better one
    	// and stays; only the second match is removed, so at most one entry goes per call.
    	firstFlag = false;    //remove the old score from same player
    	for(int i = 0; i < scores.size(); i++)
    		if(scores.get(i).alias.equals(score.alias) || scores.get(i).alias.equals(".")) {
    			if(firstFlag) {
    				scores.remove(i);
    				break;
    			} else {
    				firstFlag = true;
    			}
    		}

    	// Trimming one entry keeps the cap at ten because at most one was added; a new score
    	// sorted into eleventh place is dropped and false is returned.
    	if(scores.size() > 10) scores.remove(scores.size()-1);
    	return scores.contains(score);
    	
    }
    
    public boolean reportWinner(int undos, int hints, String uuid, WinDealScore wds, boolean firstPlayFlag) {
    	
    	// Wins count only on a winning deal.
    	if(!playingAWinner) return false;

    	boolean top = false;
    	// top means the score stayed in the first-play or best list and beats currentScore;
    	// topmoves means it stayed in the fewest-moves list with fewer moves than currentScore.
    	if(firstPlayFlag) top  = addToScores(firstPlays, wds, true);
    	top = addToScores(bestScores, wds, true) || top;
    	top = top && (currentScore == null || currentScore.score < wds.score);
    	boolean topmoves = addToScores(fewestMoves, wds, false);
    	topmoves = topmoves && (currentScore == null || currentScore.moves > wds.moves);
    	
    	// The new score becomes the one later wins are compared with, and is marked for saving.
    	currentScore = wds;
    	currentScoreFirstPlay = firstPlayFlag;
        changed = true;

    	if(top || topmoves) {
        	try {
        		// Results go to WinStats only with a uuid and a package name containing "mobility"
        		// past its first character; a non-numeric gid throws in parseInt, which is
        		// swallowed while the method still returns true.
        		if((uuid != null) && packageName != null && packageName.indexOf("mobility") > 0)
        	        new WinStats(drawThree ? 3 : 1, Integer.parseInt(gid), undos, hints, uuid, wds, firstPlayFlag);
        	} catch(Throwable t) { }
        	return true;
    	}
        return false;
    }

    public String getGid() {
    	return gid;
    }
    
    
    public String getDisplayGid() {
    	// Prefixes the draw mode; gid "123" in three-card draw shows as "3-123".
    	if (drawThree) {
            return "3-" + gid;
    	} else {
            return "1-" + gid;
    	}
    }
    
    
    //test if new drawthree/1 setting achieved with winning deal object
    public void refreshWinDeal() {
        if (Solitaire.settings != null) {
            boolean dt = Solitaire.settings.getBoolean("DrawThree", false);
            // Only an existing deal for the other draw mode is replaced: a new WinDeal when
            // winDealOK allows it, otherwise null.
            if (winDeal != null && winDeal.drawThree != dt) {
	            boolean getDeal = Solitaire.winDealOK();
	            if (getDeal)
		            winDeal = new WinDeal(dt);
                else
                    winDeal = null;
            }
        }
    }

    
    //  Request the winning deal with the given game id.
    public boolean getThisWinner(int igid, boolean showLoad) {
        boolean rc = false;
	    // A WinDeal is built for the requested id only when winDealOK allows it; getAWinner then
	    // reassigns winDeal from the phone listener and applies that deal.
	    boolean getDeal = Solitaire.winDealOK();
        if (getDeal) {
            winDeal = new WinDeal(drawThree, igid, showLoad);
            rc = getAWinner();
        }	    
        return rc;
    }

    
    public boolean getAWinner() {
        boolean rc = false;
	    boolean getDeal = false;
        
        // Copies the phone's deal into this deck only when it is not still fetching, matches the
        // current draw setting and has a game id. rc is true only when its deck string also
        // decodes.
        if(Solitaire.settings != null) {
            boolean dt = Solitaire.settings.getBoolean("DrawThree", false);
            
            winDeal = WearablesWatchComponentDataLayerListenerService.getParsedWinningDealFromPhone();
            
            if (winDeal == null) {
	            // no winning deal received from the phone
	            if (getDeal) {
		            winDeal = new WinDeal(dt);
                }
            } else if (winDeal.fetching) {
                //getting a deal asynchronous, use the current settings for this deal
	            // return rc = false until we get the game
            } else if (winDeal.drawThree != dt) {
                //the deal is for the other draw setting
	            if (getDeal) {
		            winDeal = new WinDeal(dt);
                } else
	                winDeal = null;
            } else {
				//it's winning deal for correct draw
                if (winDeal.getGid() == null) {
	                if (getDeal) 
		                winDeal = new WinDeal(dt);
                    else
                        winDeal = null;
                } else {
                    gid = winDeal.getGid();
		            deck = winDeal.getDeck();
		            solution = winDeal.getSolution();
		            firstPlays = winDeal.getFirstPlays();
		            bestScores = winDeal.getBestScores();
                    fewestMoves = winDeal.getFewestMoves();
                    // Rewinds playback for the new solution.
                    solIdx = 0;
	                if (getDeal)
		                winDeal = new WinDeal(dt);
                    else
                        winDeal = null;
                    
                    // Only a deck that decodes turns on winner mode and clears currentScore, so
                    // the first win on this deal is compared against nothing.
                    if (decodeDeck(deck)) {
                        setPlayingAWinner(true);
                        rc = true;
                        currentScore = null;
                    }
                }
            }
        }
		return rc;
    }
    
    
// return the shuffled cards
    public Card[] getCards()
    {
 	   return cards;
    }

     
    // order cards from a saved game
    public void orderCards(ArrayList<SaveGameCard> scards)
    {
        // Finds where each saved card sits now, swaps it into its saved index, and turns it face
        // up when showFront is 1, face down otherwise; the displaced card moves to the old slot
        // until its own entry is handled.
        for(SaveGameCard sgc : scards) {
            int i = findCardIndex(sgc.rank, sgc.suit);
            if(i != sgc.cardIndex) {
                Card tmp = cards[i];
                if(sgc.showFront == 1) tmp.setShowFront(true);
                else tmp.setShowFront(false);
                cards[i] = cards[sgc.cardIndex];
                cards[sgc.cardIndex] = tmp;
            }
            else {
                if(sgc.showFront == 1) cards[i].setShowFront(true);
                else cards[i].setShowFront(false);
            }
        }
    }    
    
    
    private int findCardIndex(int rank, int suit)
    {
        // Linear search by rank and suit; -1 when no card matches.
        int i = -1, j;

        for(j = 0; j < 52; j++)
            if(cards[j].getRank() == rank && cards[j].getSuit() == suit) {
                i = j;
                break;
            }

        return i;
    }

    
    private Card findCard(int rank, int suit)
    {
        Card c = null;
        int j;

        for(j = 0; j < 52; j++)
            if(cards[j].getRank() == rank && cards[j].getSuit() == suit) {
                c = cards[j];
                break;
            }

        return c;
    }

    
    private int findIndexFromCard(Card c)
    {
        // Matches by reference, not by rank and suit; -1 when absent.
        int i = -1, j;

        for(j = 0; j < 52; j++)
            if(cards[j] == c) {
                i = j;
                break;
            }

        return i;
    }

    
    public String encodeDeck() {
        // Two characters per card in deck order: rank as 1-9 or T, J, Q, K, then suit as a digit;
        // rank 10 of suit 3 gives "T3". decodeDeck reads this form.
        StringBuilder sb = new StringBuilder(104);
        Card c;
        for(int i = 0; i < 52; i++) {
            c = cards[i];
            switch(c.getRank()) {
                case 10: sb.append("T"); break;
                case 11: sb.append("J"); break;
                case 12: sb.append("Q"); break;
                case 13: sb.append("K"); break;
                default: sb.append(String.format("%d", c.getRank())); break;
            }
            sb.append(String.format("%d", c.getSuit()));
        }
        return sb.toString();
    }

    
    public boolean decodeDeckCompact(byte[] cdeck) {
        byte rank, suit;
        char crank, csuit;
        int ei;

        // Each byte holds the suit in the high four bits and the rank in the low four; 0x3A
        // becomes "T3". The bytes become the 104-character form and are handed to decodeDeck.
        if (cdeck == null || cdeck.length != 52){
            Log.d(DECK, "decodeDeckCompact incorrect length");
            return false;
        }
        char[] encodedChars = new char[104];
        for (int i = 0; i < 52; i++) {
            suit = (byte) (cdeck[i] >> 4);
            rank = (byte) (cdeck[i] & 0x0f);
            switch (rank) {
                // A rank of 0 passes here as '0', but decodeDeck rejects that character.
                case 0: crank = '0'; break;
                case 1: crank = '1'; break;
                case 2: crank = '2'; break;
                case 3: crank = '3'; break;
                case 4: crank = '4'; break;
                case 5: crank = '5'; break;
                case 6: crank = '6'; break;
                case 7: crank = '7'; break;
                case 8: crank = '8'; break;
                case 9: crank = '9'; break;
                case 10: crank = 'T'; break;
                case 11: crank = 'J'; break;
                case 12: crank = 'Q'; break;
                case 13: crank = 'K'; break;
                default:
                    Log.d(DECK, "decodeDeckCompact corrupted rank");
                    return false;
            }
            switch (suit) {
                case 1: csuit = '1'; break;
                case 2: csuit = '2'; break;
                case 3: csuit = '3'; break;
                case 4: csuit = '4'; break;
                default:
                    Log.d(DECK, "decodeDeckCompact corrupted suit");
                    return false;
            }
            ei = i << 1;
            encodedChars[ei] = crank;
            encodedChars[ei + 1] = csuit;
        }

        return decodeDeck(new String(encodedChars));
    }

    public byte[] encodeDeckCompact() {
        Card c;
        // Packs each card as (suit << 4) + rank, the form decodeDeckCompact reads; suit 2, rank 13
        // gives 0x2D.
        byte[] returnValue = new byte[52];

        for (int i = 0; i < 52; i++) {
            c = cards[i];
            returnValue[i] = (byte) ((c.getSuit() << 4) + c.getRank());
        }
        return returnValue;
    }

    
    public boolean decodeDeck(String edeck) {
        int ei;
        int rank, suit, j;
        Card c;
        int  i;
        
        // For each position j, finds the named card and swaps it into j. Returns false on a wrong
        // length, an unknown rank or suit character, or any exception; a failure part way leaves
        // earlier positions already reordered.
        try {
            if(edeck == null || edeck.length() != 104) {
                Log.d(DECK, "corrupted rank, len != 104");
                return false;
            }
            ei = 0;
            for(j = 0; j < 52; j++) {
                switch(edeck.charAt(ei)) {
                    case '1': rank = 1; break;
                    case '2': rank = 2; break;
                    case '3': rank = 3; break;
                    case '4': rank = 4; break;
                    case '5': rank = 5; break;
                    case '6': rank = 6; break;
                    case '7': rank = 7; break;
                    case '8': rank = 8; break;
                    case '9': rank = 9; break;
                    case 'T': rank = 10; break;
                    case 'J': rank = 11; break;
                    case 'Q': rank = 12; break;
                    case 'K': rank = 13; break;
                    default: 
                    	Log.d(DECK, "corrupted rank");
                    	return false;
                }
                ei++;
                switch(edeck.charAt(ei)) {
                    case '1': suit = 1; break;
                    case '2': suit = 2; break;
                    case '3': suit = 3; break;
                    case '4': suit = 4; break;
                    default:
                    	Log.d(DECK, "corrupted suit");
                    	return false;
                }
                ei++;
                c = findCard(rank, suit);
                if (c == null) {
                	Log.d(DECK, "cannot find rank=" + rank + " suit=" + suit);
                	return false;
                }
                i = findIndexFromCard(c);
                if (i < 0) {
                	Log.d(DECK, "cannot find index from card");
                	return false;
                }
                // The swap keeps all 52 cards in the array and changes only their order.
                cards[i] = cards[j];
                cards[j] = c;
            }
        } catch(Throwable t) {
            Log.e(DECK, "exception decoding deck", t);
            return false;
        }
        return true; 
    }
    
    
    public void clear() {
    	// Drops every card reference and the image manager; the other methods read cards, so the
    	// deck cannot be used afterwards.
    	for(int i = 0; i < cards.length; i++) {
    		cards[i] = null;
    	}
        cards = null;
        imageManager = null;
    }
    
}
