/*
 * Pairs a MusicItem with a mutable select flag that drives row highlighting.
 */
package com.obsadex.ringelves.ui.play.adapter

import androidx.annotation.Keep

import snow.player.audio.MusicItem

@Keep
data class RingListModel(val musicItem: MusicItem,var select: Boolean)
