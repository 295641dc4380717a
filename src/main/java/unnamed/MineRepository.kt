package unnamed

/** The Mine tab's server calls. */
class MineRepository {
    suspend fun getVipInfo(params: HashMap<String, Any>) = ApiClient.request { vipInfo(params) }

    suspend fun getCenterInfo(params: HashMap<String, Any>) = ApiClient.request { doCenterCenterInfo(params) }

    /** The user's ring bills. */
    suspend fun loadRingOrder(params: HashMap<String, Any>) = ApiClient.request { getRingBell(params) }

    suspend fun getUsuallyList(params: HashMap<String, Any>) = ApiClient.request(usuallyRequest(params))

    /** Logging out signs in as a new tourist, whose login replaces the user's. */
    suspend fun logout() = ApiClient.request(registerTouristRequest(HashMap()))

    suspend fun unregister(params: HashMap<String, Any>) = ApiClient.request { unnamed.unregister(params) }
}
