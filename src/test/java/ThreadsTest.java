/*
 * Tests the queue, page-load and step threads, with this class as their Loader and Dispatcher,
 * recording callbacks in heard and asked. All tests share one daemon queue thread and the static
 * DataLink fields.
 */
import static org.junit.Assert.*;

import java.util.function.BooleanSupplier;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * Name order runs forwardWaitsForBusyLink before queueAppliesIndices, which would overwrite
 * applied with 4.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // forward test first
public class ThreadsTest implements Loader, Dispatcher {

  /**
   * JUnit makes a new instance per test, so heard starts empty in each.
   */
  String heard = "";
  int asked = -1;

  public boolean loadPage(int pageIndex) { return pageIndex < 3; }
  public void updatePage(int pageIndex) { heard += pageIndex + " "; }
  public void executeStep(int index) { asked = index; }
  public void signalStep(int index) { heard += index + " "; }

  @BeforeClass
  public static void stageBusyLinkThenStartQueue() {
    IntQueueThread.forwardIndex(-1);
    assertFalse(DataLink.busy);
    IntQueueThread.forwardIndex(7);
    assertTrue(DataLink.busy);
    assertEquals(7, DataLink.sent);
    // Queued while the link is still busy from 7, before the queue thread starts.
    IntQueueThread.enqueue(9);
    Thread queue = new IntQueueThread();
    queue.setDaemon(true);
    queue.start();
  }

  static void waitFor(BooleanSupplier done) throws InterruptedException {
    // Polls for about one second in 10 ms steps; a timeout fails the assert.
    for (int i = 0; i < 100 && !done.getAsBoolean(); i++) Thread.sleep(10);
    assertTrue(done.getAsBoolean());
  }

  @Test
  public void forwardWaitsForBusyLink() throws Exception {
    waitFor(() -> DataLink.applied == 9);
    assertFalse(DataLink.busy);
  }

  @Test
  public void queueAppliesIndices() throws Exception {
    IntQueueThread.enqueue(3);
    IntQueueThread.enqueue(4);
    waitFor(() -> IntQueueThread.queue.isEmpty());
    assertEquals(4, DataLink.prepared);
    assertEquals(4, DataLink.applied);
    // The test expects fewer than 9 cycles in 100 ms with this bad entry queued.
    IntQueueThread.queue.addElement("x"); // fails to apply
    int cycles = IntQueueThread.cycleCount;
    Thread.sleep(100);
    IntQueueThread.queue.clear();
    assertTrue(IntQueueThread.cycleCount < cycles + 9);
  }

  @Test
  public void pageLoadsInBackground() throws Exception {
    PageLoadThread page = new PageLoadThread(this, 2);
    assertEquals("-2 ", heard);
    page.start();
    page.join();
    assertEquals(100, page.status);
    PageLoadThread failed = new PageLoadThread(this, 5);
    failed.start();
    failed.join();
    // Each thread reports -2 on creation, then 2 for the loaded page or 666 for page 5.
    assertEquals("-2 2 -2 666 ", heard);
    assertEquals(0, failed.status);
  }

  @Test
  public void stepRunsInBackground() throws Exception {
    StepThread step = new StepThread(this, 5);
    assertEquals("-2 ", heard);
    step.start();
    step.join();
    assertEquals(5, asked);
    assertEquals("-2 5 ", heard);
    assertEquals(100, step.progress);
  }
}
