/*
 * Represents one user in a room's user list, with a name, user variables, video state and operator
 * status, and converts it to and from a ThriftUserListEntry. Fields carry _set_ flags raised by
 * setters or by fromThrift, and toThrift copies only fields that are flagged and non-null. The
 * user variable list is converted one item at a time through each EsUserVariable's own toThrift
 * and its TBase constructor. Unlike the other fields, the list starts as an empty ArrayList with
 * its flag already raised.
 */
package com.galvitix.electroserver5.client.api;

import com.galvitix.electroserver5.client.api.helper.EsEntity;
import com.galvitix.electroserver5.thrift.ThriftUserListEntry;
import com.galvitix.electroserver5.thrift.ThriftUserVariable;

import java.util.ArrayList;
import java.util.List;

import org.apache.thrift.TBase;

public class EsUserListEntry implements EsEntity {

    private String userName_;
    private boolean userName_set_;

    /**
     * Because this flag starts true, a new entry sends an empty list instead of leaving
     * userVariables unset; toThrift skips the list only after setUserVariables(null).
     */
    private List<EsUserVariable> userVariables_ = new ArrayList<EsUserVariable>();
    private boolean userVariables_set_ = true;

    private boolean sendingVideo_;
    private boolean sendingVideo_set_;

    private String videoStreamName_;
    private boolean videoStreamName_set_;

    private boolean roomOperator_;
    private boolean roomOperator_set_;

    public EsUserListEntry() {
        super();
    }

    public EsUserListEntry(TBase t) {
        fromThrift(t);
    }

    @Override
    public ThriftUserListEntry toThrift() {
        ThriftUserListEntry t_ = new ThriftUserListEntry();
        if (userName_set_) {
            if (userName_ == null) {
            } else {
                String userName_ = getUserName();
                t_.setUserName(userName_);
            }
        }
        if (userVariables_set_) {
            if (userVariables_ == null) {
            } else {
                // Builds a new Thrift list on each call from the current entries, in the same
                // order; a null element would make userVariable.toThrift() throw
                // NullPointerException.
                List<ThriftUserVariable> userVariables_ = new ArrayList<>();
                for (EsUserVariable userVariable : getUserVariables()) {
                    userVariables_.add(userVariable.toThrift());
                }
                t_.setUserVariables(userVariables_);
            }
        }
        if (sendingVideo_set_) {
            boolean sendingVideo_ = isSendingVideo();
            t_.setSendingVideo(sendingVideo_);
        }
        if (videoStreamName_set_) {
            if (videoStreamName_ == null) {
            } else {
                String videoStreamName_ = getVideoStreamName();
                t_.setVideoStreamName(videoStreamName_);
            }
        }
        if (roomOperator_set_) {
            boolean roomOperator_ = isRoomOperator();
            t_.setRoomOperator(roomOperator_);
        }
        return t_;
    }

    @Override
    public ThriftUserListEntry newThrift() {
        ThriftUserListEntry t_ = new ThriftUserListEntry();
        return t_;
    }

    @Override
    public void fromThrift(TBase t_) {
        ThriftUserListEntry t = (ThriftUserListEntry) t_;
        if (t.isSetUserName()) {
            if (t.getUserName() == null) {
            } else {
                userName_ = t.getUserName();
                userName_set_ = true;
            }
        }
        // A received list replaces the current one with new EsUserVariable objects in the same
        // order. An absent or null list leaves the current list in place, which is empty by
        // default.
        if (t.isSetUserVariables()) {
            if (t.getUserVariables() == null) {
            } else {
                userVariables_ = new ArrayList<>();
                for (ThriftUserVariable thriftUserVariable : t.getUserVariables()) {
                    userVariables_.add(new EsUserVariable(thriftUserVariable));
                }
                userVariables_set_ = true;
            }
        }
        if (t.isSetSendingVideo()) {
            sendingVideo_ = t.isSendingVideo();
            sendingVideo_set_ = true;
        }
        if (t.isSetVideoStreamName()) {
            if (t.getVideoStreamName() == null) {
            } else {
                videoStreamName_ = t.getVideoStreamName();
                videoStreamName_set_ = true;
            }
        }
        if (t.isSetRoomOperator()) {
            roomOperator_ = t.isRoomOperator();
            roomOperator_set_ = true;
        }
    }

    public String getUserName() {
        return userName_;
    }

    public void setUserName(String v) {
        userName_ = v;
        userName_set_ = true;
    }

    /**
     * Returns the list held in the field, so adding to it changes what the next toThrift sends
     * without a call to the setter.
     */
    public List<EsUserVariable> getUserVariables() {
        return userVariables_;
    }

    /**
     * Keeps the given list itself, so later changes to that list reach toThrift.
     */
    public void setUserVariables(List<EsUserVariable> v) {
        userVariables_ = v;
        userVariables_set_ = true;
    }

    public boolean isSendingVideo() {
        return sendingVideo_;
    }

    public void setSendingVideo(boolean v) {
        sendingVideo_ = v;
        sendingVideo_set_ = true;
    }

    public String getVideoStreamName() {
        return videoStreamName_;
    }

    public void setVideoStreamName(String v) {
        videoStreamName_ = v;
        videoStreamName_set_ = true;
    }

    public boolean isRoomOperator() {
        return roomOperator_;
    }

    public void setRoomOperator(boolean v) {
        roomOperator_ = v;
        roomOperator_set_ = true;
    }

}
