// The structs and enum that the first commit's Thrift*.java refer to. A file of its own, so that
// include/present.thrift can include it without including electroserver.thrift back.

namespace java com.galvitix.electroserver5.thrift

enum ThriftUserUpdateAction {
	AddUser,
	DeleteUser,
	SendingVideoStream,
	StoppingVideoStream
}

struct ThriftFlattenedEsObject {
	1: optional list<byte> encodedEntries
}

struct ThriftFlattenedEsObjectRO {
	1: optional list<byte> encodedEntries
}

struct ThriftPluginListEntry {
	1: optional string extensionName
	2: optional string pluginName
	3: optional string pluginHandle
	4: optional i32 pluginId
	5: optional ThriftFlattenedEsObject parameters
}

struct ThriftRoomVariable {
	1: optional bool persistent
	2: optional string name
	3: optional ThriftFlattenedEsObject value
	4: optional bool locked
}

struct ThriftUserVariable {
	1: optional string name
	2: optional ThriftFlattenedEsObject value
}

struct ThriftUserListEntry {
	1: optional string userName
	2: optional list<ThriftUserVariable> userVariables
	3: optional bool sendingVideo
	4: optional string videoStreamName
	5: optional bool roomOperator
}
