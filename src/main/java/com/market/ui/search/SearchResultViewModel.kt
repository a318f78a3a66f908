/*
 * Runs searches with a SearchHelper built from the given AuthData and publishes each SearchBundle
 * through liveData.
 */
package com.market.ui.search

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.quatetix.gplayapi.data.models.AuthData
import com.quatetix.gplayapi.data.models.SearchBundle
import com.quatetix.gplayapi.helpers.SearchHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SearchResultViewModel(
    private val context: Context,
    private val authData: AuthData
) : ViewModel() {

    private val searchHelper = SearchHelper(authData)
    private val _liveData = MutableLiveData<SearchBundle>()
    val liveData: LiveData<SearchBundle> = _liveData

    fun observeSearchResults(query: String) {
        // Work runs on Dispatchers.IO inside viewModelScope, so it is cancelled when the ViewModel
        // is cleared and the result is posted rather than set; overlapping queries post in
        // completion order.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                _liveData.postValue(searchHelper.searchResults(query))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
