package com.obsadex.ringelves.repository

import unnamed.ApiClient
import unnamed.getColorRingsSpecialList

/** Ringtone list calls. */
class RingtoneRepository {
    /** One page of the rings of a category (params id, page, pageSize). */
    suspend fun getColorRingList(request: HashMap<String, Any>) = ApiClient.request { getColorRingsSpecialList(request) }
}
