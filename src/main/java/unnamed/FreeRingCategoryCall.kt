package unnamed

import java.util.HashMap

// The request takes no parameters, so an empty map is sent.
suspend fun freeRingCategoryCall() = ApiClient.getApi().getFreeRingCategory(HashMap())
