/*
 * Checks VersionInfo's static setters and getters, how getProductAndVersion joins the parts, and
 * that the preset methods fill fixed values.
 */
package welmefen.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class VersionInfoTest{
    @Test
    public void setValuesAreReadAndJoined(){
        VersionInfo.setProduct("Sample");
        VersionInfo.setVersion("2.1");
        VersionInfo.setRelease("r3");
        assertEquals("Sample", VersionInfo.getProduct());
        assertEquals("2.1", VersionInfo.getVersion());
        assertEquals("r3", VersionInfo.getRelease());
        // Product, a space, then version and release with nothing between them.
        assertEquals("Sample 2.1r3", VersionInfo.getProductAndVersion());
        assertFalse(VersionInfo.getEvaluationFlag());
    }

    @Test
    public void presetsFillFixedValues(){
        VersionInfo.setMFVersionInfo(0);
        String first = VersionInfo.getProduct();
        // This preset's joined form is its product followed by 1.0b8.
        assertEquals(first + " 1.0b8", VersionInfo.getProductAndVersion());
        VersionInfo.setWebEQVersionInfo(0);
        // A second preset replaces the product, so presets overwrite the shared state rather than
        // add to it.
        assertNotEquals(first, VersionInfo.getProduct());
        assertEquals(VersionInfo.getProduct() + " 3.5", VersionInfo.getProductAndVersion());
    }
}
