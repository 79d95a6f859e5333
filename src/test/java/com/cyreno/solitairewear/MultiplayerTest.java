package com.cyreno.solitairewear;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.EditText;

import com.cyreno.ElectroClient.GameServer;
import com.cyreno.ElectroClient.MWEsConstants.MWEsNotification;
import com.cyreno.ElectroClient.MWEsServer;
import com.galvitix.electroserver5.client.ElectroServer;
import com.galvitix.electroserver5.client.api.EsMessageType;
import com.galvitix.electroserver5.client.api.EsPrivateMessageEvent;
import com.galvitix.electroserver5.client.extensions.api.value.EsObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MultiplayerTest {

	private GameServer server;
	/** The opponents of this test, disconnected after it. */
	private static final List<Opponent> opponents = new ArrayList<Opponent>();

	@Before
	public void startGameServer() throws Exception {
		// The gameServer property carries the port this server reports, so clients started in the
		// test reach it.
		server = new GameServer(0);
		System.setProperty("gameServer", "127.0.0.1:" + server.getPort());
	}

	@After
	public void stopGameServer() throws Exception {
		// The opponent list is static, so its clients are closed and the list cleared here, or
		// they would still be connected in the next test.
		Solitaire.mwview.endMultiplayer(false);
		for (Opponent o : opponents)
			o.es.close();
		opponents.clear();
		server.stop();
		// Cleared so a later test never reaches this stopped server.
		System.clearProperty("gameServer");
	}

	@Test
	public void multiplayerAsksForANicknameAndThenConnects() throws Exception {
		Solitaire solitaire = chooseMultiplayer(null);
		Intent asked = shadowOf(solitaire).getNextStartedActivityForResult().intent;
		AliasConfig nickname = Robolectric.buildActivity(AliasConfig.class, asked).setup().get();
		nickname.findViewById(R.id.aliasdone).performClick();
		// An empty nickname keeps the screen open and only shows a toast.
		assertFalse(nickname.isFinishing());
		assertEquals("Please enter a nickname.", ShadowToast.getTextOfLatestToast());

		((EditText) nickname.findViewById(R.id.alias)).setText("Ann");
		nickname.findViewById(R.id.aliasdone).performClick();
		// The nickname screen is built apart from Solitaire, so its result is handed back by hand.
		shadowOf(solitaire).receiveResult(asked, shadowOf(nickname).getResultCode(), null);
		ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
		Watch.await(() -> "Waiting for an opponent…".equals(progress()));
		assertEquals("Ann", Solitaire.settings.getString("Alias", null));
	}

	@Test
	public void aNicknameStillLoggedInIsTriedAgainUntilItIsFree() throws Exception {
		// Ann's earlier session is still logged in when she chooses Multiplayer again.
		Opponent earlier = new Opponent("Ann");
		Watch.await(() -> earlier.state == MWEsNotification.JoinedRoom);
		chooseMultiplayer("Ann");
		Watch.await(() -> watchClient() != null);
		// The first client is refused while the earlier "Ann" is logged in; a different
		// ElectroServer instance shows that a retry made a new connection.
		ElectroServer refused = watchClient().getElectroServer();
		Watch.await(() -> watchClient().getElectroServer() != refused);
		earlier.es.close();
		Watch.await(() -> "Waiting for an opponent…".equals(progress()));
	}

	@Test
	public void twoPlayersInALobbyAreMatchedAndPlayTheSameDeal() throws Exception {
		Solitaire solitaire = chooseMultiplayer("Ann");
		Watch.await(() -> "Waiting for an opponent…".equals(progress()));
		Opponent bob = new Opponent("Bob");
		// Ann waited first, so she hosts: she deals and sends the deal; Bob has the same cards.
		EsObject deal = bob.heard(2);
		assertEquals("Ann", bob.es.getTheirName());
		bob.send(4);
		Watch.await(() -> Watch.texts(solitaire).contains("Time 5:00"));
		assertArrayEquals(deal.getByteArray("D"), Solitaire.mwview.getDeck().encodeDeckCompact());
		assertEquals("Your opponent is Bob", ShadowToast.getTextOfLatestToast());

		// Scores go both ways while they play, and the multi score label shows them.
		MWProgressBar scores = Watch.find(solitaire, MWProgressBar.class).get(0);
		bob.send(3, "S", 150);
		Watch.await(() -> "Bob: 150".equals(scores.getLeftText()));
		// Ann has not moved, so her score is still the starting one.
		assertEquals("Ann: " + Score.stdScore, scores.getRightText());
		assertEquals(Score.stdScore, bob.heard(3).getInteger("S"));
	}

	@Test
	public void theOpponentsMessagesEndTheMatchAndARematchFollows() throws Exception {
		Opponent bob = hostForAnn();
		assertArrayEquals(DEAL, Solitaire.mwview.getDeck().encodeDeckCompact());

		// T is in seconds: 100 shows as 1:40.
		bob.send(5, "T", 100, "M", 90, "H", 1, "U", 2, "S", 500);
		bob.heard(6);
		// assertEnd expects each counter at exactly 1, so every ending in this test must be a
		// different kind.
		assertEnd("Bob won with 90 moves in 1:40, using 1 hints and 2 undos.", "MultiLosses");
		rematch(bob);
		bob.send(8, "S", -1000);
		assertEnd("Time is up!  You won!", "MultiWinsTimesUp");
		rematch(bob);
		bob.send(10);
		assertEnd("Bob has forfeited.", "MultiWinsForfeit");
		rematch(bob);
		bob.es.close();
		// After the rematch Bob just closes his client; the watch ends multiplayer on its own.
		Watch.await(() -> "Bob has disconnected.".equals(alert()));
		assertFalse(Solitaire.mwview.isMultiplayer());
	}

	@Test
	public void disconnectingFromThePlayMenuTellsTheOpponent() throws Exception {
		Opponent bob = hostForAnn();
		Watch.tap(Solitaire.appInstance, "Play");
		// Item 0 of the Play menu during a match leads to the confirmation answered below; Bob
		// then hears type 9.
		ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
		ShadowLooper.idleMainLooper();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		bob.heard(9);
		assertFalse(Solitaire.mwview.isMultiplayer());
	}

	@Test
	public void finishingTheDealFirstWinsAndTogetherTies() throws Exception {
		Opponent bob = hostForAnn();
		// DEAL plays out card by card, so the game's own auto-complete finishes it at once.
		Solitaire.mwview.autoComplete(true);
		// Ann reports finishing with type 5; Bob's reply of 6 makes her the winner, 7 a tie.
		bob.heard(5);
		bob.send(6);
		assertEnd("You beat Bob!", "MultiConfirmedWins");
		rematch(bob);
		Solitaire.mwview.autoComplete(true);
		bob.heard(5);
		bob.send(7);
		assertEnd("You tied.", "MultiTies");
	}

	/**
	 * A deal whose cards go up to the foundations one by one: the stock (dealt last card first)
	 * and then the columns from the left, top card first, hold each suit in order.
	 */
	private static final byte[] DEAL = new byte[52];
	static {
		// Each byte is suit << 4 | rank, suits 1 to 4 and ranks 1 to 13, taken in order as n
		// counts up: n = 0 gives 0x11, n = 13 gives 0x21.
		int n = 0;
		// The stock is indices 51 down to 28, 24 cards, n from 0 to 23.
		for (int i = 51; i >= 28; i--)
			DEAL[i] = (byte) ((n / 13 + 1) << 4 | (n++ % 13 + 1));
		for (int column = 0; column < 7; column++)
			for (int row = column; row >= 0; row--)
				DEAL[7 * row - row * (row - 1) / 2 + column - row] = (byte) ((n / 13 + 1) << 4 | (n++ % 13 + 1));
	}

	/** Bob waits in the lobby first, so he hosts; then Ann joins and plays the deal he sends. */
	private static Opponent hostForAnn() throws Exception {
		Opponent bob = new Opponent("Bob");
		Watch.await(() -> bob.state == MWEsNotification.JoinedRoom);
		chooseMultiplayer("Ann");
		// Bob adds his private-message listener only on MatchCreated, so he must not deal before
		// then or Ann's answer would be lost.
		Watch.await(() -> bob.state == MWEsNotification.MatchCreated);
		bob.deal();
		return bob;
	}

	/** Ann says yes to a rematch; Bob asks for one, hears her answer and deals again. */
	private static void rematch(Opponent bob) throws Exception {
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		bob.send(11);
		bob.heard(12);
		bob.deal();
	}

	private static void assertEnd(String message, String count) throws Exception {
		// Every end alert ends with the rematch question naming Bob.
		Watch.await(() -> (message + "\n\nPlay Bob again?").equals(alert()));
		assertEquals(1, Solitaire.settings.getInt(count, 0));
	}

	private static String alert() {
		AlertDialog a = ShadowAlertDialog.getLatestAlertDialog();
		// Null until an alert exists, so a wait on it keeps polling.
		return a == null ? null : String.valueOf(shadowOf(a).getMessage());
	}

	/** Starts the watch with the given nickname (none if null), deals, and picks Play, Multiplayer. */
	private static Solitaire chooseMultiplayer(String nickname) {
		if (nickname != null)
			PlayMovesTest.settings().putString("Alias", nickname).commit();
		// Reports a connected Wi-Fi network so the game sees one when Multiplayer is chosen.
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
				ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		Solitaire solitaire = Watch.start();
		Watch.tap(solitaire, "Random Shuffle");
		Watch.tap(solitaire, "Play");
		AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
		// Item 2 of the Play menu is Multiplayer.
		menu.getListView().performItemClick(null, 2, 2);
		ShadowLooper.idleMainLooper();
		return solitaire;
	}

	private static MWEsServer watchClient() {
		try {
			// The field name must match MWView's field; a rename fails every test that uses this
			// with AssertionError.
			java.lang.reflect.Field client = MWView.class.getDeclaredField("electroServer");
			client.setAccessible(true);
			return (MWEsServer) client.get(Solitaire.mwview);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	private static String progress() {
		Dialog d = ShadowDialog.getLatestDialog();
		// Null unless the latest dialog is a ProgressDialog.
		return d instanceof ProgressDialog ? String.valueOf(shadowOf((ProgressDialog) d).getMessage()) : null;
	}

	/** The second player: a second client of the library, driven as MWEsServer drives it. */
	private static class Opponent implements MWEsServer.IMWEsServerListener {

		final MWEsServer es = new MWEsServer("SD1L", "SD1");
		final BlockingQueue<EsObject> messages = new LinkedBlockingQueue<EsObject>();
		/**
		 * Written on the client's thread and polled by the test thread, hence volatile.
		 */
		volatile MWEsNotification state;

		Opponent(String name) {
			es.setUserName("A_" + name);
			es.addListener(this);
			es.connect();
			opponents.add(this);
		}

		public void onMWEsServerNotification(MWEsNotification n) {
			state = n;
			// Messages sent before MatchCreated are never queued.
			if (n == MWEsNotification.MatchCreated)
				es.getElectroServer().getEngine().addEventListener(EsMessageType.PrivateMessageEvent, this, "onPrivateMessage", EsPrivateMessageEvent.class);
		}

		void onPrivateMessage(EsPrivateMessageEvent e) {
			// Runs on the client's thread; the blocking queue lets the test thread read it.
			messages.add(e.getEsObject());
		}

		/** Waits for the watch's next message of this type; those of other types stay to be heard. */
		EsObject heard(int type) throws InterruptedException {
			// A one-element array, because the lambda cannot assign a local.
			EsObject[] o = new EsObject[1];
			Watch.await(() -> {
				for (EsObject m : messages)
					if (m.getInteger("t") == type)
						return messages.remove(o[0] = m);
				return false;
			});
			return o[0];
		}

		/** Sends a message of this type with these keys and values, as MWView sends them. */
		void send(int type, Object... keysAndValues) {
			EsObject o = new EsObject();
			o.setInteger("t", type);
			// Arguments are key, value pairs: an odd count throws ArrayIndexOutOfBoundsException,
			// and a value that is not byte[], Boolean or Integer throws ClassCastException.
			for (int i = 0; i < keysAndValues.length; i += 2)
				if (keysAndValues[i + 1] instanceof byte[])
					o.setByteArray((String) keysAndValues[i], (byte[]) keysAndValues[i + 1]);
				else if (keysAndValues[i + 1] instanceof Boolean)
					o.setBoolean((String) keysAndValues[i], (Boolean) keysAndValues[i + 1]);
				else
					o.setInteger((String) keysAndValues[i], (Integer) keysAndValues[i + 1]);
			es.sendData(o);
		}

		/** As host, sends DEAL; Ann answers and plays it. */
		void deal() throws InterruptedException {
			send(2, "GI", 0, "D3", false, "D", DEAL);
			heard(4);
			// The clock shows 4:59 only once it has run, so Ann is playing this deal.
			Watch.await(() -> Watch.texts(Solitaire.appInstance).contains("Time 4:59"));
		}
	}
}
