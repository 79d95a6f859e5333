/*
 * Holds one leaderboard entry read from deal XML: alias, score, move count and play time. Natural
 * order puts higher scores first, the moves comparator puts fewer moves first, and custom
 * serialization writes the four fields in a fixed order.
 */
package com.cyreno.solitairewear;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Comparator;

public class WinDealScore implements Serializable, Comparable<WinDealScore>
{
    static final long serialVersionUID = 1;
    public String alias;
    public int moves;
    public int playTime;
    public int score;

    private static class MovesComparator implements Comparator<WinDealScore>
    {
        public int compare(WinDealScore e1, WinDealScore e2)
        {
            // Ascending by moves: 80 moves sorts before 95.
            return e1.moves == e2.moves ? 0 : e1.moves > e2.moves ? 1 : -1;
        }
    }

    public WinDealScore()
    {
    }

    public WinDealScore(String userAlias, int scoreParam, int movesParam, int playTimeParam)
    {
        alias = userAlias;
        score = scoreParam;
        moves = movesParam;
        playTime = playTimeParam;
    }

    private void writeObject(ObjectOutputStream out)
            throws IOException
    {
        out.writeUTF(alias);
        out.writeInt(score);
        out.writeInt(moves);
        out.writeInt(playTime);
    }

    /**
     * Must read fields in exactly the order writeObject writes them: alias, score, moves,
     * playTime.
     */
    private void readObject(ObjectInputStream in)
            throws IOException, ClassNotFoundException
    {
        alias = in.readUTF();
        score = in.readInt();
        moves = in.readInt();
        playTime = in.readInt();
    }

    public int compareTo(WinDealScore e1)
    {
        // Reversed on purpose: a score of 500 against 300 returns -1, so sorting puts 500 first.
        return score == e1.score ? 0 : score > e1.score ? -1 : 1;
    }

    public static Comparator<WinDealScore> getMovesComparator()
    {
        return new MovesComparator();
    }
}
