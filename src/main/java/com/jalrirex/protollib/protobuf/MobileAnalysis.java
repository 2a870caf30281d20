/*
 * Defines three immutable protocol buffer message types, client_session, action_log and error_log.
 * Each has a read-only view interface, a message class that reads and writes the protobuf wire
 * format, and a mutable Builder that produces messages through buildPartial or build. Every
 * message and builder keeps one int of has-bits, one bit per field. These bits decide which fields
 * writeTo emits, which fields getSerializedSize counts and whether isInitialized accepts the
 * message, and build() refuses a message that fails that check. String fields are stored as either
 * a String or a ByteString and converted lazily on access, with the converted form cached in the
 * same field. The outer class's static initializer turns the serialized file descriptor into
 * per-message descriptors and accessor tables, which getDescriptor and the reflection paths read;
 * reading those static fields triggers that initializer.
 */
package com.jalrirex.protollib.protobuf;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Parser;

/**
 * Holds only static members and nested types; the private constructor keeps it from being
 * instantiated, and its static initializer at the end builds the descriptors that every nested
 * message type looks up.
 */
public final class MobileAnalysis {
    private MobileAnalysis() {}

    /**
     * The body is empty, so the registry passed in comes back unchanged; the parsing code in this
     * file only hands a registry through to parseUnknownField.
     */
    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistry registry) {
    }

    /**
     * Read accessors shared by client_session and its Builder, so callers can inspect either
     * without knowing which one they hold; each string field offers hasX, a String getter and a
     * ByteString getter, and each int field offers hasX and an int getter.
     */
    public interface client_sessionOrBuilder
            extends com.google.protobuf.MessageOrBuilder {

        /**
         * In both implementations this tests has-bit 0x01, so it is false on a freshly created
         * builder and on the default instance, where getAppkey still returns the empty string.
         */
        boolean hasAppkey();

        /**
         * Returns the empty string when the field is absent; use hasAppkey to tell an absent value
         * from an explicitly set empty one.
         */
        String getAppkey();

        /**
         * Returns the UTF-8 bytes that writeTo puts on the wire for field 1.
         */
        ByteString getAppkeyBytes();

        boolean hasUuid();

        String getUuid();

        ByteString getUuidBytes();

        boolean hasSessionid();

        String getSessionid();

        ByteString getSessionidBytes();

        boolean hasChannel();

        /**
         * Returns 0 when the field is absent, so a caller that needs to tell a missing channel
         * from a channel of 0 must call hasChannel first.
         */
        int getChannel();

        boolean hasAppVersion();

        String getAppVersion();

        ByteString getAppVersionBytes();

        boolean hasDeviceInfo();

        String getDeviceInfo();

        ByteString getDeviceInfoBytes();

        /**
         * Tests has-bit 0x40 in the implementations shown; getUserId returns 0 when this is false.
         */
        boolean hasUserId();

        int getUserId();

        boolean hasDatetime();

        String getDatetime();

        ByteString getDatetimeBytes();
    }

    /**
     * Immutable session message with eight fields, all of which isInitialized requires. Instances
     * come from the Builder through buildPartial, from PARSER through the stream constructor, or
     * are the shared default instance. Field presence lives in bitField0_, where bits 0x01 through
     * 0x80 stand for fields 1 through 8 in declaration order.
     */
    public static final class client_session extends
            com.google.protobuf.GeneratedMessage
            implements client_sessionOrBuilder {

        /**
         * Takes only the builder's unknown fields; the field values and has-bits are copied in
         * afterwards by Builder.buildPartial, so a message made this way is complete only once
         * buildPartial returns.
         */
        private client_session(
                com.google.protobuf.GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        /**
         * Used only by the static block for the default instance; fields stay null until that
         * block calls initFields, and the unknown-field set is the library's shared empty one.
         */
        private client_session(boolean noInit) {
            this.unknownFields =
                    com.google.protobuf.UnknownFieldSet.getDefaultInstance();
        }

        /**
         * Assigned once in the static block at the end of the class. Its bitField0_ is zero, so
         * every has method returns false, string getters return "" and int getters return 0.
         */
        private static final client_session defaultInstance;

        public static client_session getDefaultInstance() {
            return defaultInstance;
        }

        public client_session getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Fields whose tags matched no case in the parsing switch, kept so writeTo can emit them
         * again and so mergeFrom can carry them into a builder.
         */
        private final com.google.protobuf.UnknownFieldSet unknownFields;

        public final com.google.protobuf.UnknownFieldSet
        getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Parsing constructor behind PARSER. It reads tags until the input ends and fills the
         * fields it recognizes. It does not check required fields; AbstractParser's non-partial
         * entry points check isInitialized after this returns.
         */
        private client_session(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            // Sets defaults first so that any field missing from the input reads as "" or 0
            // instead of null.
            initFields();
            // Unknown fields are collected in a local builder and only frozen into the final field
            // in the finally block.
            com.google.protobuf.UnknownFieldSet.Builder unknownFields =
                    com.google.protobuf.UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                // Stops on tag 0, which readTag returns at the end of input, or when
                // parseUnknownField returns false, which happens on an end-group tag that closes
                // this message.
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Any tag not listed falls here, including a known field number sent with
                        // a different wire type; for example field 1 sent as a varint has tag 8,
                        // not 10, and is kept as an unknown field instead of filling appkey_.
                        default: {
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Tag 10 is field number 1 shifted left three bits (8) plus wire type 2,
                        // length-delimited. The raw bytes are stored and decoded to a String only
                        // when getAppkey is called. A repeated occurrence overwrites the earlier
                        // value, so the last one wins.
                        case 10: {
                            bitField0_ |= 0x00000001;
                            appkey_ = input.readBytes();
                            break;
                        }
                        // Tag 18 is 2 << 3 | 2, the length-delimited uuid field, recorded with
                        // has-bit 0x02.
                        case 18: {
                            bitField0_ |= 0x00000002;
                            uuid_ = input.readBytes();
                            break;
                        }
                        // Tag 26 is 3 << 3 | 2 (24 + 2), the length-delimited session id, recorded
                        // with has-bit 0x04.
                        case 26: {
                            bitField0_ |= 0x00000004;
                            sessionid_ = input.readBytes();
                            break;
                        }
                        // Tag 32 is 4 << 3 | 0, a varint; readInt32 reads the varint and keeps its
                        // low 32 bits, so a negative channel sent as a ten-byte varint comes back
                        // negative.
                        case 32: {
                            bitField0_ |= 0x00000008;
                            channel_ = input.readInt32();
                            break;
                        }
                        // Tag 42 is 5 << 3 | 2 (40 + 2), field 5, with has-bit 0x10.
                        case 42: {
                            bitField0_ |= 0x00000010;
                            appVersion_ = input.readBytes();
                            break;
                        }
                        // Tag 50 is 6 << 3 | 2 (48 + 2), field 6, with has-bit 0x20.
                        case 50: {
                            bitField0_ |= 0x00000020;
                            deviceInfo_ = input.readBytes();
                            break;
                        }
                        // Tag 56 is 7 << 3 | 0, a varint for field 7, with has-bit 0x40.
                        case 56: {
                            bitField0_ |= 0x00000040;
                            userId_ = input.readInt32();
                            break;
                        }
                        // Tag 66 is 8 << 3 | 2 (64 + 2), field 8, with has-bit 0x80, the highest
                        // bit this message uses.
                        case 66: {
                            bitField0_ |= 0x00000080;
                            datetime_ = input.readBytes();
                            break;
                        }
                    }
                }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // Attaches the partly filled message to the exception so that Builder.mergeFrom
                // can keep the fields read before the failure.
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                // Any other I/O failure is rewrapped so that callers only ever see
                // InvalidProtocolBufferException, still carrying the partial message.
                throw new com.google.protobuf.InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure, so the partial message attached to a thrown
                // exception also carries the unknown fields read so far.
                this.unknownFields = unknownFields.build();
                // Base-class finishing step, kept in the finally block together with the
                // unknown-field build so that both happen on every exit path.
                makeExtensionsImmutable();
            }
        }

        /**
         * Reads a static field of the outer class; touching it runs the outer static initializer
         * if it has not run yet.
         */
        public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
            return MobileAnalysis.internal_static_mobile_analysis_client_session_descriptor;
        }

        /**
         * ensureFieldAccessorsInitialized binds the table's field names to this class's and the
         * Builder's methods on first use and returns the same table afterwards; reflection-based
         * access goes through it.
         */
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return MobileAnalysis.internal_static_mobile_analysis_client_session_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            client_session.class, client_session.Builder.class);
        }

        /**
         * Single entry point for all parseFrom and parseDelimitedFrom overloads. parsePartialFrom
         * builds through the stream constructor and skips the required-field check, which
         * AbstractParser's non-partial methods add on top.
         */
        public static Parser<client_session> PARSER =
                new AbstractParser<client_session>() {
                    public client_session parsePartialFrom(
                            com.google.protobuf.CodedInputStream input,
                            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                            throws com.google.protobuf.InvalidProtocolBufferException {
                        return new client_session(input, extensionRegistry);
                    }
                };

        public Parser<client_session> getParserForType() {
            return PARSER;
        }

        /**
         * Has-bits: bit value 1 << (n - 1) marks field n as present, so channel (field 4) is 0x08
         * and datetime (field 8) is 0x80. It is set only by the parsing loop or by buildPartial
         * and never changes after that.
         */
        private int bitField0_;
        /**
         * Field 1 on the wire; combined with wire type 2 it gives tag 10 in the parsing switch.
         */
        public static final int APPKEY_FIELD_NUMBER = 1;
        /**
         * Holds either a String or a ByteString; the two getters below convert between them and
         * store whichever form they produced last.
         */
        private Object appkey_;

        public boolean hasAppkey() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * Returns a cached String directly. Otherwise it decodes the stored bytes as UTF-8 and
         * replaces them with the String only when the bytes are valid UTF-8. Invalid input is
         * therefore decoded again on every call, and its original bytes stay in place for
         * getAppkeyBytes and writeTo.
         */
        public String getAppkey() {
            Object ref = appkey_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    appkey_ = s;
                }
                return s;
            }
        }

        /**
         * Encodes a cached String to UTF-8 once and stores the ByteString in its place, so the
         * next getAppkey decodes again; writeTo and getSerializedSize both read this form.
         */
        public ByteString
        getAppkeyBytes() {
            Object ref = appkey_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                appkey_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Field 2 on the wire, giving tag 18 with wire type 2.
         */
        public static final int UUID_FIELD_NUMBER = 2;
        private Object uuid_;

        public boolean hasUuid() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        /**
         * Same caching rule as getAppkey: the decoded String replaces the bytes only when they are
         * valid UTF-8.
         */
        public String getUuid() {
            Object ref = uuid_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    uuid_ = s;
                }
                return s;
            }
        }

        /**
         * Stores the encoded bytes back into uuid_, so alternating calls to the String and bytes
         * getters switch the stored representation each time.
         */
        public ByteString
        getUuidBytes() {
            Object ref = uuid_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                uuid_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Field 3 on the wire, giving tag 26.
         */
        public static final int SESSIONID_FIELD_NUMBER = 3;
        private Object sessionid_;

        public boolean hasSessionid() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        /**
         * Decodes lazily; a session id made of invalid UTF-8 is returned with replacement
         * characters, while the stored bytes stay untouched.
         */
        public String getSessionid() {
            Object ref = sessionid_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    sessionid_ = s;
                }
                return s;
            }
        }

        public ByteString
        getSessionidBytes() {
            Object ref = sessionid_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                sessionid_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Field 4, the only varint field before user id; with wire type 0 its tag is 32.
         */
        public static final int CHANNEL_FIELD_NUMBER = 4;
        /**
         * Plain int holding 0 when absent; has-bit 0x08, not the value, tells an explicit 0 from a
         * missing field.
         */
        private int channel_;

        public boolean hasChannel() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }

        public int getChannel() {
            return channel_;
        }

        public static final int APP_VERSION_FIELD_NUMBER = 5;
        private Object appVersion_;

        public boolean hasAppVersion() {
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }

        /**
         * Field 5 accessor; decodes and caches the same way as the other string fields, under
         * has-bit 0x10.
         */
        public String getAppVersion() {
            Object ref = appVersion_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    appVersion_ = s;
                }
                return s;
            }
        }

        public ByteString
        getAppVersionBytes() {
            Object ref = appVersion_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                appVersion_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Field 6 on the wire, giving tag 50.
         */
        public static final int DEVICE_INFO_FIELD_NUMBER = 6;
        private Object deviceInfo_;

        public boolean hasDeviceInfo() {
            return ((bitField0_ & 0x00000020) == 0x00000020);
        }

        public String getDeviceInfo() {
            Object ref = deviceInfo_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    deviceInfo_ = s;
                }
                return s;
            }
        }

        public ByteString
        getDeviceInfoBytes() {
            Object ref = deviceInfo_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                deviceInfo_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Field 7 on the wire, a varint with tag 56.
         */
        public static final int USER_ID_FIELD_NUMBER = 7;
        private int userId_;

        public boolean hasUserId() {
            return ((bitField0_ & 0x00000040) == 0x00000040);
        }

        /**
         * Returns 0 when field 7 is absent; check hasUserId to tell the two apart.
         */
        public int getUserId() {
            return userId_;
        }

        /**
         * Field 8 on the wire, giving tag 66, the last known field of this message.
         */
        public static final int DATETIME_FIELD_NUMBER = 8;
        private Object datetime_;

        public boolean hasDatetime() {
            return ((bitField0_ & 0x00000080) == 0x00000080);
        }

        public String getDatetime() {
            Object ref = datetime_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    datetime_ = s;
                }
                return s;
            }
        }

        public ByteString
        getDatetimeBytes() {
            Object ref = datetime_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                datetime_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Gives each field its default, "" for strings and 0 for ints, without touching has-bits.
         * It is called by the parsing constructor before the loop and by the static block for the
         * default instance.
         */
        private void initFields() {
            appkey_ = "";
            uuid_ = "";
            sessionid_ = "";
            channel_ = 0;
            appVersion_ = "";
            deviceInfo_ = "";
            userId_ = 0;
            datetime_ = "";
        }

        /**
         * Cached answer for isInitialized: -1 means not computed yet, 0 false, 1 true. Caching is
         * possible because the fields never change after construction.
         */
        private byte memoizedIsInitialized = -1;

        /**
         * Requires all eight has-bits. Checks run in field order, and the first missing field
         * stores 0 and returns false; a message parsed with only fields 1 to 3 stops at
         * hasChannel. Only presence is checked, so an explicit "" or 0 satisfies the rule.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) return isInitialized == 1;

            if (!hasAppkey()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasUuid()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasSessionid()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasChannel()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasAppVersion()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasDeviceInfo()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasUserId()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasDatetime()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes each present field in ascending field number and then the unknown fields; absent
         * fields are skipped entirely rather than written as defaults.
         */
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws java.io.IOException {
            // Fills the size cache before any bytes are written; the returned value is not used
            // here.
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                // May replace a cached String with its encoded bytes as a side effect, which does
                // not change the message's observable values.
                output.writeBytes(1, getAppkeyBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeBytes(2, getUuidBytes());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeBytes(3, getSessionidBytes());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                // Written as a varint; a negative channel takes ten bytes on the wire while 0 to
                // 127 take one.
                output.writeInt32(4, channel_);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                output.writeBytes(5, getAppVersionBytes());
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                output.writeBytes(6, getDeviceInfoBytes());
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                output.writeInt32(7, userId_);
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                output.writeBytes(8, getDatetimeBytes());
            }
            // Unknown fields go last, so fields the parser did not recognize survive a
            // parse-and-write round trip, though they come after all known fields whatever their
            // original position.
            getUnknownFields().writeTo(output);
        }

        /**
         * -1 means not computed yet; the message is immutable, so the first computed value stays
         * correct.
         */
        private int memoizedSerializedSize = -1;

        /**
         * Sums the encoded size of each present field plus the unknown fields and caches the
         * total. For example, appkey "abc" costs 1 tag byte + 1 length byte + 3 data bytes = 5,
         * and channel 1 costs 1 tag byte + 1 varint byte = 2.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeBytesSize(1, getAppkeyBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeBytesSize(2, getUuidBytes());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeBytesSize(3, getSessionidBytes());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                // computeInt32Size counts the tag plus the varint; channel -1 counts as 1 + 10 =
                // 11 bytes.
                size += com.google.protobuf.CodedOutputStream
                        .computeInt32Size(4, channel_);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeBytesSize(5, getAppVersionBytes());
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeBytesSize(6, getDeviceInfoBytes());
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt32Size(7, userId_);
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeBytesSize(8, getDatetimeBytes());
            }
            // Adds the unknown fields so the total matches exactly what writeTo emits.
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;

        /**
         * Java serialization goes through the base class's replacement object instead of these
         * fields.
         */
        protected Object writeReplace()
                throws java.io.ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Parses a whole ByteString and throws InvalidProtocolBufferException if the bytes are
         * malformed or any field that isInitialized requires is missing.
         */
        public static client_session parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        /**
         * Same as the single-argument form; the registry only reaches parseUnknownField.
         */
        public static client_session parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Parses a byte array; the same required-field check applies as for ByteString input.
         */
        public static client_session parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static client_session parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Reads the stream to its end as one message; stream failures surface as IOException.
         */
        public static client_session parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return PARSER.parseFrom(input);
        }

        public static client_session parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix and then exactly that many bytes, so several messages can
         * share one stream; it returns null when the stream is already at its end.
         */
        public static client_session parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static client_session parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        /**
         * Reads from an existing CodedInputStream, leaving its position after the message.
         */
        public static client_session parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return PARSER.parseFrom(input);
        }

        public static client_session parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Returns an empty builder with no has-bits set, so build() on it throws until all eight
         * fields are set.
         */
        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Copies only the fields the prototype has set, plus its unknown fields, into a fresh
         * builder.
         */
        public static Builder newBuilder(client_session prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        /**
         * The builder is independent; changing it does not affect this message.
         */
        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Passes the parent to the base builder, which onChanged uses to notify that parent of
         * edits.
         */
        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Mutable counterpart of client_session with its own has-bits and storage in the same bit
         * layout. buildPartial copies the state into a new message, so the builder can keep being
         * changed after building without affecting earlier results.
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessage.Builder<Builder>
                implements client_sessionOrBuilder {
            public static final com.google.protobuf.Descriptors.Descriptor
            getDescriptor() {
                return MobileAnalysis.internal_static_mobile_analysis_client_session_descriptor;
            }

            /**
             * Same table as the message's, bound to both classes on first use.
             */
            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return MobileAnalysis.internal_static_mobile_analysis_client_session_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                client_session.class, client_session.Builder.class);
            }

            // Construct using com.jalrirex.protollib.protobuf.MobileAnalysis.client_session.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            /**
             * Builder tied to a parent builder; see newBuilderForType(BuilderParent).
             */
            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
                }
            }

            /**
             * Only creation path for a parentless builder, used by newBuilder and clone.
             */
            private static Builder create() {
                return new Builder();
            }

            /**
             * super.clear() resets the unknown fields; then each field goes back to its default
             * with its has-bit cleared, leaving bitField0_ at 0 so build() would throw.
             */
            public Builder clear() {
                super.clear();
                appkey_ = "";
                bitField0_ = (bitField0_ & ~0x00000001);
                uuid_ = "";
                bitField0_ = (bitField0_ & ~0x00000002);
                sessionid_ = "";
                bitField0_ = (bitField0_ & ~0x00000004);
                channel_ = 0;
                bitField0_ = (bitField0_ & ~0x00000008);
                appVersion_ = "";
                bitField0_ = (bitField0_ & ~0x00000010);
                deviceInfo_ = "";
                bitField0_ = (bitField0_ & ~0x00000020);
                userId_ = 0;
                bitField0_ = (bitField0_ & ~0x00000040);
                datetime_ = "";
                bitField0_ = (bitField0_ & ~0x00000080);
                return this;
            }

            /**
             * Takes a snapshot through buildPartial and merges it into a fresh builder, so only
             * set fields and unknown fields are carried over; the copy shares no mutable state
             * with this builder.
             */
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            /**
             * Same descriptor as the static getDescriptor, looked up on each call.
             */
            public com.google.protobuf.Descriptors.Descriptor
            getDescriptorForType() {
                return MobileAnalysis.internal_static_mobile_analysis_client_session_descriptor;
            }

            public client_session getDefaultInstanceForType() {
                return client_session.getDefaultInstance();
            }

            /**
             * buildPartial followed by the required-field check. A builder with every field set
             * except datetime throws here, whereas buildPartial would return the incomplete
             * message.
             */
            public client_session build() {
                client_session result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Creates the message, which takes the unknown fields in its constructor, then copies
             * every field value whether or not it is set and rebuilds the has-bits from the
             * builder's. The values are shared references to String or ByteString objects, which
             * are immutable.
             */
            public client_session buildPartial() {
                client_session result = new client_session(this);
                int from_bitField0_ = bitField0_;
                // Starts from zero so the result carries only bits the builder had; bits beyond
                // 0x80 never reach the message.
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                // Copied even when the bit is clear; the value is then the default "" and the
                // message still reports it absent.
                result.appkey_ = appkey_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.uuid_ = uuid_;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.sessionid_ = sessionid_;
                if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                    to_bitField0_ |= 0x00000008;
                }
                result.channel_ = channel_;
                if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
                    to_bitField0_ |= 0x00000010;
                }
                result.appVersion_ = appVersion_;
                if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
                    to_bitField0_ |= 0x00000020;
                }
                result.deviceInfo_ = deviceInfo_;
                if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
                    to_bitField0_ |= 0x00000040;
                }
                result.userId_ = userId_;
                if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
                    to_bitField0_ |= 0x00000080;
                }
                result.datetime_ = datetime_;
                // Has-bits are assigned last, after all values are in place.
                result.bitField0_ = to_bitField0_;
                // Base-class hook that lets the builder record that a message was built from its
                // current state.
                onBuilt();
                return result;
            }

            /**
             * Takes the typed path for a client_session; any other message type goes through the
             * base class's descriptor-driven merge.
             */
            public Builder mergeFrom(com.google.protobuf.Message other) {
                if (other instanceof client_session) {
                    return mergeFrom((client_session) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Fields set in other overwrite this builder's values, while fields unset in other are
             * left alone. The identity check returns early for the default instance, which has no
             * fields or unknown fields to contribute.
             */
            public Builder mergeFrom(client_session other) {
                if (other == client_session.getDefaultInstance()) return this;
                if (other.hasAppkey()) {
                    bitField0_ |= 0x00000001;
                    // Copies the stored object as it is, String or ByteString, so no encoding or
                    // decoding happens during the merge.
                    appkey_ = other.appkey_;
                    onChanged();
                }
                if (other.hasUuid()) {
                    bitField0_ |= 0x00000002;
                    uuid_ = other.uuid_;
                    onChanged();
                }
                if (other.hasSessionid()) {
                    bitField0_ |= 0x00000004;
                    sessionid_ = other.sessionid_;
                    onChanged();
                }
                if (other.hasChannel()) {
                    // Goes through the setter, which sets has-bit 0x08 and calls onChanged itself.
                    setChannel(other.getChannel());
                }
                if (other.hasAppVersion()) {
                    bitField0_ |= 0x00000010;
                    appVersion_ = other.appVersion_;
                    onChanged();
                }
                if (other.hasDeviceInfo()) {
                    bitField0_ |= 0x00000020;
                    deviceInfo_ = other.deviceInfo_;
                    onChanged();
                }
                if (other.hasUserId()) {
                    setUserId(other.getUserId());
                }
                if (other.hasDatetime()) {
                    bitField0_ |= 0x00000080;
                    datetime_ = other.datetime_;
                    onChanged();
                }
                // Combines other's unknown fields with those already in this builder rather than
                // replacing them.
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            /**
             * Same eight-field rule as the message, but not cached, since a builder's fields can
             * change between calls.
             */
            public final boolean isInitialized() {
                if (!hasAppkey()) {
                    return false;
                }
                if (!hasUuid()) {
                    return false;
                }
                if (!hasSessionid()) {
                    return false;
                }
                if (!hasChannel()) {
                    return false;
                }
                if (!hasAppVersion()) {
                    return false;
                }
                if (!hasDeviceInfo()) {
                    return false;
                }
                if (!hasUserId()) {
                    return false;
                }
                if (!hasDatetime()) {
                    return false;
                }
                return true;
            }

            /**
             * Parses without the required-field check and merges the result into this builder. If
             * parsing fails, the fields read before the failure are still merged in the finally
             * block before the exception propagates.
             */
            public Builder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                client_session parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    // The parsing constructor attached this partial message before throwing.
                    parsedMessage = (client_session) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    // Null only when parsing threw something that carries no message; nothing is
                    // merged then.
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Builder has-bits, same layout as the message's; cleared bits keep a field out of the
             * built message's presence.
             */
            private int bitField0_;

            /**
             * Starts as the empty string, matching the default instance.
             */
            private Object appkey_ = "";

            public boolean hasAppkey() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            /**
             * Unlike the message's getter, this one stores the decoded String even when the bytes
             * were not valid UTF-8, so the original bytes are replaced by the decoded text.
             */
            public String getAppkey() {
                Object ref = appkey_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref)
                            .toStringUtf8();
                    appkey_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * Encodes a stored String once and keeps the bytes, which buildPartial then hands to
             * the message unchanged.
             */
            public ByteString
            getAppkeyBytes() {
                Object ref = appkey_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    appkey_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Rejects null with NullPointerException, sets has-bit 0x01 and stores the String;
             * encoding waits until the bytes are requested.
             */
            public Builder setAppkey(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                appkey_ = value;
                onChanged();
                return this;
            }

            /**
             * Clears the bit and restores "" taken from the default instance, so hasAppkey is
             * false afterwards.
             */
            public Builder clearAppkey() {
                bitField0_ = (bitField0_ & ~0x00000001);
                appkey_ = getDefaultInstance().getAppkey();
                onChanged();
                return this;
            }

            /**
             * Stores the bytes without checking UTF-8; getAppkey later decodes them with
             * replacement characters where they are invalid.
             */
            public Builder setAppkeyBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                appkey_ = value;
                onChanged();
                return this;
            }

            private Object uuid_ = "";

            public boolean hasUuid() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }

            public String getUuid() {
                Object ref = uuid_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref)
                            .toStringUtf8();
                    uuid_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString
            getUuidBytes() {
                Object ref = uuid_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    uuid_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Same rule as setAppkey for field 2: null is rejected, and has-bit 0x02 is set.
             */
            public Builder setUuid(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                uuid_ = value;
                onChanged();
                return this;
            }

            /**
             * Clears has-bit 0x02; the built message would then fail isInitialized.
             */
            public Builder clearUuid() {
                bitField0_ = (bitField0_ & ~0x00000002);
                uuid_ = getDefaultInstance().getUuid();
                onChanged();
                return this;
            }

            public Builder setUuidBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                uuid_ = value;
                onChanged();
                return this;
            }

            private Object sessionid_ = "";

            public boolean hasSessionid() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }

            public String getSessionid() {
                Object ref = sessionid_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref)
                            .toStringUtf8();
                    sessionid_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString
            getSessionidBytes() {
                Object ref = sessionid_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    sessionid_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Sets has-bit 0x04 after the null check; the String is encoded only when bytes are
             * requested.
             */
            public Builder setSessionid(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000004;
                sessionid_ = value;
                onChanged();
                return this;
            }

            public Builder clearSessionid() {
                bitField0_ = (bitField0_ & ~0x00000004);
                sessionid_ = getDefaultInstance().getSessionid();
                onChanged();
                return this;
            }

            public Builder setSessionidBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000004;
                sessionid_ = value;
                onChanged();
                return this;
            }

            /**
             * Holds 0 until setChannel or a merge sets it; presence is tracked by bit 0x08, not by
             * the value.
             */
            private int channel_;

            public boolean hasChannel() {
                return ((bitField0_ & 0x00000008) == 0x00000008);
            }

            public int getChannel() {
                return channel_;
            }

            /**
             * Accepts any int, including 0 and negatives, and marks it present; an explicit 0
             * therefore satisfies isInitialized.
             */
            public Builder setChannel(int value) {
                bitField0_ |= 0x00000008;
                channel_ = value;
                onChanged();
                return this;
            }

            /**
             * Clears bit 0x08 and resets the value to 0.
             */
            public Builder clearChannel() {
                bitField0_ = (bitField0_ & ~0x00000008);
                channel_ = 0;
                onChanged();
                return this;
            }

            private Object appVersion_ = "";

            public boolean hasAppVersion() {
                return ((bitField0_ & 0x00000010) == 0x00000010);
            }

            public String getAppVersion() {
                Object ref = appVersion_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref)
                            .toStringUtf8();
                    appVersion_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString
            getAppVersionBytes() {
                Object ref = appVersion_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    appVersion_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Field 5 setter: rejects null and sets has-bit 0x10.
             */
            public Builder setAppVersion(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000010;
                appVersion_ = value;
                onChanged();
                return this;
            }

            public Builder clearAppVersion() {
                bitField0_ = (bitField0_ & ~0x00000010);
                appVersion_ = getDefaultInstance().getAppVersion();
                onChanged();
                return this;
            }

            public Builder setAppVersionBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000010;
                appVersion_ = value;
                onChanged();
                return this;
            }

            private Object deviceInfo_ = "";

            public boolean hasDeviceInfo() {
                return ((bitField0_ & 0x00000020) == 0x00000020);
            }

            public String getDeviceInfo() {
                Object ref = deviceInfo_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref)
                            .toStringUtf8();
                    deviceInfo_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString
            getDeviceInfoBytes() {
                Object ref = deviceInfo_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    deviceInfo_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Field 6 setter: rejects null and sets has-bit 0x20.
             */
            public Builder setDeviceInfo(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000020;
                deviceInfo_ = value;
                onChanged();
                return this;
            }

            public Builder clearDeviceInfo() {
                bitField0_ = (bitField0_ & ~0x00000020);
                deviceInfo_ = getDefaultInstance().getDeviceInfo();
                onChanged();
                return this;
            }

            public Builder setDeviceInfoBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000020;
                deviceInfo_ = value;
                onChanged();
                return this;
            }

            private int userId_;

            public boolean hasUserId() {
                return ((bitField0_ & 0x00000040) == 0x00000040);
            }

            public int getUserId() {
                return userId_;
            }

            /**
             * Sets has-bit 0x40 for any int value, 0 included; mergeFrom uses it too.
             */
            public Builder setUserId(int value) {
                bitField0_ |= 0x00000040;
                userId_ = value;
                onChanged();
                return this;
            }

            /**
             * Clears bit 0x40 and resets the value to 0, making the builder fail isInitialized.
             */
            public Builder clearUserId() {
                bitField0_ = (bitField0_ & ~0x00000040);
                userId_ = 0;
                onChanged();
                return this;
            }

            private Object datetime_ = "";

            public boolean hasDatetime() {
                return ((bitField0_ & 0x00000080) == 0x00000080);
            }

            public String getDatetime() {
                Object ref = datetime_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref)
                            .toStringUtf8();
                    datetime_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString
            getDatetimeBytes() {
                Object ref = datetime_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    datetime_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Field 8 setter: rejects null and sets has-bit 0x80, the last bit this builder uses.
             */
            public Builder setDatetime(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000080;
                datetime_ = value;
                onChanged();
                return this;
            }

            /**
             * Restores the default "" and clears bit 0x80.
             */
            public Builder clearDatetime() {
                bitField0_ = (bitField0_ & ~0x00000080);
                datetime_ = getDefaultInstance().getDatetime();
                onChanged();
                return this;
            }

            public Builder setDatetimeBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000080;
                datetime_ = value;
                onChanged();
                return this;
            }
        }

        static {
            // Runs when client_session is first initialized; the noInit constructor skips parsing
            // and initFields supplies the defaults, with every has-bit left clear.
            defaultInstance = new client_session(true);
            defaultInstance.initFields();
        }
    }

    /**
     * Read accessors shared by action_log and its Builder, with ten fields; the string fields use
     * the same hasX, String getter and ByteString getter trio as the other view interfaces.
     */
    public interface action_logOrBuilder
            extends com.google.protobuf.MessageOrBuilder {

        boolean hasAppkey();

        String getAppkey();

        ByteString getAppkeyBytes();

        boolean hasUuid();

        String getUuid();

        ByteString getUuidBytes();

        boolean hasSessionid();

        String getSessionid();

        ByteString getSessionidBytes();

        /**
         * Tests has-bit 0x08; in this message field 4 is a string, not an int as in
         * client_session.
         */
        boolean hasCtx();

        String getCtx();

        ByteString getCtxBytes();

        boolean hasPagename();

        String getPagename();

        ByteString getPagenameBytes();

        boolean hasAction();

        String getAction();

        ByteString getActionBytes();

        boolean hasExtendinfo();

        String getExtendinfo();

        ByteString getExtendinfoBytes();

        /**
         * Field 8 here, so its has-bit is 0x80 rather than the 0x40 used by client_session.
         */
        boolean hasUserId();

        int getUserId();

        boolean hasDatetime();

        String getDatetime();

        ByteString getDatetimeBytes();

        /**
         * The only field of this message that isInitialized does not require, so a message without
         * it still builds and parses; check this before relying on getEndDatetime.
         */
        boolean hasEndDatetime();

        String getEndDatetime();

        ByteString getEndDatetimeBytes();
    }

    /**
     * Immutable action message with ten fields, created by its Builder, by PARSER or as the
     * default instance. bitField0_ uses bits 0x001 through 0x200 for fields 1 through 10, and
     * isInitialized requires all of them except endDatetime.
     */
    public static final class action_log extends
            com.google.protobuf.GeneratedMessage
            implements action_logOrBuilder {

        /**
         * Copies the builder's unknown fields; buildPartial fills in the values and has-bits
         * afterwards.
         */
        private action_log(
                com.google.protobuf.GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        /**
         * Used only by the static block; the fields stay null until initFields runs there.
         */
        private action_log(boolean noInit) {
            this.unknownFields =
                    com.google.protobuf.UnknownFieldSet.getDefaultInstance();
        }

        /**
         * Shared empty message: every has method returns false and every getter returns "" or 0.
         */
        private static final action_log defaultInstance;

        public static action_log getDefaultInstance() {
            return defaultInstance;
        }

        public action_log getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Tags the parser did not recognize, re-emitted by writeTo and merged by mergeFrom.
         */
        private final com.google.protobuf.UnknownFieldSet unknownFields;

        public final com.google.protobuf.UnknownFieldSet
        getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Parses fields until the end of input or an end-group tag; required fields are not
         * checked here.
         */
        private action_log(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            // Defaults go in first so that fields absent from the input, such as an omitted
            // endDatetime, read as "".
            initFields();
            com.google.protobuf.UnknownFieldSet.Builder unknownFields =
                    com.google.protobuf.UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                // Ends on tag 0 at the end of input, or when parseUnknownField reports an
                // end-group tag.
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Unlisted tags, including a known number with the wrong wire type, are
                        // kept as unknown fields.
                        default: {
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Tag 10 is 1 << 3 | 2; the bytes are decoded only when getAppkey is
                        // called, and a later duplicate overwrites an earlier one.
                        case 10: {
                            bitField0_ |= 0x00000001;
                            appkey_ = input.readBytes();
                            break;
                        }
                        case 18: {
                            bitField0_ |= 0x00000002;
                            uuid_ = input.readBytes();
                            break;
                        }
                        case 26: {
                            bitField0_ |= 0x00000004;
                            sessionid_ = input.readBytes();
                            break;
                        }
                        // Tag 34 is 4 << 3 | 2 (32 + 2); field 4 is length-delimited in this
                        // message, unlike the varint channel in client_session.
                        case 34: {
                            bitField0_ |= 0x00000008;
                            ctx_ = input.readBytes();
                            break;
                        }
                        // Tag 42 is 5 << 3 | 2, the page name, with has-bit 0x10.
                        case 42: {
                            bitField0_ |= 0x00000010;
                            pagename_ = input.readBytes();
                            break;
                        }
                        // Tag 50 is 6 << 3 | 2, with has-bit 0x20.
                        case 50: {
                            bitField0_ |= 0x00000020;
                            action_ = input.readBytes();
                            break;
                        }
                        // Tag 58 is 7 << 3 | 2 (56 + 2), with has-bit 0x40.
                        case 58: {
                            bitField0_ |= 0x00000040;
                            extendinfo_ = input.readBytes();
                            break;
                        }
                        // Tag 64 is 8 << 3 | 0, the only varint field in this message.
                        case 64: {
                            bitField0_ |= 0x00000080;
                            userId_ = input.readInt32();
                            break;
                        }
                        // Tag 74 is 9 << 3 | 2 (72 + 2), with has-bit 0x100.
                        case 74: {
                            bitField0_ |= 0x00000100;
                            datetime_ = input.readBytes();
                            break;
                        }
                        // Tag 82 is 10 << 3 | 2 (80 + 2), with has-bit 0x200, the one field
                        // isInitialized does not require.
                        case 82: {
                            bitField0_ |= 0x00000200;
                            endDatetime_ = input.readBytes();
                            break;
                        }
                    }
                }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // Attaches the partial message so Builder.mergeFrom can keep what was read before
                // the failure.
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                // Other I/O errors are rewrapped, keeping the partial message attached.
                throw new com.google.protobuf.InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Runs on every exit path so that a partial message also has its unknown fields.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
            // Reads the outer class's static descriptor field, filled in at index 1 by the outer
            // static initializer.
            return MobileAnalysis.internal_static_mobile_analysis_action_log_descriptor;
        }

        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            // Binds the ten accessor names to this class and its Builder on first use.
            return MobileAnalysis.internal_static_mobile_analysis_action_log_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            action_log.class, action_log.Builder.class);
        }

        /**
         * Used by every static parse method; the non-partial ones check isInitialized after
         * parsePartialFrom returns.
         */
        public static Parser<action_log> PARSER =
                new AbstractParser<action_log>() {
                    public action_log parsePartialFrom(
                            com.google.protobuf.CodedInputStream input,
                            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                            throws com.google.protobuf.InvalidProtocolBufferException {
                        return new action_log(input, extensionRegistry);
                    }
                };

        public Parser<action_log> getParserForType() {
            return PARSER;
        }

        /**
         * Has-bits for ten fields; bit 1 << (n - 1) marks field n, so endDatetime (field 10) is
         * 0x200.
         */
        private int bitField0_;
        public static final int APPKEY_FIELD_NUMBER = 1;
        /**
         * String or ByteString, converted lazily by the getters below.
         */
        private Object appkey_;

        public boolean hasAppkey() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * Caches the decoded String only when the bytes are valid UTF-8; otherwise it decodes
         * again on each call and keeps the original bytes.
         */
        public String getAppkey() {
            Object ref = appkey_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    appkey_ = s;
                }
                return s;
            }
        }

        /**
         * Stores the encoded bytes in place of the String, so writeTo and getSerializedSize reuse
         * them.
         */
        public ByteString
        getAppkeyBytes() {
            Object ref = appkey_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                appkey_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int UUID_FIELD_NUMBER = 2;
        private Object uuid_;

        public boolean hasUuid() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        public String getUuid() {
            Object ref = uuid_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    uuid_ = s;
                }
                return s;
            }
        }

        public ByteString
        getUuidBytes() {
            Object ref = uuid_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                uuid_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int SESSIONID_FIELD_NUMBER = 3;
        private Object sessionid_;

        public boolean hasSessionid() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        public String getSessionid() {
            Object ref = sessionid_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    sessionid_ = s;
                }
                return s;
            }
        }

        public ByteString
        getSessionidBytes() {
            Object ref = sessionid_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                sessionid_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Field 4 on the wire, tag 34.
         */
        public static final int CTX_FIELD_NUMBER = 4;
        private Object ctx_;

        public boolean hasCtx() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }

        /**
         * Decodes and caches under the same valid-UTF-8 rule as getAppkey.
         */
        public String getCtx() {
            Object ref = ctx_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    ctx_ = s;
                }
                return s;
            }
        }

        public ByteString
        getCtxBytes() {
            Object ref = ctx_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                ctx_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Field 5 on the wire, tag 42.
         */
        public static final int PAGENAME_FIELD_NUMBER = 5;
        private Object pagename_;

        public boolean hasPagename() {
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }

        public String getPagename() {
            Object ref = pagename_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    pagename_ = s;
                }
                return s;
            }
        }

        public ByteString
        getPagenameBytes() {
            Object ref = pagename_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                pagename_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Field 6 on the wire, tag 50.
         */
        public static final int ACTION_FIELD_NUMBER = 6;
        private Object action_;

        public boolean hasAction() {
            return ((bitField0_ & 0x00000020) == 0x00000020);
        }

        /**
         * Returns "" when the field is absent; hasAction tells that apart from an explicit empty
         * value.
         */
        public String getAction() {
            Object ref = action_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    action_ = s;
                }
                return s;
            }
        }

        public ByteString
        getActionBytes() {
            Object ref = action_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                action_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Field 7 on the wire, tag 58.
         */
        public static final int EXTENDINFO_FIELD_NUMBER = 7;
        private Object extendinfo_;

        public boolean hasExtendinfo() {
            return ((bitField0_ & 0x00000040) == 0x00000040);
        }

        public String getExtendinfo() {
            Object ref = extendinfo_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    extendinfo_ = s;
                }
                return s;
            }
        }

        public ByteString
        getExtendinfoBytes() {
            Object ref = extendinfo_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                extendinfo_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Field 8 on the wire, a varint with tag 64.
         */
        public static final int USER_ID_FIELD_NUMBER = 8;
        private int userId_;

        public boolean hasUserId() {
            return ((bitField0_ & 0x00000080) == 0x00000080);
        }

        /**
         * Returns 0 when the field is absent.
         */
        public int getUserId() {
            return userId_;
        }

        /**
         * Field 9 on the wire, tag 74.
         */
        public static final int DATETIME_FIELD_NUMBER = 9;
        private Object datetime_;

        public boolean hasDatetime() {
            return ((bitField0_ & 0x00000100) == 0x00000100);
        }

        public String getDatetime() {
            Object ref = datetime_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    datetime_ = s;
                }
                return s;
            }
        }

        public ByteString
        getDatetimeBytes() {
            Object ref = datetime_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                datetime_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Field 10 on the wire, tag 82; isInitialized never checks it.
         */
        public static final int END_DATETIME_FIELD_NUMBER = 10;
        private Object endDatetime_;

        public boolean hasEndDatetime() {
            return ((bitField0_ & 0x00000200) == 0x00000200);
        }

        /**
         * Returns "" when the field was not sent; because the field is not required, this is a
         * normal state for a valid message.
         */
        public String getEndDatetime() {
            Object ref = endDatetime_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    endDatetime_ = s;
                }
                return s;
            }
        }

        public ByteString
        getEndDatetimeBytes() {
            Object ref = endDatetime_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                endDatetime_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Defaults for all ten fields; has-bits are untouched, so nothing becomes present here.
         */
        private void initFields() {
            appkey_ = "";
            uuid_ = "";
            sessionid_ = "";
            ctx_ = "";
            pagename_ = "";
            action_ = "";
            extendinfo_ = "";
            userId_ = 0;
            datetime_ = "";
            endDatetime_ = "";
        }

        /**
         * -1 means not computed, 0 false, 1 true; safe to keep because the message never changes
         * after construction.
         */
        private byte memoizedIsInitialized = -1;

        /**
         * Checks has-bits for fields 1 to 9 in order and stops at the first missing one. A message
         * with fields 1 to 9 but no endDatetime passes, while one missing only ctx stores 0 at the
         * fourth check.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) return isInitialized == 1;

            if (!hasAppkey()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasUuid()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasSessionid()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasCtx()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasPagename()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasAction()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasExtendinfo()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasUserId()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasDatetime()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Emits present fields in field-number order, then the unknown fields; an absent
         * endDatetime writes nothing at all.
         */
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws java.io.IOException {
            // Fills the size cache before writing; the value itself is discarded here.
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeBytes(1, getAppkeyBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeBytes(2, getUuidBytes());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeBytes(3, getSessionidBytes());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.writeBytes(4, getCtxBytes());
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                output.writeBytes(5, getPagenameBytes());
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                output.writeBytes(6, getActionBytes());
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                output.writeBytes(7, getExtendinfoBytes());
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                // Varint encoding; a negative user id takes ten bytes.
                output.writeInt32(8, userId_);
            }
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
                output.writeBytes(9, getDatetimeBytes());
            }
            if (((bitField0_ & 0x00000200) == 0x00000200)) {
                // Written only when bit 0x200 is set, so an optional end time left unset adds no
                // bytes.
                output.writeBytes(10, getEndDatetimeBytes());
            }
            // Unknown fields follow all known ones.
            getUnknownFields().writeTo(output);
        }

        /**
         * -1 until the first getSerializedSize call.
         */
        private int memoizedSerializedSize = -1;

        /**
         * Sums tag, length prefix and data for each present string field, tag plus varint for user
         * id, and the unknown fields, then caches the total. For example, ctx "ab" adds 1 + 1 + 2
         * = 4 bytes.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeBytesSize(1, getAppkeyBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeBytesSize(2, getUuidBytes());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeBytesSize(3, getSessionidBytes());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeBytesSize(4, getCtxBytes());
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeBytesSize(5, getPagenameBytes());
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeBytesSize(6, getActionBytes());
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeBytesSize(7, getExtendinfoBytes());
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                // User id 300 needs a two-byte varint, so this adds 1 + 2 = 3 bytes.
                size += com.google.protobuf.CodedOutputStream
                        .computeInt32Size(8, userId_);
            }
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeBytesSize(9, getDatetimeBytes());
            }
            if (((bitField0_ & 0x00000200) == 0x00000200)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeBytesSize(10, getEndDatetimeBytes());
            }
            // Makes the total match exactly what writeTo emits.
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;

        /**
         * Java serialization uses the base class's replacement object.
         */
        protected Object writeReplace()
                throws java.io.ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Full parse with the required-field check; a missing endDatetime does not make it throw.
         */
        public static action_log parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static action_log parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Parses a byte array under the same rules.
         */
        public static action_log parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static action_log parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Treats the whole remaining stream as one message.
         */
        public static action_log parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return PARSER.parseFrom(input);
        }

        public static action_log parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Reads one length-prefixed message, returning null when the stream is already at its end.
         */
        public static action_log parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static action_log parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        /**
         * Parses from an existing CodedInputStream.
         */
        public static action_log parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return PARSER.parseFrom(input);
        }

        public static action_log parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Empty builder; build() throws until fields 1 to 9 are set.
         */
        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Copies only the prototype's set fields and unknown fields.
         */
        public static Builder newBuilder(action_log prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        /**
         * The returned builder is independent of this message.
         */
        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Builder linked to a parent that onChanged notifies.
         */
        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Mutable counterpart of action_log, using the same ten-bit has-bit layout; buildPartial
         * copies its state into a new message each time.
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessage.Builder<Builder>
                implements action_logOrBuilder {
            public static final com.google.protobuf.Descriptors.Descriptor
            getDescriptor() {
                return MobileAnalysis.internal_static_mobile_analysis_action_log_descriptor;
            }

            /**
             * Same accessor table as the message.
             */
            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return MobileAnalysis.internal_static_mobile_analysis_action_log_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                action_log.class, action_log.Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
                }
            }

            /**
             * Creates a parentless builder for newBuilder and clone.
             */
            private static Builder create() {
                return new Builder();
            }

            /**
             * Resets the unknown fields through super.clear(), then every field and its has-bit,
             * bitField0_ ending at 0.
             */
            public Builder clear() {
                super.clear();
                appkey_ = "";
                bitField0_ = (bitField0_ & ~0x00000001);
                uuid_ = "";
                bitField0_ = (bitField0_ & ~0x00000002);
                sessionid_ = "";
                bitField0_ = (bitField0_ & ~0x00000004);
                ctx_ = "";
                bitField0_ = (bitField0_ & ~0x00000008);
                pagename_ = "";
                bitField0_ = (bitField0_ & ~0x00000010);
                action_ = "";
                bitField0_ = (bitField0_ & ~0x00000020);
                extendinfo_ = "";
                bitField0_ = (bitField0_ & ~0x00000040);
                userId_ = 0;
                bitField0_ = (bitField0_ & ~0x00000080);
                datetime_ = "";
                bitField0_ = (bitField0_ & ~0x00000100);
                endDatetime_ = "";
                bitField0_ = (bitField0_ & ~0x00000200);
                return this;
            }

            /**
             * Snapshot through buildPartial merged into a fresh builder, carrying only set fields
             * and unknown fields.
             */
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public com.google.protobuf.Descriptors.Descriptor
            getDescriptorForType() {
                return MobileAnalysis.internal_static_mobile_analysis_action_log_descriptor;
            }

            public action_log getDefaultInstanceForType() {
                return action_log.getDefaultInstance();
            }

            /**
             * Throws when any of fields 1 to 9 is missing; an unset endDatetime alone does not
             * stop the build.
             */
            public action_log build() {
                action_log result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies all ten values whether set or not, and rebuilds the has-bits from the
             * builder's so the message reports the same presence.
             */
            public action_log buildPartial() {
                action_log result = new action_log(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                // Copied even when unset; the value is then "" and the message reports it absent.
                result.appkey_ = appkey_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.uuid_ = uuid_;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.sessionid_ = sessionid_;
                if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                    to_bitField0_ |= 0x00000008;
                }
                result.ctx_ = ctx_;
                if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
                    to_bitField0_ |= 0x00000010;
                }
                result.pagename_ = pagename_;
                if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
                    to_bitField0_ |= 0x00000020;
                }
                result.action_ = action_;
                if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
                    to_bitField0_ |= 0x00000040;
                }
                result.extendinfo_ = extendinfo_;
                if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
                    to_bitField0_ |= 0x00000080;
                }
                result.userId_ = userId_;
                if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
                    to_bitField0_ |= 0x00000100;
                }
                result.datetime_ = datetime_;
                if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
                    to_bitField0_ |= 0x00000200;
                }
                // Last value copied; its bit 0x200 was carried just above.
                result.endDatetime_ = endDatetime_;
                // Has-bits are assigned after all values.
                result.bitField0_ = to_bitField0_;
                // Base-class hook after a message is produced from this builder.
                onBuilt();
                return result;
            }

            /**
             * Typed merge for action_log, base-class descriptor merge for any other message type.
             */
            public Builder mergeFrom(com.google.protobuf.Message other) {
                if (other instanceof action_log) {
                    return mergeFrom((action_log) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Overwrites only the fields other has set and keeps the rest. The default instance is
             * skipped by identity because it contributes nothing.
             */
            public Builder mergeFrom(action_log other) {
                if (other == action_log.getDefaultInstance()) return this;
                if (other.hasAppkey()) {
                    bitField0_ |= 0x00000001;
                    appkey_ = other.appkey_;
                    onChanged();
                }
                if (other.hasUuid()) {
                    bitField0_ |= 0x00000002;
                    uuid_ = other.uuid_;
                    onChanged();
                }
                if (other.hasSessionid()) {
                    bitField0_ |= 0x00000004;
                    sessionid_ = other.sessionid_;
                    onChanged();
                }
                if (other.hasCtx()) {
                    bitField0_ |= 0x00000008;
                    ctx_ = other.ctx_;
                    onChanged();
                }
                if (other.hasPagename()) {
                    bitField0_ |= 0x00000010;
                    pagename_ = other.pagename_;
                    onChanged();
                }
                if (other.hasAction()) {
                    bitField0_ |= 0x00000020;
                    action_ = other.action_;
                    onChanged();
                }
                if (other.hasExtendinfo()) {
                    bitField0_ |= 0x00000040;
                    extendinfo_ = other.extendinfo_;
                    onChanged();
                }
                if (other.hasUserId()) {
                    // The setter sets bit 0x80 and calls onChanged.
                    setUserId(other.getUserId());
                }
                if (other.hasDatetime()) {
                    bitField0_ |= 0x00000100;
                    datetime_ = other.datetime_;
                    onChanged();
                }
                // A set end time in other replaces this builder's, while an unset one leaves it
                // untouched.
                if (other.hasEndDatetime()) {
                    bitField0_ |= 0x00000200;
                    endDatetime_ = other.endDatetime_;
                    onChanged();
                }
                // Appends other's unknown fields to this builder's.
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            /**
             * Same nine-field rule as the message, computed fresh each time.
             */
            public final boolean isInitialized() {
                if (!hasAppkey()) {
                    return false;
                }
                if (!hasUuid()) {
                    return false;
                }
                if (!hasSessionid()) {
                    return false;
                }
                if (!hasCtx()) {
                    return false;
                }
                if (!hasPagename()) {
                    return false;
                }
                if (!hasAction()) {
                    return false;
                }
                if (!hasExtendinfo()) {
                    return false;
                }
                if (!hasUserId()) {
                    return false;
                }
                if (!hasDatetime()) {
                    return false;
                }
                return true;
            }

            /**
             * Partial parse merged into this builder; on failure the fields read so far are merged
             * before the exception propagates.
             */
            public Builder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                action_log parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    // Partial message attached by the parsing constructor.
                    parsedMessage = (action_log) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    // Null only if parsing threw without a partial message; nothing is merged
                    // then.
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Builder has-bits, same layout as the message's.
             */
            private int bitField0_;

            private Object appkey_ = "";

            public boolean hasAppkey() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            /**
             * Stores the decoded String whether or not the bytes were valid UTF-8, replacing the
             * bytes.
             */
            public String getAppkey() {
                Object ref = appkey_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref)
                            .toStringUtf8();
                    appkey_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString
            getAppkeyBytes() {
                Object ref = appkey_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    appkey_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Rejects null, marks field 1 present and stores the String unencoded.
             */
            public Builder setAppkey(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                appkey_ = value;
                onChanged();
                return this;
            }

            /**
             * Clears bit 0x01 and restores "" from the default instance.
             */
            public Builder clearAppkey() {
                bitField0_ = (bitField0_ & ~0x00000001);
                appkey_ = getDefaultInstance().getAppkey();
                onChanged();
                return this;
            }

            /**
             * Stores the bytes as given; they are decoded only when the String getter runs.
             */
            public Builder setAppkeyBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                appkey_ = value;
                onChanged();
                return this;
            }

            private Object uuid_ = "";

            public boolean hasUuid() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }

            public String getUuid() {
                Object ref = uuid_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref)
                            .toStringUtf8();
                    uuid_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString
            getUuidBytes() {
                Object ref = uuid_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    uuid_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setUuid(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                uuid_ = value;
                onChanged();
                return this;
            }

            public Builder clearUuid() {
                bitField0_ = (bitField0_ & ~0x00000002);
                uuid_ = getDefaultInstance().getUuid();
                onChanged();
                return this;
            }

            public Builder setUuidBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                uuid_ = value;
                onChanged();
                return this;
            }

            private Object sessionid_ = "";

            public boolean hasSessionid() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }

            public String getSessionid() {
                Object ref = sessionid_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref)
                            .toStringUtf8();
                    sessionid_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString
            getSessionidBytes() {
                Object ref = sessionid_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    sessionid_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setSessionid(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000004;
                sessionid_ = value;
                onChanged();
                return this;
            }

            public Builder clearSessionid() {
                bitField0_ = (bitField0_ & ~0x00000004);
                sessionid_ = getDefaultInstance().getSessionid();
                onChanged();
                return this;
            }

            public Builder setSessionidBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000004;
                sessionid_ = value;
                onChanged();
                return this;
            }

            private Object ctx_ = "";

            public boolean hasCtx() {
                return ((bitField0_ & 0x00000008) == 0x00000008);
            }

            public String getCtx() {
                Object ref = ctx_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref)
                            .toStringUtf8();
                    ctx_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString
            getCtxBytes() {
                Object ref = ctx_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    ctx_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Field 4 setter: null is rejected, and has-bit 0x08 is set.
             */
            public Builder setCtx(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000008;
                ctx_ = value;
                onChanged();
                return this;
            }

            /**
             * Clears bit 0x08; the built message would then fail isInitialized.
             */
            public Builder clearCtx() {
                bitField0_ = (bitField0_ & ~0x00000008);
                ctx_ = getDefaultInstance().getCtx();
                onChanged();
                return this;
            }

            public Builder setCtxBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000008;
                ctx_ = value;
                onChanged();
                return this;
            }

            private Object pagename_ = "";

            public boolean hasPagename() {
                return ((bitField0_ & 0x00000010) == 0x00000010);
            }

            public String getPagename() {
                Object ref = pagename_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref)
                            .toStringUtf8();
                    pagename_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString
            getPagenameBytes() {
                Object ref = pagename_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    pagename_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Field 5 setter with has-bit 0x10.
             */
            public Builder setPagename(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000010;
                pagename_ = value;
                onChanged();
                return this;
            }

            public Builder clearPagename() {
                bitField0_ = (bitField0_ & ~0x00000010);
                pagename_ = getDefaultInstance().getPagename();
                onChanged();
                return this;
            }

            public Builder setPagenameBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000010;
                pagename_ = value;
                onChanged();
                return this;
            }

            private Object action_ = "";

            public boolean hasAction() {
                return ((bitField0_ & 0x00000020) == 0x00000020);
            }

            public String getAction() {
                Object ref = action_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref)
                            .toStringUtf8();
                    action_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString
            getActionBytes() {
                Object ref = action_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    action_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Field 6 setter with has-bit 0x20.
             */
            public Builder setAction(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000020;
                action_ = value;
                onChanged();
                return this;
            }

            public Builder clearAction() {
                bitField0_ = (bitField0_ & ~0x00000020);
                action_ = getDefaultInstance().getAction();
                onChanged();
                return this;
            }

            public Builder setActionBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000020;
                action_ = value;
                onChanged();
                return this;
            }

            private Object extendinfo_ = "";

            public boolean hasExtendinfo() {
                return ((bitField0_ & 0x00000040) == 0x00000040);
            }

            public String getExtendinfo() {
                Object ref = extendinfo_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref)
                            .toStringUtf8();
                    extendinfo_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString
            getExtendinfoBytes() {
                Object ref = extendinfo_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    extendinfo_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Field 7 setter with has-bit 0x40.
             */
            public Builder setExtendinfo(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000040;
                extendinfo_ = value;
                onChanged();
                return this;
            }

            public Builder clearExtendinfo() {
                bitField0_ = (bitField0_ & ~0x00000040);
                extendinfo_ = getDefaultInstance().getExtendinfo();
                onChanged();
                return this;
            }

            public Builder setExtendinfoBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000040;
                extendinfo_ = value;
                onChanged();
                return this;
            }

            private int userId_;

            public boolean hasUserId() {
                return ((bitField0_ & 0x00000080) == 0x00000080);
            }

            public int getUserId() {
                return userId_;
            }

            /**
             * Accepts any int, 0 included, and sets bit 0x80.
             */
            public Builder setUserId(int value) {
                bitField0_ |= 0x00000080;
                userId_ = value;
                onChanged();
                return this;
            }

            /**
             * Clears bit 0x80 and zeroes the value.
             */
            public Builder clearUserId() {
                bitField0_ = (bitField0_ & ~0x00000080);
                userId_ = 0;
                onChanged();
                return this;
            }

            private Object datetime_ = "";

            public boolean hasDatetime() {
                return ((bitField0_ & 0x00000100) == 0x00000100);
            }

            public String getDatetime() {
                Object ref = datetime_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref)
                            .toStringUtf8();
                    datetime_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString
            getDatetimeBytes() {
                Object ref = datetime_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    datetime_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Field 9 setter with has-bit 0x100.
             */
            public Builder setDatetime(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000100;
                datetime_ = value;
                onChanged();
                return this;
            }

            public Builder clearDatetime() {
                bitField0_ = (bitField0_ & ~0x00000100);
                datetime_ = getDefaultInstance().getDatetime();
                onChanged();
                return this;
            }

            public Builder setDatetimeBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000100;
                datetime_ = value;
                onChanged();
                return this;
            }

            private Object endDatetime_ = "";

            public boolean hasEndDatetime() {
                return ((bitField0_ & 0x00000200) == 0x00000200);
            }

            public String getEndDatetime() {
                Object ref = endDatetime_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref)
                            .toStringUtf8();
                    endDatetime_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString
            getEndDatetimeBytes() {
                Object ref = endDatetime_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    endDatetime_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Field 10 setter with has-bit 0x200; setting it is optional for build().
             */
            public Builder setEndDatetime(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000200;
                endDatetime_ = value;
                onChanged();
                return this;
            }

            /**
             * Clears bit 0x200 and restores ""; build() still succeeds afterwards if fields 1 to 9
             * are set.
             */
            public Builder clearEndDatetime() {
                bitField0_ = (bitField0_ & ~0x00000200);
                endDatetime_ = getDefaultInstance().getEndDatetime();
                onChanged();
                return this;
            }

            /**
             * Stores raw bytes for the optional end time without UTF-8 validation.
             */
            public Builder setEndDatetimeBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000200;
                endDatetime_ = value;
                onChanged();
                return this;
            }
        }

        static {
            // Builds the shared default on first use of action_log, with every has-bit clear.
            defaultInstance = new action_log(true);
            defaultInstance.initFields();
        }
    }

    /**
     * Read accessors shared by error_log and its Builder, covering seven fields.
     */
    public interface error_logOrBuilder
            extends com.google.protobuf.MessageOrBuilder {

        boolean hasAppkey();

        String getAppkey();

        ByteString getAppkeyBytes();

        boolean hasUuid();

        String getUuid();

        ByteString getUuidBytes();

        boolean hasSessionid();

        String getSessionid();

        ByteString getSessionidBytes();

        boolean hasCtx();

        String getCtx();

        ByteString getCtxBytes();

        /**
         * Tests has-bit 0x10 for field 5, the error text.
         */
        boolean hasErrmsg();

        String getErrmsg();

        ByteString getErrmsgBytes();

        boolean hasUserId();

        int getUserId();

        boolean hasDatetime();

        String getDatetime();

        ByteString getDatetimeBytes();
    }

    /**
     * Immutable error message with seven fields, all of which isInitialized requires. bitField0_
     * uses bits 0x01 through 0x40 for fields 1 through 7, and instances come from the Builder,
     * PARSER or the default instance.
     */
    public static final class error_log extends
            com.google.protobuf.GeneratedMessage
            implements error_logOrBuilder {

        /**
         * Copies the builder's unknown fields; buildPartial fills in the rest.
         */
        private error_log(
                com.google.protobuf.GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        /**
         * Used only by the static block, with the fields null until initFields runs.
         */
        private error_log(boolean noInit) {
            this.unknownFields =
                    com.google.protobuf.UnknownFieldSet.getDefaultInstance();
        }

        /**
         * Shared empty message: every has method returns false.
         */
        private static final error_log defaultInstance;

        public static error_log getDefaultInstance() {
            return defaultInstance;
        }

        public error_log getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Unrecognized tags, re-emitted by writeTo.
         */
        private final com.google.protobuf.UnknownFieldSet unknownFields;

        public final com.google.protobuf.UnknownFieldSet
        getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Parses fields until the end of input or an end-group tag, without checking required
         * fields.
         */
        private error_log(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            // Defaults first, so fields absent from the input read as "" or 0.
            initFields();
            com.google.protobuf.UnknownFieldSet.Builder unknownFields =
                    com.google.protobuf.UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                // Exits on tag 0 or when parseUnknownField returns false.
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Unlisted tags and wrong wire types are kept as unknown fields.
                        default: {
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Tag 10 is 1 << 3 | 2; a duplicate later in the input replaces the
                        // earlier value.
                        case 10: {
                            bitField0_ |= 0x00000001;
                            appkey_ = input.readBytes();
                            break;
                        }
                        case 18: {
                            bitField0_ |= 0x00000002;
                            uuid_ = input.readBytes();
                            break;
                        }
                        case 26: {
                            bitField0_ |= 0x00000004;
                            sessionid_ = input.readBytes();
                            break;
                        }
                        // Tag 34 is 4 << 3 | 2, field 4, with has-bit 0x08.
                        case 34: {
                            bitField0_ |= 0x00000008;
                            ctx_ = input.readBytes();
                            break;
                        }
                        // Tag 42 is 5 << 3 | 2, the error text, with has-bit 0x10.
                        case 42: {
                            bitField0_ |= 0x00000010;
                            errmsg_ = input.readBytes();
                            break;
                        }
                        // Tag 48 is 6 << 3 | 0, a varint; field 6 holds the user id in this
                        // message.
                        case 48: {
                            bitField0_ |= 0x00000020;
                            userId_ = input.readInt32();
                            break;
                        }
                        // Tag 58 is 7 << 3 | 2 (56 + 2), the last known field, with has-bit 0x40.
                        case 58: {
                            bitField0_ |= 0x00000040;
                            datetime_ = input.readBytes();
                            break;
                        }
                    }
                }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // Attaches the partial message for Builder.mergeFrom to recover.
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                // Rewraps other I/O errors, keeping the partial message attached.
                throw new com.google.protobuf.InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Runs on every exit path so a partial message carries its unknown fields.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
            // Outer static field filled in at index 2 by the outer static initializer.
            return MobileAnalysis.internal_static_mobile_analysis_error_log_descriptor;
        }

        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            // Binds the seven accessor names to this class and its Builder on first use.
            return MobileAnalysis.internal_static_mobile_analysis_error_log_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            error_log.class, error_log.Builder.class);
        }

        /**
         * Shared parser; the non-partial parse methods check all seven fields after it returns.
         */
        public static Parser<error_log> PARSER =
                new AbstractParser<error_log>() {
                    public error_log parsePartialFrom(
                            com.google.protobuf.CodedInputStream input,
                            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                            throws com.google.protobuf.InvalidProtocolBufferException {
                        return new error_log(input, extensionRegistry);
                    }
                };

        public Parser<error_log> getParserForType() {
            return PARSER;
        }

        /**
         * Has-bits for seven fields; user id (field 6) is 0x20 and datetime (field 7) is 0x40.
         */
        private int bitField0_;
        public static final int APPKEY_FIELD_NUMBER = 1;
        /**
         * String or ByteString, converted lazily.
         */
        private Object appkey_;

        public boolean hasAppkey() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * Caches the decoded String only when the bytes are valid UTF-8.
         */
        public String getAppkey() {
            Object ref = appkey_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    appkey_ = s;
                }
                return s;
            }
        }

        /**
         * Keeps the encoded bytes in place of the String for later writes.
         */
        public ByteString
        getAppkeyBytes() {
            Object ref = appkey_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                appkey_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int UUID_FIELD_NUMBER = 2;
        private Object uuid_;

        public boolean hasUuid() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        public String getUuid() {
            Object ref = uuid_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    uuid_ = s;
                }
                return s;
            }
        }

        public ByteString
        getUuidBytes() {
            Object ref = uuid_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                uuid_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int SESSIONID_FIELD_NUMBER = 3;
        private Object sessionid_;

        public boolean hasSessionid() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        public String getSessionid() {
            Object ref = sessionid_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    sessionid_ = s;
                }
                return s;
            }
        }

        public ByteString
        getSessionidBytes() {
            Object ref = sessionid_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                sessionid_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Field 4 on the wire, tag 34.
         */
        public static final int CTX_FIELD_NUMBER = 4;
        private Object ctx_;

        public boolean hasCtx() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }

        public String getCtx() {
            Object ref = ctx_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    ctx_ = s;
                }
                return s;
            }
        }

        public ByteString
        getCtxBytes() {
            Object ref = ctx_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                ctx_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Field 5 on the wire, tag 42.
         */
        public static final int ERRMSG_FIELD_NUMBER = 5;
        private Object errmsg_;

        public boolean hasErrmsg() {
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }

        /**
         * Decoding and caching follow the same valid-UTF-8 rule; an error text with invalid bytes
         * is decoded again on each call.
         */
        public String getErrmsg() {
            Object ref = errmsg_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    errmsg_ = s;
                }
                return s;
            }
        }

        public ByteString
        getErrmsgBytes() {
            Object ref = errmsg_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                errmsg_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Field 6 on the wire, a varint with tag 48.
         */
        public static final int USER_ID_FIELD_NUMBER = 6;
        private int userId_;

        public boolean hasUserId() {
            return ((bitField0_ & 0x00000020) == 0x00000020);
        }

        /**
         * Returns 0 when the field is absent.
         */
        public int getUserId() {
            return userId_;
        }

        /**
         * Field 7 on the wire, tag 58.
         */
        public static final int DATETIME_FIELD_NUMBER = 7;
        private Object datetime_;

        public boolean hasDatetime() {
            return ((bitField0_ & 0x00000040) == 0x00000040);
        }

        public String getDatetime() {
            Object ref = datetime_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    datetime_ = s;
                }
                return s;
            }
        }

        public ByteString
        getDatetimeBytes() {
            Object ref = datetime_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                datetime_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Defaults for all seven fields; has-bits are left untouched.
         */
        private void initFields() {
            appkey_ = "";
            uuid_ = "";
            sessionid_ = "";
            ctx_ = "";
            errmsg_ = "";
            userId_ = 0;
            datetime_ = "";
        }

        /**
         * -1 means not computed, 0 false, 1 true.
         */
        private byte memoizedIsInitialized = -1;

        /**
         * Requires all seven has-bits in field order. A message missing only the error text stores
         * 0 at the fifth check.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) return isInitialized == 1;

            if (!hasAppkey()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasUuid()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasSessionid()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasCtx()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasErrmsg()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasUserId()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasDatetime()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Present fields go out in field-number order, then the unknown fields.
         */
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws java.io.IOException {
            // Fills the size cache before writing.
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeBytes(1, getAppkeyBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeBytes(2, getUuidBytes());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeBytes(3, getSessionidBytes());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.writeBytes(4, getCtxBytes());
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                output.writeBytes(5, getErrmsgBytes());
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                // Varint; a negative user id takes ten bytes.
                output.writeInt32(6, userId_);
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                output.writeBytes(7, getDatetimeBytes());
            }
            // Unknown fields are written after all known ones.
            getUnknownFields().writeTo(output);
        }

        /**
         * -1 until first computed.
         */
        private int memoizedSerializedSize = -1;

        /**
         * Sums encoded sizes of the present fields and the unknown fields and caches the total.
         * For example, errmsg "oops" adds 1 + 1 + 4 = 6 bytes, and user id 5 adds 1 + 1 = 2.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeBytesSize(1, getAppkeyBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeBytesSize(2, getUuidBytes());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeBytesSize(3, getSessionidBytes());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeBytesSize(4, getCtxBytes());
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeBytesSize(5, getErrmsgBytes());
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt32Size(6, userId_);
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeBytesSize(7, getDatetimeBytes());
            }
            // Keeps the total equal to what writeTo emits.
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;

        /**
         * Java serialization uses the base class's replacement object.
         */
        protected Object writeReplace()
                throws java.io.ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Full parse that throws if any of the seven fields is missing.
         */
        public static error_log parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static error_log parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Parses a byte array under the same rules.
         */
        public static error_log parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static error_log parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Reads the remaining stream as one message.
         */
        public static error_log parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return PARSER.parseFrom(input);
        }

        public static error_log parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Reads one length-prefixed message, or returns null at the end of the stream.
         */
        public static error_log parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static error_log parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        /**
         * Parses from an existing CodedInputStream.
         */
        public static error_log parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return PARSER.parseFrom(input);
        }

        public static error_log parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Empty builder; build() throws until all seven fields are set.
         */
        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Copies the prototype's set fields and unknown fields.
         */
        public static Builder newBuilder(error_log prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        /**
         * The builder is independent of this message.
         */
        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Builder linked to a parent that onChanged notifies.
         */
        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Mutable counterpart of error_log with the seven-bit layout; each buildPartial makes a
         * new message from its current state.
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessage.Builder<Builder>
                implements error_logOrBuilder {
            public static final com.google.protobuf.Descriptors.Descriptor
            getDescriptor() {
                return MobileAnalysis.internal_static_mobile_analysis_error_log_descriptor;
            }

            /**
             * Same accessor table as the message.
             */
            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return MobileAnalysis.internal_static_mobile_analysis_error_log_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                error_log.class, error_log.Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
                }
            }

            /**
             * Creates a parentless builder for newBuilder and clone.
             */
            private static Builder create() {
                return new Builder();
            }

            /**
             * Resets the unknown fields and then each field, clearing bits 0x01 through 0x40.
             */
            public Builder clear() {
                super.clear();
                appkey_ = "";
                bitField0_ = (bitField0_ & ~0x00000001);
                uuid_ = "";
                bitField0_ = (bitField0_ & ~0x00000002);
                sessionid_ = "";
                bitField0_ = (bitField0_ & ~0x00000004);
                ctx_ = "";
                bitField0_ = (bitField0_ & ~0x00000008);
                errmsg_ = "";
                bitField0_ = (bitField0_ & ~0x00000010);
                userId_ = 0;
                bitField0_ = (bitField0_ & ~0x00000020);
                datetime_ = "";
                bitField0_ = (bitField0_ & ~0x00000040);
                return this;
            }

            /**
             * Snapshot merged into a fresh builder, carrying set fields and unknown fields only.
             */
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public com.google.protobuf.Descriptors.Descriptor
            getDescriptorForType() {
                return MobileAnalysis.internal_static_mobile_analysis_error_log_descriptor;
            }

            public error_log getDefaultInstanceForType() {
                return error_log.getDefaultInstance();
            }

            /**
             * Throws when any of the seven fields is missing, for example after clearErrmsg.
             */
            public error_log build() {
                error_log result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies all seven values and rebuilds the has-bits from the builder's.
             */
            public error_log buildPartial() {
                error_log result = new error_log(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                // Copied even when unset; the message then reports it absent with the value "".
                result.appkey_ = appkey_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.uuid_ = uuid_;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.sessionid_ = sessionid_;
                if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                    to_bitField0_ |= 0x00000008;
                }
                result.ctx_ = ctx_;
                if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
                    to_bitField0_ |= 0x00000010;
                }
                result.errmsg_ = errmsg_;
                if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
                    to_bitField0_ |= 0x00000020;
                }
                result.userId_ = userId_;
                if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
                    to_bitField0_ |= 0x00000040;
                }
                result.datetime_ = datetime_;
                // Has-bits are assigned after the values.
                result.bitField0_ = to_bitField0_;
                // Base-class hook after building.
                onBuilt();
                return result;
            }

            /**
             * Typed merge for error_log, base-class merge for other types.
             */
            public Builder mergeFrom(com.google.protobuf.Message other) {
                if (other instanceof error_log) {
                    return mergeFrom((error_log) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Overwrites only the fields set in other; the default instance is skipped by
             * identity.
             */
            public Builder mergeFrom(error_log other) {
                if (other == error_log.getDefaultInstance()) return this;
                if (other.hasAppkey()) {
                    bitField0_ |= 0x00000001;
                    appkey_ = other.appkey_;
                    onChanged();
                }
                if (other.hasUuid()) {
                    bitField0_ |= 0x00000002;
                    uuid_ = other.uuid_;
                    onChanged();
                }
                if (other.hasSessionid()) {
                    bitField0_ |= 0x00000004;
                    sessionid_ = other.sessionid_;
                    onChanged();
                }
                if (other.hasCtx()) {
                    bitField0_ |= 0x00000008;
                    ctx_ = other.ctx_;
                    onChanged();
                }
                if (other.hasErrmsg()) {
                    bitField0_ |= 0x00000010;
                    errmsg_ = other.errmsg_;
                    onChanged();
                }
                if (other.hasUserId()) {
                    // The setter sets bit 0x20 and calls onChanged.
                    setUserId(other.getUserId());
                }
                if (other.hasDatetime()) {
                    bitField0_ |= 0x00000040;
                    datetime_ = other.datetime_;
                    onChanged();
                }
                // Adds other's unknown fields to this builder's.
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            /**
             * Same seven-field rule as the message, recomputed on each call.
             */
            public final boolean isInitialized() {
                if (!hasAppkey()) {
                    return false;
                }
                if (!hasUuid()) {
                    return false;
                }
                if (!hasSessionid()) {
                    return false;
                }
                if (!hasCtx()) {
                    return false;
                }
                if (!hasErrmsg()) {
                    return false;
                }
                if (!hasUserId()) {
                    return false;
                }
                if (!hasDatetime()) {
                    return false;
                }
                return true;
            }

            /**
             * Partial parse merged in; on failure, what was read is merged before the exception
             * propagates.
             */
            public Builder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                error_log parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    // Partial message attached by the parsing constructor.
                    parsedMessage = (error_log) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    // Null only when no partial message was available, and then nothing is merged.
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Builder has-bits, same layout as the message's.
             */
            private int bitField0_;

            private Object appkey_ = "";

            public boolean hasAppkey() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            /**
             * Stores the decoded String regardless of UTF-8 validity.
             */
            public String getAppkey() {
                Object ref = appkey_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref)
                            .toStringUtf8();
                    appkey_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString
            getAppkeyBytes() {
                Object ref = appkey_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    appkey_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Rejects null, sets bit 0x01 and stores the String.
             */
            public Builder setAppkey(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                appkey_ = value;
                onChanged();
                return this;
            }

            /**
             * Clears bit 0x01 and restores "" from the default instance.
             */
            public Builder clearAppkey() {
                bitField0_ = (bitField0_ & ~0x00000001);
                appkey_ = getDefaultInstance().getAppkey();
                onChanged();
                return this;
            }

            /**
             * Stores the bytes without validating them.
             */
            public Builder setAppkeyBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                appkey_ = value;
                onChanged();
                return this;
            }

            private Object uuid_ = "";

            public boolean hasUuid() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }

            public String getUuid() {
                Object ref = uuid_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref)
                            .toStringUtf8();
                    uuid_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString
            getUuidBytes() {
                Object ref = uuid_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    uuid_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setUuid(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                uuid_ = value;
                onChanged();
                return this;
            }

            public Builder clearUuid() {
                bitField0_ = (bitField0_ & ~0x00000002);
                uuid_ = getDefaultInstance().getUuid();
                onChanged();
                return this;
            }

            public Builder setUuidBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                uuid_ = value;
                onChanged();
                return this;
            }

            private Object sessionid_ = "";

            public boolean hasSessionid() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }

            public String getSessionid() {
                Object ref = sessionid_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref)
                            .toStringUtf8();
                    sessionid_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString
            getSessionidBytes() {
                Object ref = sessionid_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    sessionid_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setSessionid(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000004;
                sessionid_ = value;
                onChanged();
                return this;
            }

            public Builder clearSessionid() {
                bitField0_ = (bitField0_ & ~0x00000004);
                sessionid_ = getDefaultInstance().getSessionid();
                onChanged();
                return this;
            }

            public Builder setSessionidBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000004;
                sessionid_ = value;
                onChanged();
                return this;
            }

            private Object ctx_ = "";

            public boolean hasCtx() {
                return ((bitField0_ & 0x00000008) == 0x00000008);
            }

            public String getCtx() {
                Object ref = ctx_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref)
                            .toStringUtf8();
                    ctx_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString
            getCtxBytes() {
                Object ref = ctx_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    ctx_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Field 4 setter with has-bit 0x08.
             */
            public Builder setCtx(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000008;
                ctx_ = value;
                onChanged();
                return this;
            }

            public Builder clearCtx() {
                bitField0_ = (bitField0_ & ~0x00000008);
                ctx_ = getDefaultInstance().getCtx();
                onChanged();
                return this;
            }

            public Builder setCtxBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000008;
                ctx_ = value;
                onChanged();
                return this;
            }

            private Object errmsg_ = "";

            public boolean hasErrmsg() {
                return ((bitField0_ & 0x00000010) == 0x00000010);
            }

            public String getErrmsg() {
                Object ref = errmsg_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref)
                            .toStringUtf8();
                    errmsg_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString
            getErrmsgBytes() {
                Object ref = errmsg_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    errmsg_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Field 5 setter with has-bit 0x10; null is rejected.
             */
            public Builder setErrmsg(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000010;
                errmsg_ = value;
                onChanged();
                return this;
            }

            /**
             * Clears bit 0x10, so build() throws until the error text is set again.
             */
            public Builder clearErrmsg() {
                bitField0_ = (bitField0_ & ~0x00000010);
                errmsg_ = getDefaultInstance().getErrmsg();
                onChanged();
                return this;
            }

            /**
             * Stores the error text as raw bytes; invalid UTF-8 shows up as replacement characters
             * when read as a String.
             */
            public Builder setErrmsgBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000010;
                errmsg_ = value;
                onChanged();
                return this;
            }

            private int userId_;

            public boolean hasUserId() {
                return ((bitField0_ & 0x00000020) == 0x00000020);
            }

            public int getUserId() {
                return userId_;
            }

            /**
             * Accepts any int, 0 included, and sets bit 0x20.
             */
            public Builder setUserId(int value) {
                bitField0_ |= 0x00000020;
                userId_ = value;
                onChanged();
                return this;
            }

            /**
             * Clears bit 0x20 and zeroes the value.
             */
            public Builder clearUserId() {
                bitField0_ = (bitField0_ & ~0x00000020);
                userId_ = 0;
                onChanged();
                return this;
            }

            private Object datetime_ = "";

            public boolean hasDatetime() {
                return ((bitField0_ & 0x00000040) == 0x00000040);
            }

            public String getDatetime() {
                Object ref = datetime_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref)
                            .toStringUtf8();
                    datetime_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString
            getDatetimeBytes() {
                Object ref = datetime_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    datetime_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Field 7 setter with has-bit 0x40.
             */
            public Builder setDatetime(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000040;
                datetime_ = value;
                onChanged();
                return this;
            }

            /**
             * Clears bit 0x40 and restores "".
             */
            public Builder clearDatetime() {
                bitField0_ = (bitField0_ & ~0x00000040);
                datetime_ = getDefaultInstance().getDatetime();
                onChanged();
                return this;
            }

            public Builder setDatetimeBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000040;
                datetime_ = value;
                onChanged();
                return this;
            }
        }

        static {
            // Builds the shared default on first use of error_log, with every has-bit clear.
            defaultInstance = new error_log(true);
            defaultInstance.initFields();
        }
    }

    /**
     * Descriptor for client_session, set by the assigner below and read by that class's
     * getDescriptor methods.
     */
    static com.google.protobuf.Descriptors.Descriptor
            internal_static_mobile_analysis_client_session_descriptor;
    /**
     * Accessor table for client_session, created with its field names and bound to classes lazily
     * through ensureFieldAccessorsInitialized.
     */
    static
    GeneratedMessage.FieldAccessorTable internal_static_mobile_analysis_client_session_fieldAccessorTable;
    /**
     * Descriptor for action_log, taken from index 1 of the file's message types.
     */
    static com.google.protobuf.Descriptors.Descriptor
            internal_static_mobile_analysis_action_log_descriptor;
    /**
     * Accessor table for action_log's ten fields.
     */
    static
    GeneratedMessage.FieldAccessorTable internal_static_mobile_analysis_action_log_fieldAccessorTable;
    /**
     * Descriptor for error_log, taken from index 2 of the file's message types.
     */
    static com.google.protobuf.Descriptors.Descriptor
            internal_static_mobile_analysis_error_log_descriptor;
    /**
     * Accessor table for error_log's seven fields.
     */
    static
    GeneratedMessage.FieldAccessorTable internal_static_mobile_analysis_error_log_fieldAccessorTable;

    /**
     * File-level descriptor; calling this runs the static initializer below first if it has not
     * run yet.
     */
    public static com.google.protobuf.Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }

    /**
     * Assigned inside the assigner callback before any message descriptor is read from it.
     */
    static com.google.protobuf.Descriptors.FileDescriptor
            descriptor;

    static {
        // The serialized file descriptor written as string pieces that the library turns back into
        // bytes. Its field numbers and types must stay consistent with the tags and accessors in
        // the message classes above.
        String[] descriptorData = {
                "\n\033proto/mobile_analysis.proto\022\017mobile_ana" +
                        "lysis\"\237\001\n\016client_session\022\016\n\006appkey\030\001 \002(" +
                        "\t\022\014\n\004uuid\030\002 \002(\t\022\021\n\tsessionid\030\003 \002(\t\022\017\n\007c" +
                        "hannel\030\004 \002(\005\022\023\n\013app_version\030\005 \002(\t\022\023\n\013de" +
                        "vice_info\030\006 \002(\t\022\017\n\007user_id\030\007 \002(\005\022\020\n\010dat" +
                        "etime\030\010 \002(\t\"\271\001\n\naction_log\022\016\n\006appkey\030\001 \002" +
                        "(\t\022\014\n\004uuid\030\002 \002(\t\022\021\n\tsessionid\030\003 \002(\t\022\013\n\003" +
                        "ctx\030\004 \002(\t\022\020\n\010pagename\030\005 \002(\t\022\016\n\006action\030\006" +
                        " \002(\t\022\022\n\nextendinfo\030\007 \002(\t\022\017\n\007user_id\030\010 \002(" +
                        "\005\022\020\n\010datetime\030\t \002(\t\022\024\n\014end_datetime\030\n \001(" +
                        "\t\"|\n\terror_log\022\016\n\006appkey\030\001 \002(\t\022\014\n\004uu" +
                        "id\030\002 \002(\t\022\021\n\tsessionid\030\003 \002(\t\022\013\n\003ctx\030\004 \002(\t" +
                        "\022\016\n\006errmsg\030\005 \002(\t\022\017\n\007user_id\030\006 \002(\005\022\020\n\010dat" +
                        "etime\030\007 \002(\tB)\n\027com.cdtv.proto.protobufB\016" +
                        "MobileAnalysis"
        };
        // Callback the library runs once the file descriptor has been built; it publishes the
        // descriptor and creates each accessor table.
        com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    public ExtensionRegistry assignDescriptors(
                            com.google.protobuf.Descriptors.FileDescriptor root) {
                        // Stored first because the lines below read message types through
                        // getDescriptor().
                        descriptor = root;
                        // Index 0 of the file's message types; the indices 0, 1 and 2 used here
                        // must follow the order of the messages in the descriptor data.
                        internal_static_mobile_analysis_client_session_descriptor =
                                getDescriptor().getMessageTypes().get(0);
                        // Names are the camel-case suffixes of the accessor methods; for example
                        // "AppVersion" maps to getAppVersion, hasAppVersion and setAppVersion.
                        // They are listed in field order.
                        internal_static_mobile_analysis_client_session_fieldAccessorTable =
                                new GeneratedMessage.FieldAccessorTable(
                                        internal_static_mobile_analysis_client_session_descriptor,
                                        new String[]{"Appkey", "Uuid", "Sessionid", "Channel", "AppVersion", "DeviceInfo", "UserId", "Datetime",});
                        internal_static_mobile_analysis_action_log_descriptor =
                                getDescriptor().getMessageTypes().get(1);
                        // Ten names, including "EndDatetime", the one field isInitialized leaves
                        // optional.
                        internal_static_mobile_analysis_action_log_fieldAccessorTable =
                                new GeneratedMessage.FieldAccessorTable(
                                        internal_static_mobile_analysis_action_log_descriptor,
                                        new String[]{"Appkey", "Uuid", "Sessionid", "Ctx", "Pagename", "Action", "Extendinfo", "UserId", "Datetime", "EndDatetime",});
                        internal_static_mobile_analysis_error_log_descriptor =
                                getDescriptor().getMessageTypes().get(2);
                        // Seven names matching error_log's accessors in field order.
                        internal_static_mobile_analysis_error_log_fieldAccessorTable =
                                new GeneratedMessage.FieldAccessorTable(
                                        internal_static_mobile_analysis_error_log_descriptor,
                                        new String[]{"Appkey", "Uuid", "Sessionid", "Ctx", "Errmsg", "UserId", "Datetime",});
                        // Returning null tells the library there is no extension registry to fill.
                        return null;
                    }
                };
        // Parses the descriptor data with no dependency files, then runs the assigner; this
        // happens once, during the outer class's static initialization.
        com.google.protobuf.Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[]{}, assigner);
    }
}
