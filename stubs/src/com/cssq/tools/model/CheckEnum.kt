/* Stand-in for the maker's tools library (com.cssq.tools): what its query tool looks up. */
package com.cssq.tools.model

enum class CheckEnum { PHONE }
