/*
 * Holds one menu resource ID, type byte 0x0d, in an uninstantiable class.
 */
package com.fendato.superengine;

public final class R$menu {
  public static final int ucrop_menu_activity = 0x7f0d0000;

  private R$menu() {
  }
}
