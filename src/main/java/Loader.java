/** Handed in by PageLoadThread's caller: loads a page and hears how the load went. */
public interface Loader
{
  boolean loadPage( int pageIndex ); //false when the load failed
  void updatePage( int pageIndex ); //-2 pending, 666 failed, else the loaded page
}
