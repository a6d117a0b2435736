/*
 * A slot sprite with a two-state frame toggle and a separate timer. Once started, the timer counts
 * from 1 up to a cap of 10. isDone() turns true after the timer passes 5. The sprite draws only on
 * the even pass and hands the timer to SpriteRenderer.drawDoor03.
 */
import javax.microedition.lcdui.Graphics;

//-----------------
//- CLASS - BLINK SPRITE -
public class BlinkSprite extends Sprite {
    //TIMER
    private int timer = 0;

    //CONSTRUCTOR - BLINKSPRITE 
    public BlinkSprite(int centerX, int bottomY, int w, int h) {
        super(centerX, bottomY, w, h);
    }

    //RESET 
    public void reset() {
        super.reset();
        timer = 0;
    }

    //TOUCH?
    public boolean isTouched(Player2 player) {
        // The player side of the test always uses a 34 by 17 size at the player's position.
        return Collision.overlaps(x, y, width, height,
                player.getX(), player.getY(),
                34, 17);
    }

    //ADVANCE 
    public void advance() {
        frame = (frame + 1) % 2;
        if (timer > 0 && timer < 10) {
            timer++;
        }
    }

    //START 
    public void start() {
        if (timer == 0) {
            timer = 1;
        }
    }

    //DONE?
    public boolean isDone() {
        // Done from timer 6 on: start() sets 1 and each advance adds one, so five advances after
        // start are enough (1 → 6).
        return timer > 5;
    }

    //DRAW 
    public void draw(Graphics g, int camX, int camY, boolean even) {
        if (!even) return;
        SpriteRenderer.drawDoor03(g, x + camX - 10, y + camY - 8, timer);
    }
}
