/*
 * Holds two raw resource IDs under type byte 0x10, entries 0 and 1.
 */
package com.fendato.superengine;

public final class R$raw {
  public static final int picture_music = 0x7f100000;

  public static final int zxing_beep = 0x7f100001;

  private R$raw() {
  }
}
