/*
 * Runs the game on its own repaint thread and pauses it while key 6 is held for six seconds.
 * Neither the countdown nor the astronaut's x may move until resume lets the countdown fall again.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PauseTest {
    /** Job 10, with the game's own repaint thread running it. */
    @Test
    public void pauseHoldsTheGameAndResumeRunsItAgain() throws Exception {
        GameDriver.start(false);
        AstronautFever game = GameDriver.game;
        GameDriver.command(game.playCommand);
        GameDriver.command(game.pauseCommand);
        assertTrue(GameDriver.commands().contains(game.resumeCommand));
        int countdown = GameDriver.stats().getCountdown();
        GameDriver.canvas.keyPressed('6');
        Thread.sleep(6000);
        assertEquals(countdown, GameDriver.stats().getCountdown());
        assertEquals(20, GameDriver.player().getX());
        GameDriver.command(game.resumeCommand);
        assertTrue(GameDriver.commands().contains(game.pauseCommand));
        // One second of real time lets the resumed repaint thread tick the countdown at least
        // once.
        Thread.sleep(1000);
        assertTrue(GameDriver.stats().getCountdown() < countdown);
    }
}
