/*
 * Builds and runs one level's row. Slots 0 to 5 hold fixed sprites placed from per-level tables,
 * and slots 6 to 14 are refilled at random on each reset. advance ticks the animation, the cycle
 * and every sprite. draw culls rows that are off screen vertically, then tiles the background and
 * floor across the visible width before drawing the sprites.
 */
import java.util.Random;

import javax.microedition.lcdui.Graphics;

public class Level {
    private int level;
    private int originX;
    private int originY;
    private Animation animation;
    private Sprite[] sprites = new Sprite[15];
    private Cycle cycle;
    private static Random random = new Random();
    /**
     * Each table has seven entries, one per level, so the level index must be 0 to 6.
     */
    private static final int[] animationStarts = new int[]{1400, 600, 2600, 600, 1400, 2600, 50000};
    private static final int[] blinkX = new int[]{1000, 1400, 2200, 3000, 600, 200, 1400};
    private static final int[] explosionX = new int[]{500, 1300, 100, 1300, 100, 100, 100};
    private static final int[] itemX = new int[]{2100, 2100, 900, 900, 2500, 2100, 500};
    private static final int[] laserX = new int[]{900, 2500, 2100, 2100, 900, 500, 900};
    private static final int[] countdownX = new int[]{2500, 900, 2500, 500, 500, 900, 2100};
    public static final int[] itemKinds = new int[]{2, 0, 1, 4, 3, 5, 6};

    public Level(int x, int y, int level) {
        this.level = level;
        this.originX = x;
        this.originY = y;
        this.animation = new Animation(animationStarts[level], y + 32);
        this.cycle = new Cycle(level);
        for (int i = 0; i < this.sprites.length; ++i) {
            if (i == 0) {
                // From level 1 on, this sprite sits 40 before the previous level's animation
                // start: level 2 uses 600-40=560.
                this.sprites[i] = level == 0 ? new PressSprite(50000, y + 10, 18, 30) : new PressSprite(animationStarts[level - 1] - 40, y + 10, 24, 29);
                continue;
            }
            if (i == 1) {
                this.sprites[i] = new BlinkSprite(blinkX[level], y + 10, 18, 30);
                continue;
            }
            if (i == 2) {
                this.sprites[i] = new ItemSprite(itemX[level], y + 10, 32, 31, itemKinds[level]);
                continue;
            }
            if (i == 3) {
                this.sprites[i] = new ExplosionSprite(explosionX[level], y + 10, 32, 31);
                continue;
            }
            if (i == 4) {
                this.sprites[i] = new LaserSprite(laserX[level], y + 10, 32, 31);
                continue;
            }
            if (i == 5) {
                this.sprites[i] = new CountdownButton(countdownX[level], y + 10, 32, 31);
                continue;
            }
            // Slots 6 to 14 start as plain Buttons at 400*(i-2), so slot 6 is at 1600; reset
            // replaces all of them.
            this.sprites[i] = new Button(400 * (i - 2), y, 20, 60);
        }
    }

    public void reset() {
        this.cycle.reset();
        this.animation.reset();
        // Every sprite is reset, but only slots 0 to 5 survive, because the loop below builds new
        // objects for slots 6 to 14.
        for (int i = 0; i < this.sprites.length; ++i) {
            this.sprites[i].reset();
        }
        // Positions step by 400 from 400, one step per placement, so 5 to 9 placements fill the
        // nine slots.
        int x = 400;
        for (int i = 6; i < this.sprites.length; ++i) {
            this.sprites[i] = null;
            int orderKind;
            // the last slot has no room for the two-slot pair of kind 0
            for (orderKind = Math.abs(random.nextInt()) % 3; orderKind == 0 && i == this.sprites.length - 1; orderKind = Math.abs(random.nextInt()) % 2 + 1) {
            }
            // Kind 0 takes two slots: a ToggleButton at x and a SwitchSprite 40 to its left,
            // sharing one x step. For example, with i=6 at x=400, slot 6 gets the button at 400,
            // slot 7 the switch at 360, and slot 8 then uses x=800.
            if (orderKind == 0) {
                this.sprites[i] = new ToggleButton(x, this.originY, 20, 60);
                ++i;
                this.sprites[i] = new SwitchSprite(x - 40, this.originY + 10, 17, 28);
            } else if (orderKind == 1) {
                this.sprites[i] = new ElectricitySprite(x, this.originY, 80, 20);
            } else {
                this.sprites[i] = new Button(x, this.originY + 16, 20, 40);
            }
            x += 400;
        }
    }

    public Animation getAnimation() {
        return this.animation;
    }

    public Cycle getCycle() {
        return this.cycle;
    }

    public void advance() {
        this.animation.advance();
        this.cycle.advance();
        for (int i = 0; i < this.sprites.length; ++i) {
            this.sprites[i].advance();
        }
    }

    public Sprite[] getSprites() {
        return this.sprites;
    }

    public void draw(Graphics g, int cameraX, int cameraY, boolean showAll) {
        // Skips the row when its top edge (originY-10) lies below screen y 183 or its floor
        // (originY+32) lies above -40.
        if (this.originY + cameraY - 10 > 183 || this.originY + cameraY + 32 < -40) {
            return;
        }
        if (!showAll) {
            this.drawSprites(g, cameraX, cameraY, showAll);
            return;
        }
        // Java division truncates toward zero, so cameraX=-130 gives -120, startX=100 and
        // endX=320: eleven 20-unit columns drawn from screen originX-30.
        int startX = -1 * (cameraX / 20 * 20) - 20;
        int endX = startX + 220;
        int x = startX;
        while (x < endX) {
            if (x / 20 % 2 == 0) {
                SpriteRenderer.drawBackground1(g, this.originX + x + cameraX, this.originY + cameraY - 10);
            } else if (x / 20 % 2 == 1) {
                SpriteRenderer.drawBackground2(g, this.originX + x + cameraX, this.originY + cameraY - 10);
            }
            x += 20;
        }
        x = startX;
        while (x < endX) {
            // Columns from the animation's x to 40 past it are drawn by the animation instead of a
            // floor tile.
            if (x >= this.animation.getX() && x <= this.animation.getX() + 40) {
                this.animation.draw(g, cameraX, cameraY);
            } else {
                SpriteRenderer.drawFloor(g, this.originX + x + cameraX, this.originY + cameraY + 32);
            }
            // Item markers fall at x=100, 500, 900 and so on, every 400, shifted 8 left like item
            // panels.
            if ((x - 100) % 400 == 0) {
                SpriteRenderer.drawItem01(g, this.originX + x - 8 + cameraX, this.originY + 10 + cameraY);
            }
            x += 20;
        }
        this.drawSprites(g, cameraX, cameraY, showAll);
    }

    public void drawSprites(Graphics g, int cameraX, int cameraY, boolean showAll) {
        for (int i = 0; i < this.sprites.length; ++i) {
            this.sprites[i].draw(g, cameraX, cameraY, showAll);
        }
    }

    public void drawRoom(Graphics g, boolean[] objectives, int stage, int result) {
        this.cycle.draw(g, objectives, stage, result);
    }
}
