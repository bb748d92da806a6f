import java.util.Vector;

public class IntQueueThread extends Thread {

  static Vector queue;
  static boolean started = false, idle = false;
  static int cycleCount = 0;

  public static void enqueue(int index) {
    if (queue == null) {
      queue = new Vector(1, 1);
    }
    queue.addElement(new Integer(index));
  }

  // 仅转发非负索引
  public static void forwardIndex(int index) {
    if (index >= 0) {
      DataLink.sendIndex(index);
    }

  }

  // 每隔50ms处理一次队列
  public void run() {
    for (;;) {
      try {
        cycleCount++;
        idle = false;
        started = true;

        // Size is read once per cycle, so elements added while the loop runs wait for the next
        // cycle.
        int size = 0;
        if (queue != null) {
          size = queue.size();
        }

        // The queue is drained only while DataLink.busy is false; otherwise elements stay queued.
        if (size > 0 && !DataLink.busy) {
          for (int i = 0; i < size; i++) {
            // Always reads the head and removes it after prepare and apply, giving FIFO order.
            int id = ( (Integer) queue.elementAt(0)).intValue();
            DataLink.prepareIndex(id);
            DataLink.applyIndex(id);
            queue.removeElementAt(0);
          }

        }
        if (DataLink.busy) {
          DataLink.pollPending();
        }
        // An exception skips this, leaving idle false until a cycle completes.
        idle = true;
      }
      catch (Exception ex) {}
      try {
        sleep(50);
      }
      catch (Exception ex) {}
    } // for
  } // run()

} // class IntQueueThread
