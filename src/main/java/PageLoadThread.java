/** This class is used to load pages in a background thread. */
public final class PageLoadThread extends Thread
{
  public Loader loader;
  public int pageIndex = -1;
  public int status = 0; //0 while loading, 100 once the page has loaded

  public PageLoadThread( Loader loader, int pageIndex )
  {
    this.loader = loader;
    this.pageIndex = pageIndex;

    // Runs on the creating thread, before run can report any result.
    loader.updatePage( -2 ); //report that a load is pending
  }

  public final void run()
  {
    Thread.yield();

    if( !loader.loadPage( pageIndex ) )
    {
      loader.updatePage( 666 ); //report a failed load
      return;
    }

    // Only reached on success; a failed load leaves status at 0.
    status = 100;
    Thread.yield();
    loader.updatePage( pageIndex );
  }
}
