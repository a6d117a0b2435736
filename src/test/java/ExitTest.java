/*
 * Plays one game to a score of 50, turns vibration off and exits. It then checks that both the
 * save store and a fresh start of the MIDlet carry the top score and the two settings.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import java.util.Arrays;

import org.junit.Test;

import org.microemu.MIDletBridge;

public class ExitTest {
    /** Job 17, with the settings of jobs 15 and 16 kept for the next start. */
    @Test
    public void exitSavesTheTopScoreAndSettingsForTheNextStart() throws Exception {
        GameDriver.start(true);
        AstronautFever game = GameDriver.game;
        GameDriver.command(game.playCommand);
        GameDriver.use(GameDriver.floors().getSlot(6)[2]);
        GameDriver.canvas.updateHighScore();
        GameDriver.command(game.helpCommand);
        GameDriver.command(game.backCommand);
        GameDriver.command(game.vibrationOffCommand);
        // One paint shows "Please Wait.....", the next ends the MIDlet.
        GameDriver.command(game.exitCommand);
        // At most three paints are run, and the loop stops as soon as the emulator no longer
        // reports this game as the current MIDlet.
        for (int paint = 0; paint < 3 && MIDletBridge.getCurrentMIDlet() == game; paint++) {
            GameDriver.step(1);
        }
        assertNotSame(game, MIDletBridge.getCurrentMIDlet());
        // The three values are a top score of 50 from the one cabinet, sound still 1 and vibration
        // 0.
        assertEquals(Arrays.asList("50", "1", "0"), Arrays.asList(new SaveStore().readAll()));

        // Starting again builds a new MIDlet, which reads its settings back from the save store.
        GameDriver.start(true);
        assertNotSame(game, GameDriver.game);
        assertEquals(1, GameDriver.game.soundEnabled);
        assertEquals(0, GameDriver.game.vibrationEnabled);
    }
}
