/*
 * Runs a door animation at a fixed anchor point. The frame stays at 0 until start(), then
 * advance() raises it by one per call up to 10, where isFinished() becomes true. draw() passes the
 * frame to SpriteRenderer.drawDoors, shifted by the camera and 5 pixels down.
 */
import javax.microedition.lcdui.Graphics;

public class Animation {
    //x
    private int x;
    //y
    private int y;
    //frame
    private int frame;

    //---------------
    //Animation - Func
    public Animation(int cx, int by) {
        this.x = cx;
        this.y = by;
        this.frame = 0;
    }

    //reset - Animation - Func
    public void reset() {
        this.frame = 0;
    }

    //get x
    public int getX() {
        return this.x;
    }

    //Animation Finished?
    public boolean isFinished() {
        return this.frame >= 10;
    }

    //start
    public void start() {
        // Start only works from idle, so calling it during a run does not restart the animation.
        if (this.frame == 0) {
            this.frame = 1;
        }
    }

    //advance 
    public void advance() {
        if ((this.frame > 0) && (this.frame < 10)) {
            this.frame++;
        }
    }

    //draw
    public void draw(Graphics g, int camX, int camY) {
        SpriteRenderer.drawDoors(g, this.x + camX, this.y + camY + 5, this.frame);
    }
}
