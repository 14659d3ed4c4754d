/*
 * Starts playback once asynchronous preparation finishes.
 */
package app.list;

import android.media.MediaPlayer;

public class PlaybackStartListener implements MediaPlayer.OnPreparedListener {
   public PlaybackStartListener(QuranAdapter adapter) {
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        MediaPlayer player = QuranAdapter.player;
        // Only the current shared player is started; a player that prepares after being replaced
        // by a newer tap stays silent.
        if (player == mediaPlayer) {
                // START PLAYBACK
                player.start();
        }

    }
}
