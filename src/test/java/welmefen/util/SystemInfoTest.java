/*
 * Runs SystemInfo's main with standard output captured and checks its eleven report lines against
 * the JVM's own system properties, then checks how version strings are cut at their dots.
 */
package welmefen.util;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class SystemInfoTest{
    @Test
    public void mainPrintsTheReport() throws Exception{
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        PrintStream old = System.out;
        System.setOut(new PrintStream(bytes, true, "UTF-8"));
        try{
            SystemInfo.main(new String[0]);
        }
        finally{
            System.setOut(old);
        }
        // The \R pattern splits on any line break, so the report's separator does not affect the
        // count.
        String[] lines = bytes.toString("UTF-8").split("\\R");
        String osVersion = System.getProperty("os.version");
        String osMajor = SystemInfo.getMajorVersion(osVersion);
        String javaUsual = SystemInfo.getMajorMinorVersion(System.getProperty("java.version"));
        // The third report line is counted but its value is not checked.
        assertEquals(11, lines.length);
        // Operating system and vendor names appear lower-cased.
        assertEquals(System.getProperty("os.name").toLowerCase(), lines[0]);
        assertEquals(osVersion, lines[1]);
        assertEquals(osMajor, lines[3]);
        // Parsing the major version as an int and printing it back must match, so that part must
        // be all digits.
        assertEquals(String.valueOf(Integer.parseInt(osMajor)), lines[4]);
        assertEquals(System.getProperty("java.vendor").toLowerCase(), lines[5]);
        assertEquals(System.getProperty("java.version"), lines[6]);
        assertEquals(javaUsual, lines[7]);
        // Reading the major.minor text as a double and printing it back must match, e.g. 17.0 or
        // 1.8.
        assertEquals(String.valueOf(Double.parseDouble(javaUsual)), lines[8]);
        // The last two report lines are both expected to read false.
        assertEquals("false", lines[9]);
        assertEquals("false", lines[10]);
    }

    @Test
    public void versionsAreCutAtTheirDots(){
        // getMajorVersion keeps the text before the first dot, or the whole string if there is
        // none; getMajorMinorVersion keeps up to the second dot, so 1.8.0_292 gives 1.8.
        assertEquals("10", SystemInfo.getMajorVersion("10.0.1"));
        assertEquals("11", SystemInfo.getMajorVersion("11"));
        assertEquals("1.8", SystemInfo.getMajorMinorVersion("1.8.0_292"));
        assertEquals("17.0", SystemInfo.getMajorMinorVersion("17.0.2"));
        assertEquals("11", SystemInfo.getMajorMinorVersion("11"));
    }
}
