/*
 * Walks the speaker clean screens under Robolectric. A choice screen picks a mode and a length,
 * and the clean screen it starts plays a looping sound at full music volume, vibrates, or does
 * both, until a timer on the main looper ends the run. Tests move the clock with idleFor, press
 * buttons and step the lifecycle through ActivityController. They check that sound, vibration and
 * the saved volume of 3 are stopped and restored when the clean ends, is left early or goes to the
 * background. The older begin, end and finish screens are checked along the same path.
 */
package com.galnonex.brzyeec.neact.spk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.os.VibratorManager;

import com.galnonex.brzyeec.R;
import com.galnonex.brzyeec.act.speaker.SpeakerCleanBeginActivity;
import com.galnonex.brzyeec.act.speaker.SpeakerCleanEndActivity;
import com.galnonex.brzyeec.act.speaker.SpeakerCleanFinishActivity;
import com.galnonex.brzyeec.afirst.app.BrzApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SpeakerCleanTest {
    Context ctx = RuntimeEnvironment.getApplication();
    AudioManager audio = (AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE);

    @Before
    public void setUp() {
        BrzApp.adsAllowed = false;
        // Every data source is reported as a 1000 ms clip with no preparation delay, so players
        // prepare at once instead of failing for lack of media info.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource dataSource) -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The volume starts below the maximum, so both raising it to full and restoring it can be
        // seen.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
    }

    /** Clicks the choices on the first screen and starts the clean screen it asks for. */
    AMZSpeakerEndB startClean(int... choiceIds) {
        AMZSpeakerB choose = Robolectric.buildActivity(AMZSpeakerB.class).setup().get();
        for (int id : choiceIds) {
            choose.findViewById(id).performClick();
        }
        choose.findViewById(R.id.tv_clean).performClick();
        Intent next = shadowOf(choose).getNextStartedActivity();
        assertEquals(AMZSpeakerEndB.class.getName(), next.getComponent().getClassName());
        // The started intent is reused, so the clicked choices reach the clean screen as its
        // extras.
        return Robolectric.buildActivity(AMZSpeakerEndB.class, next).setup().get();
    }

    @Test
    public void soundForFiveSecondsPlaysLoudThenRestoresVolumeAndFinishes() {
        AMZSpeakerEndB end = startClean(R.id.tv_only_sound, R.id.tv_5s);
        // The 5 s choice is stored in milliseconds.
        assertEquals(5000, end.cleanDuration);
        assertTrue(end.mediaPlayer.isLooping());
        assertTrue(shadowOf(end.mediaPlayer).isReallyPlaying());
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // Five seconds of looper time reach the end timer. It restores the volume saved at the
        // start and opens the finish screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(AMZSpeakerFinishB.class.getName(), shadowOf(end).getNextStartedActivity().getComponent().getClassName());
        assertTrue(end.isFinishing());
    }

    @Test
    public void vibrationModeVibratesTheWaveformUntilTheEnd() {
        // With no choices clicked, the default mode vibrates.
        AMZSpeakerEndB end = startClean();
        VibratorManager vibratorManager = (VibratorManager) ctx.getSystemService(Context.VIBRATOR_MANAGER_SERVICE);
        assertTrue(shadowOf(vibratorManager.getDefaultVibrator()).isVibrating());
        // The waveform waits 0 ms, vibrates for 500 ms and pauses for 1000 ms. Repeat index 0
        // loops it from the start until it is cancelled.
        assertArrayEquals(new long[]{0, 500, 1000}, shadowOf(vibratorManager.getDefaultVibrator()).getPattern());
        assertEquals(0, shadowOf(vibratorManager.getDefaultVibrator()).getRepeat());
        // By ten seconds the run is over, and the vibration has been cancelled rather than left
        // looping.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(shadowOf(vibratorManager.getDefaultVibrator()).isCancelled());
        assertTrue(end.isFinishing());
    }

    @Test
    public void olderFlowReachesItsFinishScreenWhenNoAdFills() {
        // setUp turns ads off, so no ad holds the flow and the old screens reach their finish
        // screen on the timer alone.
        SpeakerCleanBeginActivity begin = Robolectric.buildActivity(SpeakerCleanBeginActivity.class).setup().get();
        begin.findViewById(R.id.btnClean).performClick();
        Intent next = shadowOf(begin).getNextStartedActivity();
        assertEquals(SpeakerCleanEndActivity.class.getName(), next.getComponent().getClassName());
        SpeakerCleanEndActivity end = Robolectric.buildActivity(SpeakerCleanEndActivity.class, next).setup().get();
        assertTrue(shadowOf(end.mediaPlayer).isReallyPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(SpeakerCleanFinishActivity.class.getName(), shadowOf(end).getNextStartedActivity().getComponent().getClassName());
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertTrue(end.isFinishing());
        // The finish screen is built without the end screen's intent, so it must open without
        // extras.
        SpeakerCleanFinishActivity finish = Robolectric.buildActivity(SpeakerCleanFinishActivity.class).setup().get();
        finish.findViewById(R.id.iv_black).performClick();
        assertTrue(finish.isFinishing());
    }

    @Test
    public void leavingEarlyStopsTheSoundAndGivesTheVolumeBack() {
        // clean_type 0 is passed directly, which skips the choice screen.
        ActivityController<AMZSpeakerEndB> controller = Robolectric.buildActivity(AMZSpeakerEndB.class, new Intent().putExtra("clean_type", 0)).setup();
        controller.get().findViewById(R.id.iv_black).performClick();
        assertTrue(controller.get().isFinishing());
        // Destroying the screen releases the player and gives the volume back, even though the
        // timer never ran.
        controller.pause().stop().destroy();
        assertNull(controller.get().mediaPlayer);
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // Ten more seconds pass with no finish screen started, so the end timer must be dropped
        // when the screen is left early.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    /** Home on either clean screen: sound and vibration stop and the volume comes back, until the user returns. */
    @Test
    public void leavingForAnotherAppPausesTheCleanUntilTheUserComesBack() {
        ActivityController<SpeakerCleanEndActivity> older = Robolectric.buildActivity(SpeakerCleanEndActivity.class).setup();
        pausesWhileStopped(older, older.get().mediaPlayer);
        // clean_type 2 is a mode in which both the player and the vibrator run, since the shared
        // check asserts both.
        ActivityController<AMZSpeakerEndB> newer = Robolectric.buildActivity(AMZSpeakerEndB.class, new Intent().putExtra("clean_type", 2)).setup();
        pausesWhileStopped(newer, newer.get().mediaPlayer);
    }

    private void pausesWhileStopped(ActivityController<?> controller, android.media.MediaPlayer player) {
        // Both screens share the one default vibrator from VibratorManager.
        android.os.Vibrator vibrator = ((VibratorManager) ctx.getSystemService(Context.VIBRATOR_MANAGER_SERVICE)).getDefaultVibrator();
        // The background case checked here is stopping the screen, not only pausing it.
        controller.pause().stop();
        assertFalse(shadowOf(player).isReallyPlaying());
        assertFalse(shadowOf(vibrator).isVibrating());
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // Coming back through restart, start and resume plays the sound again, vibrates again and
        // raises the volume to the maximum once more.
        controller.restart().start().resume();
        assertTrue(shadowOf(player).isReallyPlaying());
        assertTrue(shadowOf(vibrator).isVibrating());
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // The screen is left stopped, so the player, the shared vibrator and the music volume are
        // at rest before the next screen is checked.
        controller.pause().stop();
    }
}
