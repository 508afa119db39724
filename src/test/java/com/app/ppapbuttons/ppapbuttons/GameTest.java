/*
 * Runs the app's screens under Robolectric and checks their behaviour: the start button opens
 * Game, Game shows a banner and plays one clip per sound button, the right seven-tap sequence
 * opens Exito, and Exito plays its song and leads back. Helpers build an activity, click views by
 * id, and inspect either the next started intent or the shadow of the activity's media player.
 */
package com.app.ppapbuttons.ppapbuttons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.media.MediaPlayer;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

    // pen, apple, ugh-apple, pen, pineapple, ugh-pineapple, then finish
    private static final int[] RIGHT_ORDER =
            {R.id.button2, R.id.button, R.id.button4, R.id.button2, R.id.button3, R.id.button5, R.id.button6};

    @Before
    public void hostKnowsEveryClip() {
        // Gives the shadow player empty media info for every source, so any clip an activity loads
        // counts as known.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    /**
     * setup() runs the activity through create, start and resume before the taps are sent.
     */
    private static <T extends Activity> T open(Class<T> screen, int... taps) {
        return tap(Robolectric.buildActivity(screen).setup().get(), taps);
    }

    /**
     * Clicks run in the given order; an id missing from the layout makes findViewById return null
     * and the click throws.
     */
    private static <T extends Activity> T tap(T activity, int... ids) {
        for (int id : ids) {
            activity.findViewById(id).performClick();
        }
        return activity;
    }

    private static void assertOpens(Activity activity, Class<?> screen) {
        // getNextStartedActivity returns the oldest started intent not yet read, or null when
        // nothing was started.
        assertEquals(new ComponentName(activity, screen), shadowOf(activity).getNextStartedActivity().getComponent());
    }

    private static ShadowMediaPlayer player(Activity activity) {
        // Reads the activity's field named mp by reflection and wraps it in its shadow.
        return shadowOf((MediaPlayer) ReflectionHelpers.getField(activity, "mp"));
    }

    private static void assertPlays(Activity activity, int clip) {
        ShadowMediaPlayer player = player(activity);
        assertEquals(clip, player.getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
    }

    @Test
    public void startButtonOpensGame() {
        assertOpens(open(MainActivity.class, R.id.button), Game.class);
    }

    @Test
    public void gameShowsBanner() {
        assertTrue(open(Game.class).findViewById(R.id.adView) instanceof AdView);
    }

    @Test
    public void eachSoundButtonPlaysItsClip() {
        int[][] buttonsAndClips = {{R.id.button, R.raw.apple}, {R.id.button2, R.raw.pen},
                {R.id.button3, R.raw.pineapple}, {R.id.button4, R.raw.ughapple}, {R.id.button5, R.raw.ughpineapple}};
        // Tapping the apple button first gives the game a player, so the loop's first player(game)
        // call has one to read.
        Game game = open(Game.class, R.id.button);
        for (int[] buttonAndClip : buttonsAndClips) {
            ShadowMediaPlayer last = player(game);
            assertPlays(tap(game, buttonAndClip[0]), buttonAndClip[1]);
            // Each tap must release the previous player before a new one plays.
            assertEquals(ShadowMediaPlayer.State.END, last.getState());
        }
    }

    @Test
    public void rightOrderOpensExito() {
        assertOpens(open(Game.class, RIGHT_ORDER), Exito.class);
    }

    @Test
    public void emptyOrWrongOrderWarnsAndStartsOver() {
        // Finish with nothing pressed counts as a wrong sequence.
        Game game = open(Game.class, R.id.button6);
        assertEquals("Wrong sequence, try again!", ShadowToast.getTextOfLatestToast());
        tap(game, R.id.button, R.id.button6);
        // Two toasts: one for the empty try, one for apple followed by finish.
        assertEquals(2, ShadowToast.shownToastCount());
        assertNull(shadowOf(game).getNextStartedActivity());
        // The full right order still succeeds after the wrong tries, so each failure reset the
        // progress.
        assertOpens(tap(game, RIGHT_ORDER), Exito.class);
    }

    @Test
    public void exitoPlaysSongAndGoesBack() {
        Exito exito = open(Exito.class);
        assertPlays(exito, R.raw.cancionfinal);
        assertOpens(tap(exito, R.id.button), MainActivity.class);
        // Destroying a fresh Exito must release its player.
        assertEquals(ShadowMediaPlayer.State.END, player(Robolectric.buildActivity(Exito.class).setup().destroy().get()).getState());
    }
}
