/*
 * Runs the search screen: each non-blank edit of the search bar asks SearchSuggestionViewModel for
 * suggestions, whose LiveData fills a drop-down popup under the bar. The keyboard search action,
 * the search icon and a picked suggestion all ask SearchResultViewModel for results, which replace
 * the popup with a result list or an empty-state tip. The popup is shared by the text watcher and
 * both observers through the local popupWindow. It is also kept in suggestionPopup so that
 * onDestroy can close it.
 */
package com.market.ui.search

import android.content.res.Configuration
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.market.R
import com.market.databinding.ActivitySearchBinding
import com.market.manager.CacheDataManager
import com.market.util.SkinAttribute

class SearchActivity : AppCompatActivity() {
    private val TAG = SearchActivity::class.simpleName.toString()
    /**
     * Both view models are built when the activity object is constructed, so they get whatever
     * auth data the cache holds at that moment.
     */
    private val searchSuggestionViewModel = SearchSuggestionViewModel(this, CacheDataManager.getInstance().getAuthData())
    private var suggestionPopup: PopupWindow? = null
    private var selectingSuggestion = false

    val searchResultViewModel =
        SearchResultViewModel(this, CacheDataManager.getInstance().getAuthData())
    lateinit var binding: ActivitySearchBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs before super.onCreate. skinAttribute is declared lower in the class, but as a
        // property initializer it is already set once the constructor finishes.
        skinAttribute.init(this)
        super.onCreate(savedInstanceState)
        // 去除ActionBar
        if (supportActionBar != null) {
            supportActionBar?.hide()
        }
        binding = ActivitySearchBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val popupWindow: PopupWindow
        val view: View
        view = LayoutInflater.from(this).inflate(R.layout.layout_popup_sugges_list, null)
        // A PopupWindow is not focusable unless set, so the search bar keeps focus while
        // suggestions show.
        popupWindow = PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        suggestionPopup = popupWindow
        binding.etSearchBar.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Clearing the bar hides the search icon and closes any open suggestions, and no
                // request is made.
                if (s.isNullOrBlank()) {
                    binding.ivSearch.visibility = View.GONE
                    if (popupWindow.isShowing) {
                        popupWindow.dismiss()
                    }
                } else {
                    Log.d(TAG, "onCreate: $s")
                    // A suggestion request is made on every non-blank edit except a picked
                    // suggestion, not only when typing pauses.
                    if (!selectingSuggestion) {
                        searchSuggestionViewModel.observeStreamBundles(s.toString())
                    }
                    binding.ivSearch.visibility = View.VISIBLE
                }
            }
        })

        // Returns true for every action, so the bar consumes all editor actions, but only
        // IME_ACTION_SEARCH starts a search.
        binding.etSearchBar.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchResultViewModel.observeSearchResults(binding.etSearchBar.text.toString())
            }
            true
        }

        binding.ivSearch.setOnClickListener {
            searchResultViewModel.observeSearchResults(binding.etSearchBar.text.toString())
        }

        searchSuggestionViewModel.liveSearchSuggestions.observe(this) { suggestions ->
            suggestions.forEach {
                Log.d(TAG, "onCreate: SearchSuggestion = ${it.title}")
            }
            // Each emission builds a fresh adapter over the new list, then shows the popup under
            // the search bar.
            view.findViewById<RecyclerView>(R.id.rv_app_list).adapter =
                SearchSuggestionAdapter(this, suggestions, object : SearchSuggestionAdapter.SelectSuggestionCallback {
                    override fun selectSuggestion(suggestion: String) {
                        // setText fires afterTextChanged; the flag keeps the chosen text from
                        // triggering another suggestion request before the search runs.
                        selectingSuggestion = true
                        binding.etSearchBar.setText(suggestion)
                        selectingSuggestion = false
                        searchResultViewModel.observeSearchResults(binding.etSearchBar.text.toString())
                    }
                })
            popupWindow.showAsDropDown(binding.etSearchBar)
        }
        // Any result first closes the suggestions. An empty list shows the tip and leaves
        // rvAppList's adapter as it was, while a non-empty list swaps in a new adapter and hides
        // the tip.
        searchResultViewModel.liveData.observe(this) {
            if (popupWindow.isShowing) {
                popupWindow.dismiss()
            }
            it.appList.forEach { app ->
                Log.d(TAG, "onCreate:  searchResult = ${app.displayName}")
            }
            if (it.appList.size == 0) {
                binding.layoutEmpty.clRootTip.visibility = View.VISIBLE
            } else {
                binding.rvAppList.adapter = SearchAppListAdapter(this, it.appList)
                binding.rvAppList.adapter?.notifyDataSetChanged()
                binding.layoutEmpty.clRootTip.visibility = View.GONE
            }
        }
    }

    private var skinAttribute: SkinAttribute = SkinAttribute()
    /**
     * Locale is checked first. If it changed, applySkin gets true and the UI-mode check is skipped
     * for this call; otherwise a UI-mode change applies the skin with false.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (CacheDataManager.getInstance().isChangeLocaleAndUpdate(newConfig)) {
            skinAttribute.applySkin(this, true)
        } else if (CacheDataManager.getInstance().isChangeUIModeAndUpdate(newConfig)) {
            skinAttribute.applySkin(this, false)
        }
    }

    override fun onDestroy() {
        // Closes the drop-down, which is anchored to the search bar, before the activity is torn
        // down.
        suggestionPopup?.dismiss()
        super.onDestroy()
    }
}
