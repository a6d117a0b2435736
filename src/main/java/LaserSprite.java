import javax.microedition.lcdui.Graphics;

///CLASS - LASER SPRITE
public class LaserSprite extends Sprite {
    //LIT
    private int lit = 0;

    //CONSTRUCTOR 
    public LaserSprite(int centerX, int bottomY, int w, int h) {
        super(centerX, bottomY, w, h);
    }

    //RESET
    public void reset() {
        // lit 0 means idle. After activate() it counts up once per advance.
        lit = 0;
        super.reset();
    }

    //TOUCH?
    public boolean isTouched(Player2 player) {
        // Once active it can no longer be touched, so repeated uses do not extend the countdown
        // again.
        if (isActive()) return false;
        return Collision.overlaps(x, y, width, height,
                player.getX(), player.getY(),
                34, 17);
    }

    //ACTIVATE 
    public void activate() {
        lit = 1;
    }

    //ACTIVE?
    public boolean isActive() {
        return lit > 0;
    }

    //ADVANCE
    public void advance() {
        // frame alternates between 0 and 1 whether or not the sprite is lit.
        if (lit != 0) lit++;
        frame = (frame + 1) % 2;
    }

    //DRAW 
    public void draw(Graphics g, int camX, int camY, boolean even) {
        SpriteRenderer.drawItemPanelA(g, x + camX - 8, y + camY, lit, even);
    }
}
