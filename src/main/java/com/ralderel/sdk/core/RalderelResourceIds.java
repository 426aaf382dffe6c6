/*
 * Holds integer resource IDs as static final constants, which the Java compiler copies into each
 * class that reads them.
 */
package com.ralderel.sdk.core;

public final class RalderelResourceIds {
  public static final int ralderel_is_tablet = 2131034119;

  public static final int abc_action_bar_embed_tabs = 2131034112;

  public static final int abc_config_actionMenuItemAllCaps = 2131034113;

  public static final int mtrl_btn_textappearance_all_caps = 2131034118;
}
