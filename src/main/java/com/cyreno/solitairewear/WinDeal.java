/*
 * Fetches a solitaire deal, or parses deal XML passed in as a string, and extracts a game id, deck
 * string, solution string and up to three score tables with a SAX handler. The request URL carries
 * the draw mode, the requested game id, a random number and table sizes, and is signed with an MD5
 * hash of its query string. The inner ResultHandler writes straight into this object's fields: the
 * int state routes element text to a field, and currTable picks which list a finished score joins.
 * While fetching is true the getters return null, so callers poll them until run() ends.
 */
package com.cyreno.solitairewear;

import android.util.Log;

import java.io.InputStream;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Random;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

public class WinDeal extends Thread
{
    /**
     * Parser states GID through DRAW tell characters() which field receives text; 0 means the text
     * is ignored.
     */
    private static final int ALIAS = 4;

    private static final int DECK = 2;

    private static final int DRAW = 8;

    private static final int GID = 1;

    private static final int MOVES = 6;

    /**
     * NUM_TABLES_TO_REQUEST is sent as the statTabs parameter; the row count is sent as a literal
     * 10.
     */
    public static final int NUM_SCORES_TO_REQUEST = 10;

    public static final int NUM_TABLES_TO_REQUEST = 3;

    private static final int PLAYTIME = 7;

    private static final int SCORE = 5;

    private static final int SOLUTION = 3;

    /**
     * Values for currTable, naming the list that a closing i element adds its score to.
     */
    private static final int TABLE_BEST_SCORES = 0;

    private static final int TABLE_FEWEST_MOVES = 1;

    private static final int TABLE_FIRST_PLAY = 2;

    private ArrayList<WinDealScore> bestScores;
    private int currTable;
    private String deck;
    /**
     * Set from the constructor argument, then overwritten if the response contains a draw element.
     */
    public boolean drawThree;
    private ArrayList<WinDealScore> fewestMoves;
    private ArrayList<WinDealScore> firstPlays;
    /**
     * True for the whole of run(); the deal and score getters return null while it is set.
     */
    public boolean fetching;
    private int gidRequested;
    private String gid;
    private WinDealScore parsedScore;
    /**
     * Text of the last network response, used for logging and getRawXML(); stays null for phone
     * XML or a response over the size cut-off.
     */
    private String rawXML;
    /**
     * XML given to the String constructor, parsed in place of a network stream.
     */
    private String rawXMLFromPhone;
    private String solution;
    private int state;

    class ResultHandler extends DefaultHandler
    {
        public void startDocument()
                throws SAXException
        {
            super.startDocument();
        }

        public void startElement(String uri, String localName, String name,
                Attributes attributes)
                throws SAXException
        {
            super.startElement(uri, localName, name, attributes);
            // Cleared first so text inside an unrecognised element is not stored in the previous
            // element's field.
            state = 0;
            // With the namespaces feature off, the qualified name arrives in name; localName is
            // the fallback when a parser leaves it empty.
            if ((name == null) || (name.length() == 0))
            {
                name = localName;
            }
            if (name.equals("id"))
            {
                state = WinDeal.GID;
            }
            else if (name.equals("deck"))
            {
                state = WinDeal.DECK;
            }
            else if (name.equals("solution"))
            {
                state = WinDeal.SOLUTION;
            }
            else if (name.equals("scores"))
            {
                // A scores element starts fresh lists and defaults to the best-score table, so i
                // entries before a bestmoves or firstplayscores tag land in bestScores.
                firstPlays = new ArrayList();
                bestScores = new ArrayList();
                fewestMoves = new ArrayList();
                currTable = WinDeal.TABLE_BEST_SCORES;
            }
            else
            {
                if (name.equals("bestmoves"))
                currTable = WinDeal.TABLE_FEWEST_MOVES;
                else
                {
                    if (name.equals("firstplayscores"))
                currTable = WinDeal.TABLE_FIRST_PLAY;
                    else
                    {
                        // Each i opens a new score that the following alias, score, moves and time
                        // elements fill.
                        if (name.equals("i"))
                parsedScore = new WinDealScore();
                        else
                        {
                            if (name.equals("alias"))
                state = WinDeal.ALIAS;
                            else
                            {
                                if (name.equals("score"))
                state = WinDeal.SCORE;
                                else
                                {
                                    if (name.equals("moves"))
                state = WinDeal.MOVES;
                                    else
                                    {
                                        if (name.equals("time"))
                state = WinDeal.PLAYTIME;
                                        else
                                        {
                                            if (name.equals("draw"))
                state = WinDeal.DRAW;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        public void endElement(String uri, String localName, String name)
                throws SAXException
        {
            super.endElement(uri, localName, name);
            // Clearing state on every closing tag keeps whitespace between elements from
            // overwriting the value just read, e.g. the newline after the id element replacing
            // gid.
            state = 0;
            if ((name == null) || (name.length() == 0))
            {
                name = localName;
            }
            // A closing i files the score under the current table and then drops the reference.
            if (name.equals("i"))
            {
                if (currTable == WinDeal.TABLE_BEST_SCORES)
                bestScores.add(parsedScore);
                else
                {
                    if (currTable == WinDeal.TABLE_FEWEST_MOVES)
                fewestMoves.add(parsedScore);
                    else
                    {
                        if (currTable == WinDeal.TABLE_FIRST_PLAY)
                firstPlays.add(parsedScore);
                    }
                }
                parsedScore = null;
            }
        }

        public void characters(char[] ch, int start, int length)
                throws SAXException
        {
            super.characters(ch, start, length);
            // Each call assigns its text rather than appending to what was stored before.
            String value = new String(ch, start, length);
            switch (state)
            {
                case WinDeal.GID:
                gid = value;
                break;
                case WinDeal.DECK:
                    deck = value;
                    break;
                case WinDeal.SOLUTION:
                    solution = value;
                    break;
                case WinDeal.ALIAS:
                    parsedScore.alias = value;
                    break;
                case WinDeal.SCORE:
                    // Text that is not a number leaves the field unchanged, which is 0 for a
                    // freshly created score.
                    try
                    {
                        parsedScore.score = Integer.parseInt(value);
                    }
                    catch (Throwable e)
                    {
                    }
                    break;
                case WinDeal.MOVES:
                    try
                    {
                        parsedScore.moves = Integer.parseInt(value);
                    }
                    catch (Throwable e2)
                    {
                    }
                    break;
                case WinDeal.PLAYTIME:
                    try
                    {
                        parsedScore.playTime = Integer.parseInt(value);
                    }
                    catch (Throwable th)
                    {
                    }
                    break;
                case WinDeal.DRAW:
                    // Only the text "3" selects draw three; "1" or any other text clears it.
                    if ((value != null) && value.equals("3"))
                    {
                        drawThree = true;
                    }
                    else
                    {
                        drawThree = false;
                    }
                    break;
            }
        }
    }

    /**
     * With startThread true the request runs on a new thread; with false, run() executes on the
     * caller's thread and returns only after the response is parsed.
     */
    public WinDeal(boolean draw3, int gidRequested, boolean startThread)
    {
        drawThree = draw3;
        this.gidRequested = gidRequested;
        if (startThread)
        {
            start();
        }
        else
        {
            run();
        }
    }

    public WinDeal(boolean draw3)
    {
        // Requests game id 0 on a background thread.
        this(draw3, 0, true);
    }

    /**
     * Parses the supplied XML at once on the caller's thread; the null stream makes parseResult
     * read rawXMLFromPhone.
     */
    public WinDeal(String xml)
    {
        drawThree = false;
        gidRequested = 0;
        rawXMLFromPhone = xml;
        parseResult(null);
    }

    /**
     * Reads 1024-byte chunks until end of stream or at least 8000 characters; for example eight
     * full chunks reach 8192 and stop the loop, and that case returns null with rawXML unset. Each
     * chunk is decoded separately with the platform default charset.
     */
    private StringReader getStringReader(InputStream in)
    {
        StringReader sReader = null;
        final int BUFF_SIZE = 1024;
        final int CUT_OFF_SIZE = 8000;
        try
        {
            StringBuilder sb = new StringBuilder();
            byte[] buff = new byte[BUFF_SIZE];
            int rslt;
            do
            {
                rslt = in.read(buff, 0, BUFF_SIZE);
                if (rslt != -1)
                {
                    sb.append(new String(buff, 0, rslt));
                }
            }
            while ((rslt != -1) && (sb.length() < CUT_OFF_SIZE));
            if (sb.length() >= CUT_OFF_SIZE)
            {
                Log.e("WinDeal", "XML Response reached the cut-off size of " + CUT_OFF_SIZE);
            }
            else
            {
                rawXML = sb.toString();
                sReader = new StringReader(rawXML);
            }
        }
        catch (Throwable th)
        {
            Log.e("WinDeal", "Exception", th);
        }
        return sReader;
    }

    private void parseResult(InputStream in)
    {
        // Reset so a failure logs only the text read for this parse.
        rawXML = null;
        try
        {
            SAXParserFactory spf = SAXParserFactory.newInstance();
            StringReader sReader = in != null ? getStringReader(in) : new StringReader(rawXMLFromPhone);
            // Namespace processing off with prefixes on makes the handler receive qualified names,
            // which its name checks compare against.
            spf.setFeature("http://xml.org/sax/features/namespaces", false);
            spf.setFeature("http://xml.org/sax/features/namespace-prefixes", true);
            SAXParser sp = spf.newSAXParser();
            XMLReader xr = sp.getXMLReader();
            xr.setContentHandler(new ResultHandler());
            // External entities resolve to empty content
            xr.setEntityResolver(new EntityResolver()
            {
                public InputSource resolveEntity(String publicId, String systemId)
                {
                    return new InputSource(new StringReader(""));
                }
            });
            xr.parse(new InputSource(sReader));
        }
        catch (Throwable e)
        {
            Log.e("WinDeal", "Exception", e);
            // Only network responses are logged, since phone XML never sets rawXML.
            if (rawXML != null)
            {
                Log.d("WinDeal", "*rawXML* = " + rawXML);
            }
        }
    }

    /**
     * Fallback after openStream fails: opens its own connection with caching off and parses only
     * an HTTP 200 reply. Any other status, or any exception, leaves the parsed fields as they
     * were.
     */
    private void probe(URL url)
    {
        try
        {
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setUseCaches(false);
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK)
            {
                InputStream in = conn.getInputStream();
                if (in != null)
                {
                    parseResult(in);
                    in.close();
                }
                fetching = false;
            }
            else
            {
                conn.getURL();
            }
        }
        catch (Throwable th)
        {
        }
    }

    /**
     * Hashes the UTF-8 bytes with MD5 and writes each byte as two lower-case hex digits, 16 bytes
     * giving 32 characters; a negative byte such as -1 prints as "ff". On failure it returns
     * whatever was built so far.
     */
    public static String getMD5HexString(String input)
    {
        StringBuilder sb = new StringBuilder(32);
        try
        {
            byte[] messageDigest = MessageDigest.getInstance("MD5").digest(input.getBytes("UTF-8"));
            int length = messageDigest.length;
            for (int i = 0; i < length; i += 1)
            {
                sb.append(String.format("%02x", new Object[] { Byte.valueOf(messageDigest[i]) }));
            }
        }
        catch (Throwable th)
        {
        }
        return sb.toString();
    }

    /**
     * Hashes everything after the first '?' and appends it as a signature parameter; for
     * "host/p.php?&v=0" the hashed text is "&v=0". Without a '?', indexOf gives -1 and the whole
     * URL is hashed.
     */
    public static String addSignatureParameter(String url)
    {
        try
        {
            int queryStart = url.indexOf('?');
            String query = url.substring(queryStart + 1);
            String signature = getMD5HexString(query);
            url = String.format("%s&signature=%s", new Object[] {url, signature});
        }
        catch (Throwable th)
        {
        }
        return url;
    }

    /**
     * Builds the request URL; the dealServer system property overrides the default host, and z is
     * a random value from 0 to 999. On any failure the same URL goes to probe(); if the URL was
     * never built it is null and probe's catch absorbs the resulting exception.
     */
    private void sendRequest()
    {
        URL url = null;
        try
        {
            StringBuilder sb = new StringBuilder();
            sb.append(System.getProperty("dealServer", "http://apps.cardgames.example") + "/Solitaire/VerifiedA.php?");
            sb.append("&v=" + 0);
            sb.append("&d=" + (drawThree ? 3 : 1));
            sb.append("&g=" + gidRequested);
            sb.append("&z=" + new Random().nextInt(1000));
            sb.append("&statRows=10");
            sb.append("&statTabs=" + NUM_TABLES_TO_REQUEST);
            url = new URL(addSignatureParameter(sb.toString()));
            InputStream in = url.openStream();
            if (in != null)
            {
                parseResult(in);
                in.close();
            }
            fetching = false;
        }
        catch (Throwable th)
        {
            probe(url);
        }
    }

    /**
     * Each deal getter returns null until fetching clears, then the last parsed value.
     */
    public String getGid()
    {
        return fetching ? null : gid;
    }

    public String getDeck()
    {
        return fetching ? null : deck;
    }

    public String getSolution()
    {
        return fetching ? null : solution;
    }

    public String getRawXML()
    {
        return rawXML;
    }

    public ArrayList<WinDealScore> getFirstPlays()
    {
        // While fetching, null; once done, an empty list when no scores element was parsed.
        return fetching ? null : firstPlays == null ? new ArrayList() : firstPlays;
    }

    public ArrayList<WinDealScore> getBestScores()
    {
        return fetching ? null : bestScores == null ? new ArrayList() : bestScores;
    }

    public ArrayList<WinDealScore> getFewestMoves()
    {
        return fetching ? null : fewestMoves == null ? new ArrayList() : fewestMoves;
    }

    /**
     * Sets fetching around sendRequest() so the getters hold back results until parsing has
     * finished or failed.
     */
    public void run()
    {
        fetching = true;
        sendRequest();
        fetching = false;
    }
}
