/*
 * Plays one MIDI resource at a time: playCue maps a cue number to a file, then play closes the
 * current player and builds, realizes and prefetches a new one before starting it. The static
 * musicEnabled flag is shared by every instance and turns playback off entirely.
 */
import javax.microedition.media.Manager;
import javax.microedition.media.Player;

class MusicPlayer {
  
  static boolean musicEnabled = true;
  
  private Player player;
  
  public void load(String filepath, String mediatype, int numberOfPlays) {
    try {
      player = Manager.createPlayer(getClass().getResourceAsStream(filepath), mediatype);
      player.setLoopCount(numberOfPlays);
      player.realize();
      player.prefetch();
    }
    catch (Exception ex) { System.out.println(ex); }
  }
  
  public void play(String filepath, String mediatype, int numberOfPlays) {
    try {
      if (musicEnabled) {
        // On the first call player is null, so close throws a NullPointerException, which release
        // swallows.
        release();
        load(filepath, mediatype, numberOfPlays);
        player.start();
      }
    }
    catch(Exception ex) { }
  }
  
  public void release() {
    try {
      player.close();
    }
    catch(Exception ex) { }
  }
  
  public void playCue(int cue) {
    switch(cue) {
      case 2:
        // loops indefinitely
        play("/background.mid", "audio/midi", -1);
        break;
      case 1:
        play("/opening.mid", "audio/midi", 1);
        break;
      case 4:
        play("/success.mid", "audio/midi", 1);
        break;
      case 5:
        play("/gameover.mid", "audio/midi", 1);
        break;
    }
  }
}
