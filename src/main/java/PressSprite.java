/*
 * A slot sprite that stays triggered from trigger() until reset(). It draws only on the even pass
 * and passes the triggered flag to SpriteRenderer.drawItem03.
 */
import javax.microedition.lcdui.Graphics;

//--------------------------
//- CLASS - PRESS SPRITE -
public class PressSprite extends Sprite {
    //TRIGGERED
    private boolean triggered;

    //CONSTRUCTOR 
    public PressSprite(int centerX, int bottomY, int w, int h) {
        super(centerX, bottomY, w, h);
    }

    //RESET
    public void reset() {
        super.reset();
        triggered = false;
    }

    //TRIGGER 
    public void trigger() {
        triggered = true;
    }

    //TOUCH?
    public boolean isTouched(Player2 player) {
        // Uses the same 34 by 17 player size as the other slot sprites, and triggering does not
        // stop further touches.
        return Collision.overlaps(x, y, width, height,
                player.getX(), player.getY(),
                34, 17);
    }

    //ADVANCE
    public void advance() {
        frame = (frame + 1) % 2;
    }

    //DRAW 
    public void draw(Graphics g, int camX, int camY, boolean even) {
        if (!even) return;
        SpriteRenderer.drawItem03(g, x + camX - 2, y + camY, triggered);
    }
}
