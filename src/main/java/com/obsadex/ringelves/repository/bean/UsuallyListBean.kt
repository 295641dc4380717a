/*
 * One page of the user's usually-used ringtones with their total count.
 */
package com.obsadex.ringelves.repository.bean

data class UsuallyListBean(val total: Int = 0, val data: List<UsuallyBean>? = null)
