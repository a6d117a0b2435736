/*
 * Moves the astronaut with a simple velocity model. A direction key sets a mode, and each update()
 * adds one to the matching velocity, caps it at ±12, moves, then clamps to bounds that GameCanvas
 * sets each frame. Player2 also holds the room flag and the selected stage (0 to 6). A hit
 * cooldown, used by pulse() and draw(), spaces out damage and makes the hero blink. The camera
 * maths keep the hero near screen point (71, 83).
 */
import javax.microedition.lcdui.Graphics;

// CLASS- SPACE BOY
public class Player2 {
    //MIN X Y
    public static int minX = 0;
    /**
     * These are static, so the limits are shared by every Player2; setBounds overwrites all four.
     */
    public static int minY = 15;
    //MAX X Y
    public static int maxX = 3200;
    public static int maxY = 500;

    //OLD XY
    private int prevX;
    private int prevY;

    //DIRECTION
    private int lastDirX;

    //HERO POSITION
    private int x = 20;
    /**
     * The start position is (20, 438), and reset() restores the same values.
     */
    private int y = 420 + 18;

    //HERO SPEED 
    private int velX = 0;
    private int velY = 0;

    //HERO MODE
    private int mode = 0;

    //HERO IN GENERATOR ROOM
    private boolean inRoom = false;

    //SELECTED STAGE
    private int stage = 0;

    //HIT COOLDOWN COUNTER
    private int pulseCounter = 21;

    //ANIMATION TICK
    private int tick;

    //HERO FRAME
    private int frame;

    //--------------
    // RESET PLAYER
    public void reset() {
        x = 20;
        y = 420 + 18;

        velX = 0;
        velY = 0;

        mode = 0;
        inRoom = false;

        stage = 0;
        // 21 is already past the 20-frame cooldown, so the first hit drains at once and the hero
        // is not blinking.
        pulseCounter = 21;
    }

    //----------------
    //UPDATE HERO FRAME
    public void updateFrame() {

        // Frames by mode are up 6/8, down 10/12, left 2, right 4 and idle 0/1. Where there is a
        // pair, the first is used when moving left, or when still and last facing left.
        if (mode == 1) {
            if (velX < 0) {
                this.frame = 6;
            } else if (velX > 0) {
                this.frame = 8;
            } else {
                if (lastDirX < 0) {
                    this.frame = 6;
                } else {
                    this.frame = 8;
                }
            }
            return;
        }

        if (mode == 2) {
            if (velX < 0) {
                this.frame = 10;
            } else if (velX > 0) {
                this.frame = 12;
            } else {
                if (lastDirX < 0) {
                    this.frame = 10;
                } else {
                    this.frame = 12;
                }
            }
            return;
        }

        if (mode == 3) {
            this.frame = 2;
            return;
        }

        if (mode == 4) {
            this.frame = 4;
            return;
        }


        if (velX < 0) {
            this.frame = 0;
        } else if (velX > 0) {
            this.frame = 1;
        } else {
            if (lastDirX < 0) {
                this.frame = 0;
            } else {
                this.frame = 1;
            }
        }
    }

    //SET - MOVEMENT BOUNDS
    public void setBounds(int left, int right, int top, int bottom) {
        minX = left;
        minY = top;
        maxX = right;
        maxY = bottom;
    }

    //SPEED LIMIT
    private void clampVelocity() {
        // Each frame adds 1 from the mode, so from rest the cap of 12 is reached after 12 frames.
        if (velX < -12) velX = -12;
        if (velX > 12) velX = 12;
        if (velY < -12) velY = -12;
        if (velY > 12) velY = 12;
    }

    //CLAMP POSITION
    public void clampPosition() {
        // Reaching an edge also zeroes that axis's velocity, so moving away starts again from 0.
        if (x < minX) {
            x = minX;
            velX = 0;
        }
        if (y < minY) {
            y = minY;
            velY = 0;
        }
        if (x > maxX) {
            x = maxX;
            velX = 0;
        }
        if (y > maxY) {
            y = maxY;
            velY = 0;
        }
    }

    //START - UP
    public void startUp() {
        mode = 1;
    }

    //START - DOWN
    public void startDown() {
        mode = 2;
    }

    //START LEFT
    public void startLeft() {
        mode = 3;
    }

    //START RIGHT
    public void startRight() {
        mode = 4;
    }

    //STOP - PLAYER
    public void stopMoving() {
        mode = 0;
    }

    //GO TO -PREV - STAGE
    public void previousStage() {
        // Adding 7 before % keeps the result non-negative, so stage 0 goes to 6.
        stage = (stage - 1 + 7) % 7;
    }

    //GO TO - NEXT - STAGE
    public void nextStage() {
        stage = (stage + 1) % 7;
    }


    //GET STAGE
    public int getStage() {
        return stage;
    }

    //RESTORE - PLAYER - PREV POSITION
    public void restorePrevious() {
        // Undoes only the last update's move; the velocity is left unchanged.
        x = prevX;
        y = prevY;
    }

    //---------------
    //--- UPDATE ----
    public void update() {

        // Counts frames since the last pulse; draw blinks the hero while it is 20 or less.
        pulseCounter++;


        tick = (tick + 1) % 2;


        updateFrame();

        // lastDirX keeps the last nonzero horizontal velocity so that an idle hero faces the way
        // it last moved; updateFrame above still sees the previous value.
        if (velX != 0) {
            lastDirX = velX;
        }

        // Only one axis changes per frame, and velocity never decays, so the hero keeps drifting
        // after a release until halt or a wall stops it.
        if (mode == 1) velY--;
        else if (mode == 2) velY++;
        else if (mode == 3) velX--;
        else if (mode == 4) velX++;


        clampVelocity();

        // The position is saved before moving so restorePrevious can undo this step.
        prevX = x;
        prevY = y;

        x += velX;
        y += velY;

        clampPosition();
    }

    //GET X
    public int getX() {
        return x;
    }

    //GET Y
    public int getY() {
        return y;
    }

    //SPACE BOY - ENTERS - GENERATOR ROOM
    public void enterRoom() {
        inRoom = true;
        // Entering the room resets the selection to stage 0.
        stage = 0;

        halt();
    }

    //HALT 
    public void halt() {
        velX = 0;
        velY = 0;
    }

    //SPACE BOY - LEAVES - GENERATOR ROOM
    public void leaveRoom() {
        inRoom = false;
        halt();
    }

    //SPACE BOY - IN - ROOM?
    public boolean isInRoom() {
        return inRoom;
    }

    //PULSE - COUNTER
    public boolean pulse() {
        // Above 20 the hit is allowed and the cooldown restarts; right after a hit, 21 update
        // calls must pass before the next one counts.
        if (pulseCounter <= 20) return false;
        pulseCounter = 0;
        return true;
    }


    //GET SCROLL X
    public int getScrollX() {
        // The camera keeps the hero at screen x 71 except near the edges: x 500 gives -429, and
        // from x 3129 on it stays at -3058 (3129 - 71).
        if (x <= 71) return 0;
        if (x >= 3129) return -3058;
        return 71 - x;
    }

    //GET SCROLL Y
    public int getScrollY() {
        // The same applies to y around 83: y 200 gives -117, and from y 400 on it stays at -317
        // (400 - 83).
        if (y <= 83) return 0;
        if (y >= 400) return -317;
        return 83 - y;
    }

    //DRAW HERO
    public void draw(Graphics g) {
        // During the cooldown the hero is skipped on even counts, which makes it blink.
        if (pulseCounter <= 20) {
            if (pulseCounter % 2 == 0) return;
        }

        int drawX = 71;
        int drawY = 83;

        if (x <= 71) {
            drawX = x;
        }
        if (y <= 83) {
            drawY = y;
        }

        if (x >= 3129) {
            // Past the right scroll limit the draw x follows the world: x 3129 gives 71 + (105 -
            // 105) = 71, and x 3200 gives 142.
            drawX = 71 + (105 - (3234 - x));
        }
        if (y >= 400) {
            // y 400 gives 83 + (100 - 100) = 83, and y 500 gives 183.
            drawY = 83 + (100 - (500 - y));
        }

        SpriteRenderer.drawAstronaut(g, drawX, drawY, frame, tick);
    }
}
