/*
 * Holds the single binding id constant, _all, numbered zero.
 */
package com.bravolio.mplus.music;

public class BR {
  public static final int _all = 0;
}
