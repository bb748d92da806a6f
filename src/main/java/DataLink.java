/** The link IntQueueThread applies and forwards indices over; busy while a sent index is pending. */
public class DataLink {

  public static boolean busy = false;
  public static int sent = -1, prepared = -1, applied = -1;

  public static void sendIndex(int index) {
    sent = index;
    busy = true;
  }

  public static void pollPending() {
    busy = false;
  }

  public static void prepareIndex(int index) {
    prepared = index;
  }

  public static void applyIndex(int index) {
    applied = index;
  }
}
