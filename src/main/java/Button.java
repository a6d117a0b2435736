/*
 * Blinking trigger that cycles through 20 frames and can be touched by the player, whose box is 34
 * by 17, only during frames 10 to 19.
 */
import javax.microedition.lcdui.Graphics;

public class Button extends Sprite {
  public Button(int xCoord, int yCoord, int width, int height) {
    super(xCoord, yCoord, width, height);
  }
  
  public void reset() {
    super.reset();
  }

  @Override
  public boolean isTouched(Player2 player) {
    // Frames 0 to 9 form the untouchable half of each cycle.
    if (frame<10) return false;
    return Collision.overlaps(x, y, width, height, 
        player.getX(), player.getY(), 34, 17);
  }

  @Override
  public void advance() { frame = (frame+1)%20; }
  
  @Override
  public void draw(Graphics g,int xOffset, int yOffset, boolean even) {
    SpriteRenderer.drawSmoke(g, x+xOffset-15, y+yOffset, frame,even);
  }

}
