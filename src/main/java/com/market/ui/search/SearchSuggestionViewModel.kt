/*
 * Fetches search suggestions for a query off the main thread and publishes them to observers
 * through LiveData. Each call to observeStreamBundles starts its own request through the search
 * helper built from authData. On failure the error is printed and nothing is posted, so observers
 * keep the previous list.
 */
package com.market.ui.search

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.quatetix.gplayapi.SearchSuggestEntry
import com.quatetix.gplayapi.data.models.AuthData
import com.quatetix.gplayapi.helpers.SearchHelper
import com.quatetix.gplayapi.helpers.contracts.SearchContract
import com.quatetix.gplayapi.helpers.web.WebSearchHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SearchSuggestionViewModel(
    private val context: Context,
    private val authData: AuthData
) : ViewModel() {

    private val webSearchHelper = WebSearchHelper()
    private val searchHelper = SearchHelper(authData)
    val liveSearchSuggestions = MutableLiveData<List<SearchSuggestEntry>>()

    fun helper(): SearchContract {
        return searchHelper
    }

    fun observeStreamBundles(query: String) {
        // Work runs on the IO dispatcher inside viewModelScope, so it is cancelled when the
        // ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // postValue is used because this runs off the main thread, where setValue would
                // not be allowed.
                liveSearchSuggestions.postValue(getSearchSuggestions(query))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }




    private fun getSearchSuggestions(query: String): List<SearchSuggestEntry> {
        return helper().searchSuggestions(query)
    }
}
