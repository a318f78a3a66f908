// Stand-in for gplayapi's ItemOrBuilder (protobuf-lite), as ListResponse uses it.
package com.quatetix.gplayapi;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ItemOrBuilder extends MessageLiteOrBuilder {
}
