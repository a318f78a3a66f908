package com.quatetix.gplayapi;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

/**
 * Protobuf type {@code com.quatetix.gplayapi.ListResponse}
 */
public final class ListResponse extends
        GeneratedMessageLite<ListResponse, ListResponse.Builder> implements
        // @@protoc_insertion_point(message_implements:com.quatetix.gplayapi.ListResponse)
        ListResponseOrBuilder {
    private ListResponse() {
        bucket_ = emptyProtobufList();
        item_ = emptyProtobufList();
    }

    public static final int BUCKET_FIELD_NUMBER = 1;
    private Internal.ProtobufList<Bucket> bucket_;

    /**
     * <code>repeated .com.quatetix.gplayapi.Bucket bucket = 1;</code>
     */
    @Override
    public List<Bucket> getBucketList() {
        return bucket_;
    }

    /**
     * <code>repeated .com.quatetix.gplayapi.Bucket bucket = 1;</code>
     */
    public List<? extends BucketOrBuilder> getBucketOrBuilderList() {
        return bucket_;
    }

    /**
     * <code>repeated .com.quatetix.gplayapi.Bucket bucket = 1;</code>
     */
    @Override
    public int getBucketCount() {
        return bucket_.size();
    }

    /**
     * <code>repeated .com.quatetix.gplayapi.Bucket bucket = 1;</code>
     */
    @Override
    public Bucket getBucket(int index) {
        return bucket_.get(index);
    }

    /**
     * <code>repeated .com.quatetix.gplayapi.Bucket bucket = 1;</code>
     */
    public BucketOrBuilder getBucketOrBuilder(
            int index) {
        return bucket_.get(index);
    }

    private void ensureBucketIsMutable() {
        Internal.ProtobufList<Bucket> tmp =
                bucket_;
        if (!tmp.isModifiable()) {
            bucket_ =
                    GeneratedMessageLite.mutableCopy(tmp);

        }
    }

    /**
     * <code>repeated .com.quatetix.gplayapi.Bucket bucket = 1;</code>
     */
    private void setBucket(
            int index, Bucket value) {
        value.getClass();
        ensureBucketIsMutable();
        bucket_.set(index, value);
    }

    /**
     * <code>repeated .com.quatetix.gplayapi.Bucket bucket = 1;</code>
     */
    private void addBucket(Bucket value) {
        value.getClass();
        ensureBucketIsMutable();
        bucket_.add(value);
    }

    /**
     * <code>repeated .com.quatetix.gplayapi.Bucket bucket = 1;</code>
     */
    private void addBucket(
            int index, Bucket value) {
        value.getClass();
        ensureBucketIsMutable();
        bucket_.add(index, value);
    }

    /**
     * <code>repeated .com.quatetix.gplayapi.Bucket bucket = 1;</code>
     */
    private void addAllBucket(
            Iterable<? extends Bucket> values) {
        ensureBucketIsMutable();
        AbstractMessageLite.addAll(
                values, bucket_);
    }

    /**
     * <code>repeated .com.quatetix.gplayapi.Bucket bucket = 1;</code>
     */
    private void clearBucket() {
        bucket_ = emptyProtobufList();
    }

    /**
     * <code>repeated .com.quatetix.gplayapi.Bucket bucket = 1;</code>
     */
    private void removeBucket(int index) {
        ensureBucketIsMutable();
        bucket_.remove(index);
    }

    public static final int ITEM_FIELD_NUMBER = 2;
    private Internal.ProtobufList<Item> item_;

    /**
     * <code>repeated .com.quatetix.gplayapi.Item item = 2;</code>
     */
    @Override
    public List<Item> getItemList() {
        return item_;
    }

    /**
     * <code>repeated .com.quatetix.gplayapi.Item item = 2;</code>
     */
    public List<? extends ItemOrBuilder> getItemOrBuilderList() {
        return item_;
    }

    /**
     * <code>repeated .com.quatetix.gplayapi.Item item = 2;</code>
     */
    @Override
    public int getItemCount() {
        return item_.size();
    }

    /**
     * <code>repeated .com.quatetix.gplayapi.Item item = 2;</code>
     */
    @Override
    public Item getItem(int index) {
        return item_.get(index);
    }

    /**
     * <code>repeated .com.quatetix.gplayapi.Item item = 2;</code>
     */
    public ItemOrBuilder getItemOrBuilder(
            int index) {
        return item_.get(index);
    }

    private void ensureItemIsMutable() {
        Internal.ProtobufList<Item> tmp =
                item_;
        if (!tmp.isModifiable()) {
            item_ =
                    GeneratedMessageLite.mutableCopy(tmp);

        }
    }

    /**
     * <code>repeated .com.quatetix.gplayapi.Item item = 2;</code>
     */
    private void setItem(
            int index, Item value) {
        value.getClass();
        ensureItemIsMutable();
        item_.set(index, value);
    }

    /**
     * <code>repeated .com.quatetix.gplayapi.Item item = 2;</code>
     */
    private void addItem(Item value) {
        value.getClass();
        ensureItemIsMutable();
        item_.add(value);
    }

    /**
     * <code>repeated .com.quatetix.gplayapi.Item item = 2;</code>
     */
    private void addItem(
            int index, Item value) {
        value.getClass();
        ensureItemIsMutable();
        item_.add(index, value);
    }

    /**
     * <code>repeated .com.quatetix.gplayapi.Item item = 2;</code>
     */
    private void addAllItem(
            Iterable<? extends Item> values) {
        ensureItemIsMutable();
        AbstractMessageLite.addAll(
                values, item_);
    }

    /**
     * <code>repeated .com.quatetix.gplayapi.Item item = 2;</code>
     */
    private void clearItem() {
        item_ = emptyProtobufList();
    }

    /**
     * <code>repeated .com.quatetix.gplayapi.Item item = 2;</code>
     */
    private void removeItem(int index) {
        ensureItemIsMutable();
        item_.remove(index);
    }

    public static ListResponse parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ListResponse parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ListResponse parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ListResponse parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ListResponse parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ListResponse parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ListResponse parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static ListResponse parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ListResponse parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ListResponse parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ListResponse parseFrom(CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static ListResponse parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(ListResponse prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code com.quatetix.gplayapi.ListResponse}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    ListResponse, Builder> implements
            // @@protoc_insertion_point(builder_implements:com.quatetix.gplayapi.ListResponse)
            ListResponseOrBuilder {
        // Construct using com.quatetix.gplayapi.ListResponse.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>repeated .com.quatetix.gplayapi.Bucket bucket = 1;</code>
         */
        @Override
        public List<Bucket> getBucketList() {
            return Collections.unmodifiableList(
                    ((ListResponse) instance).getBucketList());
        }

        /**
         * <code>repeated .com.quatetix.gplayapi.Bucket bucket = 1;</code>
         */
        @Override
        public int getBucketCount() {
            return ((ListResponse) instance).getBucketCount();
        }

        /**
         * <code>repeated .com.quatetix.gplayapi.Bucket bucket = 1;</code>
         */
        @Override
        public Bucket getBucket(int index) {
            return ((ListResponse) instance).getBucket(index);
        }

        /**
         * <code>repeated .com.quatetix.gplayapi.Bucket bucket = 1;</code>
         */
        public Builder setBucket(
                int index, Bucket value) {
            copyOnWrite();
            ((ListResponse) instance).setBucket(index, value);
            return this;
        }

        /**
         * <code>repeated .com.quatetix.gplayapi.Bucket bucket = 1;</code>
         */
        public Builder setBucket(
                int index, Bucket.Builder builderForValue) {
            copyOnWrite();
            ((ListResponse) instance).setBucket(index,
                    builderForValue.build());
            return this;
        }

        /**
         * <code>repeated .com.quatetix.gplayapi.Bucket bucket = 1;</code>
         */
        public Builder addBucket(Bucket value) {
            copyOnWrite();
            ((ListResponse) instance).addBucket(value);
            return this;
        }

        /**
         * <code>repeated .com.quatetix.gplayapi.Bucket bucket = 1;</code>
         */
        public Builder addBucket(
                int index, Bucket value) {
            copyOnWrite();
            ((ListResponse) instance).addBucket(index, value);
            return this;
        }

        /**
         * <code>repeated .com.quatetix.gplayapi.Bucket bucket = 1;</code>
         */
        public Builder addBucket(
                Bucket.Builder builderForValue) {
            copyOnWrite();
            ((ListResponse) instance).addBucket(builderForValue.build());
            return this;
        }

        /**
         * <code>repeated .com.quatetix.gplayapi.Bucket bucket = 1;</code>
         */
        public Builder addBucket(
                int index, Bucket.Builder builderForValue) {
            copyOnWrite();
            ((ListResponse) instance).addBucket(index,
                    builderForValue.build());
            return this;
        }

        /**
         * <code>repeated .com.quatetix.gplayapi.Bucket bucket = 1;</code>
         */
        public Builder addAllBucket(
                Iterable<? extends Bucket> values) {
            copyOnWrite();
            ((ListResponse) instance).addAllBucket(values);
            return this;
        }

        /**
         * <code>repeated .com.quatetix.gplayapi.Bucket bucket = 1;</code>
         */
        public Builder clearBucket() {
            copyOnWrite();
            ((ListResponse) instance).clearBucket();
            return this;
        }

        /**
         * <code>repeated .com.quatetix.gplayapi.Bucket bucket = 1;</code>
         */
        public Builder removeBucket(int index) {
            copyOnWrite();
            ((ListResponse) instance).removeBucket(index);
            return this;
        }


        /**
         * <code>repeated .com.quatetix.gplayapi.Item item = 2;</code>
         */
        @Override
        public List<Item> getItemList() {
            return Collections.unmodifiableList(
                    ((ListResponse) instance).getItemList());
        }

        /**
         * <code>repeated .com.quatetix.gplayapi.Item item = 2;</code>
         */
        @Override
        public int getItemCount() {
            return ((ListResponse) instance).getItemCount();
        }

        /**
         * <code>repeated .com.quatetix.gplayapi.Item item = 2;</code>
         */
        @Override
        public Item getItem(int index) {
            return ((ListResponse) instance).getItem(index);
        }

        /**
         * <code>repeated .com.quatetix.gplayapi.Item item = 2;</code>
         */
        public Builder setItem(
                int index, Item value) {
            copyOnWrite();
            ((ListResponse) instance).setItem(index, value);
            return this;
        }

        /**
         * <code>repeated .com.quatetix.gplayapi.Item item = 2;</code>
         */
        public Builder setItem(
                int index, Item.Builder builderForValue) {
            copyOnWrite();
            ((ListResponse) instance).setItem(index,
                    builderForValue.build());
            return this;
        }

        /**
         * <code>repeated .com.quatetix.gplayapi.Item item = 2;</code>
         */
        public Builder addItem(Item value) {
            copyOnWrite();
            ((ListResponse) instance).addItem(value);
            return this;
        }

        /**
         * <code>repeated .com.quatetix.gplayapi.Item item = 2;</code>
         */
        public Builder addItem(
                int index, Item value) {
            copyOnWrite();
            ((ListResponse) instance).addItem(index, value);
            return this;
        }

        /**
         * <code>repeated .com.quatetix.gplayapi.Item item = 2;</code>
         */
        public Builder addItem(
                Item.Builder builderForValue) {
            copyOnWrite();
            ((ListResponse) instance).addItem(builderForValue.build());
            return this;
        }

        /**
         * <code>repeated .com.quatetix.gplayapi.Item item = 2;</code>
         */
        public Builder addItem(
                int index, Item.Builder builderForValue) {
            copyOnWrite();
            ((ListResponse) instance).addItem(index,
                    builderForValue.build());
            return this;
        }

        /**
         * <code>repeated .com.quatetix.gplayapi.Item item = 2;</code>
         */
        public Builder addAllItem(
                Iterable<? extends Item> values) {
            copyOnWrite();
            ((ListResponse) instance).addAllItem(values);
            return this;
        }

        /**
         * <code>repeated .com.quatetix.gplayapi.Item item = 2;</code>
         */
        public Builder clearItem() {
            copyOnWrite();
            ((ListResponse) instance).clearItem();
            return this;
        }

        /**
         * <code>repeated .com.quatetix.gplayapi.Item item = 2;</code>
         */
        public Builder removeItem(int index) {
            copyOnWrite();
            ((ListResponse) instance).removeItem(index);
            return this;
        }

        // @@protoc_insertion_point(builder_scope:com.quatetix.gplayapi.ListResponse)
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ListResponse();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "bucket_",
                        Bucket.class,
                        "item_",
                        Item.class,
                };
                String info =
                        "\u0001\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0002\u0000" +
                                "\u0001\u001b\u0002\u001b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<ListResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (ListResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<ListResponse>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:com.quatetix.gplayapi.ListResponse)
    private static final ListResponse DEFAULT_INSTANCE;

    static {
        ListResponse defaultInstance = new ListResponse();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                ListResponse.class, defaultInstance);
    }

    public static ListResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<ListResponse> PARSER;

    public static com.google.protobuf.Parser<ListResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
