package unnamed

/** Account calls of the settings screens. */
class AppRepository {
    /** Logging out signs in as a new tourist, whose login replaces the user's. */
    suspend fun logout() = ApiClient.request(registerTouristRequest(HashMap()))

    suspend fun changePassword(params: HashMap<String, Any>) = ApiClient.request { centerUpdatePasswordCall(params) }
}
