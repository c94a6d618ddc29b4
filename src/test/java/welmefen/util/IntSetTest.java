/*
 * Checks that IntSet drops a repeated value, keeps values in the order first added, reports
 * membership and size, and is empty after clear.
 */
package welmefen.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class IntSetTest{
    @Test
    public void keepsDistinctValuesInOrder(){
        IntSet set = new IntSet();
        set.addElement(3);
        set.addElement(1);
        // Adding 3 again leaves the size at 2 and the order [3, 1].
        set.addElement(3);
        assertEquals(2, set.size());
        assertTrue(set.contains(1));
        assertFalse(set.contains(2));
        assertEquals("[3, 1]", set.toString());
        set.clear();
        assertEquals(0, set.size());
        assertFalse(set.contains(3));
    }
}
