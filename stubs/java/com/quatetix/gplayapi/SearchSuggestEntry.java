// Stand-in for gplayapi's SearchSuggestEntry message (protobuf-lite): only its title.
package com.quatetix.gplayapi;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class SearchSuggestEntry extends GeneratedMessageLite<SearchSuggestEntry, SearchSuggestEntry.Builder> {
    private int bitField0_;
    private String title_ = "";

    private SearchSuggestEntry() {
    }

    public String getTitle() {
        return title_;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<SearchSuggestEntry, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setTitle(String value) {
            copyOnWrite();
            instance.bitField0_ |= 1;
            instance.title_ = value;
            return this;
        }
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SearchSuggestEntry();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE,
                        "\u0001\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u1008\u0000",
                        new Object[]{"bitField0_", "title_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                if (PARSER == null) {
                    PARSER = new DefaultInstanceBasedParser<SearchSuggestEntry>(DEFAULT_INSTANCE);
                }
                return PARSER;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
        }
        throw new UnsupportedOperationException();
    }

    private static final SearchSuggestEntry DEFAULT_INSTANCE = new SearchSuggestEntry();

    static {
        GeneratedMessageLite.registerDefaultInstance(SearchSuggestEntry.class, DEFAULT_INSTANCE);
    }

    private static volatile Parser<SearchSuggestEntry> PARSER;
}
