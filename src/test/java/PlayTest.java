/*
 * Drives whole games through the emulator with one MIDlet for the class. The class setup starts it
 * stepped by hand, and before every test play is pressed and one update runs, so each test begins
 * in a game in play. A setting that a command changes stays on the shared MIDlet for later tests.
 * The tests steer the astronaut, use floor sprites, take damage, feed generators and run the
 * countdown out. They check the score, countdown, energy, canvas state, the commands offered and
 * the tune.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import javax.microedition.lcdui.Canvas;
import javax.microedition.media.Player;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class PlayTest {
    /**
     * The tests reach a spot on floor i with y = 15 + i * 68 plus an offset, so the bottom floor's
     * top is 15 + 6 * 68 + 2 = 425.
     */
    static final int BOTTOM = 6;
    AstronautFever game;
    GameCanvas canvas;

    @BeforeClass
    public static void startGame() throws Exception {
        GameDriver.start(true);
    }

    @Before
    public void play() throws Exception {
        this.game = GameDriver.game;
        this.canvas = GameDriver.canvas;
        GameDriver.command(this.game.playCommand);
        GameDriver.step(1);
    }

    /**
     * The sprites of one floor as laid on the spawner board, which a new level lays afresh.
     */
    static Sprite[] floor(int index) throws Exception {
        return GameDriver.floors().getSlot(index);
    }

    static Object highScore() throws Exception {
        return GameDriver.get(GameDriver.canvas, "highScore");
    }

    /** Job 2. */
    @Test
    public void playStartsANewGameFromLevelOne() throws Exception {
        // The cabinet gives this game a score first, so the later play has to be seen clearing it.
        GameDriver.use(floor(BOTTOM)[2]);
        GameDriver.command(this.game.mainPageCommand);
        GameDriver.command(this.game.playCommand);
        Stats stats = GameDriver.stats();
        // Play sets state 4, and a score of 0 with full energy 5 shows a new level one, not a
        // resumed game.
        assertEquals(4, this.canvas.getState());
        assertEquals(0, stats.getScore());
        // A change of commands repaints the canvas, which may run an update.
        assertEquals(600, stats.getCountdown(), 1);
        assertEquals(5, stats.getEnergy());
        assertTrue(GameDriver.commands().contains(this.game.pauseCommand));
        assertFalse(GameDriver.commands().contains(this.game.playCommand));
        // A new game must also start the tune again.
        Player tune = GameDriver.tune();
        assertEquals(Player.STARTED, tune.getState());
    }

    /** Job 3. */
    @Test
    public void keysSteerTheAstronautWithinTheFloorAndTheViewScrolls() throws Exception {
        Player2 player = GameDriver.player();
        // Ten updates of key 6 carry the astronaut to x 75, and the view scrolls by 71 - 75 = -4.
        this.canvas.keyPressed('6');
        GameDriver.step(10);
        this.canvas.keyReleased('6');
        assertEquals(75, player.getX());
        assertEquals(71 - 75, player.getScrollX());
        // Down for 20 updates stops at the floor's lower bound, 15 + 6 * 68 + 32 - 3 = 452.
        this.canvas.keyPressed(this.canvas.getKeyCode(Canvas.DOWN));
        GameDriver.step(20);
        assertEquals(15 + BOTTOM * 68 + 32 - 3, player.getY());
        // Key 2 for 30 updates stops at the upper bound, 15 + 6 * 68 + 2 = 425.
        this.canvas.keyPressed('2');
        GameDriver.step(30);
        assertEquals(15 + BOTTOM * 68 + 2, player.getY());
        // The astronaut keeps its speed after a key is let go, until a wall stops it.
        this.canvas.keyPressed(this.canvas.getKeyCode(Canvas.LEFT));
        // 80 updates carry the astronaut all the way back to x 0, where the scroll stays at 0.
        GameDriver.step(80);
        assertEquals(0, player.getX());
        assertEquals(0, player.getScrollX());
    }

    /** Job 4. */
    @Test
    public void eachCabinetOpensOnceALevel() throws Exception {
        Stats stats = GameDriver.stats();
        Sprite[] bottom = floor(BOTTOM);
        // Using cabinet 2 twice scores 50 only once and marks the bottom floor's item kind
        // collected.
        GameDriver.use(bottom[2]);
        GameDriver.use(bottom[2]);
        assertTrue(stats.isCollected(Level.itemKinds[BOTTOM]));
        assertEquals(50, stats.getScore());
        // Cabinet 3 raises the combo to 1, cabinet 4 adds 200 to the countdown, and cabinet 4 on
        // floor 0 lifts it to 999.
        GameDriver.use(bottom[3]);
        assertEquals(1, stats.getCombo());
        int countdown = stats.getCountdown();
        GameDriver.use(bottom[4]);
        assertEquals(countdown + 200, stats.getCountdown());
        GameDriver.use(floor(0)[4]);
        assertEquals(999, stats.getCountdown());
        // Two drains from 5 leave 3, and cabinet 5 brings energy back up to 5.
        stats.drainEnergy();
        stats.drainEnergy();
        GameDriver.use(bottom[5]);
        assertEquals(5, stats.getEnergy());
        // The next level lays the floors again, so the cabinets open again.
        GameDriver.command(this.game.playCommand);
        // The floor and the stats are read again after play. The score is exactly 50 again, so it
        // started over and the cabinet paid out a second time.
        GameDriver.use(floor(BOTTOM)[2]);
        assertEquals(50, GameDriver.stats().getScore());
    }

    /** Job 5. */
    @Test
    public void thePressSwitchOpensTheGateAboveAndTheDoorSwitchTurnsOffTheLaser() throws Exception {
        Player2 player = GameDriver.player();
        // Sprite 0 of the bottom floor is the press switch. The ten updates give the gate above it
        // time to open, which takes nine.
        GameDriver.use(floor(BOTTOM)[0]);
        GameDriver.step(10);
        // x 2605 lies in the gate's column, 2600 to 2617, and y 425 is the floor's top. Holding 2
        // for 40 updates climbs through the open gate onto floor 5.
        GameDriver.place(2605, 15 + BOTTOM * 68 + 2);
        this.canvas.keyPressed('2');
        GameDriver.step(40);
        this.canvas.keyReleased('2');
        assertEquals(BOTTOM - 1, GameDriver.floors().slotIndexAtY());

        // find may lay the random slots again until a door switch appears. The laser is the sprite
        // just before the switch in its floor's array, and standing in it for 5 updates costs no
        // energy once the switch is used.
        Sprite doorSwitch = GameDriver.find(SwitchSprite.class);
        int energy = GameDriver.stats().getEnergy();
        GameDriver.use(doorSwitch);
        Sprite[] sprites = floor(GameDriver.floors().slotIndexAtY());
        Sprite laser = sprites[Arrays.asList(sprites).indexOf(doorSwitch) - 1];
        GameDriver.place(laser.x, laser.y + 10);
        GameDriver.step(5);
        assertEquals(energy, GameDriver.stats().getEnergy());
    }
    /** Job 6. */
    @Test
    public void hazardsDrainOneEnergyAtATimeAndVibrate() throws Exception {
        Stats stats = GameDriver.stats();
        Sprite electricity = GameDriver.find(ElectricitySprite.class);
        // Its front blocks the way, and costs nothing.
        GameDriver.place(electricity.x - 60, electricity.y + 25);
        GameDriver.step(1);
        this.canvas.keyPressed('6');
        GameDriver.step(15);
        this.canvas.keyReleased('6');
        assertTrue(GameDriver.player().getX() < electricity.x - 20);
        assertEquals(5, stats.getEnergy());
        // Its body drains, once in 21 updates.
        int vibrated = GameDriver.Device.vibrated;
        // On the body the first update drains at once. Twenty updates give exactly one drain and
        // 1500 ms of vibration, and update 22 gives the next drain.
        GameDriver.place(electricity.x, electricity.y);
        GameDriver.step(20);
        assertEquals(4, stats.getEnergy());
        assertEquals(vibrated + 1500, GameDriver.Device.vibrated);
        GameDriver.step(2);
        assertEquals(3, stats.getEnergy());

        // A new game refills energy to 5. The smoke then drains it to 4 within 20 updates, inside
        // the half of its cycle that touches.
        GameDriver.command(this.game.playCommand);
        Sprite smoke = GameDriver.find(Button.class);
        GameDriver.place(smoke.x, smoke.y);
        GameDriver.step(20);
        assertEquals(4, GameDriver.stats().getEnergy());

        // In another new game a laser that no switch has turned off drains on the very first
        // update.
        GameDriver.command(this.game.playCommand);
        Sprite laser = GameDriver.find(ToggleButton.class);
        GameDriver.place(laser.x, laser.y + 10);
        GameDriver.step(1);
        assertEquals(4, GameDriver.stats().getEnergy());
    }

    /** Takes the bottom floor's stone and key, opens its iron door and enters its generator room. */
    static void enterBottomRoom() throws Exception {
        // Cabinets 2 and 3 come before the iron door at sprite 1, which opens only with a key. Six
        // updates let the door open, and the second use enters the room.
        Sprite[] bottom = floor(BOTTOM);
        GameDriver.use(bottom[2]);
        GameDriver.use(bottom[3]);
        GameDriver.use(bottom[1]);
        GameDriver.step(6);
        GameDriver.use(bottom[1]);
        GameDriver.step(1);
    }

    /** Job 7. */
    @Test
    public void theRightStoneFeedsTheGeneratorAndKeyOneLeaves() throws Exception {
        Stats stats = GameDriver.stats();
        enterBottomRoom();
        // The room holds the canvas in state 5, and the combo is back to 0.
        assertEquals(5, this.canvas.getState());
        assertEquals(0, stats.getCombo());
        // 2 from the first stone wraps to the last, this floor's.
        GameDriver.key('2');
        GameDriver.key('5');
        // The right stone adds 100 to the cabinet's 50 and clears the bottom floor's collected
        // mark.
        assertEquals(50 + 100, stats.getScore());
        assertFalse(stats.isCollected(BOTTOM));
        GameDriver.step(5);
        // Key 1 five updates after feeding does not leave. After 15 more updates it does, back to
        // state 4 outside the room.
        GameDriver.key('1');
        assertEquals(5, this.canvas.getState());
        GameDriver.step(15);
        GameDriver.key('1');
        assertEquals(4, this.canvas.getState());
        assertFalse(GameDriver.player().isInRoom());
    }

    /** Job 8. */
    @Test
    public void feedingAllSevenGeneratorsClearsTheLevel() throws Exception {
        // Floors 0 to 5 are fired directly through the spawner board at y = 15 + index * 68 + 10,
        // so only the bottom generator is left for the room.
        for (int index = 0; index < BOTTOM; index++) {
            GameDriver.place(100, 15 + index * 68 + 10);
            GameDriver.floors().fireCurrent();
        }
        enterBottomRoom();
        GameDriver.key('2');
        GameDriver.key('5');
        // The countdown is read right after feeding, because it turns into score: 50 + 100 +
        // countdown.
        int countdown = GameDriver.stats().getCountdown();
        GameDriver.step(20);
        // Twenty updates reach state 15, and the high score already equals the score.
        assertEquals(15, this.canvas.getState());
        int score = 150 + countdown;
        assertEquals(score, GameDriver.stats().getScore());
        assertEquals(score, highScore());
        // Thirty-one more updates start the next level with countdown 550, the score carried over.
        GameDriver.step(31);
        assertEquals(4, this.canvas.getState());
        assertEquals(550, GameDriver.stats().getCountdown(), 1);
        assertEquals(score, GameDriver.stats().getScore());
    }

    /** Job 9. */
    @Test
    public void theGameEndsWhenTheCountdownRunsOut() throws Exception {
        GameDriver.use(floor(BOTTOM)[2]);
        // 1800 updates make 600 ticks at one every third update, enough to empty a countdown of
        // about 600 that was never extended.
        GameDriver.step(1800);
        assertEquals(1, GameDriver.get(this.canvas, "result"));
        GameDriver.step(20);
        // Twenty updates later the canvas is in state 10 with the high score at least 50, and 41
        // more return to the title, state 2.
        assertEquals(10, this.canvas.getState());
        assertTrue((Integer) highScore() >= 50);
        GameDriver.step(41);
        assertEquals(2, this.canvas.getState());
    }

    @Test
    public void theGameEndsWhenTheEnergyRunsOut() throws Exception {
        Sprite electricity = GameDriver.find(ElectricitySprite.class);
        GameDriver.place(electricity.x, electricity.y);
        // Hits land on updates 1, 22, 43, 64 and 85, so 4 * 21 + 2 = 86 updates drain all five
        // energy. Result 2 sets this ending apart from time's 1.
        GameDriver.step(4 * 21 + 2);
        assertEquals(0, GameDriver.stats().getEnergy());
        assertEquals(2, GameDriver.get(this.canvas, "result"));
        GameDriver.step(21);
        assertEquals(10, this.canvas.getState());
    }

    /** Job 11. */
    @Test
    public void mainPageReturnsToTheTitleWithPlay() throws Exception {
        // Main page during play returns to state 2, the title, and offers play in place of pause.
        GameDriver.command(this.game.mainPageCommand);
        assertEquals(2, this.canvas.getState());
        assertTrue(GameDriver.commands().contains(this.game.playCommand));
        assertFalse(GameDriver.commands().contains(this.game.pauseCommand));
    }

    /** Job 12. */
    @Test
    public void helpReturnsToTheGameAsItWasAndOffersTheSettings() throws Exception {
        // Help is opened from a paused game. Back must keep it paused, so resume is offered
        // instead of pause, next to every menu choice.
        GameDriver.command(this.game.pauseCommand);
        GameDriver.command(this.game.helpCommand);
        assertSame(this.game.helpForm, this.game.display.getCurrent());
        GameDriver.command(this.game.backCommand);
        assertSame(this.canvas, this.game.display.getCurrent());
        assertTrue(this.canvas.isPaused());
        assertEquals(GameDriver.set(this.game.exitCommand, this.game.mainPageCommand, this.game.resumeCommand,
                this.game.helpCommand, this.game.topScoreCommand, this.game.aboutCommand, this.game.soundOffCommand,
                this.game.vibrationOffCommand), GameDriver.commands());
    }

    /** Job 13. */
    @Test
    public void aboutReturnsToTheRunningGame() throws Exception {
        // About is opened from a running game, and back returns to it still running.
        GameDriver.command(this.game.aboutCommand);
        assertSame(this.game.aboutForm, this.game.display.getCurrent());
        GameDriver.command(this.game.backCommand);
        assertSame(this.canvas, this.game.display.getCurrent());
        assertFalse(this.canvas.isPaused());
        assertTrue(GameDriver.commands().contains(this.game.pauseCommand));
    }

    /** Job 14. */
    @Test
    public void topScoreShowsOnlyBackAndRestoresTheScreen() throws Exception {
        // Top score shows state 13 with only exit and its own back. One step paints it before back
        // restores state 4 and the full in-game set with pause.
        GameDriver.command(this.game.topScoreCommand);
        assertEquals(13, this.canvas.getState());
        assertEquals(GameDriver.set(this.game.exitCommand, this.game.topScoreBackCommand), GameDriver.commands());
        GameDriver.step(1);
        GameDriver.command(this.game.topScoreBackCommand);
        assertEquals(4, this.canvas.getState());
        assertEquals(GameDriver.set(this.game.exitCommand, this.game.mainPageCommand, this.game.pauseCommand,
                this.game.helpCommand, this.game.topScoreCommand, this.game.aboutCommand, this.game.soundOffCommand,
                this.game.vibrationOffCommand), GameDriver.commands());
    }

    /** Job 15. */
    @Test
    public void soundSwitchesTheMusicAndOffersTheOppositeChoice() throws Exception {
        // Sound off closes the tune's Player and offers sound on in place of sound off.
        GameDriver.command(this.game.soundOffCommand);
        Player tune = GameDriver.tune();
        assertEquals(Player.CLOSED, tune.getState());
        assertEquals(0, this.game.soundEnabled);
        assertTrue(GameDriver.commands().contains(this.game.soundOnCommand));
        assertFalse(GameDriver.commands().contains(this.game.soundOffCommand));
        // A closed Player cannot be started again, so the tune is looked up anew after sound on.
        GameDriver.command(this.game.soundOnCommand);
        tune = GameDriver.tune();
        assertEquals(Player.STARTED, tune.getState());
        assertEquals(1, this.game.soundEnabled);
        assertTrue(GameDriver.commands().contains(this.game.soundOffCommand));
    }

    /** Job 16. */
    @Test
    public void vibrationOffKeepsADrainStill() throws Exception {
        // With vibration off, the first update on the electricity still drains energy to 4, but
        // the device counts no vibration.
        GameDriver.command(this.game.vibrationOffCommand);
        assertTrue(GameDriver.commands().contains(this.game.vibrationOnCommand));
        int vibrated = GameDriver.Device.vibrated;
        Sprite electricity = GameDriver.find(ElectricitySprite.class);
        GameDriver.place(electricity.x, electricity.y);
        GameDriver.step(1);
        assertEquals(4, GameDriver.stats().getEnergy());
        assertEquals(vibrated, GameDriver.Device.vibrated);
        // Vibration goes back on because the MIDlet and its settings are shared with the other
        // tests in this class.
        GameDriver.command(this.game.vibrationOnCommand);
        assertEquals(1, this.game.vibrationEnabled);
        assertTrue(GameDriver.commands().contains(this.game.vibrationOffCommand));
    }
}
