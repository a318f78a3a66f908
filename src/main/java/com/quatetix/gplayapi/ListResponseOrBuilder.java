package com.quatetix.gplayapi;

import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

/**
 * Read-only view shared by ListResponse and its Builder, so callers can read buckets and items
 * from either; a Builder's list getters return unmodifiable views.
 */
public interface ListResponseOrBuilder extends
        // @@protoc_insertion_point(interface_extends:com.quatetix.gplayapi.ListResponse)
        MessageLiteOrBuilder {

    /**
     * <code>repeated .com.quatetix.gplayapi.Bucket bucket = 1;</code>
     */
    List<Bucket>
    getBucketList();

    /**
     * <code>repeated .com.quatetix.gplayapi.Bucket bucket = 1;</code>
     */
    Bucket getBucket(int index);

    /**
     * <code>repeated .com.quatetix.gplayapi.Bucket bucket = 1;</code>
     */
    int getBucketCount();

    /**
     * <code>repeated .com.quatetix.gplayapi.Item item = 2;</code>
     */
    List<Item>
    getItemList();

    /**
     * <code>repeated .com.quatetix.gplayapi.Item item = 2;</code>
     */
    Item getItem(int index);

    /**
     * <code>repeated .com.quatetix.gplayapi.Item item = 2;</code>
     */
    int getItemCount();
}
