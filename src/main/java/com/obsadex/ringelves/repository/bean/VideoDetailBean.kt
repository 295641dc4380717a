/*
 * A video's detail carries the same fields as a VideoBean in a list.
 */
package com.obsadex.ringelves.repository.bean

typealias VideoDetailBean = VideoBean
