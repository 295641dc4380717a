package com.obsadex.ringelves.event

/** Asks MainActivity to show the tab at [index]. */
class ToHomeFragmentEvent(val index: Int)
