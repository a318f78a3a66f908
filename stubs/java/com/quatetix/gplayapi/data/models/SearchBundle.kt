// Stand-in for gplayapi's SearchBundle: the apps a search found.
package com.quatetix.gplayapi.data.models

data class SearchBundle(val appList: List<App> = emptyList())
