/*
 * A collectible item on a level floor. It can be touched by the player until activate starts its
 * timer, and advance then counts that timer up.
 */
import javax.microedition.lcdui.Graphics;

public class ItemSprite extends Sprite {
    private int kind;
    private int timer;

    public ItemSprite(int x, int y, int width, int height, int kind) {
        super(x, y, width, height);
        this.kind = kind;
        this.timer = 0;
    }

    @Override
    public void reset() {
        this.timer = 0;
        super.reset();
    }

    /**
     * An item that is already active never reports a touch. The player box is taken as 34 by 17 at
     * the player's position.
     */
    public boolean isTouched(Player2 player) {
        if (this.isActive()) {
            return false;
        }
        return Collision.overlaps(this.x, this.y, this.width, this.height, player.getX(), player.getY(), 34, 17);
    }

    public void activate() {
        this.timer = 1;
    }

    public boolean isActive() {
        return this.timer > 0;
    }

    public int getKind() {
        return this.kind;
    }

    @Override
    public void advance() {
        if (this.timer != 0) {
            ++this.timer;
        }
        // The animation frame alternates between 0 and 1 every call, whether or not the item is
        // active.
        this.frame = (this.frame + 1) % 2;
    }

    @Override
    public void draw(Graphics g, int cameraX, int cameraY, boolean showAll) {
        SpriteRenderer.drawItemPanel(g, this.x + cameraX - 8, this.y + cameraY, this.kind, this.timer, showAll);
    }
}
