/*
 * Maps each kind of message (requests, responses, events, and connection, video, key exchange, UDP
 * and ping messages) to a fixed integer code through Apache Thrift's TEnum interface. Each
 * constant stores its code, getValue returns it, and findByValue turns a code back into the
 * constant with a switch over the same numbers. The constants and the switch must stay in step,
 * because the lookup does not use the enum's built-in ordering or name table.
 */
package com.galvitix.electroserver5.thrift;

/**
 * Codes run without gaps from 1 through 93, and no two constants share one, so each code names
 * exactly one constant.
 */
public enum ThriftMessageType implements org.apache.thrift.TEnum {
  /**
   * Codes are set explicitly rather than taken from ordinal(). Here ordinal() happens to equal the
   * code minus one, for example 0 for CrossDomainRequest and 1 for CreateRoomRequest, but getValue
   * returns the stored number, so reordering these lines would not change any code.
   */
  CrossDomainRequest(1),
  CreateRoomRequest(2),
  JoinRoomRequest(3),
  LoginRequest(4),
  LogOutRequest(5),
  ValidateAdditionalLoginRequest(6),
  ValidateAdditionalLoginResponse(7),
  PublicMessageRequest(8),
  PrivateMessageRequest(9),
  LeaveRoomRequest(10),
  CreateRoomVariableRequest(11),
  DeleteRoomVariableRequest(12),
  UpdateRoomVariableRequest(13),
  GetZonesRequest(14),
  GetRoomsInZoneRequest(15),
  UpdateRoomDetailsRequest(16),
  AddRoomOperatorRequest(17),
  RemoveRoomOperatorRequest(18),
  FindZoneAndRoomByNameRequest(19),
  GetUsersInRoomRequest(20),
  DeleteUserVariableRequest(21),
  UpdateUserVariableRequest(22),
  AddBuddiesRequest(23),
  RemoveBuddiesRequest(24),
  EvictUserFromRoomRequest(25),
  GetUserCountRequest(26),
  PluginRequest(27),
  CreateOrJoinGameRequest(28),
  JoinGameRequest(29),
  FindGamesRequest(30),
  GetUserVariablesRequest(31),
  AggregatePluginRequest(32),
  GetServerLocalTimeRequest(33),
  ConnectionResponse(34),
  CrossDomainResponse(35),
  LoginResponse(36),
  GetZonesResponse(37),
  GetRoomsInZoneResponse(38),
  GenericErrorResponse(39),
  FindZoneAndRoomByNameResponse(40),
  GetUsersInRoomResponse(41),
  GetUserCountResponse(42),
  CreateOrJoinGameResponse(43),
  FindGamesResponse(44),
  GetUserVariablesResponse(45),
  AddBuddiesResponse(46),
  RemoveBuddiesResponse(47),
  GetServerLocalTimeResponse(48),
  PublicMessageEvent(49),
  PrivateMessageEvent(50),
  SessionIdleEvent(51),
  JoinRoomEvent(52),
  JoinZoneEvent(53),
  UserUpdateEvent(54),
  ZoneUpdateEvent(55),
  LeaveRoomEvent(56),
  LeaveZoneEvent(57),
  RoomVariableUpdateEvent(58),
  UpdateRoomDetailsEvent(59),
  BuddyStatusUpdatedEvent(60),
  UserEvictedFromRoomEvent(61),
  UserVariableUpdateEvent(62),
  PluginMessageEvent(63),
  AggregatePluginMessageEvent(64),
  RegistryConnectToPreferredGatewayRequest(65),
  DisconnectedEvent(66),
  GatewayStartupExceptionsMessage(67),
  RegistryLoginResponse(68),
  RegistryConnectionResponse(69),
  GatewayKickUserRequest(70),
  UdpBackchannelEvent(71),
  /**
   * Unknown is an ordinary constant with code 72, not a fallback: a code with no match makes
   * findByValue return null, never Unknown.
   */
  Unknown(72),
  RtmpPlayVideo(73),
  RtmpEventResponse(74),
  RtmpRecordVideo(75),
  RtmpPublishVideo(76),
  RtmpUnpublishVideo(77),
  RtmpAppendVideo(78),
  RtmpStreamingStart(79),
  RtmpStreamingStop(80),
  DHInitiate(81),
  DHPublicNumbers(82),
  DHSharedModulusRequest(83),
  DHSharedModulusResponse(84),
  EncryptionStateChange(85),
  ConnectionAttemptResponse(86),
  ConnectionClosedEvent(87),
  RegisterUDPConnectionRequest(88),
  RegisterUDPConnectionResponse(89),
  RemoveUDPConnectionRequest(90),
  RemoveUDPConnectionResponse(91),
  PingRequest(92),
  /**
   * Adding a constant after this one needs a new unused code and a matching case in findByValue;
   * otherwise findByValue returns null for that code.
   */
  PingResponse(93);

  /**
   * Holds the code passed to the constructor; it is final, so a constant's code cannot change at
   * run time.
   */
  private final int value;

  /**
   * Enum constructors are private by rule, so the constants above are the only instances and each
   * receives its code here.
   */
  private ThriftMessageType(int value) {
    this.value = value;
  }

  /**
   * Get the integer value of this enum value, as defined in the Thrift IDL.
   */
  @Override
  public int getValue() {
    // Returns the stored code, not ordinal(); for example LoginResponse gives 36 and PingResponse
    // gives 93.
    return value;
  }

  /**
   * Find a the enum type by its integer value, as defined in the Thrift IDL.
   * @return null if the value is not found.
   */
  public static ThriftMessageType findByValue(int value) { 
    // Every case returns directly, so nothing falls through. For each constant c,
    // findByValue(c.getValue()) returns c itself. For example, code 36 reaches case 36 and yields
    // LoginResponse, whose getValue() is again 36. Code 81 yields DHInitiate.
    switch (value) {
      case 1:
        return CrossDomainRequest;
      case 2:
        return CreateRoomRequest;
      case 3:
        return JoinRoomRequest;
      case 4:
        return LoginRequest;
      case 5:
        return LogOutRequest;
      case 6:
        return ValidateAdditionalLoginRequest;
      case 7:
        return ValidateAdditionalLoginResponse;
      case 8:
        return PublicMessageRequest;
      case 9:
        return PrivateMessageRequest;
      case 10:
        return LeaveRoomRequest;
      case 11:
        return CreateRoomVariableRequest;
      case 12:
        return DeleteRoomVariableRequest;
      case 13:
        return UpdateRoomVariableRequest;
      case 14:
        return GetZonesRequest;
      case 15:
        return GetRoomsInZoneRequest;
      case 16:
        return UpdateRoomDetailsRequest;
      case 17:
        return AddRoomOperatorRequest;
      case 18:
        return RemoveRoomOperatorRequest;
      case 19:
        return FindZoneAndRoomByNameRequest;
      case 20:
        return GetUsersInRoomRequest;
      case 21:
        return DeleteUserVariableRequest;
      case 22:
        return UpdateUserVariableRequest;
      case 23:
        return AddBuddiesRequest;
      case 24:
        return RemoveBuddiesRequest;
      case 25:
        return EvictUserFromRoomRequest;
      case 26:
        return GetUserCountRequest;
      case 27:
        return PluginRequest;
      case 28:
        return CreateOrJoinGameRequest;
      case 29:
        return JoinGameRequest;
      case 30:
        return FindGamesRequest;
      case 31:
        return GetUserVariablesRequest;
      case 32:
        return AggregatePluginRequest;
      case 33:
        return GetServerLocalTimeRequest;
      case 34:
        return ConnectionResponse;
      case 35:
        return CrossDomainResponse;
      case 36:
        return LoginResponse;
      case 37:
        return GetZonesResponse;
      case 38:
        return GetRoomsInZoneResponse;
      case 39:
        return GenericErrorResponse;
      case 40:
        return FindZoneAndRoomByNameResponse;
      case 41:
        return GetUsersInRoomResponse;
      case 42:
        return GetUserCountResponse;
      case 43:
        return CreateOrJoinGameResponse;
      case 44:
        return FindGamesResponse;
      case 45:
        return GetUserVariablesResponse;
      case 46:
        return AddBuddiesResponse;
      case 47:
        return RemoveBuddiesResponse;
      case 48:
        return GetServerLocalTimeResponse;
      case 49:
        return PublicMessageEvent;
      case 50:
        return PrivateMessageEvent;
      case 51:
        return SessionIdleEvent;
      case 52:
        return JoinRoomEvent;
      case 53:
        return JoinZoneEvent;
      case 54:
        return UserUpdateEvent;
      case 55:
        return ZoneUpdateEvent;
      case 56:
        return LeaveRoomEvent;
      case 57:
        return LeaveZoneEvent;
      case 58:
        return RoomVariableUpdateEvent;
      case 59:
        return UpdateRoomDetailsEvent;
      case 60:
        return BuddyStatusUpdatedEvent;
      case 61:
        return UserEvictedFromRoomEvent;
      case 62:
        return UserVariableUpdateEvent;
      case 63:
        return PluginMessageEvent;
      case 64:
        return AggregatePluginMessageEvent;
      case 65:
        return RegistryConnectToPreferredGatewayRequest;
      case 66:
        return DisconnectedEvent;
      case 67:
        return GatewayStartupExceptionsMessage;
      case 68:
        return RegistryLoginResponse;
      case 69:
        return RegistryConnectionResponse;
      case 70:
        return GatewayKickUserRequest;
      case 71:
        return UdpBackchannelEvent;
      case 72:
        return Unknown;
      case 73:
        return RtmpPlayVideo;
      case 74:
        return RtmpEventResponse;
      case 75:
        return RtmpRecordVideo;
      case 76:
        return RtmpPublishVideo;
      case 77:
        return RtmpUnpublishVideo;
      case 78:
        return RtmpAppendVideo;
      case 79:
        return RtmpStreamingStart;
      case 80:
        return RtmpStreamingStop;
      case 81:
        return DHInitiate;
      case 82:
        return DHPublicNumbers;
      case 83:
        return DHSharedModulusRequest;
      case 84:
        return DHSharedModulusResponse;
      case 85:
        return EncryptionStateChange;
      case 86:
        return ConnectionAttemptResponse;
      case 87:
        return ConnectionClosedEvent;
      case 88:
        return RegisterUDPConnectionRequest;
      case 89:
        return RegisterUDPConnectionResponse;
      case 90:
        return RemoveUDPConnectionRequest;
      case 91:
        return RemoveUDPConnectionResponse;
      case 92:
        return PingRequest;
      case 93:
        return PingResponse;
      // Any code with no case returns null rather than throwing. That covers 0, negative numbers,
      // and anything above 93, such as 94 or Integer.MAX_VALUE, so callers must check for null
      // before using the result.
      default:
        return null;
    }
  }
}
