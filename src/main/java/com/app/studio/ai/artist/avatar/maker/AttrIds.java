/*
 * Holds two fixed int arrays of attribute ids, one styleable, one for themes.
 */
package com.app.studio.ai.artist.avatar.maker;

// Attribute resource ids.
public final class AttrIds {
    
  public static final int[] styleableIds = 
    new int[] {
      2130903603
    };
  
  public static final int[] themeIds = 
    new int[] {
      2130903762, 2130903763, 2130903764
    };
  
}
