package unnamed

import android.content.Context
import snow.player.lifecycle.PlayerViewModel

/** Connects a screen's PlayerViewModel to the app's one player, once per view model. */
object PlayerViewModelBinder {

    fun bind(context: Context, playerViewModel: PlayerViewModel) {
        if (!playerViewModel.isInitialized()) playerViewModel.init(context)
    }
}

fun bindPlayerViewModel(context: Context, playerViewModel: PlayerViewModel) = PlayerViewModelBinder.bind(context, playerViewModel)

fun initPlayerViewModel(context: Context, playerViewModel: PlayerViewModel) = PlayerViewModelBinder.bind(context, playerViewModel)
