package com.obsadex.ringelves.repository.bean

/** JL: the app VIP; CL: the colour-ring VIP. */
enum class VipTypeEnum { JL, CL }
