// Stand-in for gplayapi's exception for an app not offered in the account's country.
package com.quatetix.gplayapi.exceptions

class AppNotAvailableCountryException : Exception("app not available in this country")
