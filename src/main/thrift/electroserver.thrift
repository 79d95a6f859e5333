// The Thrift structs and enums of the Es* classes in client/api: an Es* class's toThrift() gives
// the field ids in the order of its set calls; an enum has the names of the Es* enum of the same name.

namespace java com.galvitix.electroserver5.thrift

include "common.thrift"
include "include/present.thrift"

enum ThriftBuddyStatusUpdateAction {
	LoggedIn,
	LoggedOut
}

enum ThriftErrorType {
	UserNameExists,
	UserAlreadyLoggedIn,
	InvalidMessageNumber,
	InboundMessageFailedValidation,
	MaximumClientConnectionsReached,
	ZoneNotFound,
	RoomNotFound,
	RoomAtCapacity,
	RoomPasswordMismatch,
	GatewayPaused,
	AccessDenied,
	RoomVariableLocked,
	RoomVariableAlreadyExists,
	DuplicateRoomName,
	DuplicateZoneName,
	UserVariableAlreadyExists,
	UserVariableDoesNotExist,
	ZoneAllocationFailure,
	RoomAllocationFailure,
	UserBanned,
	UserAlreadyInRoom,
	LanguageFilterCheckFailed,
	RegistryTransactionEncounteredError,
	ActionRequiresLogin,
	GenericError,
	PluginNotFound,
	LoginEventHandlerFailure,
	InvalidUserName,
	ExtensionNotFound,
	PluginInitializationFailed,
	EventNotFound,
	FloodingFilterCheckFailed,
	UserNotJoinedToRoom,
	ManagedObjectNotFound,
	IdleTimeReached,
	ServerError,
	OperationNotSupported,
	InvalidLanguageFilterSettings,
	InvalidFloodingFilterSettings,
	ExtensionForcedReload,
	UserLogOutRequested,
	OnlyRtmpConnectionRemains,
	GameDoesntExist,
	FailedToJoinGameRoom,
	GameIsLocked,
	InvalidParameters,
	PublicMessageRejected,
	UserKickedFromServer,
	LanguageFilterNotFound,
	InvalidCryptoState,
	FloodingFilterNotFound,
	ConnectionFailed,
	MultipleZonesFound,
	MultipleRoomsFound,
	LoginsAreDisabled
}

enum ThriftProtocol {
}

enum ThriftRoomVariableUpdateAction {
	VariableCreated,
	VariableUpdated,
	VariableDeleted
}

enum ThriftUserVariableUpdateAction {
	VariableCreated,
	VariableUpdated,
	VariableDeleted
}

enum ThriftZoneUpdateAction {
	AddRoom,
	DeleteRoom,
	UpdateRoom
}

struct ThriftAddBuddiesResponse {
	1: optional list<string> buddiesAdded
	2: optional list<string> buddiesNotAdded
}

struct ThriftAddRoomOperatorRequest {
	1: optional i32 zoneId
	2: optional i32 roomId
	3: optional string userName
}

struct ThriftRequestDetails {
	1: optional string pluginName
	2: optional i32 roomId
	3: optional i32 zoneId
	4: optional common.ThriftFlattenedEsObject parameters
}

struct ThriftAggregatePluginRequest {
	1: optional list<ThriftRequestDetails> pluginRequestArray
}

struct ThriftBuddyStatusUpdateEvent {
	1: optional string userName
	2: optional ThriftBuddyStatusUpdateAction action
	3: optional common.ThriftFlattenedEsObject esObject
}

struct ThriftConnectionAttemptResponse {
	1: optional bool successful
	2: optional i32 connectionId
	3: optional ThriftErrorType error
}

struct ThriftConnectionClosedEvent {
	1: optional i32 connectionId
}

struct ThriftProtocolConfiguration {
	1: optional i32 messageCompressionThreshold
}

struct ThriftConnectionResponse {
	1: optional bool successful
	2: optional i32 hashId
	3: optional ThriftErrorType error
	4: optional ThriftProtocolConfiguration protocolConfiguration
	5: optional string serverVersion
}

struct ThriftCreateOrJoinGameResponse {
	1: optional bool successful
	2: optional ThriftErrorType error
	3: optional i32 zoneId
	4: optional i32 roomId
	5: optional i32 gameId
	6: optional common.ThriftFlattenedEsObjectRO gameDetails
}

struct ThriftCreateRoomVariableRequest {
	1: optional i32 zoneId
	2: optional i32 roomId
	3: optional string name
	4: optional common.ThriftFlattenedEsObject value
	5: optional bool locked
	6: optional bool persistent
}

struct ThriftCrossDomainPolicyRequest {
}

struct ThriftCrossDomainPolicyResponse {
	1: optional bool customFileEnabled
	2: optional string customFileContents
	3: optional i32 port
}

struct ThriftDHInitiateKeyExchangeRequest {
}

struct ThriftDHPublicNumbersResponse {
	1: optional string baseNumber
	2: optional string primeNumber
}

struct ThriftDHSharedModulusRequest {
	1: optional string number
}

struct ThriftDHSharedModulusResponse {
	1: optional string number
}

struct ThriftDeleteRoomVariableRequest {
	1: optional i32 zoneId
	2: optional i32 roomId
	3: optional string name
}

struct ThriftDeleteUserVariableRequest {
	1: optional string name
}

struct ThriftEncryptionStateChangeEvent {
	1: optional bool encryptionOn
}

struct ThriftEsNumber {
	1: optional double value
}

struct ThriftEvictUserFromRoomRequest {
	1: optional i32 zoneId
	2: optional i32 roomId
	3: optional string userName
	4: optional string reason
	5: optional bool ban
	6: optional i32 duration
}

struct ThriftFindGamesRequest {
	1: optional present.ThriftSearchCriteria searchCriteria
}

struct ThriftServerGame {
	1: optional common.ThriftFlattenedEsObject gameDetails
	2: optional i32 id
	3: optional i32 roomId
	4: optional i32 zoneId
	5: optional bool locked
	6: optional bool passwordProtected
}

struct ThriftFindGamesResponse {
	1: optional list<ThriftServerGame> games
}

struct ThriftFindZoneAndRoomByNameRequest {
	1: optional string zoneName
	2: optional string roomName
}

struct ThriftFindZoneAndRoomByNameResponse {
	1: optional list<list<i32>> roomAndZoneList
}

struct ThriftGatewayKickUserRequest {
	1: optional i64 clientId
	2: optional ThriftErrorType error
	3: optional common.ThriftFlattenedEsObjectRO esObject
}

struct ThriftGenericErrorResponse {
	1: optional present.ThriftMessageType requestMessageType
	2: optional ThriftErrorType errorType
	3: optional common.ThriftFlattenedEsObject extraData
}

struct ThriftRoomListEntry {
	1: optional i32 roomId
	2: optional i32 zoneId
	3: optional string roomName
	4: optional i32 userCount
	5: optional string roomDescription
	6: optional i32 capacity
	7: optional bool hasPassword
}

struct ThriftGetRoomsInZoneResponse {
	1: optional i32 zoneId
	2: optional string zoneName
	3: optional list<ThriftRoomListEntry> entries
}

struct ThriftGetServerLocalTimeRequest {
}

struct ThriftGetServerLocalTimeResponse {
	1: optional i64 serverLocalTimeInMilliseconds
}

struct ThriftGetUserCountRequest {
}

struct ThriftGetUserCountResponse {
	1: optional i32 count
}

struct ThriftGetUserVariablesRequest {
	1: optional string userName
	2: optional set<string> userVariableNames
}

struct ThriftGetUserVariablesResponse {
	1: optional string userName
	2: optional map<string, common.ThriftFlattenedEsObject> userVariables
}

struct ThriftGetUsersInRoomRequest {
	1: optional i32 zoneId
	2: optional i32 roomId
}

struct ThriftGetZonesRequest {
}

struct ThriftZoneListEntry {
	1: optional i32 zoneId
	2: optional string zoneName
}

struct ThriftGetZonesResponse {
	1: optional list<ThriftZoneListEntry> zones
}

struct ThriftJoinGameRequest {
	1: optional i32 gameId
	2: optional string password
}

struct ThriftJoinZoneEvent {
	1: optional i32 zoneId
	2: optional string zoneName
	3: optional list<ThriftRoomListEntry> rooms
}

struct ThriftLeaveRoomEvent {
	1: optional i32 zoneId
	2: optional i32 roomId
}

struct ThriftLeaveRoomRequest {
	1: optional i32 zoneId
	2: optional i32 roomId
}

struct ThriftLeaveZoneEvent {
	1: optional i32 zoneId
}

struct ThriftLogOutRequest {
	1: optional bool dropConnection
	2: optional bool dropAllConnections
}

struct ThriftLoginRequest {
	1: optional string userName
	2: optional string password
	3: optional string sharedSecret
	4: optional common.ThriftFlattenedEsObjectRO esObject
	5: optional map<string, common.ThriftFlattenedEsObject> userVariables
	6: optional ThriftProtocol protocol
	7: optional i32 hashId
	8: optional string clientVersion
	9: optional string clientType
}

struct ThriftLoginResponse {
	1: optional bool successful
	2: optional ThriftErrorType error
	3: optional common.ThriftFlattenedEsObjectRO esObject
	4: optional string userName
	5: optional map<string, common.ThriftFlattenedEsObjectRO> userVariables
	6: optional map<string, common.ThriftFlattenedEsObjectRO> buddyListEntries
}

struct ThriftPingResponse {
	1: optional bool globalResponseRequested
	2: optional i32 pingRequestId
}

struct ThriftPluginRequest {
	1: optional string pluginName
	2: optional i32 zoneId
	3: optional i32 roomId
	4: optional i32 sessionKey
	5: optional common.ThriftFlattenedEsObject parameters
}

struct ThriftPrivateMessageEvent {
	1: optional string userName
	2: optional string message
	3: optional common.ThriftFlattenedEsObject esObject
}

struct ThriftPrivateMessageRequest {
	1: optional string message
	2: optional list<string> userNames
	3: optional common.ThriftFlattenedEsObject esObject
}

struct ThriftPublicMessageEvent {
	1: optional string message
	2: optional string userName
	3: optional i32 zoneId
	4: optional i32 roomId
	5: optional common.ThriftFlattenedEsObject esObject
}

struct ThriftPublicMessageRequest {
	1: optional i32 zoneId
	2: optional i32 roomId
	3: optional string message
	4: optional common.ThriftFlattenedEsObject esObject
}

struct ThriftQuickJoinGameRequest {
	1: optional string gameType
	2: optional string zoneName
	3: optional string password
	4: optional bool locked
	5: optional bool hidden
	6: optional bool createOnly
	7: optional common.ThriftFlattenedEsObject gameDetails
	8: optional present.ThriftSearchCriteria criteria
}

struct ThriftRegisterUDPConnectionRequest {
	1: optional i32 port
}

struct ThriftRegisterUDPConnectionResponse {
	1: optional bool successful
	2: optional i32 sessionKey
	3: optional ThriftErrorType error
}

struct ThriftRegistryConnectToPreferredGatewayRequest {
	1: optional i32 zoneId
	2: optional string host
	3: optional i32 port
	4: optional ThriftProtocol protocolToUse
}

struct ThriftRemoveBuddiesRequest {
	1: optional list<string> buddyNames
}

struct ThriftRemoveRoomOperatorRequest {
	1: optional i32 zoneId
	2: optional i32 roomId
	3: optional string userName
}

struct ThriftRemoveUDPConnectionRequest {
	1: optional i32 port
}

struct ThriftRemoveUDPConnectionResponse {
	1: optional bool successful
	2: optional ThriftErrorType error
}

struct ThriftRoomVariableUpdateEvent {
	1: optional i32 zoneId
	2: optional i32 roomId
	3: optional string name
	4: optional bool valueChanged
	5: optional common.ThriftFlattenedEsObject value
	6: optional bool persistent
	7: optional bool lockStatusChanged
	8: optional bool locked
	9: optional ThriftRoomVariableUpdateAction action
}

struct ThriftSessionIdleEvent {
}

struct ThriftUpdateRoomVariableRequest {
	1: optional i32 zoneId
	2: optional i32 roomId
	3: optional string name
	4: optional bool valueChanged
	5: optional common.ThriftFlattenedEsObject value
	6: optional bool lockStatusChanged
	7: optional bool locked
}

struct ThriftUpdateUserVariableRequest {
	1: optional string name
	2: optional common.ThriftFlattenedEsObject value
}

struct ThriftUserEvictedFromRoomEvent {
	1: optional i32 zoneId
	2: optional i32 roomId
	3: optional string userName
	4: optional string reason
	5: optional bool ban
	6: optional i32 duration
}

struct ThriftUserServerVariable {
	1: optional string name
	2: optional common.ThriftFlattenedEsObject value
}

struct ThriftUserVariableUpdateEvent {
	1: optional string userName
	2: optional common.ThriftUserVariable variable
	3: optional ThriftUserVariableUpdateAction action
}

struct ThriftValidateAdditionalLoginRequest {
	1: optional string secret
}

struct ThriftValidateAdditionalLoginResponse {
	1: optional bool approved
	2: optional string secret
}

struct ThriftZoneUpdateEvent {
	1: optional i32 zoneId
	2: optional ThriftZoneUpdateAction action
	3: optional i32 roomId
	4: optional i32 roomCount
	5: optional ThriftRoomListEntry roomListEntry
}
