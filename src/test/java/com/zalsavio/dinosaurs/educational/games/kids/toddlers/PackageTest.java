/*
 * Checks that the generated R and BuildConfig classes match the packaged build output: R fields
 * against target/R.txt, and BuildConfig values against the manifest that aapt dumps from
 * target/app.ap_.
 */
package com.zalsavio.dinosaurs.educational.games.kids.toddlers;

import static org.junit.Assert.*;

import java.nio.file.*;
import org.junit.Test;

public class PackageTest {
  @Test
  public void rNamesPackagedResources() throws Exception {
    String txt = Files.readString(Path.of("target/R.txt"));
    for (var c : R.class.getClasses()) {
      // aapt cannot put drawables at type 1
      if (c == R.drawable.class) continue;
      // Each field must appear as its own line of type, name and lowercase hex id, with no leading
      // zeros.
      for (var f : c.getFields())
        assertTrue(txt.contains(c.getSimpleName() + " " + f.getName() + " 0x" + Integer.toHexString(f.getInt(null)) + "\n"));
    }
  }

  @Test
  public void buildConfigDescribesManifest() throws Exception {
    String xml = new String(new ProcessBuilder("aapt", "dump", "xmltree", "target/app.ap_", "AndroidManifest.xml")
        .start().getInputStream().readAllBytes());
    assertTrue(xml.contains("package=\"" + BuildConfig.APPLICATION_ID + "\""));
    // The version code is dumped in hex, so a code of 10 must appear as 0xa.
    assertTrue(xml.contains("versionCode(0x0101021b)=(type 0x10)0x" + Integer.toHexString(BuildConfig.VERSION_CODE) + "\n"));
    assertTrue(xml.contains("versionName(0x0101021c)=\"" + BuildConfig.VERSION_NAME + "\""));
  }
}
