package com.obsadex.ringelves.repository.bean

/** The themes shown as banners. */
typealias ThemeFreeBannerBean = FreeBannerBean
