/*
 * Checks that BasicsVersion can be constructed and that its getVersion call returns a non-null
 * Version.
 */
package de.lormetia.basics;

import de.lormetia.basics.logic.Version;

import org.junit.Assert;
import org.junit.Test;

public class BasicsVersionTest {
    @Test
    public  void createObject() {
        BasicsVersion bv = new BasicsVersion();
        Assert.assertNotNull(bv);
    }

    @Test
    public  void getBasicsVersion() {
        BasicsVersion bv = new BasicsVersion();
        Version version = bv.getVersion();
        Assert.assertNotNull(version);
    }
}
