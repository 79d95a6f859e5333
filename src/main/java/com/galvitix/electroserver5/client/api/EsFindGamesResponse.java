/*
 * Holds the list of games returned by a search and converts between an EsServerGame array and the
 * Thrift list of ThriftServerGame. Each direction converts element by element, through
 * EsServerGame.toThrift and the EsServerGame TBase constructor, and keeps the order.
 */
package com.galvitix.electroserver5.client.api;

import com.galvitix.electroserver5.client.api.helper.EsResponse;
import com.galvitix.electroserver5.thrift.ThriftFindGamesResponse;
import com.galvitix.electroserver5.thrift.ThriftServerGame;

import java.util.ArrayList;
import java.util.List;

import org.apache.thrift.TBase;

public class EsFindGamesResponse extends EsResponse {

    private EsServerGame[] games_;
    private boolean games_set_;

    public EsFindGamesResponse() {
        setMessageType(EsMessageType.FindGamesResponse);

    }

    public EsFindGamesResponse(TBase t) {
        fromThrift(t);
    }

    @Override
    public ThriftFindGamesResponse toThrift() {
        ThriftFindGamesResponse t_ = new ThriftFindGamesResponse();
        // A null array is skipped even when flagged; an empty array still produces an empty list.
        if (games_set_ && games_ != null) {
            List<ThriftServerGame> games_ = new ArrayList<ThriftServerGame>();
            // Each element is converted with toThrift, so the array must not contain null entries
            // or this loop throws NullPointerException.
            for (EsServerGame element : getGames()) {
                games_.add(element.toThrift());
            }
            t_.setGames(games_);
        }
        return t_;
    }

    @Override
    public ThriftFindGamesResponse newThrift() {
        ThriftFindGamesResponse t_ = new ThriftFindGamesResponse();
        return t_;
    }

    @Override
    public void fromThrift(TBase t_) {
        ThriftFindGamesResponse t = (ThriftFindGamesResponse) t_;
        if (t.isSetGames() && t.getGames() != null) {
            // The array is sized to the Thrift list, so three games in the struct give an array of
            // length 3 with the same order.
            games_ = new EsServerGame[t.getGames().size()];
            for (int i = 0; i < t.getGames().size(); i++) {
                games_[i] = new EsServerGame(t.getGames().get(i));
            }
            games_set_ = true;
        }
    }

    /**
     * Returns the stored array itself, so edits to its elements change what a later toThrift
     * sends.
     */
    public EsServerGame[] getGames() {
        return games_;
    }

    public void setGames(EsServerGame[] v) {
        games_ = v;
        games_set_ = true;
    }

}
