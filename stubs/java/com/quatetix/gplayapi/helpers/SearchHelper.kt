// Stand-in for gplayapi's SearchHelper: suggestions and results from the stand-in store.
package com.quatetix.gplayapi.helpers

import com.quatetix.gplayapi.SearchSuggestEntry
import com.quatetix.gplayapi.data.models.AuthData
import com.quatetix.gplayapi.data.models.SearchBundle
import com.quatetix.gplayapi.helpers.contracts.SearchContract

/**
 * Both calls block on one StoreClient request; suggestions carry only a title.
 */
class SearchHelper(private val authData: AuthData) : SearchContract {
    override fun searchSuggestions(query: String): List<SearchSuggestEntry> =
        StoreClient.get<Array<String>>(authData, "suggest", Array<String>::class.java, "q" to query)
            .map { SearchSuggestEntry.newBuilder().setTitle(it).build() }

    override fun searchResults(query: String): SearchBundle =
        StoreClient.get(authData, "search", SearchBundle::class.java, "q" to query)
}
