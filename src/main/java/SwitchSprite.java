/*
 * A slot sprite with two touch areas: its own box and the same box shifted 80 pixels right.
 * press() marks it pressed until reset(). It draws only on the even pass and passes the pressed
 * flag to SpriteRenderer.drawItem02; in Interaction, pressing it also disables the ToggleButton
 * placed just before it.
 */
import javax.microedition.lcdui.Graphics;

//CLASS - SWITCH SPRITE
public class SwitchSprite extends Sprite {
    //PRESSED
    private boolean pressed;

    //CONSTRUCTOR - FUNC
    public SwitchSprite(int centerX, int bottomY, int w, int h) {
        super(centerX, bottomY, w, h);
    }

    //RESET
    public void reset() {
        super.reset();
        pressed = false;
    }

    //PRESS
    public void press() {
        pressed = true;
    }

    //-------------------
    //IS - TOUCHED?
    public boolean isTouched(Player2 player) {
        //CALCULATE - LEFT REGION
        boolean a = Collision.overlaps(x, y, width, height,
                player.getX(), player.getY(),
                34, 17);

        //CALCULATE - RIGHT REGION
        boolean b = Collision.overlaps(x + 80, y, width, height,
                player.getX(), player.getY(),
                34, 17);

        // A touch in either area counts, so a player near x + 80 still reaches the switch.
        return a || b;
    }

    //SWITCH - ADVANCE
    public void advance() {
        frame = (frame + 1) % 2;
    }

    //SWITCH - DRAW
    public void draw(Graphics g, int camX, int camY, boolean even) {
        if (!even) return;
        SpriteRenderer.drawItem02(g, x + camX + 2, y + camY, pressed);
    }
}
