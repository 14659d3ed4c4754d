/*
 * Checks ayah playback through the rows' play buttons. QuranAdapter.player is a static MediaPlayer
 * that survives between tests, so every test starts by resetting it and registering fake
 * recordings in ShadowMediaPlayer. The tests cover play and pause, restart and completion, a
 * second tap while the first recording is preparing, playing while offline, and playing after a
 * search.
 */
package app.list;

import static app.list.MainActivityTest.row;
import static app.list.MainActivityTest.search;
import static app.list.MainActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.ImageButton;

import com.tikneek.holyquran.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class PlaybackTest {
    /**
     * Base of every recording's location. A file name from AudioSource plus ".mp3" is appended to
     * it.
     */
    static final String PART1 = "https://ia600503.us.archive.org/28/items/1-6-quran-koran-by-mshary-al3afasy--6236-ayah-part1/";

    @Before
    public void serveRecordings() {
        // The player is static and would otherwise leak from one test into the next.
        QuranAdapter.player = null;
        for (int ayah = 1; ayah <= 7; ayah++) {
            // Each of files 001001 to 001007 plays for 5000 ms after a preparation delay of 100
            // ms.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(PART1 + "00100" + ayah + ".mp3"), new ShadowMediaPlayer.MediaInfo(5000, 100));
        }
    }

    static void connect(int type, boolean connected) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo.State state = connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED;
        // Sets the shadow connectivity state of one network type. Callers set mobile and wifi
        // separately.
        shadowOf(manager).setNetworkInfo(type, ShadowNetworkInfo.newInstance(null, type, 0, true, state));
    }

    static int icon(ImageButton button) {
        return shadowOf(button.getDrawable()).getCreatedFromResId();
    }

    static void assertSource(String file) {
        assertEquals(DataSource.toDataSource(PART1 + file), shadowOf(QuranAdapter.player).getDataSource());
    }

    @Test
    public void playPauseAndCompletion() {
        connect(ConnectivityManager.TYPE_MOBILE, false);
        connect(ConnectivityManager.TYPE_WIFI, true);
        ImageButton play = row(start(), 2).playButton;
        play.performClick();
        // Row 2 plays the third recording, 001003.mp3.
        assertSource("001003.mp3");
        assertEquals(R.drawable.ic_baseline_pause_24, icon(play));
        assertEquals("جاري التشغيل", ShadowToast.getTextOfLatestToast());
        // 100 ms covers the preparation delay, after which the player is playing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(QuranAdapter.player.isPlaying());
        play.performClick();
        assertFalse(QuranAdapter.player.isPlaying());
        assertEquals(R.drawable.ic_baseline_play_arrow_24, icon(play));
        MediaPlayer paused = QuranAdapter.player;
        // Tapping a paused button releases the old player, whose state becomes END, and prepares a
        // new one. The icon shows pause again only after preparing.
        play.performClick();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(paused).getState());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(R.drawable.ic_baseline_pause_24, icon(play));
        // The full 5000 ms duration runs to completion, which restores the play icon.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertEquals(R.drawable.ic_baseline_play_arrow_24, icon(play));
    }

    @Test
    public void secondTapWhileTheFirstPreparesPlaysTheSecond() {
        MainActivity activity = start();
        row(activity, 0).playButton.performClick();
        // At 50 ms the first recording is still preparing when the second tap comes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        row(activity, 1).playButton.performClick();
        // In EMULATE mode, a call made in an invalid state takes a real player's error path, so
        // leftovers from the first tap cannot break the assertions.
        shadowOf(QuranAdapter.player).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertSource("001002.mp3");
        assertTrue(QuranAdapter.player.isPlaying());
    }

    @Test
    public void offlineWarnsAndStillTries() {
        connect(ConnectivityManager.TYPE_MOBILE, false);
        connect(ConnectivityManager.TYPE_WIFI, false);
        row(start(), 0).playButton.performClick();
        // With no network, the user is warned, yet the source is still set.
        assertEquals("لا يوجد إتصال بالانترنت", ShadowToast.getTextOfLatestToast());
        assertSource("001001.mp3");
    }

    @Test
    public void afterSearchPlaysTheAyahShown() {
        MainActivity activity = start();
        search(activity, "المستقيم");
        row(activity, 0).playButton.performClick();
        // After the search only 1:6 is shown, so position 0 plays 001006. The recording follows
        // the displayed item, not the original index.
        assertSource("001006.mp3");
    }
}
