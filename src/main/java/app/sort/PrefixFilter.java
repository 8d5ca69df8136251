package app.sort;

import java.io.File;
import java.io.FilenameFilter;

/*
 * Accepts file names that start with a given prefix.
 */
public final class PrefixFilter
  implements FilenameFilter
{
  /** The prefix for filenames. */
  public final String prefix;
  
  /**
   * Creates a filter for the given prefix.
   * 
   * @param prefix
   *          The prefix for filenames.
   */
  public PrefixFilter(String prefix)
  {
    this.prefix = prefix;
  }
  
  /**
   * Accepts names that start with the prefix.
   */
  @Override
  public final boolean accept(File dir, String name)
  {
    // The match is case-sensitive and ignores dir. A null prefix or name throws
    // NullPointerException here.
    return name.startsWith(prefix);
  }
}
