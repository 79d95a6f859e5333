/*
 * Holds the result of a zone-and-room lookup as a list of int arrays and converts it to and from
 * the Thrift form, a list of Integer lists. Unlike the other fields here, the list starts empty
 * with its flag already true. As a result, toThrift always emits a list, empty when nothing was
 * added, unless setRoomAndZoneList(null) was called.
 */
package com.galvitix.electroserver5.client.api;

import com.galvitix.electroserver5.client.api.helper.EsResponse;
import com.galvitix.electroserver5.thrift.ThriftFindZoneAndRoomByNameResponse;

import java.util.ArrayList;
import java.util.List;

import org.apache.thrift.TBase;

public class EsFindZoneAndRoomByNameResponse extends EsResponse {

    private List<int[]> roomAndZoneList_ = new ArrayList<int[]>();
    /**
     * Starting flagged means a freshly built response sends an empty list instead of leaving the
     * field unset.
     */
    private boolean roomAndZoneList_set_ = true;

    public EsFindZoneAndRoomByNameResponse() {
        setMessageType(EsMessageType.FindZoneAndRoomByNameResponse);

    }

    public EsFindZoneAndRoomByNameResponse(TBase t) {
        fromThrift(t);
    }

    @Override
    public ThriftFindZoneAndRoomByNameResponse toThrift() {
        ThriftFindZoneAndRoomByNameResponse t_ = new ThriftFindZoneAndRoomByNameResponse();
        if (roomAndZoneList_set_ && roomAndZoneList_ != null) {
            List<List<Integer>> roomAndZoneList_ = new ArrayList<List<Integer>>();
            // Each int array becomes a boxed list of the same length and order, so {3, 7} becomes
            // the list [3, 7].
            for (int[] ids : getRoomAndZoneList()) {
                ArrayList<Integer> idList = new ArrayList<Integer>();
                for (int id : ids) {
                    idList.add(id);
                }
                roomAndZoneList_.add(idList);
            }
            t_.setRoomAndZoneList(roomAndZoneList_);
        }
        return t_;
    }

    @Override
    public ThriftFindZoneAndRoomByNameResponse newThrift() {
        ThriftFindZoneAndRoomByNameResponse t_ = new ThriftFindZoneAndRoomByNameResponse();
        return t_;
    }

    @Override
    public void fromThrift(TBase t_) {
        ThriftFindZoneAndRoomByNameResponse t = (ThriftFindZoneAndRoomByNameResponse) t_;
        if (t.isSetRoomAndZoneList() && t.getRoomAndZoneList() != null) {
            // A new list replaces the current one, so ids from an earlier call or from the default
            // are not kept.
            roomAndZoneList_ = new ArrayList<int[]>();
            for (List<Integer> idList : t.getRoomAndZoneList()) {
                // Each inner Thrift list is unboxed into an int array of its size, so [3, 7]
                // becomes {3, 7}.
                int[] ids = new int[idList.size()];
                for (int i = 0; i < idList.size(); i++) {
                    ids[i] = idList.get(i);
                }
                roomAndZoneList_.add(ids);
            }
            roomAndZoneList_set_ = true;
        }
    }

    /**
     * Returns the held list itself; adding to it changes what a later toThrift sends.
     */
    public List<int[]> getRoomAndZoneList() {
        return roomAndZoneList_;
    }

    public void setRoomAndZoneList(List<int[]> v) {
        roomAndZoneList_ = v;
        roomAndZoneList_set_ = true;
    }

}
