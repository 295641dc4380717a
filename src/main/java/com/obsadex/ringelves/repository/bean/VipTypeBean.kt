/*
 * Carries a single VIP kind, JL or CL, as one value.
 */
package com.obsadex.ringelves.repository.bean

data class VipTypeBean(val typeEnum: VipTypeEnum)
