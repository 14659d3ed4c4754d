/*
 * Handles a tap on a row's play button. It finds the tapped ayah's index in the bundled text array
 * and builds that ayah's recording URL from it. It then toggles the shared static player: it
 * pauses the player if it is playing, and otherwise replaces it with a new player that prepares
 * the URL asynchronously. The toggle also updates the button icon, and a toast reports whether a
 * network is connected.
 */
package app.list;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Toast;

import com.tikneek.holyquran.R;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public class PlayPauseListener implements View.OnClickListener {
    public final QuranAdapter adapter;
    public final AyahHolder holder;

    public PlayPauseListener(QuranAdapter adapter, AyahHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The displayed Arabic text is looked up in the full array; indexOf gives the first match,
        // and text that is not found leaves selectedAyah at its previous value.
        List<String> ayat = Arrays.asList(adapter.context.getResources().getStringArray(R.array.quran_ayat));
        String arabic = holder.arabicView.getText().toString();
        if (ayat.contains(arabic)){
            adapter.selectedAyah = ayat.indexOf(arabic);
        }
        AudioSource source = new AudioSource();
        String urlBeginning = "https://ia600503.us.archive.org/28/items/1-6-quran-koran-by-mshary-al3afasy--6236-ayah-part1/";
        // The index picks the archive item by inclusive ranges. For example, 1500 falls in the
        // second item and 5001 in the sixth. An index outside 0..6236 leaves source.url
        // unassigned here.
        int ayah = adapter.selectedAyah;
        // The recordings are split over six archive items by ayah index
        if (ayah>=0&&ayah<=1000){
            urlBeginning = "https://ia600503.us.archive.org/28/items/1-6-quran-koran-by-mshary-al3afasy--6236-ayah-part1/";
            source.url = urlBeginning + source.reader[ayah] + ".mp3";
        }else if (ayah>=1001&&ayah<=2000){
            urlBeginning = "https://ia800509.us.archive.org/28/items/2-6-quran-koran-by-mshary-al3afasy--6236-ayah-part2/";
            source.url = urlBeginning + source.reader[ayah] + ".mp3";
        }else if (ayah>=2001&&ayah<=3000){
            urlBeginning = "https://ia802704.us.archive.org/10/items/3-6-quran-koran-by-mshary-al3afasy--6236-ayah-part3/";
            source.url = urlBeginning + source.reader[ayah] + ".mp3";
        }else if (ayah>=3001&&ayah<=4000){
            urlBeginning = "https://ia800503.us.archive.org/18/items/4-6-quran-koran-by-mshary-al3afasy--6236-ayah-part4/";
            source.url = urlBeginning + source.reader[ayah] + ".mp3";
        }else if (ayah>=4001&&ayah<=5000){
            urlBeginning = "https://ia800302.us.archive.org/15/items/5-6-quran-koran-by-mshary-al3afasy--6236-ayah-part5/";
            source.url = urlBeginning + source.reader[ayah] + ".mp3";
        }else if (ayah>=5001&&ayah<=6236){
            urlBeginning = "https://ia600304.us.archive.org/3/items/6-6-quran-koran-by-mshary-al3afasy--6236-ayah-part6/";
            source.url = urlBeginning + source.reader[ayah] + ".mp3";
        }
        String url = source.url;
        // The player is static and shared by all rows, so tapping any row while another plays
        // pauses that one instead of starting the tapped ayah.
        if (QuranAdapter.player != null && QuranAdapter.player.isPlaying()) {
            QuranAdapter.player.pause();
            holder.playButton.setImageResource(R.drawable.ic_baseline_play_arrow_24);

        } else {
            // The old player is released before being replaced, so only one player holds media
            // resources at a time.
            if (QuranAdapter.player != null) {
                QuranAdapter.player.release();
            }
            QuranAdapter.player = new MediaPlayer();
            try {
                QuranAdapter.player.reset();
                // SET PLAYER AUDIO STREAM TYPE
                QuranAdapter.player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                // SET THE DATA SOURCE TO THE TEXT STRING URL
                QuranAdapter.player.setDataSource(url);
                // PREPARE THE PLAYER ASYNCHRONOUSLY
                QuranAdapter.player.prepareAsync();

                // A value of 42 marks that neither mobile nor Wi-Fi is connected; it only picks
                // the toast text, and preparation has already been started either way.
                int hasInternetAccess=0;
                ConnectivityManager connectivityManager = (ConnectivityManager) adapter.context.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null
                        && connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED) {
                    hasInternetAccess=1;
                } else if (connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null
                        && connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED) {
                    hasInternetAccess=1;
                } else {
                    hasInternetAccess=42;
                }
                if (hasInternetAccess==42){
                    Toast.makeText(adapter.context, "لا يوجد إتصال بالانترنت", Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(adapter.context, "جاري التشغيل", Toast.LENGTH_SHORT).show();
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                return;
            } catch (IllegalStateException e) {
                e.printStackTrace();
                return;
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }

            // SETUP THE ON PREPARE LISTENER
            QuranAdapter.player.setOnPreparedListener(new PlaybackStartListener(adapter));

            // CHANGE THE PAUSE/PLAY BUTTONS ACCORDINGLY
            holder.playButton.setImageResource(R.drawable.ic_baseline_pause_24);
        }
        // Set in both branches; reset returns the player to idle, so isPlaying is false on the
        // next tap and a fresh player is created.
        QuranAdapter.player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mediaPlayer.reset();
                holder.playButton.setImageResource(R.drawable.ic_baseline_play_arrow_24);
            }
        });
    }
}
