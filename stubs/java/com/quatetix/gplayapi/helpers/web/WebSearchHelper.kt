// Stand-in for gplayapi's WebSearchHelper: constructed by the project, never used.
package com.quatetix.gplayapi.helpers.web

class WebSearchHelper
