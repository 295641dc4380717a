package com.obsadex.ringelves.event

/** Posted by MainActivity when its pager shows another tab. */
class PageSelectEvent(val page: Int)
