package unnamed

import android.app.Application
import com.cssq.ad.SQAdManager

/** Starts the third-party libraries the app uses at process start. */
object LibraryInitializer {

    fun init(app: Application) {
        SQAdManager.init(app)
    }
}
