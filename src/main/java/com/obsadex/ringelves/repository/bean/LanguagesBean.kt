/*
 * Languages as the server lists them, each with id, name and code.
 */
package com.obsadex.ringelves.repository.bean

data class LanguagesBean(val list: List<Language>? = null) {
    data class Language(val id: Int = 0, val name: String? = null, val code: String? = null)
}
