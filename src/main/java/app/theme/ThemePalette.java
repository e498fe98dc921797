/*
 * Turns a style name and a map of named theme colors into a ColorRow of ArgbColor entries.
 * resolveFamily reads a style number from the name and picks a build method from it, passing a
 * color chosen by accentFor. Each build method creates its row on the first call and keeps it in a
 * field. Later calls rewrite the colors read back from that row, so all style numbers in a block
 * share one row holding the latest values. Any parse or lookup failure inside resolveFamily yields
 * null.
 */
package app.theme;

import java.util.Map;

import app.color.BlendMode;

public class ThemePalette {

  /**
   * accentFor indexes this array, and its six names are the keys looked up in the theme color map.
   */
  public static String[] ACCENT_NAMES =
      new String[] {"accent1", "accent2", "accent3", "accent4", "accent5", "accent6"};

  /**
   * Each family field caches the row its build method creates on first call; nothing clears these
   * fields, release included.
   */
  public ColorRow neutralFamily;

  public ColorRow greyFamily;

  public ColorRow lightFamily;

  public ColorRow darkFamily;

  public ColorRow baseFamily;

  public ColorRow mutedFamily;

  public ColorRow softFamily;

  public ColorRow boldFamily;

  public ColorRow vividFamily;

  public ColorRow accentFamily;
  
  /**
   * Returns null for a null or empty name, for style numbers outside the handled ranges, and
   * whenever parsing or a color lookup throws.
   */
  public ColorRow resolveFamily(String themePalette, Map<String, Integer> themeColors) {
    try {
      if (themePalette == null || themePalette.length() == 0) {
        return null;
      }
      // Light is tested before Medium, so a name containing both is treated as Light. A name with
      // neither is read after a 14-character prefix.
      if (themePalette.contains("Light")) {
        // the style number follows a fixed-length prefix; each block of 7 numbers selects a family
        int styleName = Integer.parseInt(themePalette.substring(15).split(" ")[0]);
        // Example: style 9 gives (9 - 1) / 7 = 1, the base family, and accentFor(9) selects
        // accent1. Styles past 21 give index 3 or more and fall through to null.
        int familyIndex = (styleName - 1) / 7;
        if (familyIndex == 0) {
          return buildDarkFamily(accentFor(themeColors, styleName));
        }
        if (familyIndex == 1) {
          return buildBaseFamily(accentFor(themeColors, styleName));
        }
        if (familyIndex == 2) {
          return buildLightFamily(accentFor(themeColors, styleName));
        }


      } else if (themePalette.contains("Medium")) {
        int styleName = Integer.parseInt(themePalette.substring(16).split(" ")[0]);
        // Styles 1-7 give muted, 8-14 bold, 15-21 soft and 22-28 vivid; the prefix here is 16
        // characters.
        int familyIndex = (styleName - 1) / 7;
        if (familyIndex == 0) {
          return buildMutedFamily(accentFor(themeColors, styleName));
        }
        if (familyIndex == 1) {
          return buildBoldFamily(accentFor(themeColors, styleName));
        }
        if (familyIndex == 2) {
          return buildSoftFamily(accentFor(themeColors, styleName));
        }
        if (familyIndex == 3) {
          return buildVividFamily(accentFor(themeColors, styleName));
        }
      } else {
        int i = Integer.parseInt(themePalette.substring(14).split(" ")[0]);
        // Style 8 ignores the color map. Styles 1-7 go through accentFor, so style 1 passes black
        // as dark2.
        switch (i) {
          case 1:
          case 2:
          case 3:
          case 4:
          case 5:
          case 6:
          case 7:
            return buildNeutralFamily(accentFor(themeColors, i));
          case 8:
            return buildGreyFamily();
          case 9: // -> accent1&accent2
          case 10: // -> accent3&accent4
          case 11: // -> accent5&accent6
            // With k = i - 8, accentFor(2k + 1) becomes the first-row accent and accentFor(2k) the
            // band source. Style 9 passes accent2 and accent1, style 10 passes accent4 and
            // accent3, and style 11 passes accent6 and accent5.
            return buildAccentFamily(accentFor(themeColors, (i - 8) * 2 + 1),
                accentFor(themeColors, (i - 8) * 2));

          default:
            break;
        }
      }
    } catch (Exception e) {

    }

    // Reached for style numbers outside 1-11 and other unmatched cases, and after any swallowed
    // exception, such as a NumberFormatException or a name too short for substring.
    return null;
  }
  


  /**
   * The first row's original is black, with white argb and modified. Each band's horizontal and
   * vertical slots get the same object, so they stay equal.
   */
  public final ColorRow buildNeutralFamily(int dark2) {

    if (neutralFamily == null) {
      neutralFamily = new ColorRow();
      ArgbColor fg = new ArgbColor(0xFF000000);
      fg.setArgb(0xFFFFFFFF);
      fg.setModified(0xFFFFFFFF);
      neutralFamily.setFirstRow(fg);
      // mn is zero only when the red, green and blue bytes are all zero, whatever the alpha. Such
      // colors get factors 0.15, 0.25 and 0.5; all others get -0.5, -0.25 and the color itself.
      int mn = dark2 & 0x00FFFFFF;
      ArgbColor secondary =
          new ArgbColor(mn == 0 ? BlendMode.getInstance().adjustBrightness(dark2, 0.15000000596046448) : BlendMode.getInstance().adjustBrightness(dark2, -0.5));
      secondary.setArgb(0xFFFFFFFF);
      secondary.setModified(0xFFFFFFFF);
      neutralFamily.setLastRow(secondary);
      ArgbColor tertiary = new ArgbColor(
          mn == 0 ? BlendMode.getInstance().adjustBrightness(dark2, 0.25) : BlendMode.getInstance().adjustBrightness(dark2, -0.25));
      tertiary.setArgb(0xFFFFFFFF);
      neutralFamily.setBand1H(tertiary);
      neutralFamily.setBand1V(tertiary);
      ArgbColor quaternary = new ArgbColor(mn == 0 ? BlendMode.getInstance().adjustBrightness(dark2, 0.5) : dark2);
      quaternary.setArgb(0xFFFFFFFF);
      neutralFamily.setBand2H(quaternary);
      neutralFamily.setBand2V(quaternary);
    } else {
      // The update path rewrites only original on the last-row and band colors read back from the
      // cached row. The first row and every argb and modified value keep what the first call set.
      int mn = dark2 & 0x00FFFFFF;
      ArgbColor secondary =
          neutralFamily.getLastRow();
      secondary.setOriginal(mn == 0 ? BlendMode.getInstance().adjustBrightness(dark2, 0.15000000596046448) : BlendMode.getInstance().adjustBrightness(dark2, -0.5));
      neutralFamily.setLastRow(secondary);
      ArgbColor tertiary =
          neutralFamily.getBand1H();
      tertiary.setOriginal(mn == 0 ? BlendMode.getInstance().adjustBrightness(dark2, 0.25) : BlendMode.getInstance().adjustBrightness(dark2, -0.25));
      neutralFamily.setBand1H(tertiary);
      neutralFamily.setBand1V(tertiary);
      ArgbColor and = neutralFamily.getBand2H();
      and.setOriginal(mn == 0 ? BlendMode.getInstance().adjustBrightness(dark2, 0.5) : dark2);
      neutralFamily.setBand2H(and);
      neutralFamily.setBand2V(and);
    }
    return neutralFamily;

  }


  /**
   * accent becomes the first row's original, while both bands derive from the second argument with
   * factors 0.6 and 0.8. No last row is set.
   */
  public final ColorRow buildAccentFamily( int accent, int original) {

    if (accentFamily == null) {
      accentFamily = new ColorRow();
      ArgbColor fg = new ArgbColor(accent);
      fg.setArgb(0xFFFFFFFF);
      accentFamily.setFirstRow(fg);
      ArgbColor secondary = new ArgbColor(BlendMode.getInstance().adjustBrightness(original, 0.6000000238418579));
      accentFamily.setBand1H(secondary);
      accentFamily.setBand1V(secondary);
      ArgbColor and = new ArgbColor(BlendMode.getInstance().adjustBrightness(original, 0.800000011920929));
      accentFamily.setBand2H(and );
      accentFamily.setBand2V(and);

    } else {
      // Later calls change only original on the three colors read back, so the first row keeps its
      // white argb.
      ArgbColor fg = accentFamily.getFirstRow();
      fg.setOriginal(accent);
      accentFamily.setFirstRow(fg);
      ArgbColor secondary = accentFamily.getBand1H();
      secondary.setOriginal(BlendMode.getInstance().adjustBrightness(original, 0.6000000238418579));
      accentFamily.setBand1H(secondary);
      accentFamily.setBand1V(secondary);
      ArgbColor and =  accentFamily.getBand2H();
      and.setOriginal(BlendMode.getInstance().adjustBrightness(original, 0.800000011920929));
      accentFamily.setBand2H(and);
      accentFamily.setBand2V(and);
    }

    return accentFamily;
  }


  /**
   * Built from constants with no input, so later calls return the cached row unchanged. Band2 uses
   * the same constant as the soft family's band1.
   */
  public final ColorRow buildGreyFamily() {
    if (greyFamily == null) {
      greyFamily = new ColorRow();
      ArgbColor fg = new ArgbColor(0xFF000000);
      fg.setArgb(0xFFFFFFFF);
      greyFamily.setFirstRow(fg);
      ArgbColor secondary = new ArgbColor(-5921371);
      greyFamily.setBand1H(secondary);
      greyFamily.setBand1V(secondary);
      ArgbColor and = new ArgbColor(-2565928);
      greyFamily.setBand2H(and);
      greyFamily.setBand2V(and);
    }
    return greyFamily;
  }


  /**
   * First and last row share one color with a white original. Band1's original is lightFg adjusted
   * by 0.8 and band2's is white. All three carry lightFg as modified.
   */
  public final ColorRow buildLightFamily( int lightFg) {
    if (lightFamily == null) {
      lightFamily = new ColorRow();
      ArgbColor fg = new ArgbColor(0xFFFFFFFF);
      fg.setModified(lightFg);
      lightFamily.setFirstRow(fg);
      lightFamily.setLastRow(fg);
      ArgbColor secondary = new ArgbColor( BlendMode.getInstance().adjustBrightness(lightFg, 0.800000011920929));
      secondary.setModified(lightFg);
      lightFamily.setBand1H(secondary);
      lightFamily.setBand1V(secondary);
      ArgbColor and = new ArgbColor(0xFFFFFFFF);
      and.setModified(lightFg);
      lightFamily.setBand2H(and);
      lightFamily.setBand2V(and);
    } else {
      // On reuse only band1's original is recomputed; the other colors just take lightFg as their
      // new modified.
      ArgbColor fg = lightFamily.getFirstRow();
      fg.setModified(lightFg);
      lightFamily.setFirstRow(fg);
      lightFamily.setLastRow(fg);
      ArgbColor secondary = lightFamily.getBand1H();
      secondary.setOriginal(BlendMode.getInstance().adjustBrightness(lightFg, 0.800000011920929));
      secondary.setModified(lightFg);
      lightFamily.setBand1H(secondary);
      lightFamily.setBand1V(secondary);
      ArgbColor and = lightFamily.getBand2H();
      and.setModified(lightFg);
      lightFamily.setBand2H(and);
      lightFamily.setBand2V(and);
    }

    return lightFamily;
  }


  /**
   * Like the light family, but darkFg is written into argb on all three colors, and also into
   * modified on the shared first/last row. Band1's original is darkFg adjusted by 0.8.
   */
  public final ColorRow buildDarkFamily( int darkFg) {
    if (darkFamily == null) {
      darkFamily = new ColorRow();
      ArgbColor fg = new ArgbColor(0xFFFFFFFF);
      fg.setArgb(darkFg);
      fg.setModified(darkFg);
      darkFamily.setFirstRow(fg);
      darkFamily.setLastRow(fg);
      ArgbColor tertiary = new ArgbColor(BlendMode.getInstance().adjustBrightness(darkFg, 0.800000011920929));
      tertiary.setArgb(darkFg);
      darkFamily.setBand1H(tertiary);
      darkFamily.setBand1V(tertiary);
      ArgbColor and = new ArgbColor(0xFFFFFFFF);
      and.setArgb(darkFg);
      darkFamily.setBand2H(and);
      darkFamily.setBand2V(and);

    }
    else {
      // Reuse rewrites argb on all three colors and recomputes band1's original. The white
      // originals of the first row and band2 stay as they are.
      ArgbColor fg =darkFamily.getFirstRow();
      fg.setArgb(darkFg);
      fg.setModified(darkFg);
      darkFamily.setFirstRow(fg);
      darkFamily.setLastRow(fg);
      ArgbColor tertiary =darkFamily.getBand1H();
      tertiary.setOriginal(BlendMode.getInstance().adjustBrightness(darkFg, 0.800000011920929));
      tertiary.setArgb(darkFg);
      darkFamily.setBand1H(tertiary);
      darkFamily.setBand1V(tertiary);
      ArgbColor and =darkFamily.getBand2H();
      and.setArgb(darkFg);
      darkFamily.setBand2H(and);
      darkFamily.setBand2V(and);
    }
    return darkFamily;
  }


  /**
   * One color serves as first row, first column and last column, with accent as original and white
   * argb. Both bands use constants, so only that color depends on the input.
   */
  public final ColorRow buildSoftFamily( int accent) {
    if (softFamily == null) {
      softFamily = new ColorRow();
      ArgbColor fg = new ArgbColor(accent);
      fg.setArgb(0xFFFFFFFF);
      softFamily.setFirstRow(fg);
      softFamily.setFirstCol(fg);
      softFamily.setLastCol(fg);

      ArgbColor tertiary = new ArgbColor(-2565928);
      softFamily.setBand1H(tertiary);
      softFamily.setBand1V(tertiary);
      ArgbColor and = new ArgbColor(0xFFFFFFFF);
      softFamily.setBand2H(and);
      softFamily.setBand2V(and);
    } else {
      // Reuse updates only the shared color's original; the bands stay as first built.
      ArgbColor fg = softFamily.getFirstRow();
      fg.setOriginal(accent);
      softFamily.setFirstCol(fg);
      softFamily.setLastCol(fg);
    }
    return softFamily;
  }

  /**
   * The first row has fg as original and white argb. Band1's original is fg adjusted by 0.8 and
   * band2's is white. All three carry fg as modified.
   */
  public final ColorRow buildMutedFamily(int fg) {
  if (mutedFamily == null) {
    mutedFamily = new ColorRow();
    ArgbColor fgl = new ArgbColor(fg);
      fgl.setArgb(0xFFFFFFFF);
      fgl.setModified(fg);
    mutedFamily.setFirstRow(fgl);
    ArgbColor secondary = new ArgbColor( BlendMode.getInstance().adjustBrightness(fg, 0.800000011920929));
      secondary.setModified(fg);
    mutedFamily.setBand1H(secondary);
    mutedFamily.setBand1V(secondary);
    ArgbColor quaternary = new ArgbColor(0xFFFFFFFF);
      quaternary.setModified(fg);
    mutedFamily.setBand2H(quaternary);
    mutedFamily.setBand2V(quaternary);
  } else {
    // Reuse also resets the first row's argb to white, and band2 only receives the new modified.
    ArgbColor fgl = mutedFamily.getFirstRow();
    fgl.setOriginal(fg);
    fgl.setModified(fg);
    fgl.setArgb(0xFFFFFFFF);
    mutedFamily.setFirstRow(fgl);
    ArgbColor secondary = mutedFamily.getBand1H();
    secondary.setOriginal(BlendMode.getInstance().adjustBrightness(fg, 0.800000011920929));
    secondary.setModified(fg);
    mutedFamily.setBand1H(secondary);
    mutedFamily.setBand1V(secondary);
    ArgbColor quaternary = mutedFamily.getBand2H();
    quaternary.setModified(fg);
    mutedFamily.setBand2H(quaternary);
    mutedFamily.setBand2V(quaternary);
  }
  return mutedFamily;
}

  /**
   * One color, fg adjusted by 0.8, fills first row, last row and band2, while band1 uses factor
   * 0.6. Both carry fg as modified.
   */
  public final ColorRow buildVividFamily(int fg) {
    if (vividFamily == null) {
      vividFamily = new ColorRow();
      ArgbColor tertiary = new ArgbColor(BlendMode.getInstance().adjustBrightness(fg, 0.6000000238418579));
      tertiary.setModified(fg);
      vividFamily.setBand1H(tertiary);
      vividFamily.setBand1V(tertiary);
      ArgbColor quaternary =  new ArgbColor(BlendMode.getInstance().adjustBrightness(fg, 0.800000011920929));
      quaternary.setModified(fg);
      vividFamily.setFirstRow(quaternary);
      vividFamily.setLastRow(quaternary);
      vividFamily.setBand2H(quaternary);
      vividFamily.setBand2V(quaternary);
    } else {
      ArgbColor tertiary =  vividFamily.getBand1H();
      tertiary.setOriginal(BlendMode.getInstance().adjustBrightness(fg, 0.6000000238418579));
      tertiary.setModified(fg);
      vividFamily.setBand1H(tertiary);
      vividFamily.setBand1V(tertiary);
      // The shared color is read back here through getFirstRow, the first slot it was stored in.
      ArgbColor quaternary =  vividFamily.getFirstRow();
      quaternary.setOriginal( BlendMode.getInstance().adjustBrightness(fg, 0.800000011920929));
      quaternary.setModified(fg);
      vividFamily.setFirstRow(quaternary);
      vividFamily.setLastRow(quaternary);
      vividFamily.setBand2H(quaternary);
      vividFamily.setBand2V(quaternary);
    }
    return vividFamily;
  }

  /**
   * One color with fg as original fills first row, first and last column and last row. Bands use
   * factors 0.6 and 0.8. Every color has white modified, but only the shared one also has white
   * argb.
   */
  public final ColorRow buildBoldFamily(int fg) {
    if (boldFamily == null) {
      boldFamily = new ColorRow();
      ArgbColor fgl = new ArgbColor(fg);
      fgl.setModified(0xFFFFFFFF);
      fgl.setArgb(0xFFFFFFFF);
      boldFamily.setFirstRow(fgl);
      boldFamily.setFirstCol(fgl);
      boldFamily.setLastCol(fgl);
      boldFamily.setLastRow(fgl);
      ArgbColor  quaternary = new ArgbColor( BlendMode.getInstance().adjustBrightness(fg, 0.6000000238418579));
      quaternary.setModified(0xFFFFFFFF);
      boldFamily.setBand1H(quaternary);
      boldFamily.setBand1V(quaternary);
      ArgbColor enary = new ArgbColor(BlendMode.getInstance().adjustBrightness(fg, 0.800000011920929));
      enary.setModified(0xFFFFFFFF);
      boldFamily.setBand2H(enary);
      boldFamily.setBand2V(enary);
    } else {
      // Reuse rewrites every original from fg, resets the white values, and stores the shared
      // color back in all four slots.
      ArgbColor fgl = boldFamily.getFirstRow();
      fgl.setOriginal(fg);
      fgl.setModified(0xFFFFFFFF);
      fgl.setArgb(0xFFFFFFFF);
      boldFamily.setFirstRow(fgl);
      boldFamily.setFirstCol(fgl);
      boldFamily.setLastCol(fgl);
      boldFamily.setLastRow(fgl);
    
      ArgbColor  quaternary = boldFamily.getBand1H();
      quaternary.setOriginal(BlendMode.getInstance().adjustBrightness(fg, 0.6000000238418579));
      quaternary.setModified(0xFFFFFFFF);
      boldFamily.setBand1H(quaternary);
      boldFamily.setBand1V(quaternary);
      ArgbColor enary = boldFamily.getBand2H();
      enary.setOriginal(BlendMode.getInstance().adjustBrightness(fg, 0.800000011920929));
      enary.setModified(0xFFFFFFFF);
      boldFamily.setBand2H(enary);
      boldFamily.setBand2V(enary);
    }
    return boldFamily;
  }


  /**
   * The first row has fg as original, white argb and fg as modified. One white-original color
   * carrying fg as modified fills the last row and all four band slots.
   */
  public final ColorRow buildBaseFamily( int fg) {
    if (baseFamily == null) {
      baseFamily = new ColorRow();
      ArgbColor foreground = new ArgbColor(fg);
      foreground.setArgb(0xFFFFFFFF);
      foreground.setModified(fg);
      baseFamily.setFirstRow(foreground);
      ArgbColor secondary = new ArgbColor(0xFFFFFFFF);
      secondary.setModified(fg);
      baseFamily.setLastRow(secondary);
      baseFamily.setBand1H(secondary);
      baseFamily.setBand1V(secondary);
      baseFamily.setBand2H(secondary);
      baseFamily.setBand2V(secondary);
    } else {
      ArgbColor foreground = baseFamily.getFirstRow();
      foreground.setOriginal(fg);
      foreground.setModified(fg);
      baseFamily.setFirstRow(foreground);
      // The shared color is read back through band1H, and only its modified changes.
      ArgbColor secondary = baseFamily.getBand1H();
      secondary.setModified(fg);
      baseFamily.setLastRow(secondary);
      baseFamily.setBand1H(secondary);
      baseFamily.setBand1V(secondary);
      baseFamily.setBand2H(secondary);
      baseFamily.setBand2V(secondary);
    }
    return baseFamily;
  }

  // position 1 of every 7 style numbers is black; the others cycle through the accent colors
  public final int accentFor( Map<String, Integer> colors, int i) {
    // Remainder 0 maps to index 5 and remainders 2-6 to indices 0-4, so style 9 gives accent1 and
    // style 14 gives accent6. Index 6 comes only from remainder 1, which returns earlier. A
    // missing key makes the Integer unboxing throw NullPointerException, which resolveFamily turns
    // into null.
    i = i % 7;
    switch (i) {
      case 1:

        return 0xFF000000;
      default:
        return colors.get(ACCENT_NAMES[(i - 2 + 7) % 7]);
    }

  }

  /**
   * Does nothing, so the cached family rows stay in place.
   */
  public void release() {}
}
