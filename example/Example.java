/** An example caller: pages 0 to 2 load. */
public class Example implements Loader, Dispatcher {

  /**
   * True only for 0, 1 and 2; 3 or -1 gives false.
   */
  public boolean loadPage(int pageIndex) {
    return pageIndex >= 0 && pageIndex <= 2;
  }

  public void updatePage(int pageIndex) {
    System.out.println("page " + pageIndex);
  }

  public void executeStep(int index) {
    System.out.println("step " + index + " runs");
  }

  public void signalStep(int index) {
    System.out.println("step " + index);
  }

  public static void main(String[] args) throws Exception {
    Thread queue = new IntQueueThread();
    // A daemon thread does not keep the JVM alive once main returns.
    queue.setDaemon(true);
    queue.start();
    for (String arg : args) {
      // A non-numeric argument throws NumberFormatException and ends main.
      int index = Integer.parseInt(arg);
      IntQueueThread.enqueue(index);
      IntQueueThread.forwardIndex(index);
      Thread page = new PageLoadThread(new Example(), index);
      page.start();
      // Joining each thread keeps page load and step from overlapping.
      page.join();
      Thread step = new StepThread(new Example(), index);
      step.start();
      step.join();
      // Gives the queue thread time to act before the link fields are printed.
      Thread.sleep(200);
      System.out.println("sent " + DataLink.sent + ", applied " + DataLink.applied + ", busy " + DataLink.busy);
    }
  }
}
