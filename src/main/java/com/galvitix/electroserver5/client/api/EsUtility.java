/*
 * Translates between the short that identifies a message on the wire, the EsMessageType used in
 * the API, and the EsMessage subclass for that type. Incoming, a short goes through
 * ThriftMessageType.findByValue, is matched by constant name to an EsMessageType, and is kept only
 * if apiClasses holds a class for it. Outgoing, an EsMessageType is matched by name back to a
 * ThriftMessageType, whose value becomes the short. Both directions rely on the two types sharing
 * constant names, and apiClasses is filled once by the static initializer and only read
 * afterwards.
 */
package com.galvitix.electroserver5.client.api;

import com.galvitix.electroserver5.client.api.helper.EsMessage;
import com.galvitix.electroserver5.thrift.ThriftMessageType;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps message types to the short that carries them on the wire, which is the value of the
 * ThriftMessageType of the same name, and to the class that builds each message.
 */
public class EsUtility {

    /**
     * Each class here sets this type in its constructor. A type without a class is not listed.
     */
    private static Map<EsMessageType, Class<? extends EsMessage>> apiClasses = new HashMap<EsMessageType, Class<? extends EsMessage>>();

    static {
        // Keys are EsMessageType constants and values the class that carries them; a key's name
        // need not match its class's name, as with CrossDomainRequest here.
        apiClasses.put(EsMessageType.CrossDomainRequest, EsCrossDomainPolicyRequest.class);
        apiClasses.put(EsMessageType.CreateRoomRequest, EsCreateRoomRequest.class);
        apiClasses.put(EsMessageType.JoinRoomRequest, EsJoinRoomRequest.class);
        apiClasses.put(EsMessageType.LoginRequest, EsLoginRequest.class);
        apiClasses.put(EsMessageType.LogOutRequest, EsLogOutRequest.class);
        apiClasses.put(EsMessageType.ValidateAdditionalLoginRequest, EsValidateAdditionalLoginRequest.class);
        apiClasses.put(EsMessageType.ValidateAdditionalLoginResponse, EsValidateAdditionalLoginResponse.class);
        apiClasses.put(EsMessageType.PublicMessageRequest, EsPublicMessageRequest.class);
        apiClasses.put(EsMessageType.PrivateMessageRequest, EsPrivateMessageRequest.class);
        apiClasses.put(EsMessageType.LeaveRoomRequest, EsLeaveRoomRequest.class);
        apiClasses.put(EsMessageType.CreateRoomVariableRequest, EsCreateRoomVariableRequest.class);
        apiClasses.put(EsMessageType.DeleteRoomVariableRequest, EsDeleteRoomVariableRequest.class);
        apiClasses.put(EsMessageType.UpdateRoomVariableRequest, EsUpdateRoomVariableRequest.class);
        apiClasses.put(EsMessageType.GetZonesRequest, EsGetZonesRequest.class);
        apiClasses.put(EsMessageType.GetRoomsInZoneRequest, EsGetRoomsInZoneRequest.class);
        apiClasses.put(EsMessageType.UpdateRoomDetailsRequest, EsUpdateRoomDetailsRequest.class);
        apiClasses.put(EsMessageType.AddRoomOperatorRequest, EsAddRoomOperatorRequest.class);
        apiClasses.put(EsMessageType.RemoveRoomOperatorRequest, EsRemoveRoomOperatorRequest.class);
        apiClasses.put(EsMessageType.FindZoneAndRoomByNameRequest, EsFindZoneAndRoomByNameRequest.class);
        apiClasses.put(EsMessageType.GetUsersInRoomRequest, EsGetUsersInRoomRequest.class);
        apiClasses.put(EsMessageType.DeleteUserVariableRequest, EsDeleteUserVariableRequest.class);
        apiClasses.put(EsMessageType.UpdateUserVariableRequest, EsUpdateUserVariableRequest.class);
        apiClasses.put(EsMessageType.AddBuddiesRequest, EsAddBuddiesRequest.class);
        apiClasses.put(EsMessageType.RemoveBuddiesRequest, EsRemoveBuddiesRequest.class);
        apiClasses.put(EsMessageType.EvictUserFromRoomRequest, EsEvictUserFromRoomRequest.class);
        apiClasses.put(EsMessageType.GetUserCountRequest, EsGetUserCountRequest.class);
        apiClasses.put(EsMessageType.PluginRequest, EsPluginRequest.class);
        // CreateOrJoinGameRequest is carried by EsQuickJoinGameRequest, while
        // CreateOrJoinGameResponse uses EsCreateOrJoinGameResponse; go by the key, not the class
        // name.
        apiClasses.put(EsMessageType.CreateOrJoinGameRequest, EsQuickJoinGameRequest.class);
        apiClasses.put(EsMessageType.JoinGameRequest, EsJoinGameRequest.class);
        apiClasses.put(EsMessageType.FindGamesRequest, EsFindGamesRequest.class);
        apiClasses.put(EsMessageType.GetUserVariablesRequest, EsGetUserVariablesRequest.class);
        apiClasses.put(EsMessageType.AggregatePluginRequest, EsAggregatePluginRequest.class);
        apiClasses.put(EsMessageType.GetServerLocalTimeRequest, EsGetServerLocalTimeRequest.class);
        // Response types follow, though ValidateAdditionalLoginResponse sits among the requests
        // above, so the position of an entry in this block has no effect on lookups.
        apiClasses.put(EsMessageType.ConnectionResponse, EsConnectionResponse.class);
        apiClasses.put(EsMessageType.CrossDomainResponse, EsCrossDomainPolicyResponse.class);
        apiClasses.put(EsMessageType.LoginResponse, EsLoginResponse.class);
        apiClasses.put(EsMessageType.GetZonesResponse, EsGetZonesResponse.class);
        apiClasses.put(EsMessageType.GetRoomsInZoneResponse, EsGetRoomsInZoneResponse.class);
        apiClasses.put(EsMessageType.GenericErrorResponse, EsGenericErrorResponse.class);
        apiClasses.put(EsMessageType.FindZoneAndRoomByNameResponse, EsFindZoneAndRoomByNameResponse.class);
        apiClasses.put(EsMessageType.GetUsersInRoomResponse, EsGetUsersInRoomResponse.class);
        apiClasses.put(EsMessageType.GetUserCountResponse, EsGetUserCountResponse.class);
        apiClasses.put(EsMessageType.CreateOrJoinGameResponse, EsCreateOrJoinGameResponse.class);
        apiClasses.put(EsMessageType.FindGamesResponse, EsFindGamesResponse.class);
        apiClasses.put(EsMessageType.GetUserVariablesResponse, EsGetUserVariablesResponse.class);
        apiClasses.put(EsMessageType.AddBuddiesResponse, EsAddBuddiesResponse.class);
        apiClasses.put(EsMessageType.RemoveBuddiesResponse, EsRemoveBuddiesResponse.class);
        apiClasses.put(EsMessageType.GetServerLocalTimeResponse, EsGetServerLocalTimeResponse.class);
        // Event types; BuddyStatusUpdatedEvent below maps to EsBuddyStatusUpdateEvent, whose name
        // lacks the d.
        apiClasses.put(EsMessageType.PublicMessageEvent, EsPublicMessageEvent.class);
        apiClasses.put(EsMessageType.PrivateMessageEvent, EsPrivateMessageEvent.class);
        apiClasses.put(EsMessageType.SessionIdleEvent, EsSessionIdleEvent.class);
        apiClasses.put(EsMessageType.JoinRoomEvent, EsJoinRoomEvent.class);
        apiClasses.put(EsMessageType.JoinZoneEvent, EsJoinZoneEvent.class);
        apiClasses.put(EsMessageType.UserUpdateEvent, EsUserUpdateEvent.class);
        apiClasses.put(EsMessageType.ZoneUpdateEvent, EsZoneUpdateEvent.class);
        apiClasses.put(EsMessageType.LeaveRoomEvent, EsLeaveRoomEvent.class);
        apiClasses.put(EsMessageType.LeaveZoneEvent, EsLeaveZoneEvent.class);
        apiClasses.put(EsMessageType.RoomVariableUpdateEvent, EsRoomVariableUpdateEvent.class);
        apiClasses.put(EsMessageType.UpdateRoomDetailsEvent, EsUpdateRoomDetailsEvent.class);
        apiClasses.put(EsMessageType.BuddyStatusUpdatedEvent, EsBuddyStatusUpdateEvent.class);
        apiClasses.put(EsMessageType.UserEvictedFromRoomEvent, EsUserEvictedFromRoomEvent.class);
        apiClasses.put(EsMessageType.UserVariableUpdateEvent, EsUserVariableUpdateEvent.class);
        apiClasses.put(EsMessageType.PluginMessageEvent, EsPluginMessageEvent.class);
        apiClasses.put(EsMessageType.AggregatePluginMessageEvent, EsAggregatePluginMessageEvent.class);
        apiClasses.put(EsMessageType.RegistryConnectToPreferredGatewayRequest, EsRegistryConnectToPreferredGatewayRequest.class);
        apiClasses.put(EsMessageType.GatewayKickUserRequest, EsGatewayKickUserRequest.class);
        // The DH entries and EncryptionStateChange map short type names to longer class names,
        // such as DHInitiate to EsDHInitiateKeyExchangeRequest.
        apiClasses.put(EsMessageType.DHInitiate, EsDHInitiateKeyExchangeRequest.class);
        apiClasses.put(EsMessageType.DHPublicNumbers, EsDHPublicNumbersResponse.class);
        apiClasses.put(EsMessageType.DHSharedModulusRequest, EsDHSharedModulusRequest.class);
        apiClasses.put(EsMessageType.DHSharedModulusResponse, EsDHSharedModulusResponse.class);
        apiClasses.put(EsMessageType.EncryptionStateChange, EsEncryptionStateChangeEvent.class);
        apiClasses.put(EsMessageType.ConnectionAttemptResponse, EsConnectionAttemptResponse.class);
        apiClasses.put(EsMessageType.ConnectionClosedEvent, EsConnectionClosedEvent.class);
        // UDP registration and removal come as request and response pairs, as do the ping entries;
        // each half needs its own key for getMessageType to accept it.
        apiClasses.put(EsMessageType.RegisterUDPConnectionRequest, EsRegisterUDPConnectionRequest.class);
        apiClasses.put(EsMessageType.RegisterUDPConnectionResponse, EsRegisterUDPConnectionResponse.class);
        apiClasses.put(EsMessageType.RemoveUDPConnectionRequest, EsRemoveUDPConnectionRequest.class);
        apiClasses.put(EsMessageType.RemoveUDPConnectionResponse, EsRemoveUDPConnectionResponse.class);
        apiClasses.put(EsMessageType.PingRequest, EsPingRequest.class);
        apiClasses.put(EsMessageType.PingResponse, EsPingResponse.class);
    }

    /**
     * Returns null for a wire value that names no message type, or a type that has no class, so
     * that the message arrives as an EsUnknownMessage.
     */
    public static EsMessageType getMessageType(short messageTypeIndicator) {
        // findByValue can give null, so the check below must come before t.name(), which would
        // otherwise throw a NullPointerException.
        ThriftMessageType t = ThriftMessageType.findByValue(messageTypeIndicator);
        if (t == null) {
            return null;
        }
        // The name is the only link between the two types: a wire short whose ThriftMessageType is
        // LoginResponse becomes EsMessageType.LoginResponse. Renaming a constant in just one of
        // them breaks this line.
        EsMessageType type = EsMessageType.valueOf(t.name());
        // A type known to both sides but absent from apiClasses is reported as null, the same as
        // an unknown short, so a non-null result always has a class for getApiClass to return.
        return apiClasses.containsKey(type) ? type : null;
    }

    /**
     * Unlike getMessageType, this does not consult apiClasses, so it gives a short for any type
     * whose name ThriftMessageType also has, registered or not.
     */
    public static short getMessageTypeIndicator(EsMessageType messageType) {
        // The cast narrows getValue() to 16 bits; a value outside the short range would wrap and
        // no longer round-trip through findByValue.
        return (short) ThriftMessageType.valueOf(messageType.name()).getValue();
    }

    /**
     * Returns null for a type with no entry; for any non-null type from getMessageType the entry
     * exists.
     */
    public static Class<? extends EsMessage> getApiClass(EsMessageType messageType) {
        return apiClasses.get(messageType);
    }
}
