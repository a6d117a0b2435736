/*
 * Builds the game's rule objects directly, without the emulator, and calls tick, advance and
 * update once per update as the game loop would. The counts and bounds asserted here are the ones
 * PlayTest relies on when it steps the emulator.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The rules that the jobs rest on, without the emulator. */
public class RulesTest {
    @Test
    public void theCountdownShortensEachLevelDownToFourHundredAndTheScoreCarriesOver() {
        Stats stats = new Stats();
        // The big bonus adds 100 to the score so that carry-over can be seen.
        stats.addBigBonus();
        // Each plain next level takes 50 off the countdown, starting from 600, until it stays at
        // 400.
        int[] countdowns = {550, 500, 450, 400, 400};
        for (int countdown : countdowns) {
            stats.nextLevel(false);
            assertEquals(countdown, stats.getCountdown());
        }
        assertEquals(100, stats.getScore());
        // nextLevel(true) starts over with countdown 600 and score 0.
        stats.nextLevel(true);
        assertEquals(600, stats.getCountdown());
        assertEquals(0, stats.getScore());
    }

    @Test
    public void theCountdownTicksEveryThirdUpdateIsCappedAt999AndStopsAtZero() {
        Stats stats = new Stats();
        // Two ticks leave 600, and the third takes it to 599.
        stats.tick();
        stats.tick();
        assertEquals(600, stats.getCountdown());
        stats.tick();
        assertEquals(599, stats.getCountdown());
        // Two extensions from 599 reach 999.
        stats.extendCountdown();
        stats.extendCountdown();
        assertEquals(999, stats.getCountdown());
        // 3000 ticks take off 1000, more than 999, yet the countdown holds at 0.
        for (int update = 0; update < 3 * 1000; update++) {
            stats.tick();
        }
        assertEquals(0, stats.getCountdown());
        assertTrue(stats.isExpired());
    }

    @Test
    public void energyStaysBetweenZeroAndFiveAndEveryDrainRaisesTheDamageFlag() {
        Stats stats = new Stats();
        // Six drains from 5 end at 0, not below it.
        for (int drain = 0; drain < 6; drain++) {
            stats.drainEnergy();
        }
        assertEquals(0, stats.getEnergy());
        assertTrue(stats.isDepleted());
        // consumeFlag(false) reports the flag and keeps it, while consumeFlag(true) reports it and
        // clears it, so the third call sees false.
        assertTrue(stats.consumeFlag(false));
        assertTrue(stats.consumeFlag(true));
        assertFalse(stats.consumeFlag(false));
        // Two restores bring energy from 0 back up to 5.
        stats.restoreEnergy();
        stats.restoreEnergy();
        assertEquals(5, stats.getEnergy());
    }

    @Test
    public void aWallStopsTheAstronautAndItsSpeed() {
        Player2 player = new Player2();
        // Bounds 425 to 452 are the bottom floor's. Twenty updates down hold at 452, and one
        // update up moves just 1, so the wall also stopped the speed.
        player.setBounds(0, 3200, 425, 452);
        player.startDown();
        for (int update = 0; update < 20; update++) {
            player.update();
        }
        assertEquals(452, player.getY());
        player.startUp();
        player.update();
        assertEquals(451, player.getY());
    }

    @Test
    public void stagesWrapBothWays() {
        Player2 player = new Player2();
        // Stages run from 0 to 6: previous from 0 wraps to 6, and next from 6 wraps to 0.
        player.previousStage();
        assertEquals(6, player.getStage());
        player.nextStage();
        assertEquals(0, player.getStage());
    }

    @Test
    public void aHitCountsOnceIn21Updates() {
        Player2 player = new Player2();
        // pulse is true on a new player, false through the next 20 updates and true again on the
        // 21st.
        assertTrue(player.pulse());
        for (int update = 0; update < 20; update++) {
            player.update();
            assertFalse(player.pulse());
        }
        player.update();
        assertTrue(player.pulse());
    }

    @Test
    public void theViewScrollsOnlyBetweenTheEnds() {
        Player2 player = new Player2();
        GameDriver.place(player, 20, 50);
        // Near the start both scrolls stay at 0.
        assertEquals(0, player.getScrollX());
        assertEquals(0, player.getScrollY());
        GameDriver.place(player, 200, 200);
        // Mid-map the view follows: 71 - 200 = -129 across, the same offset PlayTest sees at x 75.
        assertEquals(-129, player.getScrollX());
        assertEquals(-117, player.getScrollY());
        GameDriver.place(player, 3200, 438);
        // At the far end both scrolls are held, -3058 rather than 71 - 3200 = -3129.
        assertEquals(-3058, player.getScrollX());
        assertEquals(-317, player.getScrollY());
    }

    @Test
    public void aFloorBoundsTheAstronautUntilItsGateOpensAndTheGapHoldsItInTheGate() {
        Player2 player = new Player2();
        SlotBoard floors = new SlotBoard(player);
        // Under a closed gate the bottom floor's own bounds apply, 425 to 452, across the whole
        // width 0 to 3200.
        GameDriver.place(player, 2605, 438);
        assertEquals(425, floors.getTopBound());
        assertEquals(452, floors.getBottomBound());
        assertEquals(0, floors.getLeftLimit());
        assertEquals(3200, floors.getRightLimit());
        // Nine advances open the gate above, and the top bound becomes -1 while the astronaut is
        // in the gate's column at 2605.
        floors.openPreviousGate();
        for (int update = 0; update < 9; update++) {
            floors.advanceAll();
        }
        assertEquals(-1, floors.getTopBound());
        // At 2590, outside the gate's column, the floor's top 425 applies again.
        GameDriver.place(player, 2590, 438);
        assertEquals(425, floors.getTopBound());
        // At y 400 the astronaut is between floors. slotIndexAtY gives -1, and the sides close in
        // to the gate's column, 2600 to 2617.
        GameDriver.place(player, 2605, 400);
        assertEquals(-1, floors.slotIndexAtY());
        assertEquals(2600, floors.getLeftLimit());
        assertEquals(2617, floors.getRightLimit());
        GameDriver.place(player, 2605, 370);
        assertEquals(10000, floors.getBottomBound());
    }

    @Test
    public void theIronDoorNeedsAKeyAndNothingActsInAGap() {
        Player2 player = new Player2();
        SlotBoard floors = new SlotBoard(player);
        Stats stats = new Stats();
        // Floor 6, sprite 1, is the iron door. Two uses with advances between them, and no key
        // taken, leave the astronaut out of the room.
        Sprite door = floors.getSlot(6)[1];
        for (int tries = 0; tries < 2; tries++) {
            GameDriver.place(player, door.x, door.y);
            Interaction.handleHit(true, player, floors, stats);
            floors.advanceAll();
        }
        assertFalse(player.isInRoom());
        // At y 400 the astronaut is between floors, where neither kind of hit scores anything.
        GameDriver.place(player, 100, 400);
        Interaction.handleHit(true, player, floors, stats);
        Interaction.handleHit(false, player, floors, stats);
        assertEquals(0, stats.getScore());
    }

    @Test
    public void aWrongStoneOpensAndClosesTheDoorsAndStaysCollected() {
        Player2 player = new Player2();
        SlotBoard floors = new SlotBoard(player);
        Stats stats = new Stats();
        // y = 15 + 5 * 68 + 10 = 365 is on floor 5, and previousStage wraps the stage from 0 to 6.
        GameDriver.place(player, 100, 15 + 5 * 68 + 10);
        player.previousStage();
        // The first fire leaves the floor ready. Once stone 6 is marked collected, a second fire
        // leaves it uncharged, and nine advances bring it back to ready with stone 6 still
        // collected and no score.
        Interaction.handleFire(player, floors, stats);
        assertTrue(floors.isCurrentReady());
        stats.markCollected(6);
        Interaction.handleFire(player, floors, stats);
        assertFalse(floors.isCurrentCharged());
        for (int update = 0; update < 9; update++) {
            floors.advanceAll();
        }
        assertTrue(floors.isCurrentReady());
        assertTrue(stats.isCollected(6));
        assertEquals(0, stats.getScore());
    }

    @Test
    public void smokeTouchesOnlyInTheSecondHalfOfItsCycle() {
        Player2 player = new Player2();
        Button smoke = new Button(20, 438, 20, 40);
        for (int frame = 0; frame < 20; frame++) {
            // Frames 0 to 9 never touch, and frames 10 to 19 do.
            assertEquals(frame >= 10, smoke.isTouched(player));
            smoke.advance();
        }
    }

    @Test
    public void theGeneratorRoomHoldsAtTheMapAndTheWrongStoneSequenceEndsIdle() {
        // Sixteen advances after start are not yet resting, and two more reach the midpoint. An
        // advance after startSecond keeps the cycle there.
        Cycle cycle = new Cycle(0);
        cycle.start();
        for (int update = 0; update < 16; update++) {
            cycle.advance();
        }
        assertFalse(cycle.isResting());
        cycle.advance();
        cycle.advance();
        assertTrue(cycle.isMidPoint());
        cycle.startSecond();
        cycle.advance();
        assertTrue(cycle.isMidPoint());
        // From reset, startSecond and then start run a sequence that ends idle after nine
        // advances.
        cycle.reset();
        cycle.startSecond();
        cycle.start();
        for (int update = 0; update < 8; update++) {
            cycle.advance();
        }
        assertFalse(cycle.isResting());
        cycle.advance();
        assertTrue(cycle.isIdle());
    }

    @Test
    public void theGateOpensInNineUpdatesAndStaysOpen() {
        // Repeated start calls do not set the gate back. Eight advances after the first start
        // leave it unfinished, two more finish it, and reset makes it unfinished again.
        Animation gate = new Animation(600, 100);
        gate.advance();
        gate.start();
        for (int update = 0; update < 8; update++) {
            gate.advance();
            gate.start();
        }
        assertFalse(gate.isFinished());
        gate.advance();
        gate.advance();
        assertTrue(gate.isFinished());
        gate.reset();
        assertFalse(gate.isFinished());
    }

    @Test
    public void boxesThatOnlyTouchDoNotOverlapAndAnUnknownTextIsEmpty() {
        // Boxes that share only an edge, across or down, do not overlap, while one pixel into each
        // other they do.
        assertFalse(Collision.overlaps(0, 0, 10, 10, 10, 0, 10, 10));
        assertFalse(Collision.overlaps(0, 0, 10, 10, 0, 10, 10, 10));
        assertTrue(Collision.overlaps(0, 0, 10, 10, 9, 9, 10, 10));
        // lookup returns the text for a known key, and an unknown key gives back nothing to show.
        assertEquals("Time Up", Collision.lookup("TimeUp", 1));
        assertEquals("", Collision.lookup("Nothing", 1));
    }
}
