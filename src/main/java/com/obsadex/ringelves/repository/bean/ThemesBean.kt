/*
 * Themes as one list, each linked to a category through categoryId.
 */
package com.obsadex.ringelves.repository.bean

data class ThemesBean(val list: List<Theme>? = null) {
    data class Theme(val id: Int = 0, val name: String? = null, val imgurl: String? = null, val categoryId: Int = 0)
}
