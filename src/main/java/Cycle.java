/*
 * A phase counter for a level's room screen. Phase 0 is idle. start runs phases 1 to 10 and holds
 * at 10, and startSecond runs 11 to 19 and then wraps to 0. draw passes the current phase to
 * SpriteRenderer.drawRoomScreen.
 */
import javax.microedition.lcdui.Graphics;

public class Cycle {
    private int levelIndex;
    private int phase;
    private int ticks;

    public Cycle(int levelIndex) {
        this.levelIndex = levelIndex;
        this.phase = 0;
    }

    public void reset() {
        this.phase = 0;
        this.ticks = 0;
    }

    /**
     * Phases 1 to 5 step once per call, and 6 to 9 step every third tick; for example, 6 to 10
     * takes about 12 calls. ticks is not cleared by start, so the first slow step may come sooner.
     * Phase 10 stays put until reset.
     */
    public void advance() {
        if (this.phase > 0 && this.phase < 10) {
            if (this.phase > 5) {
                ++this.ticks;
                if (this.ticks % 3 == 0) {
                    ++this.phase;
                }
            } else {
                ++this.phase;
            }
        } else if (this.phase > 10 && this.phase < 20) {
            ++this.phase;
            if (this.phase == 20) {
                this.phase = 0;
            }
        }
    }

    public void start() {
        if (this.phase == 0) {
            this.phase = 1;
        }
    }

    public void startSecond() {
        if (this.phase == 0) {
            this.phase = 11;
        }
    }

    public boolean isMidPoint() {
        return this.phase == 10;
    }

    public boolean isIdle() {
        return this.phase == 0;
    }

    public boolean isResting() {
        return this.phase == 0 || this.phase == 10;
    }

    public void draw(Graphics g, boolean[] objectives, int stage, int result) {
        SpriteRenderer.drawRoomScreen(g, this.levelIndex, objectives, stage, this.phase, result);
    }
}
