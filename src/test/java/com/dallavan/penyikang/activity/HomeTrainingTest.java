/*
 * Tests the home-training flow: the training list, the detail screen that plays audio through a
 * bound MusicPlayerService, and the service's own cleanup. The setup builds a real service
 * instance and registers its binder, so the detail screen binds to that instance. Time is moved
 * forward with the main looper's idleFor, and the detail screen's progress text, gif frame and
 * save request are checked against the elapsed time. Quitting within two minutes records nothing,
 * while quitting later sends one saveTraining record.
 */
package com.dallavan.penyikang.activity;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallavan.penyikang.App;
import com.dallavan.penyikang.AppTest;
import com.dallavan.penyikang.R;
import com.dallavan.penyikang.service.MusicPlayerService;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTrainingTest extends AppTest {
    private static final String AUDIO = "http://127.0.0.1:18080/audio/chuji.mp3";

    /** The host runs the player service for the screen: a five-minute track that plays at once. */
    @Before
    public void setUpPlayer() {
        // MediaInfo takes a duration in milliseconds and a preparation delay: 300000 ms shows as
        // "05:00", and a delay of 0 lets playback start without waiting.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(AUDIO), new ShadowMediaPlayer.MediaInfo(300000, 0));
        Intent intent = new Intent(App.context, MusicPlayerService.class).putExtra("url", AUDIO);
        // startCommand hands the url extra to the service; registering its binder makes any
        // bindService call for this component receive this same instance.
        MusicPlayerService service = Robolectric.buildService(MusicPlayerService.class, intent).create().startCommand(0, 1).get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(App.context, MusicPlayerService.class), service.onBind(intent));
    }

    @Test
    public void trainingListOpensATrainingAndTheHistory() throws Exception {
        HomeTrainActivity list = start(HomeTrainActivity.class);
        assertEquals("[\"h1\"]", waitForRequests("findVideo", 1).get(0).body);
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.recyclerView);
        click(item(rows, 1).findViewById(R.id.linLayout));
        Intent training = nextStarted(list);
        assertEquals(HomeTrainDetailsActivity.class.getName(), training.getComponent().getClassName());
        // The row at index 1 carries id 2, passed as an int extra to the detail screen.
        assertEquals(2, training.getIntExtra("id", 0));
        click(list.findViewById(R.id.textViewRight));
        assertEquals(TrainHistoryActivity.class.getName(), nextStarted(list).getComponent().getClassName());
    }

    /**
     * Reads the resource id the gif view's drawable was created from, which tells the test which
     * frame image is shown.
     */
    private static int frame(HomeTrainDetailsActivity training) {
        return shadowOf(((ImageView) training.findViewById(R.id.image_gif)).getDrawable()).getCreatedFromResId();
    }

    private static String shown(HomeTrainDetailsActivity training, int id) {
        return ((TextView) training.findViewById(id)).getText().toString();
    }

    @Test
    public void aTrainingPlaysStepsItsFramesAndIsRecordedOnlyAfterTwoMinutes() throws Exception {
        HomeTrainDetailsActivity training = start(HomeTrainDetailsActivity.class,
                new Intent(App.context, HomeTrainDetailsActivity.class).putExtra("id", 1));
        assertEquals("[1]", waitForRequests("getVideo", 1).get(0).body);
        assertEquals("初级训练", shown(training, R.id.tv_title1));
        assertEquals(R.mipmap.cj_1, frame(training));

        click(training.findViewById(R.id.iv_play));
        // After 16.5 s the progress reads "00:16", since part seconds are dropped, and the frame
        // has moved on to the second image.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16500));
        assertEquals("00:16", shown(training, R.id.tv_progressNow));
        assertEquals("05:00", shown(training, R.id.tv_progressAll));
        assertEquals(R.mipmap.cj_2, frame(training));

        // Quitting and then answering no keeps the screen open and sends no record.
        click(training.findViewById(R.id.tv_quit));
        click(dialog().findViewById(R.id.btn_no));
        assertFalse(training.isFinishing());
        assertEquals(0, backend.requests("saveTraining").size());

        // 16.5 s plus 110 s is 126.5 s, past two minutes; the record below therefore carries a
        // LENGTH of "02:06".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(110));
        assertEquals(R.mipmap.cj_9, frame(training));
        // Past two minutes, this single quit click is enough to produce the saveTraining request
        // and finish the screen.
        click(training.findViewById(R.id.tv_quit));
        // The save body is a JSON array whose first element is the record object.
        JsonObject record = waitForRequests("saveTraining", 1).get(0).json().getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("u1", record.get("PFD_USER_ID").getAsString());
        assertEquals("h1", record.get("JGDM").getAsString());
        assertEquals("初级", record.get("TYPE_NAME").getAsString());
        assertEquals("02:06", record.get("LENGTH").getAsString());
        // START_TIME must be a full date and time string, checked here only by its shape.
        assertTrue(record.get("START_TIME").getAsString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        assertTrue(training.isFinishing());
    }

    @Test
    public void leavingAShortTrainingAfterConfirmingRecordsNothing() throws Exception {
        HomeTrainDetailsActivity training = start(HomeTrainDetailsActivity.class,
                new Intent(App.context, HomeTrainDetailsActivity.class).putExtra("id", 1));
        waitForRequests("getVideo", 1);
        // The play and quit handlers are called directly, and the back key is sent through
        // onKeyDown with a null event; both quit paths show the confirm dialog.
        training.findViewById(R.id.iv_play).performClick();
        training.onViewClicked(training.findViewById(R.id.tv_quit));
        click(dialog().findViewById(R.id.btn_no));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        training.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
        click(dialog().findViewById(R.id.btn_yes));
        assertTrue(training.isFinishing());
        // The pause gives any asynchronous save time to reach the stub before asserting that a
        // 30-second session sent none.
        Thread.sleep(200);
        assertEquals(0, backend.requests("saveTraining").size());
    }

    /**
     * Reads the service's private player field by reflection to get the MediaPlayer it currently
     * holds.
     */
    private static MediaPlayer player(MusicPlayerService service) throws Exception {
        Field field = MusicPlayerService.class.getDeclaredField("player");
        field.setAccessible(true);
        return (MediaPlayer) field.get(service);
    }

    @Test
    public void thePlayerServiceReleasesItsPlayersAndIsNotRestartedWithoutItsTrack() throws Exception {
        // Creating and destroying the service with no start command, so with no player, must
        // finish without an exception.
        Robolectric.buildService(MusicPlayerService.class).create().destroy();

        Intent intent = new Intent(App.context, MusicPlayerService.class).putExtra("url", AUDIO);
        ServiceController<MusicPlayerService> controller = Robolectric.buildService(MusicPlayerService.class, intent).create();
        // START_NOT_STICKY means the system will not recreate the service after killing it unless
        // new start intents are pending.
        assertEquals(Service.START_NOT_STICKY, controller.get().onStartCommand(intent, 0, 1));
        MediaPlayer first = player(controller.get());
        // A second start command replaces the player; by the time destroy returns, both the
        // replaced player and the current one are in the END state.
        controller.get().onStartCommand(intent, 0, 2);
        MediaPlayer second = player(controller.get());
        controller.destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(second).getState());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
    }
}
