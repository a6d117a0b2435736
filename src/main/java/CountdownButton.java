/*
 * One-shot trigger that reports player overlap until activate starts its timer; advance then
 * counts the timer up each tick and touches are ignored until reset returns it to zero.
 */
import javax.microedition.lcdui.Graphics;

public class CountdownButton extends Sprite {
  private int timer = 0;
  
  public CountdownButton(int xCoord, int yCoord, int width, int height) {
    super(xCoord, yCoord, width, height);
  }

  public void reset() { timer = 0; super.reset(); }

  public boolean isTouched(Player2 player) {
    if (isActive()) return false;
    return Collision.overlaps(x, y, width, height, 
        player.getX(), player.getY(), 34, 17);
  }
  
  public void activate() { timer = 1; }
  public boolean isActive() { return timer > 0; }
  
  public void advance() {
    // Zero means not yet activated, so the timer only counts after activate.
    if (timer != 0) timer += 1;
    frame = (frame+1)%2;
  }

  public void draw(Graphics g, int camX, int camY, boolean even) {
    SpriteRenderer.drawItemPanelB(g, x+camX-8, y+camY, timer, even);
  }
}
