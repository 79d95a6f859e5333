// Stand-in for the game's winning-deal web server (http://apps.cardgames.example/Solitaire/):
// the server is not rebuilt. VerifiedA.php answers, in the XML that WinDeal reads, one deal for
// the draw asked (d=1 or 3) with its solution and score tables; ReportStatsA.php records what is
// reported. It listens on loopback only; the system property "dealServer" points WinDeal and
// WinStats at it.
package com.cyreno.solitairewear;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DealServer {

	private static final String RANKS = "123456789TJQK";
	private static final String HEX = "0123456789ABC";

	// The query of each ReportStatsA.php request, in the order they came.
	public final List<String> reports = new CopyOnWriteArrayList<String>();
	private final HttpServer server;

	public DealServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/Solitaire/VerifiedA.php", exchange -> answer(exchange, deal(exchange.getRequestURI().getRawQuery().contains("&d=3"))));
		server.createContext("/Solitaire/ReportStatsA.php", exchange -> {
			reports.add(exchange.getRequestURI().getRawQuery());
			answer(exchange, "OK");
		});
		server.start();
	}

	// The value for the "dealServer" property.
	public String address() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	/**
	 * A deal whose solution plays every card straight to its suit's foundation (stacks 7-10), in
	 * rank order: the seven tableaus (stacks 0-6) are cleared one after another, holding the
	 * aces to sevens; then the stock (11) is turned to the waste (12), which holds the eights to
	 * kings. Deck: cards in deal order, rank then suit; solution: moves of three hex digits, from,
	 * to and count.
	 */
	static String deal(boolean drawThree) {
		char[] deck = new char[104];
		StringBuilder solution = new StringBuilder();
		int p = 0;
		// Tableau k gets one card from each row i <= k; row i starts at card 7i - i(i-1)/2.
		for (int k = 0; k < 7; k++)
			for (int i = k; i >= 0; i--, p++) {
				place(deck, 7 * i - i * (i - 1) / 2 + k - i, p);
				solution.append(HEX.charAt(k)).append(HEX.charAt(7 + p % 4)).append('1');
			}
		// The stock turns from its last card: one at a time, or three with the third on top.
		for (int n = drawThree ? 3 : 1; p < 52; p += n) {
			solution.append("BC").append(n);
			for (int m = 0; m < n; m++) {
				place(deck, drawThree ? 49 - (p - 28) + m : 51 - (p - 28), p + m);
				solution.append('C').append(HEX.charAt(7 + (p + m) % 4)).append('1');
			}
		}
		String scores = score("Ace", 40000, 60, 90) + score("Deuce", 100, 900, 3000);
		return "<deal><id>1</id><deck>" + new String(deck) + "</deck><solution>" + solution + "</solution><draw>" + (drawThree ? 3 : 1)
				+ "</draw><scores>" + scores + "<bestmoves>" + scores + "</bestmoves><firstplayscores>" + scores + "</firstplayscores></scores></deal>";
	}

	// The p-th card to the foundations is rank p/4 + 1 of suit p%4 + 1.
	private static void place(char[] deck, int index, int p) {
		deck[2 * index] = RANKS.charAt(p / 4);
		deck[2 * index + 1] = (char) ('1' + p % 4);
	}

	private static String score(String alias, int score, int moves, int time) {
		return "<i><alias>" + alias + "</alias><score>" + score + "</score><moves>" + moves + "</moves><time>" + time + "</time></i>";
	}

	private static void answer(HttpExchange exchange, String body) throws IOException {
		byte[] bytes = body.getBytes("UTF-8");
		exchange.sendResponseHeaders(200, bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}

	public static void main(String[] args) throws IOException {
		DealServer server = new DealServer(Integer.parseInt(args[0]));
		System.out.println("Deal server at " + server.address() + " (set -DdealServer=" + server.address() + ")");
	}
}
