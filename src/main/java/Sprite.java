/*
 * Base for the board's sprites: it holds position, size and an animation frame. Each subclass must
 * define a touch test, a per-frame advance and a draw that takes a camera offset and an even/odd
 * pass flag.
 */
import javax.microedition.lcdui.Graphics;

//--- CLASS ---
public abstract class Sprite {
    //- X -
    protected int x;
    //- Y -
    protected int y;
    //- WIDTH -
    protected int width;
    //- HEIGHT ---
    protected int height;

    //FRAME--
    protected int frame;

    //CONSTRUCTOR - FUNC
    public Sprite(int cx, int by, int w, int h) {
        this.x = cx;
        this.y = by;
        this.width = w;
        this.height = h;
        this.frame = 0;
    }

    //RESET 
    public void reset() {
        frame = 0;
    }

    //TOUCH?
    public abstract boolean isTouched(Player2 player);

    //ADVANCE
    public abstract void advance();

    //DRAW
    public abstract void draw(Graphics graphics, int camX, int camY, boolean even);
}
