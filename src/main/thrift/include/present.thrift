// The Thrift structs and enum that stand in the first commit as Java, in
// src/main/java/com/galvitix/electroserver5/thrift: declared here so that electroserver.thrift can
// refer to them. This file is not generated (only src/main/thrift/*.thrift are).

namespace java com.galvitix.electroserver5.thrift

include "../common.thrift"

enum ThriftMessageType {
	CrossDomainRequest = 1,
	CreateRoomRequest = 2,
	JoinRoomRequest = 3,
	LoginRequest = 4,
	LogOutRequest = 5,
	ValidateAdditionalLoginRequest = 6,
	ValidateAdditionalLoginResponse = 7,
	PublicMessageRequest = 8,
	PrivateMessageRequest = 9,
	LeaveRoomRequest = 10,
	CreateRoomVariableRequest = 11,
	DeleteRoomVariableRequest = 12,
	UpdateRoomVariableRequest = 13,
	GetZonesRequest = 14,
	GetRoomsInZoneRequest = 15,
	UpdateRoomDetailsRequest = 16,
	AddRoomOperatorRequest = 17,
	RemoveRoomOperatorRequest = 18,
	FindZoneAndRoomByNameRequest = 19,
	GetUsersInRoomRequest = 20,
	DeleteUserVariableRequest = 21,
	UpdateUserVariableRequest = 22,
	AddBuddiesRequest = 23,
	RemoveBuddiesRequest = 24,
	EvictUserFromRoomRequest = 25,
	GetUserCountRequest = 26,
	PluginRequest = 27,
	CreateOrJoinGameRequest = 28,
	JoinGameRequest = 29,
	FindGamesRequest = 30,
	GetUserVariablesRequest = 31,
	AggregatePluginRequest = 32,
	GetServerLocalTimeRequest = 33,
	ConnectionResponse = 34,
	CrossDomainResponse = 35,
	LoginResponse = 36,
	GetZonesResponse = 37,
	GetRoomsInZoneResponse = 38,
	GenericErrorResponse = 39,
	FindZoneAndRoomByNameResponse = 40,
	GetUsersInRoomResponse = 41,
	GetUserCountResponse = 42,
	CreateOrJoinGameResponse = 43,
	FindGamesResponse = 44,
	GetUserVariablesResponse = 45,
	AddBuddiesResponse = 46,
	RemoveBuddiesResponse = 47,
	GetServerLocalTimeResponse = 48,
	PublicMessageEvent = 49,
	PrivateMessageEvent = 50,
	SessionIdleEvent = 51,
	JoinRoomEvent = 52,
	JoinZoneEvent = 53,
	UserUpdateEvent = 54,
	ZoneUpdateEvent = 55,
	LeaveRoomEvent = 56,
	LeaveZoneEvent = 57,
	RoomVariableUpdateEvent = 58,
	UpdateRoomDetailsEvent = 59,
	BuddyStatusUpdatedEvent = 60,
	UserEvictedFromRoomEvent = 61,
	UserVariableUpdateEvent = 62,
	PluginMessageEvent = 63,
	AggregatePluginMessageEvent = 64,
	RegistryConnectToPreferredGatewayRequest = 65,
	DisconnectedEvent = 66,
	GatewayStartupExceptionsMessage = 67,
	RegistryLoginResponse = 68,
	RegistryConnectionResponse = 69,
	GatewayKickUserRequest = 70,
	UdpBackchannelEvent = 71,
	Unknown = 72,
	RtmpPlayVideo = 73,
	RtmpEventResponse = 74,
	RtmpRecordVideo = 75,
	RtmpPublishVideo = 76,
	RtmpUnpublishVideo = 77,
	RtmpAppendVideo = 78,
	RtmpStreamingStart = 79,
	RtmpStreamingStop = 80,
	DHInitiate = 81,
	DHPublicNumbers = 82,
	DHSharedModulusRequest = 83,
	DHSharedModulusResponse = 84,
	EncryptionStateChange = 85,
	ConnectionAttemptResponse = 86,
	ConnectionClosedEvent = 87,
	RegisterUDPConnectionRequest = 88,
	RegisterUDPConnectionResponse = 89,
	RemoveUDPConnectionRequest = 90,
	RemoveUDPConnectionResponse = 91,
	PingRequest = 92,
	PingResponse = 93
}

struct ThriftAddBuddiesRequest {
	1: optional list<string> buddyNames
	2: optional common.ThriftFlattenedEsObject esObject
	3: optional bool skipInitialLoggedOutEvents
}

struct ThriftAggregatePluginMessageEvent {
	1: optional string pluginName
	2: optional list<common.ThriftFlattenedEsObjectRO> esObjects
	3: optional i32 originZoneId
	4: optional i32 originRoomId
}

struct ThriftCreateRoomRequest {
	1: optional string zoneName
	2: optional i32 zoneId
	3: optional string roomName
	4: optional i32 capacity
	5: optional string password
	6: optional string roomDescription
	7: optional bool persistent
	8: optional bool hidden
	9: optional bool receivingRoomListUpdates
	10: optional bool receivingRoomAttributeUpdates
	11: optional bool receivingUserListUpdates
	12: optional bool receivingUserVariableUpdates
	13: optional bool receivingRoomVariableUpdates
	14: optional bool receivingVideoEvents
	15: optional bool nonOperatorUpdateAllowed
	16: optional bool nonOperatorVariableUpdateAllowed
	17: optional bool createOrJoinRoom
	18: optional list<common.ThriftPluginListEntry> plugins
	19: optional list<common.ThriftRoomVariable> variables
	20: optional bool usingLanguageFilter
	21: optional bool languageFilterSpecified
	22: optional string languageFilterName
	23: optional bool languageFilterDeliverMessageOnFailure
	24: optional i32 languageFilterFailuresBeforeKick
	25: optional i32 languageFilterKicksBeforeBan
	26: optional i32 languageFilterBanDuration
	27: optional bool languageFilterResetAfterKick
	28: optional bool usingFloodingFilter
	29: optional bool floodingFilterSpecified
	30: optional string floodingFilterName
	31: optional i32 floodingFilterFailuresBeforeKick
	32: optional i32 floodingFilterKicksBeforeBan
	33: optional i32 floodingFilterBanDuration
	34: optional bool floodingFilterResetAfterKick
}

struct ThriftGatewayStatistics {
	1: optional i64 bytesInTotal
	2: optional i64 bytesOutTotal
	3: optional i64 messagesInTotal
	4: optional i64 messagesOutTotal
}

struct ThriftGetRoomsInZoneRequest {
	1: optional i32 zoneId
	2: optional string zoneName
}

struct ThriftGetUsersInRoomResponse {
	1: optional i32 zoneId
	2: optional i32 roomId
	3: optional list<common.ThriftUserListEntry> users
}

struct ThriftJoinRoomEvent {
	1: optional i32 zoneId
	2: optional i32 roomId
	3: optional string roomName
	4: optional string roomDescription
	5: optional bool hasPassword
	6: optional bool hidden
	7: optional i32 capacity
	8: optional list<common.ThriftUserListEntry> users
	9: optional list<common.ThriftRoomVariable> roomVariables
}

struct ThriftJoinRoomRequest {
	1: optional string zoneName
	2: optional string roomName
	3: optional i32 zoneId
	4: optional i32 roomId
	5: optional string password
	6: optional bool receivingRoomListUpdates
	7: optional bool receivingRoomAttributeUpdates
	8: optional bool receivingUserListUpdates
	9: optional bool receivingUserVariableUpdates
	10: optional bool receivingRoomVariableUpdates
	11: optional bool receivingVideoEvents
}

struct ThriftPingRequest {
	1: optional bool globalResponseRequested
	2: optional i32 sessionKey
	3: optional i32 pingRequestId
}

struct ThriftPluginMessageEvent {
	1: optional string pluginName
	2: optional bool sentToRoom
	3: optional i32 destinationZoneId
	4: optional i32 destinationRoomId
	5: optional bool roomLevelPlugin
	6: optional i32 originZoneId
	7: optional i32 originRoomId
	8: optional common.ThriftFlattenedEsObject parameters
}

struct ThriftRemoveBuddiesResponse {
	1: optional list<string> buddiesRemoved
	2: optional list<string> buddiesNotRemoved
}

struct ThriftSearchCriteria {
	1: optional i32 gameId
	2: optional bool locked
	3: optional bool lockedSet
	4: optional string gameType
	5: optional common.ThriftFlattenedEsObject gameDetails
}

struct ThriftUpdateRoomDetailsEvent {
	1: optional i32 zoneId
	2: optional i32 roomId
	3: optional bool capacityUpdated
	4: optional i32 capacity
	5: optional bool roomDescriptionUpdated
	6: optional string roomDescription
	7: optional bool roomNameUpdated
	8: optional string roomName
	9: optional bool hasPassword
	10: optional bool hasPasswordUpdated
	11: optional bool hiddenUpdated
	12: optional bool hidden
}

struct ThriftUpdateRoomDetailsRequest {
	1: optional i32 zoneId
	2: optional i32 roomId
	3: optional bool capacityUpdate
	4: optional i32 capacity
	5: optional bool roomDescriptionUpdate
	6: optional string roomDescription
	7: optional bool roomNameUpdate
	8: optional string roomName
	9: optional bool passwordUpdate
	10: optional string password
	11: optional bool hiddenUpdate
	12: optional bool hidden
}

struct ThriftUserUpdateEvent {
	1: optional i32 zoneId
	2: optional i32 roomId
	3: optional common.ThriftUserUpdateAction action
	4: optional string userName
	5: optional list<common.ThriftUserVariable> userVariables
	6: optional bool sendingVideo
	7: optional string videoStreamName
}
