package com.obsadex.ringelves.event

/** Feed ads stop: the Mine tab hides its ad card. */
class RemoveAdStartFeed

/** Feed ads go on again: the Mine tab shows its ad card and starts the feed. */
class AddAdStartFeed
