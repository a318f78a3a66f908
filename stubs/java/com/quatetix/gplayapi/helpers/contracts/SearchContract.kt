// Stand-in for gplayapi's SearchContract.
package com.quatetix.gplayapi.helpers.contracts

import com.quatetix.gplayapi.SearchSuggestEntry
import com.quatetix.gplayapi.data.models.SearchBundle

/**
 * Synchronous: each method returns its result directly.
 */
interface SearchContract {
    fun searchSuggestions(query: String): List<SearchSuggestEntry>
    fun searchResults(query: String): SearchBundle
}
