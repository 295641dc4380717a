package unnamed

/** Ranking calls. */
class RingRepository {
    /** One page of a ranking (params id / rankType, page, pageSize), ordered by play count. */
    suspend fun fetchRankList(params: HashMap<String, Any>) = ApiClient.request { getRingsRankPageCall(params) }

    /** Every ranking with its leading rings. */
    suspend fun fetchHomeRanks(params: HashMap<String, Any>) = ApiClient.request { getHomeRingsRank(params) }
}
