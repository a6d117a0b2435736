/*
 * Starts the MIDlet on its own repaint thread and checks the title screen. The opening tune must
 * be playing and the save store seeded with a top score of 0 and both settings on. The title must
 * offer its commands without pause, and a fresh paint must not be white at one pixel.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.Arrays;

import javax.microedition.lcdui.Image;
import javax.microedition.media.Player;

import org.junit.Test;

public class StartTest {
    @Test
    public void startShowsTheTitleWithTheSeededSettingsAndTheOpeningTune() throws Exception {
        GameDriver.start(false);
        AstronautFever game = GameDriver.game;
        Player tune = GameDriver.tune();
        assertEquals(Player.STARTED, tune.getState());
        assertEquals(Arrays.asList("0", "1", "1"), Arrays.asList(new SaveStore().readAll()));
        assertEquals(1, game.soundEnabled);
        assertEquals(1, game.vibrationEnabled);
        assertEquals(GameDriver.set(game.exitCommand, game.mainPageCommand, game.playCommand, game.helpCommand,
                game.topScoreCommand, game.aboutCommand), GameDriver.commands());
        // The title is drawn from the loaded images, not left white.
        Image screen = Image.createImage(176, 183);
        GameDriver.canvas.paint(screen.getGraphics());
        int[] pixel = new int[1];
        // Reads the pixel at (88, 60), the middle across of the 176 by 183 image.
        screen.getRGB(pixel, 0, 1, 88, 60, 1, 1);
        assertNotEquals(0xFFFFFF, pixel[0] & 0xFFFFFF);
    }
}
