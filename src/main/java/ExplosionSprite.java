/*
 * A slot sprite that can be touched until activate() is called. After that, isTouched() returns
 * false and the active counter grows by one each advance(). It draws on both passes, giving the
 * counter and the pass flag to SpriteRenderer.drawItemPanelC.
 */
import javax.microedition.lcdui.Graphics;

//CLASS - EXPLOSION SPRITE
public class ExplosionSprite extends Sprite {
    //ACTIVE
    private int active = 0;

    //CONSTRUCTOR - FUNC
    public ExplosionSprite(int centerX, int bottomY, int w, int h) {
        super(centerX, bottomY, w, h);
    }

    //RESET
    public void reset() {
        active = 0;
        super.reset();
    }

    //TOUCHED?
    public boolean isTouched(Player2 player) {
        if (isActive()) return false;
        return Collision.overlaps(x, y, width, height,
                player.getX(), player.getY(),
                34, 17);
    }

    //activate
    public void activate() {
        active = 1;
    }

    //Is Active?
    public boolean isActive() {
        return active > 0;
    }

    //Advance
    public void advance() {
        // The counter keeps climbing while active; isActive only checks that it is above zero.
        if (active != 0) active++;
        frame = (frame + 1) % 2;
    }

    //Draw
    public void draw(Graphics g, int camX, int camY, boolean even) {
        SpriteRenderer.drawItemPanelC(g, x + camX - 8, y + camY, active, even);
    }
}
