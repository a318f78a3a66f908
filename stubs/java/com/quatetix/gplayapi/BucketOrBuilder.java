// Stand-in for gplayapi's BucketOrBuilder (protobuf-lite), as ListResponse uses it.
package com.quatetix.gplayapi;

import com.google.protobuf.MessageLiteOrBuilder;

public interface BucketOrBuilder extends MessageLiteOrBuilder {
}
